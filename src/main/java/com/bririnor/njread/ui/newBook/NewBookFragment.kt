/*
 * Shows new books as two swipeable pages, one per channel, under a tabbed toolbar. attachView
 * stores the presenter and onViewCreated reads its channelId, so the presenter must be attached
 * before the view exists for the first tab to follow it. onViewCreated sets the tab titles, gives
 * the pager an inner adapter that builds one routed sub fragment per page, and adds a page
 * listener built from this fragment. onPageSelected moves the pager when another component picks a
 * page.
 */
package com.bririnor.njread.ui.newBook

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

class NewBookFragment : TabToolbarFragment(), NewBookView {

    /**
     * These give the adapter its page count and titles; the literals passed to setTabTitles repeat
     * them, so both must change together.
     */
    private val tabTitles = arrayOf("男频新书", "女频新书")
    private var presenter: NewBookPresenter? = null

    override fun attachView(presenter: NewBookPresenter) {
        this.presenter = presenter
    }

    override fun isAttached(): Boolean = ActivityStateKt.isFragmentAlive(this)

    override fun onPageSelected(position: Int) {
        // Smooth-scrolls to the page, and does nothing once the fragment's view is gone.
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

        setTabTitles("男频新书", "女频新书")

        showBack()

        val adapter = NewBookPagerAdapter(tabTitles, childFragmentManager)
        view.findViewById<ViewPager>(R.id.pager)?.apply {
            this.adapter = adapter
            // With two tabs this keeps both pages alive, so switching tabs does not rebuild either
            // sub fragment.
            offscreenPageLimit = tabTitles.size
            addOnPageChangeListener(CategoryPageListener(this@NewBookFragment))
        }

        // channel 2 is the second tab
        if (presenter?.channelId == 2) {
            selectTab(1)
        } else {
            // Reached when the presenter is null or its channelId is anything other than 2.
            selectTab(0)
        }
    }

    inner class NewBookPagerAdapter(private val titles: Array<String>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 maps to channel 1 and every other position to channel 2; the cast throws
            // if navigation returns null or a non-BaseFragment.
            return ARouter.getInstance().build("/fragment/new_book/sub")
                    .withInt("channel", if (position == 0) 1 else 2)
                    .navigation() as BaseFragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

    }
}
