/*
 * Holds one home tab: its title, its icon resource ids and the fragment it shows. The tab layout
 * reads these through the CustomTabEntity overrides below.
 */
package com.bririnor.njread.bean

import com.flyco.tablayout.listener.CustomTabEntity
import com.bririnor.njread.ui.base.BaseFragment
import java.io.Serializable

data class HomeTabItem(
    var tabName: String = "",
    var fragment: BaseFragment,
    var tabSelectIcon: Int = 0,
    var tabUnSelectIcon: Int = 0
) : CustomTabEntity, Serializable {
    /**
     * Both icon ids default to 0 when none is given.
     */
    override fun getTabSelectedIcon(): Int = tabSelectIcon
    override fun getTabTitle(): String = tabName
    override fun getTabUnselectedIcon(): Int = tabUnSelectIcon
}
