/*
 * Picks the binder that draws each CollBookBean row in the book-end list. Position 0 gets the
 * finished book's header card, and every other position gets a recommended-book row.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import com.bririnor.njread.adapter.BookEndTopAdapter;
import com.bririnor.njread.adapter.SearchHotRankAdapter;
import com.bririnor.njread.bean.CollBookBean;

import kotlin.jvm.internal.Intrinsics;
import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;

final class BookEndViewTypeSelector<T> implements ClassLinker<CollBookBean> {
    public static final BookEndViewTypeSelector INSTANCE = new BookEndViewTypeSelector();

    @Override
    public final Class<? extends ItemViewBinder<CollBookBean, ?>> index(int position, CollBookBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        if (position == 0) {
            // Position 0 holds the book added by refreshBook; for example, position 2 (after the
            // title string at 1) maps to SearchHotRankAdapter.
            return (Class) BookEndTopAdapter.class;
        }
        return (Class) SearchHotRankAdapter.class;
    }
}
