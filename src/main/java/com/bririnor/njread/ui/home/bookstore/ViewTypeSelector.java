/*
 * Chooses which of the six binders registered in BookstoreFragment draws a HomeGroupBean, based on
 * its view type string. Each returned class must be one of those passed to register there, or the
 * adapter has no binder for it.
 */
package com.bririnor.njread.ui.home.bookstore;

import com.bririnor.njread.adapter.CategoryBinder;
import com.bririnor.njread.adapter.GroupBannerBinder;
import com.bririnor.njread.adapter.GroupBookBinder;
import com.bririnor.njread.adapter.LargeGroupBinder;
import com.bririnor.njread.adapter.RollingGroupBinder;
import com.bririnor.njread.adapter.SmallGroupBinder;
import com.bririnor.njread.bean.HomeGroupBean;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;

final class ViewTypeSelector<T> implements ClassLinker<HomeGroupBean> {
    public static final ViewTypeSelector INSTANCE = new ViewTypeSelector();

    ViewTypeSelector() {
    }

    @Override
    public final Class<? extends ItemViewBinder<HomeGroupBean, ?>> index(int i, HomeGroupBean homeGroupBean) {
        String viewType = homeGroupBean.getViewType();
        // Each case is the String.hashCode of the literal checked inside it, and the equals check
        // guards against another string with the same hash. Example: "h" hashes to 104, so it
        // reaches SmallGroupBinder.
        switch (viewType.hashCode()) {
            case 104:
                if (viewType.equals("h")) {
                    return SmallGroupBinder.class;
                }
                break;
            case 118:
                if (viewType.equals("v")) {
                    return RollingGroupBinder.class;
                }
                break;
            case 50511102:
                if (viewType.equals("category")) {
                    return CategoryBinder.class;
                }
                break;
            case -1396342996:
                if (viewType.equals("banner")) {
                    return GroupBannerBinder.class;
                }
                break;
            case 3566664:
                if (viewType.equals("v2h4")) {
                    return LargeGroupBinder.class;
                }
                break;
            case 3569545:
                if (viewType.equals("v5h2")) {
                    return GroupBookBinder.class;
                }
                break;
        }
        // Any other type, including one whose hash matches but fails equals, is drawn as a rolling
        // group, the same as "v".
        return RollingGroupBinder.class;
    }
}
