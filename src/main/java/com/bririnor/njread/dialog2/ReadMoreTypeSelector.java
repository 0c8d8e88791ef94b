/*
 * Class linker for the more-popup list that always returns ReadMoreAdapter as the binder and, as a
 * side effect, sets each row's line flag from its position.
 */
package com.bririnor.njread.dialog2;

import com.bririnor.njread.bean.ReadMoreBean;
import com.bririnor.njread.adapter.ReadMoreAdapter;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 最后一项不显示分割线
 */
final class ReadMoreTypeSelector<T> implements ClassLinker<ReadMoreBean> {

    final ReadMorePopup popup;

    ReadMoreTypeSelector(ReadMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public final Class<? extends ItemViewBinder<ReadMoreBean, ?>> index(int position, ReadMoreBean readMoreBean) {
        // With the popup's two items, position 0 gets true and position 1 gets false; the flag is
        // recomputed on each call, so it follows the current list size.
        if (position == ReadMorePopup.getItems(popup).size()-1) {
            readMoreBean.setShowLine(false);
        }else {
            readMoreBean.setShowLine(true);
        }
        return ReadMoreAdapter.class;
    }
}
