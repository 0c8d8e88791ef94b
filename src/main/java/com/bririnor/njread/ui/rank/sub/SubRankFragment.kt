/*
 * Shows one channel's rankings as a tab list on the left and a content area that switches between
 * a recommend child fragment and a hot child fragment. The route extras fill channel and type;
 * onViewCreated fills the RecyclerView with the two tab entries and opens the tab named by type.
 * showTab builds each child lazily through ARouter, passes it the channel, and keeps it so that
 * later switches only hide one child and show the other. The companion lets callers outside this
 * class read the adapter and switch tabs.
 */
package com.bririnor.njread.ui.rank.sub

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bririnor.njread.R
import com.bririnor.njread.dialog.ActivityStateKt
import com.bririnor.njread.bean.CategoryDetailParam
import com.bririnor.njread.adapter.TabLeftAdapter
import com.bririnor.njread.ui.base.BaseFragment
import com.bririnor.njread.ui.base.Model
import com.bririnor.njread.ui.rank.sub.hot.HotRankFragment
import com.bririnor.njread.ui.rank.sub.recommend.RecommendRankFragment
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

@Route(path = "/fragment/rank/sub")
class SubRankFragment : BaseFragment(), SubRankView {

    /**
     * JvmStatic lets Java callers reach the private adapter and showTab; showTabFor treats a null
     * key as "recommend".
     */
    companion object {
        @JvmStatic fun getAdapter(fragment: SubRankFragment): MultiTypeAdapter? = fragment.adapter
        @JvmStatic fun showTabFor(fragment: SubRankFragment, tabKey: String?) = fragment.showTab(tabKey ?: "recommend")
    }

    /**
     * Receives the "channel" extra set by the rank pager route and is later sent to both children
     * as "channelId".
     */
    @JvmField
    @Autowired
    var channel: Int = 1

    /**
     * Receives the "type" extra; "hot" opens the hot child first and any other value opens
     * recommend.
     */
    @JvmField
    @Autowired
    var type: String? = "recommend"

    /**
     * These child references outlive the view, so showTab reuses a child instead of adding it
     * again.
     */
    private var recommendFragment: RecommendRankFragment? = null
    private var hotFragment: HotRankFragment? = null

    private var adapter: MultiTypeAdapter? = null
    /**
     * The items list belongs to the fragment rather than the view, so it persists when the view is
     * rebuilt.
     */
    private val items = Items()
    private val tabs = arrayListOf(
            CategoryDetailParam("推荐榜", "recommend", 3),
            CategoryDetailParam("人气榜", "hot", 3))

    override fun attachView(model: Model?) {
    }

    override fun isAttached(): Boolean = ActivityStateKt.isFragmentAlive(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sub_rank, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built for each view; the TabLeftAdapter binder renders each
        // CategoryDetailParam entry.
        adapter = MultiTypeAdapter()
        adapter?.register(CategoryDetailParam::class.java, TabLeftAdapter(SubRankItemListener(this)))
        adapter?.setItems(items)
        // Clearing first stops the two tab entries from being added twice when onViewCreated runs
        // again for the same fragment.
        items.clear()
        items.addAll(tabs)

        view.findViewById<RecyclerView>(R.id.tab_recycler)?.adapter = adapter

        // A null type falls back to the recommend tab.
        showTab(type ?: "recommend")
    }

    // Shows the child fragment for the tab, creating it on first use and hiding the other one.
    private fun showTab(tabKey: String) {
        val ft: FragmentTransaction
        // Only the exact key "hot" selects the hot child, and any other key selects recommend. For
        // example, the first showTab("hot") creates the hot child and adds it; a later
        // showTab("recommend") hides the hot child and shows the recommend child that already
        // exists.
        if (tabKey == "hot") {
            if (hotFragment != null) {
                hideFragment(recommendFragment)
                ft = childFragmentManager.beginTransaction().show(hotFragment!!)
            } else {
                hotFragment = ARouter.getInstance().build("/fragment/rank/sub/hot")
                        .withInt("channelId", channel)
                        .navigation() as HotRankFragment
                // The hide is committed as its own transaction before the add or show below; when
                // the other child was never created, hideFragment skips it.
                hideFragment(recommendFragment)
                ft = childFragmentManager.beginTransaction().add(R.id.fragment_container, hotFragment!!)
            }
        } else {
            if (recommendFragment != null) {
                hideFragment(hotFragment)
                ft = childFragmentManager.beginTransaction().show(recommendFragment!!)
            } else {
                recommendFragment = ARouter.getInstance().build("/fragment/rank/sub/recommend")
                        .withInt("channelId", channel)
                        .navigation() as RecommendRankFragment
                hideFragment(hotFragment)
                ft = childFragmentManager.beginTransaction().add(R.id.fragment_container, recommendFragment!!)
            }
        }

        // Commits even if the fragment's state has already been saved, and accepts that this
        // change may be lost on restore.
        ft.commitAllowingStateLoss()
    }

    /**
     * Accepts null so callers can pass a child that was never created without checking it first.
     */
    private fun hideFragment(fragment: Fragment?) {
        if (fragment != null) {
            val ft = childFragmentManager.beginTransaction().hide(fragment)
            ft.commitAllowingStateLoss()
        }
    }
}
