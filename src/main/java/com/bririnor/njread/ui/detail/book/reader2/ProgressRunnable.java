/*
 * Runnable that sets the chapter seek bar to a stored progress value, found through its owning
 * listener's fragment. It is posted through View.post, so it runs on the UI thread.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.widget.SeekBar;

import com.bririnor.njread.ViewIds;

final class ProgressRunnable implements Runnable {

    final ReaderPageListener owner;
    final int progress;

    ProgressRunnable(ReaderPageListener owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        SeekBar sb = (SeekBar) owner.fragment.findCachedView(ViewIds.read_sb_chapter_progress);
        if (sb != null) {
            sb.setProgress(progress);
        }
    }

}
