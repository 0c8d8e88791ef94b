/*
 * A RecyclerView that swaps visibility with a separate empty-state view: when its adapter reports
 * zero items the empty view shows and the list hides, otherwise the reverse. setAdapter moves a
 * single data observer from the old adapter to the new one, and every observer callback re-runs
 * the same check. setEmptyView inserts the given view into this list's parent with full-size
 * layout params, and showEmptyView builds such a view from a layout with text, a top drawable and
 * an optional background colour. The empty view can only be set once the list has a LinearLayout
 * or ConstraintLayout parent.
 */
package com.bririnor.njread.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bririnor.njread.R

class EmptyRecyclerView : RecyclerView {
    companion object {
        /**
         * Lets callers outside the class re-run the private visibility check.
         */
        @JvmStatic fun refreshEmptyState(view: EmptyRecyclerView) = view.checkEmptyState()
    }

    private var emptyView: View? = null
    /**
     * One observer instance serves every adapter, so setAdapter can unregister exactly what it
     * registered before.
     */
    private val adapterDataObserver = EmptyViewObserver(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Does nothing until both an empty view and an adapter exist; an adapter with 0 items makes
     * the empty view VISIBLE and the list GONE, and one with 3 items does the reverse.
     */
    private fun checkEmptyState() {
        if (emptyView != null && adapter != null) {
            val emptyViewVisible = adapter!!.itemCount == 0
            emptyView!!.visibility = if (emptyViewVisible) View.VISIBLE else View.GONE
            visibility = if (emptyViewVisible) View.GONE else View.VISIBLE
        }
    }

    private class EmptyViewObserver(private val view: EmptyRecyclerView) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            view.checkEmptyState()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            view.checkEmptyState()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            view.checkEmptyState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            view.checkEmptyState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            view.checkEmptyState()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            view.checkEmptyState()
        }
    }

    /**
     * bgColor is a colour resource id resolved through ContextCompat, not a colour value, and null
     * keeps the layout's own background; topDrawableId is drawn above the text.
     */
    fun showEmptyView(topDrawableId: Int, desc: String?, bgColor: Int? = null) {
        val view = View.inflate(context, R.layout.layout_empty_view, null)
        view.findViewById<TextView>(R.id.empty_text).text = desc
        if (bgColor != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, bgColor))
        }
        view.findViewById<TextView>(R.id.empty_text).setCompoundDrawablesWithIntrinsicBounds(0, topDrawableId, 0, 0)
        setEmptyView(view)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        val oldAdapter = getAdapter()
        // Unregistering from the old adapter keeps its later changes from toggling this view after
        // it has been replaced.
        oldAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(adapterDataObserver)
        // Checks at once, because swapping adapters triggers no observer callback.
        checkEmptyState()
    }

    /**
     * emptyView's parent must LinearLayout or ConstraintLayout
     */
    fun setEmptyView(view: View) {
        (emptyView?.parent as? ViewGroup)?.removeView(emptyView)
        // Any previous empty view was removed from its parent just above, so repeated calls leave
        // only one empty view in the layout.
        emptyView = view
        // Starts hidden; checkEmptyState at the end decides the real visibility.
        emptyView!!.visibility = View.GONE
        val parent = this.parent
        // Both variants fill the parent: centred in a LinearLayout, and constrained to all four
        // edges of the parent (id 0) in a ConstraintLayout.
        val layoutParams = if (parent is LinearLayout) {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        } else if (parent is ConstraintLayout) {
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                topToTop = 0
                leftToLeft = 0
                rightToRight = 0
                bottomToBottom = 0
            }
        } else {
            // Any other parent, including none, fails here before the view is added anywhere.
            throw Throwable("This emptyView parent View must LinearLayout or ConstraintLayout")
        }
        emptyView!!.layoutParams = layoutParams
        (this.parent as ViewGroup).addView(emptyView)
        checkEmptyState()
    }

}
