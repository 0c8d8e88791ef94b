/*
 * Shows a channel's parent categories as a RecyclerView list, with a child CategorySubFragment for
 * the selected category placed in a container beside it. onCreate builds a CategoryPresenterImpl
 * with this view and category. The presenter is stored only when attachView is called.
 * onViewCreated wires the adapter and asks that presenter to load categories. The results come
 * back through showCategories, which refills items and selects the first entry. Child fragments
 * are cached in subFragments by category id and then shown or hidden, so each category's fragment
 * is created once and keeps its state.
 */
package com.bririnor.njread.ui.home.category

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bririnor.njread.R
import com.bririnor.njread.ViewIds
import com.bririnor.njread.bean.CategoryItem
import com.bririnor.njread.dialog.ActivityStateKt
import com.bririnor.njread.dialog.ToastKt
import com.bririnor.njread.adapter.CategoryCardAdapter
import com.bririnor.njread.ui.base.BaseFragment
import com.bririnor.njread.ui.home.category.sub.CategorySubFragment
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

@Route(path = "/fragment/home/category")
class CategoryFragment : BaseFragment(), CategoryView{

    companion object {
        @JvmStatic fun getCategoryBinder(fragment: CategoryFragment): CategoryCardAdapter? = fragment.categoryBinder
        @JvmStatic fun setChannelId(fragment: CategoryFragment, channelId: Int) {
            fragment.channelId = channelId
        }

        @JvmStatic fun selectCategory(fragment: CategoryFragment, item: CategoryItem) = fragment.showCategory(item)
        @JvmStatic fun getAdapter(fragment: CategoryFragment): MultiTypeAdapter = fragment.adapter
        @JvmStatic fun getChannelId(fragment: CategoryFragment): Int = fragment.channelId
    }

    @JvmField
    @Autowired
    var category: Int = 0   // 频道id

    private var presenter: CategoryPresenter? = null

    // 频道外键
    private var channelId = 0

    /**
     * Created only in onViewCreated, so getCategoryBinder returns null before the view exists.
     */
    private var categoryBinder: CategoryCardAdapter? = null  //分类布局配置（总）

    private var currentFragment: CategorySubFragment? = null  //当前显示的fragment

    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * This same instance is handed to the adapter, so showCategories changes it in place and then
     * notifies the adapter.
     */
    private val items: Items = Items() //分类的数据

    //二级分类集合。 k = 二级分类id v = 二级分类fragment
    private var subFragments =  HashMap<Long, CategorySubFragment>()

    private val itemListener = CategorySelectListener(this)  //列表选择监听

    /**
     * commitAllowingStateLoss lets the hide run even after state has been saved, but then the hide
     * may not survive a restore.
     */
    private fun hideFragment(fragment: Fragment?){
        if (fragment == null) return

        childFragmentManager.apply {
            beginTransaction().hide(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * There are three cases. An unseen id creates and adds a fragment. A cached but hidden one is
     * shown. The already current one gets no transaction.
     */
    private fun showCategory(item: CategoryItem){
        var fragment = subFragments[item.id]      //获取二级分类id（item.id）对应的fragment
        if (fragment == null){                        //如果没有找到对应的fragment 则需要创建一个
            // The channelId argument is derived from category: category 0 gives 1, and any other
            // value, such as 1, gives 2.
            fragment = ARouter.getInstance()
                .build("/fragment/category/sub")
                .withInt("channelId", if (category != 0) 2 else 1)
                .withLong("categoryId", item.id)
                .withString("category", item.title).navigation() as CategorySubFragment //创建一个分类fragment 并传入所需要的参数
            hideFragment(currentFragment)   //隐藏正在看的
            childFragmentManager.beginTransaction().add(R.id.fragment_category_recycler, fragment).commitAllowingStateLoss()
            subFragments[item.id] = fragment    //记录给二级分类创建的fragment
        } else if (fragment != currentFragment){    //如果找到了对应的fragment 但是并不显示的
            hideFragment(currentFragment)           //隐藏正在看的
            childFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        }

        currentFragment = fragment
        // Runs in every case, so tapping the already shown category still triggers autoRefresh.
        currentFragment?.autoRefresh()
    }

//-------------------------------------------CategoryPresenter------------------------------------------

    override fun attachView(presenter: CategoryPresenter) {
        this.presenter = presenter
    }

    override fun isAttached(): Boolean = ActivityStateKt.isFragmentAlive(this)

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible){
            // Each time the fragment becomes visible, whatever the presenter has pending is
            // cleared.
            presenter?.clearDisposables()
        }
    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        if (message != null){
            ToastKt.showToast(message, null, 0)
        }
    }


    /**
     * 显示频道的父级分类
     */
    override fun showCategories(list: MutableList<CategoryItem>?) {
        // With a null or empty list, items end up empty and no child fragment changes, so
        // currentFragment stays as it was.
        items.clear()
        if (list != null && list.isNotEmpty()){
            items.addAll(list)
            // Runs on every load, so a reload switches the selection back to the first category.
            showCategory(list[0])//默认显示第一个分类
        }
        adapter.notifyDataSetChanged()
    }


//----------------------------------------生命周期-----------------------------------------------


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is not kept here; this.presenter is set only by attachView.
        CategoryPresenterImpl(this, category)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_category, container, false) //类型布局

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // channelId is 0 unless setChannelId was called before the view was created.
        categoryBinder = CategoryCardAdapter(channelId, itemListener) //分类布局
        adapter.register(CategoryItem::class.java, categoryBinder!!)
        adapter.setItems(items)
        // The !! throws if the inflated layout has no view with ViewIds.recycler.
        view.findViewById<RecyclerView>(ViewIds.recycler)!!.adapter = adapter //列表添加配置（类型布局，和类型数据）
        // Skipped silently if attachView has not run yet.
        presenter?.loadCategories()     //加载父级分类数据

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter reference is kept, so a later onViewCreated calls loadCategories on the
        // same presenter again.
        presenter?.detach()
    }
}
