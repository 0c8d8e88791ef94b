/*
 * Coroutine body that, when launched, saves a chapter list by passing it to
 * SaveChaptersCoroutineKt.saveChapters.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import com.bririnor.njread.bean.BookChapterBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class SaveChaptersCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ArrayList<BookChapterBean> chapters;

    /**
     * Keeps the caller's list itself, so any change made to it before the coroutine runs is what
     * gets saved; the continuation is dropped.
     */
    SaveChaptersCoroutine(ArrayList<BookChapterBean> chapters, Continuation<? super Unit> continuation) {
        this.chapters = chapters;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SaveChaptersCoroutineKt.saveChapters(chapters, continuation);
    }
}
