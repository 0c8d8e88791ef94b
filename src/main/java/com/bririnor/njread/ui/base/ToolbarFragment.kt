/*
 * Gives fragments a toolbar with a centered title and optional left and right text buttons.
 * onViewCreated puts a spacer as tall as the status bar above the toolbar. It then makes the
 * toolbar the activity's support action bar, with its own title and up arrow hidden. The setters
 * look views up by id on each call, so they do nothing before the view exists or when the layout
 * lacks that id. Once showBack has revealed the up arrow, tapping it calls goBack.
 */
package com.bririnor.njread.ui.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bririnor.njread.R
import com.bririnor.njread.ViewIds
import com.bririnor.njread.prefs.IntentUtil

open class ToolbarFragment : BaseFragment() {

    private var actionBar: ActionBar? = null

    private var statusBarView: View? = null

    /**
     * Hides the action bar's own title so only center_title shows; a null title clears the text.
     */
    fun setCenterTitle(title: String?) {
        actionBar?.setDisplayShowTitleEnabled(false)
        view?.findViewById<TextView>(ViewIds.center_title)?.text = title ?: ""
    }

    /**
     * The view stays visible if either text or an icon is given; for example, empty text with an
     * icon shows only the drawable at the end. An icon of 0 does not clear a drawable set by an
     * earlier call.
     */
    fun setRightText(text: String? = "", icon: Int = 0, listener: View.OnClickListener? = null) {
        view?.findViewById<TextView>(ViewIds.right_text)?.visibility = if (TextUtils.isEmpty(text) && icon == 0) View.GONE else View.VISIBLE
        view?.findViewById<TextView>(ViewIds.right_text)?.text = if (TextUtils.isEmpty(text)) "" else text
        view?.findViewById<TextView>(ViewIds.right_text)?.setOnClickListener(listener)
        if (icon != 0) {
            view?.findViewById<TextView>(ViewIds.right_text)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        }
    }

    /**
     * Empty or null text hides the left view and drops its listener, so a listener passed with
     * empty text is never attached.
     */
    fun setLeftText(text: String?, listener: View.OnClickListener?) {
        view?.findViewById<TextView>(ViewIds.left_text)?.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        view?.findViewById<TextView>(ViewIds.left_text)?.text = if (TextUtils.isEmpty(text)) "" else text
        view?.findViewById<TextView>(ViewIds.left_text)?.setOnClickListener(if (TextUtils.isEmpty(text)) null else listener)
    }

    fun setStatusBarColor(color: Int = Color.WHITE) {
        statusBarView?.setBackgroundColor(color)
    }

    /**
     * Colors the toolbar title, subtitle, center title and right text; left_text keeps its color.
     */
    fun setTitleColor(color: Int) {
        view?.findViewById<Toolbar>(ViewIds.toolbar)?.setTitleTextColor(color)
        view?.findViewById<Toolbar>(ViewIds.toolbar)?.setSubtitleTextColor(color)
        view?.findViewById<TextView>(ViewIds.center_title)?.setTextColor(color)
        view?.findViewById<TextView>(ViewIds.right_text)?.setTextColor(color)
    }

    fun setToolbarColor(color: Int) {
        view?.findViewById<Toolbar>(ViewIds.toolbar)?.setBackgroundColor(color)
    }

    /**
     * JvmOverloads lets Java callers use the default icon; this does nothing until onViewCreated
     * has set actionBar.
     */
    @JvmOverloads
    fun showBack(@DrawableRes icon: Int = R.drawable.home_back_black) {
        actionBar?.setHomeAsUpIndicator(icon)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The home/up item calls goBack and reports the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                goBack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a toolbar in the layout, actionBar and statusBarView stay null and the setters
        // that use them do nothing.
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
            if (activity is AppCompatActivity) {
                (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(ViewIds.toolbar))
                actionBar = (activity as AppCompatActivity).supportActionBar
                actionBar?.setDisplayShowTitleEnabled(false)
                // The up arrow starts hidden; subclasses turn it on through showBack.
                actionBar?.setDisplayHomeAsUpEnabled(false)
            }
            // Needed so onOptionsItemSelected receives the home item.
            setHasOptionsMenu(true)
        }
    }
}
