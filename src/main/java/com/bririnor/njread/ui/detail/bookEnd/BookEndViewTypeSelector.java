package com.bririnor.njread.ui.detail.bookEnd;

import com.bririnor.njread.adapter.BookEndTopAdapter;
import com.bririnor.njread.adapter.SearchHotRankAdapter;
import com.bririnor.njread.bean.CollBookBean;

import d.f.b.j;

final class BookEndViewTypeSelector<T> implements e.a.a.b_2<CollBookBean> {
    public static final BookEndViewTypeSelector INSTANCE = new BookEndViewTypeSelector();

    @Override
    public final Class<? extends e.a.a.e_2<CollBookBean, ?>> a(int position, CollBookBean t) {
        j.b(t, "t");
        // Position 0 holds the current book added by refreshBook, and every other book row uses
        // the recommendation layout.
        if (position == 0) {
            return (Class) BookEndTopAdapter.class;
        }
        return (Class) SearchHotRankAdapter.class;
    }
}
