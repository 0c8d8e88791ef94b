/*
 * Hosts two tabs over a ViewPager, with each page a CategoryFragment built through ARouter. The
 * page position is passed as that fragment's "category" argument. The initially selected tab, and
 * the tab chosen on a 1006 event, both follow AppPrefs.initChannel: 2 selects page 1 and any other
 * value selects page 0. Tab clicks reach the pager through onPageSelected, and pager swipes are
 * reported to CategoryPageListener.
 */
package com.bririnor.njread.ui.home.category

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bririnor.njread.R
import com.bririnor.njread.ViewIds
import com.bririnor.njread.bean.PageEvent
import com.bririnor.njread.prefs.AppPrefs
import com.bririnor.njread.ui.base.BaseFragment
import com.bririnor.njread.ui.base.TabToolbarFragment

@Route(path = "/fragment/home_category")
class HomeCategoryFragment : TabToolbarFragment(){
    /**
     * getItem builds a new fragment whenever the adapter asks for one, and getCount is the tabs
     * length, so positions are 0 and 1 here.
     */
    class HomeCategoryPagerAdapter(private val tabs: Array<String>, fragmentManager: FragmentManager)
        : FragmentStatePagerAdapter(fragmentManager) {
        override fun getCount(): Int = tabs.size

        /**
         * Page 0 passes category 0, which CategoryFragment turns into channelId 1 for its
         * children; page 1 passes 1, which gives 2.
         */
        override fun getItem(position: Int): Fragment = ARouter.getInstance()
            .build("/fragment/home/category")
            .withInt("category", position).navigation() as BaseFragment

        override fun getPageTitle(position: Int): CharSequence = tabs[position]
    }

    //页签的标题数组
    private val tabTitles = arrayOf("男频", "女频")

//------------------------------------------------点击事件------------------------------------

    override fun onPageSelected(position: Int) {
        // Scrolls smoothly to the page; nothing happens if the view or the pager is missing.
        view?.findViewById<ViewPager>(ViewIds.pager)?.setCurrentItem(position, true)
    }



//-------------------------------------------刷新页面---------------------------------------

    override fun useEventBus() = true

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible)
            // The light status bar is set only when becoming visible; nothing is reset when
            // hidden.
            setLightStatusBar(true)
    }

    override fun onBookEvent(event: PageEvent?) {
        super.onBookEvent(event)
        val integer = event?.position
        // 1006：按当前频道切换页签
        if (integer != null && integer == 1006){
            // For example, initChannel 2 gives page 1, while initChannel 1 or any other value
            // gives page 0.
            val newPage = if (AppPrefs.initChannel == 2) 1 else 0
            val currentPage = view?.findViewById<ViewPager>(ViewIds.pager)
            // selectTab is skipped only when the pager exists and already shows newPage; a missing
            // pager still calls selectTab.
            if (currentPage == null || currentPage.currentItem != newPage){
                selectTab(newPage)
            }
        }
    }


//----------------------------------------生命周期-----------------------------------------------


    //当前布局
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_category, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These strings duplicate tabTitles, and the page count comes from tabTitles, so both must
        // change together.
        setTabTitles("男频", "女频")    //设置页签的标题
        val pagerAdapter = HomeCategoryPagerAdapter(tabTitles, childFragmentManager)    //页签的数据适配器
        val pager = view.findViewById<ViewPager>(ViewIds.pager)        //ViewPager
        if (pager != null) {                                                            //配置
            pager.adapter = pagerAdapter    //给pager适配内容
            // With a limit of 2 and only two pages, both CategoryFragments stay alive while
            // swiping.
            pager.offscreenPageLimit = tabTitles.size   //设置预加载数量
            pager.addOnPageChangeListener(CategoryPageListener(this))
        }
        val category = AppPrefs.initChannel
        val page = if (category == 2) 1 else 0 //根据配置在点击进去的时候是男或女频
        // Runs after the adapter is set, so the pager already has pages to switch to.
        selectTab(page)     //显示页签对应的分类
    }
}
