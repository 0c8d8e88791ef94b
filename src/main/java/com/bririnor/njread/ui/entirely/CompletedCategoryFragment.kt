/*
 * Shows completed-book lists in a two-tab ViewPager. Each page comes from the same ARouter route
 * with a channel argument of 1 or 2. A ChannelView given to attachView supplies the channel id,
 * and that id picks the starting tab. Page changes go to CategoryPageListener, and onPageSelected
 * moves the pager to a given position with animation.
 */
package com.bririnor.njread.ui.entirely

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
import com.bririnor.njread.ViewIds
import com.bririnor.njread.dialog.ActivityStateKt
import com.bririnor.njread.ui.base.BaseFragment
import com.bririnor.njread.ui.base.TabToolbarFragment
import com.bririnor.njread.ui.home.category.CategoryPageListener

class CompletedCategoryFragment : TabToolbarFragment(), ChannelPresenter {

    /**
     * Stays null until attachView runs; if it is still null when onViewCreated runs, the first tab
     * is selected.
     */
    private var presenter: ChannelView? = null
    private val tabTitles = arrayOf("男频完结", "女频完结")

    override fun attachView(presenter: ChannelView) {
        this.presenter = presenter
    }

    /**
     * Being attached depends only on whether ActivityStateKt reports this fragment as alive, not
     * on whether a view was attached.
     */
    override fun isAttached(): Boolean = ActivityStateKt.isFragmentAlive(this)

    override fun onPageSelected(position: Int) {
        view?.findViewById<ViewPager>(ViewIds.pager)?.setCurrentItem(position, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These titles must stay in the same order as tabTitles, because the adapter maps position
        // 0 to channel 1 and position 1 to channel 2.
        setTabTitles("男频完结", "女频完结")
        showBack()

        val adapter = TabPagerAdapter(tabTitles, childFragmentManager)
        view.findViewById<ViewPager>(ViewIds.pager)?.adapter = adapter
        // With tabTitles.size (2) as the limit, both pages are kept alive together, so switching
        // tabs does not rebuild either list.
        view.findViewById<ViewPager>(ViewIds.pager)?.offscreenPageLimit = tabTitles.size
        view.findViewById<ViewPager>(ViewIds.pager)?.addOnPageChangeListener(CategoryPageListener(this))

        // channel 2 opens on the second tab
        if (presenter?.getChannelId() == 2) {
            selectTab(1)
        } else {
            selectTab(0)
        }
    }

    inner class TabPagerAdapter(private val titles: Array<String>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Position 0 gives channel 1 and any other position gives channel 2. The route result
            // is cast to BaseFragment, so a route that returns anything else throws
            // ClassCastException here.
            return ARouter.getInstance().build("/fragment/entirely/men").withInt("channel", if (position == 0) 1 else 2).navigation() as BaseFragment
        }

        override fun getCount(): Int = titles.size

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
