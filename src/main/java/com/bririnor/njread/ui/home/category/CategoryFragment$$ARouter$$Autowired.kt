/*
 * Copies the Int stored under "category" in a CategoryFragment's arguments Bundle into its
 * category field whenever inject is called.
 */
package com.bririnor.njread.ui.home.category

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按类名查找此类，为 CategoryFragment 注入 @Autowired 字段
open class `CategoryFragment$$ARouter$$Autowired` : ISyringe{

    //声明了一个序列化的接口
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as CategoryFragment
        // The cast throws unless target is a CategoryFragment, and !! throws when arguments is
        // null; a missing key yields 0.
        fragment.category = fragment.arguments!!.getInt("category")

    }
}
