/*
 * Delivers locally loaded chapters to the view on the main executor.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import java.util.List;

final class ShowChaptersTask implements Runnable {

    ShowChaptersTask(ChapterLoader loader, List chapters) {
        this.loader = loader;
        this.chapters = chapters;

    }

    final ChapterLoader loader;
    final List chapters;

    @Override
    public final void run() {
        // Checked again because the view can detach between posting and running.
        if(loader.presenter.getView().isAttached()) {
            loader.presenter.getView().showChapters(this.chapters);
        }
    }

}
