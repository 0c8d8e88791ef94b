/*
 * Toggles select-all for the shelf list, whose last item is never selectable. It either clears the
 * selection or fills it with every other item. Then it changes the button text, redraws the list
 * and posts the new selection count.
 */
package com.bririnor.njread.ui.home.bookshelf

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.bririnor.njread.bean.CollBookBean
import com.bririnor.njread.bean.PageEvent

internal class SelectAllClickListener (private val fragment: BookShelfFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        //最后一项不参与选择
        if (fragment.itemBinder.getSelectedBooks().size == fragment.items.size - 1) {
            fragment.itemBinder.getSelectedBooks().clear()
            if (v is TextView) {
                v.text = "\u5168\u9009"
            }
        } else {
            fragment.itemBinder.getSelectedBooks().clear()
            fragment.itemBinder.getSelectedBooks().addAll(fragment.items.subList(0, fragment.items.size - 1) as List<CollBookBean>)

            if (v is TextView) {
                v.text = "\u53d6\u6d88\u5168\u9009"
            }
        }
        val adapter: RecyclerView.Adapter<*>? = fragment.adapter
        adapter?.notifyDataSetChanged()

        PageEvent.sender.post(2002,
                fragment.itemBinder.getSelectedBooks().size)
    }
}
