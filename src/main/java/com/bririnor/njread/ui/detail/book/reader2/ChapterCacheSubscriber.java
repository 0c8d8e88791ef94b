/*
 * Receives chapter texts from the concatenated fetch stream built in ReaderPresenter.cacheChapters
 * and writes each one to local storage under the book id and chapter title. Titles come from a
 * queue filled in the same order as the fetches, so each signal pops the next title and keeps text
 * and title paired. After every item a main-thread coroutine continues loading. An error on the
 * first listed chapter starts the error coroutine.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.text.TextUtils;

import com.bririnor.njread.model.local.LocalBookRepository;
import com.bririnor.njread.widget.reader.page.ChapterItem;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayDeque;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ChapterCacheSubscriber implements Subscriber<String> {
    final ReaderPresenter presenter;

    final ArrayDeque titleQueue;

    private String currentTitle;

    final List chapters;

    ChapterCacheSubscriber(ReaderPresenter presenter, ArrayDeque deque, List list) {
        this.presenter = presenter;
        this.titleQueue = deque;
        this.chapters = list;
        // Holds the title for the first expected text; each onNext or onError moves on to the next
        // one.
        this.currentTitle = (String) this.titleQueue.poll();
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (s != null) {
            // Requests without limit, so the concatenated fetches run back to back; the
            // subscription is stored so the presenter can cancel it.
            s.request(Long.MAX_VALUE);
        }
        ReaderPresenter.setSubscriptionOf(this.presenter, s);
    }

    @Override
    public void onNext(String t) {
        // Empty text is not written, but the title still advances below.
        if (!TextUtils.isEmpty(t)) {
            LocalBookRepository repository = LocalBookRepository.provider.getInstance();
            String bookId = String.valueOf(this.presenter.getBookId());
            String title = this.currentTitle;
            Intrinsics.checkExpressionValueIsNotNull(title, "title");
            if (t == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            repository.writeTextFile(bookId, title, t);
        }

        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> LoadChapterNextCoroutineKt.loadChapterNext(this, cont));
        this.currentTitle = (String) this.titleQueue.poll();
    }

    @Override
    public void onError(Throwable throwable) {
        if (Intrinsics.areEqual(((ChapterItem) this.chapters.get(0)).getTitle(), this.currentTitle)) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> LoadChapterErrorCoroutineKt.loadChapterError(this, cont));
        }

        this.currentTitle = (String) this.titleQueue.poll();
    }

    @Override
    public void onComplete() {
    }
}
