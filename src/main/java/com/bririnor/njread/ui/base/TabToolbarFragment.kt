/*
 * Gives fragments a toolbar with two tabs. onViewCreated puts a spacer as tall as the status bar
 * above the toolbar and installs the toolbar as the activity's support action bar. setTabTitles
 * labels the two tab views and wires click listeners that call selectTab. selectTab first hands
 * the position to the subclass through onPageSelected and then restyles the tabs. actionBar and
 * statusBarView are assigned only in onViewCreated, so showBack and setStatusBarColor do nothing
 * if called earlier or when the layout has no toolbar.
 */
package com.bririnor.njread.ui.base

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bririnor.njread.R
import com.bririnor.njread.ViewIds
import com.bririnor.njread.prefs.IntentUtil

abstract class TabToolbarFragment : BaseFragment() {
    companion object {
        const val TAB_ONE = 0
        private const val TAB_TWO = 1
    }

    private var actionBar: ActionBar? = null

    private var statusBarView: View? = null

    private var tab1Title: String = ""
    private var tab2Title: String = ""

    /**
     * The selected tab gets text_color, bold and 18sp; the other gets text_sub_color_2, normal
     * weight and 16sp; a null view is skipped.
     */
    private fun setTabStyle(view: TextView?, selected: Boolean) {
        view?.setTextColor(resources.getColor(if (selected) R.color.text_color else R.color.text_sub_color_2))
        view?.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        view?.textSize = if (selected) 18f else 16f
    }

    /**
     * Views are looked up on each call, so before the view exists only the fields change and no
     * text or listeners are set.
     */
    fun setTabTitles(tabTitle1: String, tabTitle2: String) {

        tab1Title = tabTitle1
        tab2Title = tabTitle2

        view?.findViewById<TextView>(ViewIds.tab1)?.text = tab1Title
        view?.findViewById<TextView>(ViewIds.tab2)?.text = tab2Title

        view?.findViewById<TextView>(ViewIds.tab1)?.setOnClickListener(FirstTabClickListener(this))
        view?.findViewById<TextView>(ViewIds.tab2)?.setOnClickListener(SecondTabClickListener(this))
    }

    abstract fun onPageSelected(position: Int)

    /**
     * Any position other than TAB_ONE or TAB_TWO still reaches onPageSelected but leaves both tab
     * styles unchanged.
     */
    fun selectTab(position: Int) {
        onPageSelected(position)

        when (position) {
            TAB_ONE -> {
                setTabStyle(view?.findViewById(ViewIds.tab1), true)
                setTabStyle(view?.findViewById(ViewIds.tab2), false)
            }

            TAB_TWO -> {
                setTabStyle(view?.findViewById(ViewIds.tab1), false)
                setTabStyle(view?.findViewById(ViewIds.tab2), true)
            }
        }
    }

    /**
     * Has an effect only after onViewCreated has built the spacer, which needs a toolbar and
     * KITKAT or newer.
     */
    fun setStatusBarColor(color: Int = Color.WHITE) {
        statusBarView?.setBackgroundColor(color)
    }

    fun showBack(@DrawableRes icon: Int = R.drawable.home_back_black) {
        actionBar?.setHomeAsUpIndicator(icon)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The home/up item runs the activity's back handling and consumes the event.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the layout has no toolbar, all setup below is skipped and actionBar and
        // statusBarView stay null.
        if (requireView().findViewById<Toolbar>(ViewIds.toolbar) != null) {
            // Index 0 in toolbar_layout puts the spacer above the toolbar; it starts white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //开启状态栏高度填充
                statusBarView = View(activity)
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IntentUtil.INSTANCE.getStatusBarHeight(activity))
                setStatusBarColor(Color.WHITE)
                statusBarView!!.layoutParams = layoutParams
                requireView().findViewById<LinearLayout>(ViewIds.toolbar_layout)
                        .addView(statusBarView, 0)
            }
            // A host that is not an AppCompatActivity leaves actionBar null, so showBack has no
            // effect there.
            if (activity is AppCompatActivity) {
                (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(ViewIds.toolbar))
                actionBar = (activity as AppCompatActivity).supportActionBar
                actionBar?.setDisplayShowTitleEnabled(false)
            }
            // Lets this fragment receive onOptionsItemSelected, which handles the home item.
            setHasOptionsMenu(true)
        }
    }
}

class FirstTabClickListener(private val tabToolbarFragment: TabToolbarFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        tabToolbarFragment.selectTab(TabToolbarFragment.TAB_ONE)
    }
}

class SecondTabClickListener(private val tabToolbarFragment: TabToolbarFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // TAB_TWO is private, so TAB_ONE + 1, which is 1, reaches it.
        tabToolbarFragment.selectTab(TabToolbarFragment.TAB_ONE + 1)
    }
}
