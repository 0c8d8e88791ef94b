/*
 * Turns the current chapter's text into fixed-size pages and keeps the reading position (chapter
 * index, page index and a pending recorded page) in step with turns, jumps and setting changes.
 * Subclasses supply the reader, the cache check and the chapter list, and layOutChapter decides
 * the status from them. Chapter-level changes go through layOutChapter and then chapterChanged,
 * while moves inside a chapter only call pageChanged. draw paints the current page or status, and
 * PageView calls it both for direct display and to fill its animation bitmaps.
 */
package com.bririnor.njread.widget.reader.page;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.model.local.LocalBookRepository;
import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.widget.setting.ReadSettingManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 分页加载器：把当前章节的文字按视图大小和字号排成页，翻页、跳章并通知监听者。
 * status: 1 加载中（章节内容未缓存），2 已排版，3 出错。
 */
public abstract class PageLoader {
    /**
     * Status is set only by layOutChapter and hideLoading. STATUS_FINISH implies pages holds at
     * least one page, because loadPageList never returns an empty list.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;

    protected CollBookBean collBook;
    protected List<ChapterItem> chapters;
    protected int chapterIndex;
    protected boolean chapterListLoaded;
    protected PageLoaderListener mListener;

    List<TextPage> pages = new ArrayList<>();
    Disposable disposable;

    private final PageView pageView;
    private final ReadSettingManager settingManager = ReadSettingManager.getInstance();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int margin = DensityUtil.dp2px(16.0F);
    private final int tipHeight = DensityUtil.dp2px(28.0F);
    private int status = STATUS_LOADING;
    private int pageIndex;
    // The record's page, kept until the chapter is laid out at the view's size with its text; -1 when none.
    private int storedPage = -1;
    private boolean chapterOpened;
    private PageBackground pageBackground;
    private boolean nightMode;
    /**
     * Shown as a percentage in the footer, and stays 100 until setBatteryLevel is called.
     */
    private int batteryLevel = 100;

    public PageLoader(PageView pageView, CollBookBean collBook) {
        this.pageView = pageView;
        this.collBook = collBook;
        this.pageBackground = settingManager.getPageStyle();
        this.nightMode = settingManager.isNightMode();
        textPaint.setTextSize(settingManager.getFontSize());
        tipPaint.setTextSize(DensityUtil.sp2px(12.0F));
    }

    protected abstract BufferedReader openPageReader(ChapterItem chapter);

    protected abstract boolean isPageCached(ChapterItem chapter);

    protected abstract void loadChapterList();

    public void setListener(PageLoaderListener listener) {
        this.mListener = listener;
    }

    public void setBook(CollBookBean book) {
        this.collBook = book;
    }

    public void refresh() {
        loadChapterList();
    }

    public List<ChapterItem> getChapters() {
        return chapters;
    }

    public int getStatus() {
        return status;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isFirstChapter() {
        return chapterIndex <= 0;
    }

    public boolean isLastChapter() {
        // A missing chapter list counts as the last chapter, so onNextChapter will not advance.
        return chapters == null || chapterIndex >= chapters.size() - 1;
    }

    protected boolean isChapterReady() {
        return chapterOpened;
    }

    /**
     * Opens the book at its saved position: the matching chapter becomes current, and its saved
     * page waits in storedPage until layOutChapter can apply it. With no record, chapterIndex is
     * left as it was.
     */
    protected void prepareChapter() {
        chapterOpened = true;
        pageIndex = 0;
        // Reading resumes where the book's record points: its chapter and page.
        BookRecordBean record = collBook == null ? null : LocalBookRepository.provider.getInstance().getBookRecord(collBook.get_id());
        // The loop keeps going after a match, so if several chapters share the record's chapter
        // id, the last one wins. chapters is read only when a record exists.
        for (int i = 0; record != null && i < chapters.size(); i++) {
            if (chapters.get(i).getChapterId() == record.getChapterId()) {
                chapterIndex = i;
                storedPage = record.getPagePos();
            }
        }
        // Here onNextPage only lays out the current chapter; it does not advance.
        onNextPage();
        chapterChanged();
    }

    /**
     * 排版当前章节；返回本章是否已排好
     */
    protected boolean onNextPage() {
        layOutChapter();
        return status == STATUS_FINISH;
    }

    protected boolean onNextChapter() {
        if (isLastChapter()) {
            return false;
        }
        // chapterIndex is moved before the layout so the new chapter is the one read. pageIndex is
        // kept and then clamped by layOutChapter, so callers set it before or after as needed.
        chapterIndex++;
        layOutChapter();
        return true;
    }

    protected boolean onPrevChapter() {
        if (isFirstChapter()) {
            return false;
        }
        chapterIndex--;
        layOutChapter();
        return true;
    }

    public void skipToChapter(int index) {
        if (chapters == null || index < 0 || index >= chapters.size()) {
            return;
        }
        // A jump discards any recorded page, so the chapter opens at its first page rather than
        // the saved one.
        chapterOpened = true;
        chapterIndex = index;
        pageIndex = 0;
        storedPage = -1;
        onNextPage();
        chapterChanged();
    }

    public void skipToPage(int index) {
        storedPage = -1;
        // Clamped to the current page list; with no pages, min gives -1 and max brings it back to
        // 0.
        pageIndex = Math.max(0, Math.min(index, pages.size() - 1));
        pageChanged();
    }

    /**
     * 翻到下一页，本章末页时进入下一章，最后一章末页时通知读完
     */
    boolean next() {
        if (chapters == null) {
            return false;
        }
        // Any turn discards the recorded page, so a later layout will not jump back to it.
        storedPage = -1;
        // Page steps inside the chapter happen only once it is laid out. While the chapter is
        // loading or has failed, the turn goes to the next chapter instead.
        if (status == STATUS_FINISH && pageIndex < pages.size() - 1) {
            pageIndex++;
            pageChanged();
            return true;
        }
        // At the end of the last chapter the position stays put, and the listener hears onBookEnd
        // on every such attempt.
        if (isLastChapter()) {
            if (mListener != null) {
                mListener.onBookEnd();
            }
            return false;
        }
        // Reset before the layout because layOutChapter clamps the existing pageIndex, which would
        // otherwise keep a late page of the old chapter.
        pageIndex = 0;
        onNextChapter();
        chapterChanged();
        return true;
    }

    boolean prev() {
        storedPage = -1;
        if (status == STATUS_FINISH && pageIndex > 0) {
            pageIndex--;
            pageChanged();
            return true;
        }
        if (chapters == null || isFirstChapter()) {
            return false;
        }
        // The previous chapter is laid out first so its page count is known; the position then
        // goes to its last page, or 0 if it has none.
        onPrevChapter();
        pageIndex = Math.max(0, pages.size() - 1);
        chapterChanged();
        return true;
    }

    public void refreshChapter() {
        reopenChapter();
    }

    /**
     * 章节内容已缓存后重新打开当前章节
     */
    public void showLoading() {
        reopenChapter();
    }

    /**
     * 加载失败：正在加载的页面改为出错状态
     */
    public void hideLoading() {
        // Only a loading state is turned into an error; a laid-out chapter stays as it is, and the
        // view is redrawn either way.
        if (status == STATUS_LOADING) {
            status = STATUS_ERROR;
        }
        pageView.invalidate();
    }

    public void cancelLoad() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void saveReadProgress() {
    }

    public void pause() {
        // Skips saving while a recorded page is still pending.
        if (storedPage < 0) {
            saveReadProgress();
        }
    }

    public void release() {
        cancelLoad();
        mListener = null;
    }

    /**
     * The new size is stored, given to the text paint, and the current chapter is paginated again,
     * so the page count and the clamped page index can change.
     */
    public void setFontSize(int fontSize) {
        settingManager.setFontSize(fontSize);
        textPaint.setTextSize(fontSize);
        reopenChapter();
    }

    /**
     * Only stored here; PageView reads the mode each time a turn starts and rebuilds its animation
     * when the mode differs.
     */
    public void setPageMode(PageMode pageMode) {
        settingManager.setPageMode(pageMode);
    }

    public void setPageBackground(PageBackground background) {
        settingManager.setPageStyle(background);
        pageBackground = background;
        if (mListener != null) {
            mListener.onThemeChanged(background);
        }
        pageView.invalidate();
    }

    public void setNightMode(boolean nightMode) {
        settingManager.setNightMode(nightMode);
        this.nightMode = nightMode;
        if (mListener != null) {
            // The listener gets the selected background, not NIGHT; draw makes the night choice
            // itself.
            mListener.onThemeChanged(pageBackground);
        }
        pageView.invalidate();
    }

    public void setBatteryLevel(int level) {
        batteryLevel = level;
        pageView.invalidate();
    }

    public void onTimeTick() {
        pageView.invalidate();
    }

    void onSizeChanged() {
        // Before any chapter is opened there is nothing to paginate again.
        if (chapterOpened) {
            reopenChapter();
        }
    }

    /**
     * 读出章节文字，按视图宽度断行，按行高分页；读不到内容时返回 null
     */
    List<TextPage> loadPageList(int index) {
        ChapterItem chapter = chapters.get(index);
        BufferedReader reader = openPageReader(chapter);
        if (reader == null) {
            return null;
        }
        // Before the view is measured its size is 0, so the display size stands in. A margin on
        // each side and a tip band at top and bottom are taken off.
        int width = (pageView.getWidth() > 0 ? pageView.getWidth() : pageView.getResources().getDisplayMetrics().widthPixels) - margin * 2;
        int height = (pageView.getHeight() > 0 ? pageView.getHeight() : pageView.getResources().getDisplayMetrics().heightPixels) - tipHeight * 2;
        // Example: a height of 1000 minus two 84 tip bands is 832; with a text size of 48 the line
        // height is 72, giving 11 lines. The result is at least 1.
        int linesPerPage = Math.max(1, (int) (height / (textPaint.getTextSize() * 1.5F)));
        List<TextPage> list = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        try {
            String paragraph;
            while ((paragraph = reader.readLine()) != null) {
                paragraph = paragraph.trim();
                if (paragraph.isEmpty()) {
                    continue;
                }
                // Each non-blank paragraph is trimmed and indented with two ideographic spaces.
                paragraph = "\u3000\u3000" + paragraph;
                while (!paragraph.isEmpty()) {
                    // At least one character is taken per line, so text wider than the line width
                    // still moves forward instead of looping.
                    int count = Math.max(1, textPaint.breakText(paragraph, true, width, null));
                    lines.add(paragraph.substring(0, count));
                    paragraph = paragraph.substring(count);
                    // A page is closed as soon as it holds linesPerPage lines. A fresh list is
                    // started because each TextPage keeps the list it was given.
                    if (lines.size() == linesPerPage) {
                        list.add(new TextPage(chapter.getTitle(), lines));
                        lines = new ArrayList<>();
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
            return null;
        }
        // The trailing partial page is kept, and a chapter with no text still yields one empty
        // page, so a non-null result is never empty.
        if (!lines.isEmpty() || list.isEmpty()) {
            list.add(new TextPage(chapter.getTitle(), lines));
        }
        return list;
    }

    void draw(Canvas canvas) {
        // Night mode overrides the chosen background, and both paints take the same text color.
        PageBackground background = nightMode ? PageBackground.NIGHT : pageBackground;
        canvas.drawColor(ContextCompat.getColor(pageView.getContext(), background.getBgColor()));
        int textColor = ContextCompat.getColor(pageView.getContext(), nightMode ? R.color.nj_read_title_text_night : R.color.nj_read_title_text);
        textPaint.setColor(textColor);
        tipPaint.setColor(textColor);
        int width = pageView.getWidth();
        int height = pageView.getHeight();
        // While loading or failed, only a centered tip is drawn, still followed by the footer.
        if (status != STATUS_FINISH) {
            String tip = status == STATUS_LOADING ? "正在拼命加载中..." : "加载失败";
            canvas.drawText(tip, (width - textPaint.measureText(tip)) / 2, height / 2, textPaint);
        } else if (pageIndex < pages.size()) {
            TextPage page = pages.get(pageIndex);
            // The title sits in the top tip band with its descent above tipHeight. The first text
            // line's top (baseline minus the negative ascent) starts at tipHeight.
            canvas.drawText(page.title, margin, tipHeight - tipPaint.descent(), tipPaint);
            float lineHeight = textPaint.getTextSize() * 1.5F;
            float y = tipHeight - textPaint.ascent();
            for (String line : page.lines) {
                canvas.drawText(line, margin, y, textPaint);
                y += lineHeight;
            }
            // Page progress such as 3/12 is right-aligned in the bottom band, on the same baseline
            // as the footer on the left.
            String progress = (pageIndex + 1) + "/" + pages.size();
            canvas.drawText(progress, width - margin - tipPaint.measureText(progress), height - tipPaint.descent(), tipPaint);
        }
        // Battery level and the current 24-hour time are formatted on every draw, which is why
        // onTimeTick and setBatteryLevel only invalidate.
        String footer = batteryLevel + "%  " + new SimpleDateFormat("HH:mm").format(new Date());
        canvas.drawText(footer, margin, height - tipPaint.descent(), tipPaint);
    }

    private void reopenChapter() {
        // With no chapters there is nothing to lay out or announce.
        if (chapters == null || chapters.isEmpty()) {
            return;
        }
        layOutChapter();
        chapterChanged();
    }

    private void layOutChapter() {
        if (chapters == null || chapterIndex >= chapters.size()) {
            return;
        }
        // Text is read only for a cached chapter; otherwise the page list is emptied.
        List<TextPage> list = isPageCached(chapters.get(chapterIndex)) ? loadPageList(chapterIndex) : null;
        // There are three outcomes: pages read gives FINISH, cached but unreadable gives ERROR,
        // and not cached gives LOADING.
        status = list != null ? STATUS_FINISH : isPageCached(chapters.get(chapterIndex)) ? STATUS_ERROR : STATUS_LOADING;
        pages = list != null ? list : new ArrayList<TextPage>();
        // The recorded page is applied only with real pages laid out at the view's actual width,
        // then cleared so it is used once.
        if (storedPage >= 0 && list != null && pageView.getWidth() > 0) {
            pageIndex = storedPage;
            storedPage = -1;
        }
        // Example: a recorded page 20 in a chapter that is now 12 pages long ends on page 11; an
        // empty list gives 0.
        pageIndex = Math.max(0, Math.min(pageIndex, pages.size() - 1));
    }

    private void chapterChanged() {
        if (mListener != null) {
            // onChapterCountChanged receives the chapter's page count, not a chapter count.
            mListener.onPageChanged(chapterIndex);
            mListener.onChapterCountChanged(pages.size());
            mListener.onProgressUpdated(pageIndex);
        }
        // Skipped while a recorded page is pending, for example when the layout ran before the
        // view had a width.
        if (storedPage < 0) {
            saveReadProgress();
        }
        pageView.invalidate();
    }

    private void pageChanged() {
        // Page moves inside a chapter only report progress and redraw; saving is left to chapter
        // changes and pause.
        if (mListener != null) {
            mListener.onProgressUpdated(pageIndex);
        }
        pageView.invalidate();
    }

    public interface PageLoaderListener {
        void onChapterListLoaded(List<ChapterItem> chapters);

        void onChapterListEmpty(List<ChapterItem> chapters);

        void onPageChanged(int chapterIndex);

        void onProgressUpdated(int pageIndex);

        void onBookEnd();

        void onThemeChanged(PageBackground background);

        void onChapterCountChanged(int pageCount);
    }
}
