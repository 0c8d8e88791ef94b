/*
 * Shows the two ranking channels as swipeable pages under a tabbed toolbar. It follows the same
 * flow as the new-book screen, but each page also receives a ranking type taken from the
 * presenter. attachView must run before onViewCreated, because the presenter's channelId picks the
 * first tab and its type is read whenever a page is built. onPageSelected lets the page listener
 * or tab bar move the pager.
 */
package com.bririnor.njread.ui.rank

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bririnor.njread.R
import com.bririnor.njread.dialog.ActivityStateKt
import com.bririnor.njread.ui.base.BaseFragment
import com.bririnor.njread.ui.base.TabToolbarFragment
import com.bririnor.njread.ui.home.category.CategoryPageListener

class RankFragment : TabToolbarFragment(), RankView {

    /**
     * Gives the adapter its size and titles; the setTabTitles call repeats these literals and must
     * be kept in step with them.
     */
    private val tabTitles = arrayOf("男频排行", "女频排行")
    private var presenter: RankPresenter? = null

    override fun attachView(presenter: RankPresenter) {
        this.presenter = presenter
    }

    override fun isAttached(): Boolean = ActivityStateKt.isFragmentAlive(this)

    override fun onPageSelected(position: Int) {
        view?.findViewById<ViewPager>(R.id.pager)?.setCurrentItem(position, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_category, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTabTitles("男频排行", "女频排行")

        showBack()

        val adapter = RankPagerAdapter(tabTitles, childFragmentManager)
        view.findViewById<ViewPager>(R.id.pager)?.apply {
            this.adapter = adapter
            // A limit equal to the tab count keeps both rank pages in memory.
            offscreenPageLimit = tabTitles.size
            addOnPageChangeListener(CategoryPageListener(this@RankFragment))
        }

        // channel 2 is the second tab
        if (presenter?.channelId == 2) {
            selectTab(1)
        } else {
            // Also taken when no presenter is attached, since the null-safe comparison is then
            // false.
            selectTab(0)
        }
    }

    inner class RankPagerAdapter(private val titles: Array<String>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 becomes channel 1 and any other position becomes channel 2.
            return ARouter.getInstance().build("/fragment/rank/sub")
                    .withInt("channel", if (position == 0) 1 else 2)
                    .withString("type", presenter?.type ?: "recommend")
                    .navigation() as BaseFragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

    }
}
