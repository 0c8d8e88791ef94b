/*
 * Runs the book reading screen: a page view driven by a page loader, top and bottom menus, a
 * chapter list in a side drawer, a settings dialog, a banner ad slot, and watchers for screen
 * brightness, battery and time. A presenter attached through attachView calls the ReaderView
 * methods such as setCurrentChapter and showChapters, and they pass the book and its chapters on
 * to the page loader. Listener objects in this package each receive the fragment and reach its
 * private state and helpers through the static accessors at the end of the class. The lifecycle
 * fixes the order: onViewCreated must build the loader before setCurrentChapter runs, the battery
 * receiver lives from onCreate to onDestroy, and the brightness observer lives from onStart to
 * onStop.
 */
package com.bririnor.njread.ui.detail.book.reader2

import android.annotation.SuppressLint
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.bririnor.njread.NovelReaderApp
import com.bririnor.njread.R
import com.bririnor.njread.adapter.CategoryChapterAdapter
import com.bririnor.njread.ui.base.BaseFragment
import com.bririnor.njread.dialog2.AddShelfHintDialog
import com.bririnor.njread.dialog2.ReadMorePopup
import com.bririnor.njread.dialog2.ReadSettingDialog
import com.bririnor.njread.dialog2.ShareDialog
import com.bririnor.njread.bean.BookChapterBean
import com.bririnor.njread.bean.CollBookBean
import com.bririnor.njread.bean.PageEvent
import com.bririnor.njread.dialog.ActivityStateKt
import com.bririnor.njread.dialog.ToastKt
import com.bririnor.njread.ui.home.bookshelf.BookShelfFragment
import com.bririnor.njread.prefs.AppPrefs
import com.bririnor.njread.prefs.DensityUtil
import com.bririnor.njread.prefs.ShelfUtil
import com.bririnor.njread.widget.FastScrollerIndicator
import com.bririnor.njread.widget.reader.page.ChapterItem
import com.bririnor.njread.widget.reader.page.PageLoader
import com.bririnor.njread.widget.reader.page.PageView
import com.bririnor.njread.widget.setting.ReadSettingManager
import com.bririnor.njread.widget.setting.util.BrightnessUtils
import com.bririnor.njread.widget.util.DisplayUtils
import com.bririnor.njread.widget.setting.util.SystemUiUtils
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import com.orhanobut.logger.Logger

/**
 * Implements ReaderView, so the presenter only reaches the screen through the overridden view
 * methods below, while user input arrives through the listener classes wired in bindListeners.
 */
class ReadFragment : BaseFragment(), ReaderView {
    /**
     * Set only by attachView. onViewCreated calls clearDisposables on it and onDestroyView calls
     * detach, so it stays null until a presenter is attached.
     */
    private var presenter: ReaderPresenterBase? = null
    /**
     * Rebuilt on every setCurrentChapter call, which also attaches its dismiss listener, so each
     * book gets a dialog bound to the current page loader.
     */
    private var settingDialog: ReadSettingDialog? = null
    /**
     * Created in onViewCreated by PageView.createLoader, then released and set to null in
     * onDestroy. Most calls go through ?. and do nothing once it is null.
     */
    private var pageLoader: PageLoader? = null
    /**
     * All seven animations stay null until initAnimations first runs, and after that they are
     * reused for every menu toggle.
     */
    private var briefInAnimation: Animation? = null
    private var briefOutAnimation: Animation? = null
    private var topInAnimation: Animation? = null
    private var topOutAnimation: Animation? = null
    private var bottomInAnimation: Animation? = null
    private var bottomOutAnimation: Animation? = null
    private var shadeOutAnimation: Animation? = null
    private var categoryAdapter: MultiTypeAdapter? = null
    private var pageBinder: CategoryChapterAdapter? = null
    private var book: CollBookBean? = null
    private var moreMenu: ReadMorePopup? = null
    private var shareDialog: ShareDialog? = null
    private var chapterDialog: AddShelfHintDialog? = null

    /**
     * Points at whichever of bannerAd or feedAd matched nightMode at the last loadBannerAd call.
     * Each of those two is built on first need and then reused.
     */
    private var currentAd: NativeExpressAD? = null
    private var bannerAd: NativeExpressAD? = null
    private var feedAd: NativeExpressAD? = null
    /**
     * The ad view last handed in through setAdViewOf. Both releaseAd and onDestroy destroy it.
     */
    private var adView: NativeExpressADView? = null
    /**
     * The three brightness setting URIs that brightnessObserver is registered on. The third one is
     * looked up by a string key instead of a Settings.System constant.
     */
    private val brightnessModeUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE)
    private val brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
    private val brightnessAdjUri = Settings.System.getUriFor("screen_auto_brightness_adj")
    /**
     * Backing list of the chapter drawer adapter. initCategoryList gives it to the adapter, and
     * listeners reach it through getCategoryItem.
     */
    private val categoryItem = Items()
    /**
     * Filled outside this class through getAdViews and emptied by releaseAd.
     */
    private val adViews = ArrayList<NativeExpressADView>()

    /**
     * 广告刷新间隔 30000ms
     */
    private val adRefreshIntervalMillis = 30000L

    /**
     * 加载几个广告
     */
    private val adLoadCount = 3

    /**
     * Created with no looper argument, so it posts to the thread that built the fragment.
     * adRefreshTask is queued on it.
     */
    private val handler = Handler()

    /**
     * 是否开启夜间模式
     */
    private var nightMode = ReadSettingManager.getInstance().isNightMode()

    /**
     * 隐藏状态栏时是否同时隐藏导航栏
     */
    private var immersive = true

    /**
     * onResume clears it. Setting it to true happens only through setPausedOf, because onPause
     * leaves it alone.
     */
    private var paused = false

    /**
     * 是否正在显示默认广告
     */
    private var defaultBannerShown = true

    /**
     * Does nothing while a share dialog is open, and shows a toast when no book is loaded yet. The
     * dialog is built once with the first book and address, and later calls reuse it with those
     * values.
     */
    private fun showShareDialog(url: String? = null) {
        // A fixed default address is used when url is null. The companion accessor always calls
        // this without an argument.
        val shareUrl = url ?: "http://wap.novel.example"
        if (activity != null) {
            if (shareDialog?.isShowing == true) return
            if (book == null) {
                ToastKt.showToast("请稍后分享", null, 0)
                return
            }
            if (shareDialog == null) {
                shareDialog = ShareDialog(activity!!, book!!, ShareListener(), shareUrl)
            }
            shareDialog?.show()
        }
    }

    /**
     * 显示默认广告图
     */
    private fun showDefaultBanner() {
        // Only runs while the fragment is alive. It replaces whatever ad_layout holds with a
        // full-size clickable image picked by nightMode, and shows the masking view only at night.
        if (!isAttached()) return
        defaultBannerShown = true
        val imageView = ImageView(activity)
        imageView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        imageView.setImageDrawable(ContextCompat.getDrawable(activity!!, if (nightMode) R.drawable.bookshelf_content_banner_default_night else R.drawable.bookshelf_content_banner_default))
        imageView.setOnClickListener(DownloadClickListener.INSTANCE)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setBackgroundResource(android.R.color.transparent)
        view?.findViewById<View>(R.id.ad_layout_masking)?.visibility = if (nightMode) View.VISIBLE else View.GONE
        view?.findViewById<FrameLayout>(R.id.ad_layout)?.removeAllViews()
        view?.findViewById<FrameLayout>(R.id.ad_layout)?.addView(imageView)
    }

    /**
     * 放入当前书籍到书架
     */
    private fun addToBookShelf() {
        // Does nothing without a book. It posts the book to the shelf, marks it as on the shelf,
        // then disables and slides out the add button so that toggleMenus no longer shows it.
        book?.let {
            BookShelfFragment.postAddedBook(book!!)
            book?.isInBookShelf = true
            view?.findViewById<TextView>(R.id.read_tv_brief)?.isEnabled = false
            view?.findViewById<TextView>(R.id.read_tv_brief)?.isClickable = false
            view!!.findViewById<TextView>(R.id.read_tv_brief)?.startAnimation(briefOutAnimation)
            view!!.findViewById<TextView>(R.id.read_tv_brief)?.visibility = View.GONE
            ToastKt.showToast("书架加入成功", null, 0)
            ShelfUtil.trackAddShelfClick(activity)
        }
    }

    /**
     * Puts the fallback image in first so the slot is never left empty, then destroys the ad view.
     * Removing adRefreshTask from the handler drops any queued refresh, which ends the 30-second
     * reload loop.
     */
    private fun releaseAd() {
        showDefaultBanner()
        adView?.destroy()
        adViews.clear()
        handler.removeCallbacks(adRefreshTask)
    }

    /**
     * 关闭菜单或者目录对话框
     */
    private fun dismissMenuOrDialog(): Boolean {
        hideSystemUi()
        val abl = view?.findViewById<AppBarLayout>(R.id.read_abl_top_menu)
        // Open menus are closed before the settings dialog. The return value tells the caller
        // whether anything was closed. The system bars are hidden either way.
        if (abl?.visibility == View.VISIBLE) {
            // The menus are visible here, so toggleMenus takes its hide branch, and the true
            // argument hides the system bars again as well.
            toggleMenus(true)
            return true
        }
        settingDialog?.let {
            if (it.isShowing) {
                settingDialog?.dismiss()
                return true
            }
        }
        return false
    }

    /**
     * 隐藏状态栏，按需隐藏导航栏
     */
    private fun hideSystemUi() {
        SystemUiUtils.hideStatusBar(activity)
        if (immersive) SystemUiUtils.hideNavigationBar(activity)
    }

    /**
     * 加载Banner广告
     */
    private fun loadBannerAd() {
        // Chooses the day or night ad object by nightMode and builds it on first use, with full
        // width and automatic height. Both objects report to adListener.
        currentAd = if (!nightMode) {
            if (bannerAd == null) {
                bannerAd = NativeExpressAD(activity, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_GDT_APP_ID", "YOUR_DAY_PLACEMENT_ID", adListener)
            }
            bannerAd
        } else {
            if (feedAd == null) {
                feedAd = NativeExpressAD(activity, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_GDT_APP_ID", "YOUR_NIGHT_PLACEMENT_ID", adListener)
            }
            feedAd
        }

        //处于夜间模式设置局部蒙层
        view?.findViewById<View>(R.id.ad_layout_masking)?.visibility = if (nightMode) View.VISIBLE else View.GONE

        // Requests adLoadCount ads, which is 3. The results come back through adListener and are
        // not handled here.
        currentAd?.loadAD(adLoadCount)
    }

    /**
     * 调整底部按钮,根据全面屏设置调整bottom按钮
     */
    private fun adjustBottomMenu() {
        // In full-screen mode the bottom menu gets bottom padding equal to the navigation bar
        // height so its buttons stay above the bar. Otherwise its bottom margin is reset to 0.
        val readSettingManager = ReadSettingManager.getInstance()
        if (readSettingManager.isFullScreen()) {
            view!!.findViewById<LinearLayout>(R.id.read_ll_bottom_menu)?.setPadding(0, 0, 0, DisplayUtils.getNavigationBarHeight())
        } else {
            val layoutParams = view!!.findViewById<LinearLayout>(R.id.read_ll_bottom_menu)?.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 0
            view!!.findViewById<LinearLayout>(R.id.read_ll_bottom_menu)?.layoutParams = layoutParams
        }
        // Loads the menu animations here so they exist before the first toggleMenus call.
        initAnimations()
    }

    /**
     * 绑定事件监听
     */
    private fun bindListeners() {
        // Each listener is given the fragment and works through the companion accessors, so all
        // the controls share the fragment's state.
        view?.findViewById<SeekBar>(R.id.read_sb_chapter_progress)?.setOnSeekBarChangeListener(ChapterSeekListener(this))
        view?.findViewById<PageView>(R.id.read_pv_page)?.setTouchListener(PageViewListener(this))
        view?.findViewById<TextView>(R.id.read_tv_category)?.setOnClickListener(OpenDrawerClickListener(this))
        view?.findViewById<TextView>(R.id.read_tv_setting)?.setOnClickListener(ShowDialogClickListener(this))
        view?.findViewById<TextView>(R.id.read_tv_pre_chapter)?.setOnClickListener(PrevChapterClickListener(this))
        view?.findViewById<TextView>(R.id.read_tv_next_chapter)?.setOnClickListener(NextChapterClickListener(this))
        view?.findViewById<TextView>(R.id.read_tv_night_mode)?.setOnClickListener(NightModeClickListener(this))
        // On the first onViewCreated the settings dialog does not exist yet, so this line does
        // nothing. setCurrentChapter attaches the same listener when it builds the dialog.
        settingDialog?.setOnDismissListener(DismissListener(this))
        view?.findViewById<TextView>(R.id.read_tv_brief)?.setOnClickListener(AddToShelfClickListener(this))
        view?.findViewById<TextView>(R.id.read_slide_sort)?.setOnClickListener(SortOrderClickListener(this))
        view?.findViewById<TextView>(R.id.read_tv_report)?.setOnClickListener(ReportClickListener(this))
        view?.findViewById<ImageView>(R.id.read_tv_more)?.setOnClickListener(MoreMenuClickListener(this))
    }

    /**
     * 预先加载动画
     */
    private fun initAnimations() {
        // topInAnimation serves as the marker that all seven animations are loaded, so repeat
        // calls return at once.
        if (topInAnimation != null) return
        briefInAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_addshelf_but_right_in)
        briefOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_addshelf_but_right_out)
        topInAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_top_in)
        topOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_top_out)
        bottomInAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_in)
        bottomOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_out)
        shadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.shade_cover_out)
        // The three out animations are cut to 200 ms, so hiding is quicker than showing.
        topOutAnimation!!.duration = 200L
        bottomOutAnimation!!.duration = 200L
        briefOutAnimation!!.duration = 200L
    }

    /**
     * 为顶部菜单和侧边栏留出状态栏高度
     */
    private fun applyStatusBarPadding() {
        // From KitKat on, the top menu gets top padding equal to the status bar height so the bar
        // does not cover it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view!!.findViewById<AppBarLayout>(R.id.read_abl_top_menu)?.setPadding(0, DisplayUtils.getStatusBarHeight(), 0, 0)
        }
        val config = DisplayUtils.config
        val statusBarHeight = if (config != null && config.hasNotch) DisplayUtils.getStatusBarHeight() else 0
        // Top padding is the status bar height, used only when config.hasNotch is true, plus 16dp. For
        // example, 72px plus 48px at density 3 gives 120px. The existing bottom padding is kept,
        // with 16dp if the view is missing.
        view?.findViewById<ConstraintLayout>(R.id.read_ll_slide)?.setPadding(0, statusBarHeight + DensityUtil.dp2px(16f), 0, view?.findViewById<ConstraintLayout>(R.id.read_ll_slide)?.paddingBottom
                ?: DensityUtil.dp2px(16f))
    }

    /**
     * 返回键处理
     */
    private fun handleExit() {
        // A missing book or one already on the shelf leaves at once. Otherwise the add-to-shelf
        // dialog is shown and leaving is left to its listener.
        if (book == null || book!!.isInBookShelf) {
            goBack()
        } else {
            showChapterDialog()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * An open drawer is closed and false is returned, so that back press is used up by the drawer.
     * Otherwise true lets back go ahead.
     */
    override fun allowBackPressed(): Boolean {
        val drawerLayout = view?.findViewById<DrawerLayout>(R.id.read_dl_slide)
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            view?.findViewById<DrawerLayout>(R.id.read_dl_slide)?.closeDrawers()
            return false
        }
        return true
    }

    /**
     * Keeps onStart and onStop from registering twice or unregistering an observer that is not
     * registered.
     */
    private var mBrightObserverRegistered = false

    /**
     * Unregisters first to clear any leftover registration, then watches the three URIs without
     * descendants. A throw is logged and leaves the flag false, so the next onStart tries again.
     */
    private fun registerBrightnessObserver() {
        try {
            if (!mBrightObserverRegistered) {
                val cr = activity?.contentResolver
                cr?.unregisterContentObserver(brightnessObserver)
                cr?.registerContentObserver(
                        brightnessModeUri,
                        false, brightnessObserver)
                cr?.registerContentObserver(
                        brightnessUri,
                        false, brightnessObserver)
                cr?.registerContentObserver(
                        brightnessAdjUri,
                        false, brightnessObserver)
                mBrightObserverRegistered = true
            }
        } catch (e: Throwable) {
            Logger.e("register mBrightObserver error! $e")
        }
    }

    /**
     * The adapter maps ChapterItem entries to the chapter adapter, which reports selections to
     * pageClickListener. The fast scroller is attached to the same list with the default
     * indicator, and applyNightTheme later swaps that indicator.
     */
    private fun initCategoryList() {
        categoryAdapter = MultiTypeAdapter()
        pageBinder = CategoryChapterAdapter(0, pageClickListener)
        categoryAdapter?.register(ChapterItem::class.java, pageBinder!!)
        categoryAdapter!!.setItems(categoryItem)
        view!!.findViewById<RecyclerView>(R.id.read_iv_category)?.adapter = categoryAdapter
        view!!.findViewById<RecyclerView>(R.id.read_iv_category)?.layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.read_iv_category)?.setHasFixedSize(true)
        view?.findViewById<FastScroller>(R.id.fast_scroller)?.setViewProvider(FastScrollerIndicator())
        view?.findViewById<FastScroller>(R.id.fast_scroller)?.setRecyclerView(view!!.findViewById(R.id.read_iv_category))
    }

    /**
     * Builds a new dialog on each call and keeps only the latest reference. Its listener decides
     * whether to add the book or leave.
     */
    private fun showChapterDialog() {
        if (!isAttached()) return
        val d = AddShelfHintDialog(activity!!, ReaderMenuListener(this))
        chapterDialog = d
        d.show()
    }

    /**
     * Closes any open popup before building a new one anchored on the more button. The new popup
     * gets the current night mode, the book and a callback adapter.
     */
    private fun showMoreMenu() {
        if (activity == null || !isAttached()) return
        moreMenu?.dismiss()
        moreMenu = ReadMorePopup(activity!!, view!!.findViewById<ImageView>(R.id.read_tv_more))
        moreMenu?.show(nightMode, book, ReaderCallbackAdapter(this))
    }

    /**
     * 显示系统 UI
     */
    private fun showSystemUi() {
        SystemUiUtils.showSystemUi(activity)
    }

    /**
     * 打开反馈章节界面
     */
    private fun openReportActivity() {
        // Opens the report screen only when the chapter index is below the chapter count. For
        // example, 5 chapters at index 4 opens it. A missing loader gives -1 and -1, and missing
        // chapters give size -1, so nothing opens in either case.
        val chapters = pageLoader?.chapters
        val size = chapters?.size ?: -1
        val position = pageLoader?.chapterIndex ?: -1
        if (size > position) {
            ARouter.getInstance().build("/activity/report")
                    .withSerializable("chapter", chapters?.get(pageLoader?.chapterIndex
                            ?: 0))
                    .navigation(activity, ChapterNavigationCallback(this))
        }
    }

    private fun applyNightTheme() {
        // Falls back to the application context so colours and drawables resolve even without an
        // activity.
        val activity: ContextWrapper = this.activity ?: NovelReaderApp.getInstance()
        view!!.findViewById<TextView>(R.id.read_tv_night_mode)?.text = if (nightMode) "白天" else "夜间"
        // The selected state is inverted per control: three bottom buttons are selected in day
        // mode, while the page tip, the add button and the more button are selected at night.
        view!!.findViewById<TextView>(R.id.read_tv_night_mode)?.isSelected = !nightMode
        view!!.findViewById<TextView>(R.id.read_tv_category)?.isSelected = !nightMode
        view!!.findViewById<TextView>(R.id.read_tv_setting)?.isSelected = !nightMode
        view!!.findViewById<TextView>(R.id.read_tv_page_tip)?.isSelected = nightMode
        view?.findViewById<View>(R.id.read_ll_bottom_menu_line)?.visibility = if (nightMode) View.INVISIBLE else View.VISIBLE
        view?.findViewById<Toolbar>(R.id.toolbar)?.setTitleTextColor(ContextCompat.getColor(activity, if (nightMode) R.color.nj_read_title_text_night else R.color.nj_read_title_text))
        view?.findViewById<Toolbar>(R.id.toolbar)?.navigationIcon = ContextCompat.getDrawable(activity, if (nightMode) R.drawable.home_back_black2 else R.drawable.home_back_black)
        view?.findViewById<AppBarLayout>(R.id.read_abl_top_menu)?.background = ContextCompat.getDrawable(activity, if (nightMode) R.color.nj_read_menu_bg_night else R.color.nj_read_menu_bg)
        view?.findViewById<TextView>(R.id.read_tv_brief)?.isSelected = nightMode
        view?.findViewById<ImageView>(R.id.read_tv_more)?.isSelected = nightMode
        val bottomMenuBackgroundColor = ContextCompat.getColor(activity, if (nightMode) R.color.nj_read_menu_bg_night else R.color.nj_read_menu_bg)
        view?.findViewById<LinearLayout>(R.id.read_ll_bottom_menu)?.setBackgroundColor(bottomMenuBackgroundColor)
        if (defaultBannerShown) {
            showDefaultBanner()
        }
        view?.findViewById<ConstraintLayout>(R.id.read_ll_slide)?.setBackgroundColor(ContextCompat.getColor(activity, if (nightMode) R.color.nj_read_menu_bg_night else R.color.white))
        view?.findViewById<TextView>(R.id.read_slide_title)?.setTextColor(ContextCompat.getColor(activity, if (nightMode) R.color.nj_read_menu_text else R.color.text_color))
        view?.findViewById<FastScroller>(R.id.fast_scroller)?.setViewProvider(FastScrollerIndicator(if (nightMode) R.drawable.bookshelf_content_slider2 else R.drawable.bookshelf_content_slider1))
        // A missing layout manager counts as reversed. The icon comes from reversed state and
        // night mode, so day mode with normal order gives order2 and night mode with reversed
        // order gives order3.
        val layoutManager = view?.findViewById<RecyclerView>(R.id.read_iv_category)?.layoutManager as LinearLayoutManager?
        val reverseLayout = layoutManager?.reverseLayout
                ?: true
        val drawableRes = when {
            (!reverseLayout && nightMode) -> R.drawable.bookshelf_content_order1
            (!reverseLayout && !nightMode) -> R.drawable.bookshelf_content_order2
            (reverseLayout && nightMode) -> R.drawable.bookshelf_content_order3
            else -> R.drawable.bookshelf_content_order4
        }
        view?.findViewById<TextView>(R.id.read_slide_sort)?.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    /**
     * 展示原生feed广告
     */
    private fun showAdView(ad: NativeExpressADView) {
        // Does nothing without an activity. In day mode the ad simply replaces the slot's content.
        if (activity == null) return
        if (!nightMode) {
            view?.findViewById<FrameLayout>(R.id.ad_layout)?.removeAllViews()
            view?.findViewById<FrameLayout>(R.id.ad_layout)?.addView(ad)
        } else {
            view?.findViewById<FrameLayout>(R.id.ad_layout)?.removeAllViews()
            // At night a full-size black view goes on top of the ad and fades out, so the ad
            // appears gradually. Its listener gets the mask so it can clean up when the fade ends.
            val masking = View(activity)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            masking.layoutParams = params
            masking.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.black))
            // Adding the mask at 0 and then the ad at 0 leaves the ad at index 0 and the mask at
            // index 1, so the mask is drawn over the ad.
            view?.findViewById<FrameLayout>(R.id.ad_layout)?.addView(masking, 0)
            view?.findViewById<FrameLayout>(R.id.ad_layout)?.addView(ad, 0)
            val nums = view?.findViewById<FrameLayout>(R.id.ad_layout)?.childCount ?: 0
            if (nums > 2) {
                view?.findViewById<FrameLayout>(R.id.ad_layout)?.removeViews(2, nums - 2)
            }

            //黑色蒙层渐隐后露出广告
            shadeOutAnimation?.setAnimationListener(RemoveAdViewListener(this, masking))
            masking.startAnimation(shadeOutAnimation)
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun setCurrentChapter(book: CollBookBean, position: Int) {
        this.book = book
        view?.findViewById<Toolbar>(R.id.toolbar)?.title = book.title
        view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener(ExitClickListener(this))
        // Below API 18 the page view is drawn with a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            view?.findViewById<PageView>(R.id.read_pv_page)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        view?.findViewById<TextView>(R.id.read_tv_brief)?.text = if (book.isInBookShelf) "已加入书架" else "加入书架"
        view?.findViewById<TextView>(R.id.read_tv_brief)?.isClickable = !book.isInBookShelf
        view?.findViewById<DrawerLayout>(R.id.read_dl_slide)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        view?.findViewById<DrawerLayout>(R.id.read_dl_slide)?.isFocusableInTouchMode = false
        pageLoader?.setBook(book)
        // The settings dialog is rebuilt for each book and needs a non-null pageLoader.
        // setCurrentChapter therefore must not run before onViewCreated has created the loader.
        settingDialog = ReadSettingDialog(activity!!, pageLoader!!)
        settingDialog?.setOnDismissListener(DismissListener(this))
        pageLoader?.refresh()
        // A position of -1 keeps the position the loader reached on refresh. Any other value jumps
        // to that chapter index.
        if (position != -1) {
            pageLoader?.skipToChapter(position)
        }
    }

    /**
     * Leaves only when the event position is exactly 1010 and the event data equals the current
     * book's id. Every other event is only passed to the superclass.
     */
    override fun onBookEvent(event: PageEvent?) {
        super.onBookEvent(event)
        val position = event?.position
        if (position != null && position == 1010) {
            if (event?.data == book?._id) {
                goBack()
            }
        }
    }

    override fun attachView(presenter: ReaderPresenterBase) {
        this.presenter = presenter
    }

    /**
     * The presenter and the guarded helpers rely on this, so it answers false once the fragment is
     * no longer alive.
     */
    override fun isAttached(): Boolean {
        return ActivityStateKt.isFragmentAlive(this)
    }

    /**
     * Only the back key is handled, and it is always used up here. Every other key returns false
     * so the host can handle it.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                handleExit()
                return true
            }
        }
        return false
    }

    override fun showLoading() {
        // The loading view is shown only while the loader is loading. Other states are left
        // unchanged.
        if (pageLoader?.status == PageLoader.STATUS_LOADING) {
            pageLoader?.showLoading()
        }
    }

    override fun hideLoading() {
        pageLoader?.hideLoading()
    }

    /**
     * Only hides the loading view if one is showing. No empty view is drawn.
     */
    override fun showEmptyState() {
        if (pageLoader?.status == PageLoader.STATUS_LOADING)
            pageLoader?.hideLoading()
    }

    /**
     * A null or empty list is ignored. Otherwise the chapters are added to the book and the loader
     * refreshes to pick them up.
     */
    override fun showChapters(bookChapters: List<BookChapterBean>?) {
        if (bookChapters == null || bookChapters.isEmpty()) {
            return
        }
        book?.addBookChapterList(bookChapters)
        pageLoader?.refresh()
    }

    /**
     * Errors are ignored.
     */
    override fun showError(error: String?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reopens the report screen when request code 101 returns and the user is now logged in.
        // The result code is not checked.
        if (101 == requestCode && AppPrefs.isLoggedIn()) {
            openReportActivity()
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.registerReceiver(batteryReceiver, IntentFilter().apply {
            addAction("android.intent.action.BATTERY_CHANGED")
            addAction("android.intent.action.TIME_TICK")
        })
        val readSettingManager = ReadSettingManager.getInstance()
        if (readSettingManager.isAutoBrightness()) {
            BrightnessUtils.enableAutoBrightness(activity)
        } else {
            BrightnessUtils.setBrightness(activity, ReadSettingManager.getInstance().getBrightness())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_read, container, false)
    }

    /**
     * Destroys the ad, unregisters the receiver, then releases the loader and sets it to null, so
     * later ?. calls on the loader do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
        activity?.unregisterReceiver(batteryReceiver)
        pageLoader?.release()
        pageLoader = null
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the recycler view drop its adapter before the view goes away,
        // and the presenter is then detached from this view.
        view?.findViewById<RecyclerView>(R.id.read_iv_category)?.adapter = null
        presenter?.detach()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Logger.d("[chapterRefresh] onPause")
        // Pauses the loader but leaves the paused flag alone.
        pageLoader?.pause()
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so brightness changes are watched only while the fragment is
        // visible.
        registerBrightnessObserver()
    }

    override fun onStop() {
        super.onStop()
        unregisterBrightnessObserver()
    }

    /**
     * 取消注册亮度变化监听
     */
    private fun unregisterBrightnessObserver() {
        try {
            if (mBrightObserverRegistered) {
                activity?.contentResolver?.unregisterContentObserver(brightnessObserver)
                mBrightObserverRegistered = false
            }
        } catch (e: Throwable) {
            Logger.e("unregister BrightnessObserver error! $e")
        }
    }

    /**
     * 切换顶部和底部菜单的显示
     */
    private fun toggleMenus(hideStatusBar: Boolean) {
        // Loads the animations if needed, then flips on the top menu's visibility. Hiding starts
        // the out animations and then sets the views to GONE. The add button moves only when the
        // book is not on the shelf.
        initAnimations()
        if (view!!.findViewById<AppBarLayout>(R.id.read_abl_top_menu)?.visibility == View.VISIBLE) {
            view!!.findViewById<AppBarLayout>(R.id.read_abl_top_menu)?.startAnimation(topOutAnimation)
            view!!.findViewById<LinearLayout>(R.id.read_ll_bottom_menu)?.startAnimation(bottomOutAnimation)
            view!!.findViewById<AppBarLayout>(R.id.read_abl_top_menu)?.visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.read_ll_bottom_menu)?.visibility = View.GONE
            view!!.findViewById<TextView>(R.id.read_tv_page_tip)?.visibility = View.GONE
            if (book != null && !book!!.isInBookShelf) {
                view!!.findViewById<TextView>(R.id.read_tv_brief)?.startAnimation(briefOutAnimation)
                view!!.findViewById<TextView>(R.id.read_tv_brief)?.visibility = View.GONE
            }
            if (hideStatusBar) {
                hideSystemUi()
            }
        } else {
            view!!.findViewById<AppBarLayout>(R.id.read_abl_top_menu)?.visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.read_ll_bottom_menu)?.visibility = View.VISIBLE
            view!!.findViewById<AppBarLayout>(R.id.read_abl_top_menu)?.startAnimation(topInAnimation)
            view!!.findViewById<LinearLayout>(R.id.read_ll_bottom_menu)?.startAnimation(bottomInAnimation)
            if (book != null && !book!!.isInBookShelf) {
                view!!.findViewById<TextView>(R.id.read_tv_brief)?.visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.read_tv_brief)?.startAnimation(briefInAnimation)
            }
            // Showing the menus always shows the system UI, whatever hideStatusBar says.
            showSystemUi()
        }
    }

    /**
     * Order matters here. The page loader and its listener are created before presenter.clearDisposables(),
     * because setCurrentChapter uses pageLoader!! to build the settings dialog. Moving clearDisposables()
     * earlier would hit a null loader.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        loadBannerAd()
        initCategoryList()
        applyNightTheme()
        // Posted to the page view, so it runs from the message queue after the rest of this setup
        // has returned.
        view!!.findViewById<PageView>(R.id.read_pv_page)?.post(DismissRunnable(this))
        applyStatusBarPadding()
        adjustBottomMenu()
        // The loader comes from the page view with a null argument, and its page events go to
        // ReaderPageListener.
        pageLoader = view!!.findViewById<PageView>(R.id.read_pv_page)?.createLoader(null)
        pageLoader?.setListener(ReaderPageListener(this))
        presenter?.clearDisposables()
    }

    /**
     * 章节选取监听
     */
    private val pageClickListener = ChapterSelectListener(this)

    private val batteryReceiver = BatteryTimeReceiver(this)
    /**
     * 亮度变化监听
     */
    private val brightnessObserver = BrightnessObserver(this, Handler())

    /**
     * 广告回调监听
     */
    private val adListener = FeedAdListener(this)

    /**
     * 定时刷新广告
     */
    private val adRefreshTask: Runnable = object : Runnable {
        override fun run() {
            loadBannerAd()
            handler.postDelayed(this, adRefreshIntervalMillis)
        }
    }

    /**
     * Looks the id up in the current view on every call, with no cache, and returns null once the
     * view is gone.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Static accessors for the Java listeners and callbacks of this package.
     */
    companion object {
        @JvmStatic fun getPageLoader(f: ReadFragment) = f.pageLoader
        @JvmStatic fun isNightMode(f: ReadFragment) = f.nightMode
        @JvmStatic fun setNightMode(f: ReadFragment, nightMode: Boolean) { f.nightMode = nightMode }
        @JvmStatic fun getHandler(f: ReadFragment) = f.handler
        @JvmStatic fun getAdViews(f: ReadFragment) = f.adViews
        @JvmStatic fun getAdRefreshTask(f: ReadFragment) = f.adRefreshTask
        @JvmStatic fun getAdRefreshInterval(f: ReadFragment) = f.adRefreshIntervalMillis
        @JvmStatic fun getCategoryAdapter(f: ReadFragment) = f.categoryAdapter
        @JvmStatic fun getCategoryItem(f: ReadFragment) = f.categoryItem
        @JvmStatic fun getPresenter(f: ReadFragment) = f.presenter
        @JvmStatic fun getPageBinder(f: ReadFragment) = f.pageBinder
        @JvmStatic fun getBook(f: ReadFragment) = f.book
        @JvmStatic fun getAdView(f: ReadFragment) = f.adView
        @JvmStatic fun setAdViewOf(f: ReadFragment, adView: NativeExpressADView) { f.adView = adView }
        @JvmStatic fun setAdShownOf(f: ReadFragment, shown: Boolean) { f.defaultBannerShown = shown }
        @JvmStatic fun getSettingDialog(f: ReadFragment) = f.settingDialog
        @JvmStatic fun isPaused(f: ReadFragment) = f.paused
        @JvmStatic fun setPausedOf(f: ReadFragment, paused: Boolean) { f.paused = paused }
        @JvmStatic fun getBrightnessUri(f: ReadFragment) = f.brightnessUri
        @JvmStatic fun getBrightnessModeUri(f: ReadFragment) = f.brightnessModeUri
        @JvmStatic fun getBrightnessAdjUri(f: ReadFragment) = f.brightnessAdjUri
        @JvmStatic fun toggleMenusOf(f: ReadFragment, hideStatusBar: Boolean) = f.toggleMenus(hideStatusBar)
        @JvmStatic fun showDefaultBannerOf(f: ReadFragment) = f.showDefaultBanner()
        @JvmStatic fun loadBannerAdOf(f: ReadFragment) = f.loadBannerAd()
        @JvmStatic fun hideSystemUiOf(f: ReadFragment) = f.hideSystemUi()
        @JvmStatic fun addToBookShelfOf(f: ReadFragment) = f.addToBookShelf()
        @JvmStatic fun showMoreMenuOf(f: ReadFragment) = f.showMoreMenu()
        @JvmStatic fun showShareDialogOf(f: ReadFragment) = f.showShareDialog()
        @JvmStatic fun showAdViewOf(f: ReadFragment, ad: NativeExpressADView) = f.showAdView(ad)
        @JvmStatic fun releaseAdOf(f: ReadFragment) = f.releaseAd()
        @JvmStatic fun openReportActivityOf(f: ReadFragment) = f.openReportActivity()
        @JvmStatic fun handleExitOf(f: ReadFragment) = f.handleExit()
        @JvmStatic fun dismissMenuOrDialogOf(f: ReadFragment) = f.dismissMenuOrDialog()
        @JvmStatic fun applyNightThemeStatic(f: ReadFragment) = f.applyNightTheme()
    }
}
