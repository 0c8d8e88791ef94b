/*
 * Receives page loader events and mirrors them in the reader UI: the contents list and its
 * selected row, the page seek bar, the ad area background, and navigation to the book-end page. It
 * also drives chapter loading through the presenter. It caches chapters when the list comes back
 * empty and requests more chapters when reading nears the end of the known ones. Most steps look
 * up views again through findCachedView and skip the step silently when a view or the adapter is
 * missing.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.CategoryChapterAdapter;
import com.bririnor.njread.widget.reader.page.ChapterItem;
import com.bririnor.njread.widget.reader.page.PageBackground;
import com.bririnor.njread.widget.reader.page.PageLoader;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public final class ReaderPageListener implements PageLoader.PageLoaderListener {

    final ReadFragment fragment;

    ReaderPageListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChapterListLoaded(List<ChapterItem> chapters) {
        // A null or empty list leaves the current contents untouched. Otherwise the shared list is
        // replaced as a whole and the adapter redraws every row.
        if (chapters != null && !chapters.isEmpty()) {
            ReadFragment.getCategoryItem(this.fragment).clear();
            ReadFragment.getCategoryItem(this.fragment).addAll(chapters);
            RecyclerView.Adapter adapter = ReadFragment.getCategoryAdapter(this.fragment);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onChapterListEmpty(List<ChapterItem> list) {
        ReaderPresenterBase presenter = ReadFragment.getPresenter(this.fragment);
        if (presenter != null) {
            // A null list is replaced by a new empty list, so the presenter always receives a
            // non-null argument.
            presenter.cacheChapters(list != null ? list : new ArrayList());
        }
        TextView count = (TextView) this.fragment.findCachedView(ViewIds.read_tv_page_tip);
        if (count != null) {
            count.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageChanged(int pos) {
        CategoryChapterAdapter mBinder = ReadFragment.getPageBinder(this.fragment);
        if (mBinder != null) {
            mBinder = ReadFragment.getPageBinder(this.fragment);
            // The old selection is read before the new one is set, so both rows can be redrawn; if
            // the binder is missing, no row is touched.
            int previous = mBinder.getSelectedPosition();
            mBinder = ReadFragment.getPageBinder(this.fragment);
            mBinder.setSelectedPosition(pos);
            RecyclerView.Adapter adapter = ReadFragment.getCategoryAdapter(this.fragment);
            if (adapter != null) {
                adapter.notifyItemChanged(previous);
            }
            adapter = ReadFragment.getCategoryAdapter(this.fragment);
            if (adapter != null) {
                adapter.notifyItemChanged(pos);
            }
        }
        List<ChapterItem> chapterItems = null;
        PageLoader loader = ReadFragment.getPageLoader(this.fragment);
        if (loader != null) {
            chapterItems = loader.getChapters();
        }
        // Near the end of the known chapters, ask the presenter for the ones after the last
        if (chapterItems != null && !chapterItems.isEmpty() && chapterItems.size() > 3 && pos >= chapterItems.size() - 2) {
            ReaderPresenterBase presenter = ReadFragment.getPresenter(this.fragment);
            if (presenter != null) {
                // Example: with 10 chapters, pos 8 or 9 requests the chapter after the id of item
                // 9. Lists of 3 or fewer chapters never trigger a request.
                presenter.switchChapter(chapterItems.get(chapterItems.size() - 1).getChapterId());
            }
        }
    }

    @Override
    public void onProgressUpdated(int progress) {
        SeekBar sb = (SeekBar) this.fragment.findCachedView(ViewIds.read_sb_chapter_progress);
        if (sb != null) {
            // The update is posted to the bar rather than applied directly, so it runs on the UI
            // thread.
            sb.post(new ProgressRunnable(this, progress));
        }
    }

    @Override
    public void onBookEnd() {
        // The paused flag stops the book-end page from opening twice. It is set before navigating
        // and is not cleared here.
        if (!ReadFragment.isPaused(this.fragment)) {
            ReadFragment.setPausedOf(this.fragment, true);
            ARouter.getInstance().build("/activity/book_end").withSerializable("mCollBookBean", ReadFragment.getBook(this.fragment)).navigation();
        }
    }

    @Override
    public void onThemeChanged(PageBackground theme) {
        // Nothing happens while the fragment is detached. In night mode the ad area takes the
        // night background whatever theme is passed. Otherwise it takes the theme's background,
        // and a null theme changes nothing.
        if (this.fragment.isAttached()) {
            if (ReadFragment.isNightMode(this.fragment)) {
                FrameLayout layout = (FrameLayout) this.fragment.findCachedView(ViewIds.ad_layout);
                if (layout != null) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        layout.setBackgroundColor(ContextCompat.getColor(activity, PageBackground.NIGHT.getBgColor()));
                        return;
                    } else {
                        throw new NullPointerException();
                    }
                }
            } else if (theme != null) {
                FrameLayout layout = (FrameLayout) this.fragment.findCachedView(ViewIds.ad_layout);
                if (layout != null) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        layout.setBackgroundColor(ContextCompat.getColor(activity, theme.getBgColor()));
                    } else {
                        throw new NullPointerException();
                    }
                }
            }
        }
    }

    @Override
    public void onChapterCountChanged(int count) {
        SeekBar sb = (SeekBar) this.fragment.findCachedView(ViewIds.read_sb_chapter_progress);
        if (sb != null) {
            // The bar is zero-based, so a count of 5 gives max 4, and a count of 0 is clamped to
            // max 0 rather than -1.
            sb.setMax(Math.max(0, count - 1));
        }
        sb = (SeekBar) this.fragment.findCachedView(ViewIds.read_sb_chapter_progress);
        if (sb != null) {
            // Progress goes back to the first position whenever the count changes.
            sb.setProgress(0);
        }
        sb = (SeekBar) this.fragment.findCachedView(ViewIds.read_sb_chapter_progress);
        if (sb != null) {
            PageLoader loader = ReadFragment.getPageLoader(this.fragment);
            // The bar is disabled when the loader is loading or has failed, and enabled otherwise,
            // including when there is no loader.
            boolean enable = loader == null || loader.getStatus() != PageLoader.STATUS_LOADING;
            if (enable) {
                loader = ReadFragment.getPageLoader(this.fragment);
                if (loader != null && loader.getStatus() == PageLoader.STATUS_ERROR) {
                    enable = false;
                }
            }
            sb.setEnabled(enable);
        }
    }
}
