/*
 * Shows the bookshelf as a three-column grid whose list always ends with an empty-string add-book
 * cell after the CollBookBean entries. A BookShelfPresenter created in onCreate registers itself
 * through attachView and loads books. It then calls back showBooks, showUpdateMarks and
 * showMessage, which rebuild or mark the shared items list. Selection mode, adding and deleting
 * are driven by numeric PageEvent codes handled in onBookEvent: 2001 enters selection, 2003 leaves
 * it, 2005 deletes the selection, and 2004 inserts a book. The presenter is detached in onDestroy.
 */
package com.bririnor.njread.ui.home.bookshelf

import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.bririnor.njread.R
import com.bririnor.njread.ViewIds
import com.bririnor.njread.adapter.BookStoreAddAdapter
import com.bririnor.njread.adapter.BookStoreAdapter
import com.bririnor.njread.bean.BookUpdateBean
import com.bririnor.njread.bean.CollBookBean
import com.bririnor.njread.bean.PageEvent
import com.bririnor.njread.dialog.ActivityStateKt.isFragmentAlive
import com.bririnor.njread.dialog.ToastKt
import com.bririnor.njread.prefs.AppPrefs
import com.bririnor.njread.prefs.DensityUtil
import com.bririnor.njread.ui.base.ToolbarFragment
import com.bririnor.njread.ui.decoration.GridSpacingDecoration
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

@Route(path = "/fragment/home_bookshelf")
class BookShelfFragment : ToolbarFragment(), BookShelfView {

    /**
     * The JvmStatic accessors give code outside the class the private binders, adapter, presenter,
     * update map and select-all listener. postAddedBook posts code 2004, which onBookEvent treats
     * as a new book to insert at the top.
     */
    companion object {
        fun postAddedBook(addedBook: CollBookBean) {
            PageEvent.sender.post(2004, addedBook)
        }

        @JvmStatic
        fun getItemBinder(fragment: BookShelfFragment) = fragment.itemBinder

        @JvmStatic
        fun getAddBinder(fragment: BookShelfFragment) = fragment.addBinder

        @JvmStatic
        fun getAdapter(fragment: BookShelfFragment) = fragment.adapter

        @JvmStatic
        fun getPresenter(fragment: BookShelfFragment) = fragment.presenter

        @JvmStatic
        fun getUpdateInfos(fragment: BookShelfFragment) = fragment.updateInfos

        @JvmStatic
        fun getSelectAllText(fragment: BookShelfFragment) = fragment.selectAllText()

        @JvmStatic
        fun getActionClickListener(fragment: BookShelfFragment): View.OnClickListener = fragment.actionClickListener

        @JvmStatic
        fun openBook(fragment: BookShelfFragment, bookId: Long) = fragment.requestDeleteBook(bookId)
    }

    private var presenter: BookShelfPresenterBase? = null
    internal var adapter: MultiTypeAdapter? = null
    internal lateinit var itemBinder: BookStoreAdapter
    private lateinit var addBinder: BookStoreAddAdapter

    internal val items = Items()
    /**
     * Null until showUpdateMarks first receives a non-empty map; it is keyed by book _id.
     */
    private var updateInfos: HashMap<Long, BookUpdateBean.GainUpdateInfo>? = null

    private val itemClickListener = BookShelfItemListener(this)
    private val actionClickListener = SelectAllClickListener(this)

    // the trailing "" entry is the add-book cell, so it is not counted
    private fun selectAllText(): String {
        // Example: with 5 books plus the add cell, items.size is 6, so selecting 5 books shows the
        // deselect-all label.
        return if (itemBinder.selectedBooks.size == items.size - 1) "取消全选" else "全选"
    }

    /**
     * Registers two item types on one adapter: CollBookBean rows use itemBinder and String rows
     * use addBinder. The list starts with only the add cell until the presenter delivers books.
     */
    private fun setupList() {
        adapter = MultiTypeAdapter()
        itemBinder = BookStoreAdapter(itemClickListener, ArrayList(), false)
        addBinder = BookStoreAddAdapter(false)
        adapter?.register(CollBookBean::class.java, itemBinder)
        adapter?.register(String::class.java, addBinder)
        adapter?.setItems(items)

        val layoutManager = GridLayoutManager(activity, 3)
        view?.findViewById<SmartRefreshLayout>(ViewIds.refresh_layout)?.setEnableRefresh(true)
        view?.findViewById<SmartRefreshLayout>(ViewIds.refresh_layout)?.setEnableLoadMore(false)
        view?.findViewById<SmartRefreshLayout>(ViewIds.refresh_layout)?.setOnRefreshListener(BookShelfRefreshListener(this))
        view?.findViewById<RecyclerView>(ViewIds.recycler)?.layoutManager = layoutManager
        // Three columns with 20dp spacing; the span count must match the GridLayoutManager's 3.
        view?.findViewById<RecyclerView>(ViewIds.recycler)?.addItemDecoration(GridSpacingDecoration(3, DensityUtil.dp2px(20f), true))
        requireView().findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter

        items.clear()
        items.add("")
        adapter?.notifyDataSetChanged()
    }

    private fun requestDeleteBook(bookId: Long) {
        // Requests the storage permission group first; BookOpenCallback runs with the book id only
        // if it is granted, otherwise StoragePermissionDeniedCallback.INSTANCE handles the denial.
        AndPermission.with(activity).runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(BookOpenCallback<Any>(bookId))
                .onDenied(StoragePermissionDeniedCallback.INSTANCE)
                .start()
    }

    override fun attachView(presenter: BookShelfPresenterBase) {
        this.presenter = presenter
    }

    override fun allowBackPressed(): Boolean {
        // In select mode, back only leaves selection and posts 2003 to restore the toolbar.
        // Returning false keeps the back press from going further.
        if (itemBinder.isSelectMode) {
            itemBinder.isSelectMode = false
            adapter?.notifyDataSetChanged()
            PageEvent.sender.post(2003, null)
            return false
        }
        return true
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun showBookRefreshing(bookId: Long) {
        // The book's cached update info is dropped before the permission request for it.
        updateInfos?.remove(bookId)
        requestDeleteBook(bookId)
    }

    override fun showBookStatus(bookId: Long, msg: String?) {
        requestDeleteBook(bookId)
    }

    override fun onBookEvent(event: PageEvent?) {
        super.onBookEvent(event)
        // Events that arrive after the fragment is no longer alive are ignored, so no views or
        // adapter are touched.
        if (!isAttached()) {
            return
        }
        if (event == null) {
            return
        }
        when (event.position) {
            2006 -> {
                // 2006 reloads the shelf with false and 1004 reloads it with true, the same flag
                // onViewCreated takes from AppPrefs.isBookShelfUpdateDue.
                presenter?.getBookShelf(false)
            }
            1004 -> {
                presenter?.getBookShelf(true)
            }
            2004 -> {
                if (event.data is CollBookBean) {
                    var book = event.data as CollBookBean
                    // Inserting at index 0 keeps the add cell last; the presenter is told about
                    // the book after the grid already shows it.
                    items.add(0, book)
                    adapter?.notifyItemInserted(0)
                    presenter?.addBook(book)
                }
            }
            2001 -> {
                // switch the toolbar to the selection actions
                setRightText("取消", listener = BookShelfAddClickListener.INSTANCE)
                setLeftText(selectAllText(), actionClickListener)
                // Pull-to-refresh stays off while the selection toolbar shows; the 2003 branch
                // turns it back on.
                view?.findViewById<SmartRefreshLayout>(ViewIds.refresh_layout)?.setEnableRefresh(false)
            }
            2003 -> {
                itemBinder.selectedBooks.clear()
                setRightText()
                setLeftText(null, null)
                itemBinder.isSelectMode = false
                // isSelectMode was set false on the line above, so this always disables the add
                // cell.
                addBinder.isEnabled = itemBinder.isSelectMode
                adapter?.notifyDataSetChanged()
                view?.findViewById<SmartRefreshLayout>(ViewIds.refresh_layout)?.setEnableRefresh(true)
            }
            2005 -> {
                if (itemBinder.isSelectMode) {
                    val deletedIds = ArrayList<Long>()
                    for (book in itemBinder.selectedBooks) {
                        // The index is read before removal, so each notifyItemRemoved uses the
                        // position the adapter still knows. Selected books no longer in items are
                        // skipped and their ids are not deleted.
                        val pos = items.indexOf(book)
                        if (pos != -1) {
                            items.remove(book)
                            deletedIds.add(book._id)
                            adapter?.notifyItemRemoved(pos)
                        }
                    }
                    // All removed ids go to the presenter in one call, which also happens when
                    // none were found.
                    presenter?.deleteBooks(*deletedIds.toLongArray())
                }
                itemBinder.selectedBooks.clear()
                // The selection is cleared first, so this event always carries 0.
                EventBus.getDefault().post(PageEvent(2002, itemBinder.selectedBooks.size))
            }
            1008 -> {
                val target = event.data
                if (target is CollBookBean) {
                    // Marks the event's own object and every item with the same _id, refreshing
                    // each matching cell by position.
                    target.isUpdate = true
                    for ((pos, book) in items.withIndex()) {
                        if (book !is CollBookBean || book._id != target._id) {
                            continue
                        }
                        (book as CollBookBean).isUpdate = true
                        adapter?.notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    override fun showUpdateMarks(updateInfos: HashMap<Long, BookUpdateBean.GainUpdateInfo>?) {
        // A null or empty map keeps the previous map and marks unchanged.
        if (updateInfos.isNullOrEmpty()) {
            return
        }
        this.updateInfos?.clear()
        this.updateInfos = updateInfos
        var isUpdated = false
        for (book in items) {
            if (book is CollBookBean) {
                val gainInfo = updateInfos[book._id]
                // Only showUpdate == 1 sets a mark; this method never clears isUpdate, so a book
                // marked earlier stays marked.
                if (gainInfo?.showUpdate == 1) {
                    book.isUpdate = true
                    isUpdated = true
                }
            }
        }
        // The grid is redrawn only when at least one book gained a mark.
        if (isUpdated) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun isAttached(): Boolean {
        return isFragmentAlive(this)
    }

    override fun showBooks(books: MutableList<CollBookBean>?) {
        view?.findViewById<SmartRefreshLayout>(ViewIds.refresh_layout)?.finishRefresh()
        items.clear()
        // A null or empty list leaves only the add cell.
        if (!books.isNullOrEmpty()) {
            items.addAll(books)
        }
        items.add("")
        adapter?.notifyDataSetChanged()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            setLightStatusBar(true)
        }
    }

    override fun showError(msg: String?) {
        // do nothing
    }

    override fun showMessage(msg: String?) {
        // The message is shown only while a pull-to-refresh is running; that refresh is then ended
        // as failed. Otherwise the message is dropped.
        if (view?.findViewById<SmartRefreshLayout>(ViewIds.refresh_layout)?.state == RefreshState.Refreshing) {
            view?.findViewById<SmartRefreshLayout>(ViewIds.refresh_layout)?.finishRefresh(false)
            ToastKt.showToast(msg, null, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself through attachView.
        BookShelfPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_bookshelf, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenterTitle("书架")
        view.findViewById<TextView>(ViewIds.center_title)?.typeface = Typeface.DEFAULT_BOLD

        // The list and adapter are set up before the presenter is asked for data, so its results
        // have an adapter to notify.
        setupList()

        // When AppPrefs.consumeBookShelfAutoAdd() returns true, auto-added books load instead of a
        // plain shelf load.
        if (AppPrefs.consumeBookShelfAutoAdd()) {
            presenter?.loadAutoAddBooks()
        } else {
            presenter?.getBookShelf(AppPrefs.isBookShelfUpdateDue)
        }
    }
}
