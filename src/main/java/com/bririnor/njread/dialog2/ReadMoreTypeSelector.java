package com.bririnor.njread.dialog2;

import com.bririnor.njread.bean.ReadMoreBean;
import com.bririnor.njread.adapter.ReadMoreAdapter;

/**
 * 最后一项不显示分割线
 */
final class ReadMoreTypeSelector<T> implements e.a.a.b_2<ReadMoreBean> {

    final ReadMorePopup popup;

    ReadMoreTypeSelector(ReadMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public final Class<? extends e.a.a.e_2<ReadMoreBean, ?>> a(int position, ReadMoreBean readMoreBean) {
        if (position == ReadMorePopup.getItems(popup).size()-1) {
            readMoreBean.setShowLine(false);
        }else {
            readMoreBean.setShowLine(true);
        }
        return ReadMoreAdapter.class;
    }
}
