/*
 * Feeds user-center function entries to a RecyclerView, rendering each UserCenterFuncBean through
 * MineItemBinder and giving every row a stable id derived from its content and position.
 */
package com.net.common.ui.mine

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseBinderAdapter
import com.net.common.bean.UserCenterFuncBean

class FuncItemInfoAdapter(
    mLifecycleOwner: LifecycleOwner,
    activity: AppCompatActivity
) : BaseBinderAdapter() {

    init {
        setHasStableIds(true)
        addItemBinder(UserCenterFuncBean::class.java,
            MineItemBinder(mLifecycleOwner, activity),
            null
        )
    }

    /**
     * 避免recyclerView刷新数据的闪动问题
     * **/
    override fun getItemId(position: Int): Long {
        return try {
            when (val obj = data.get(position)) {
                is UserCenterFuncBean -> {
                    // MAX_VALUE as Long plus an Int hash spans -1 to about 2^32, then position is
                    // added; other types get MIN_VALUE + position, which is always negative.
                    Integer.MAX_VALUE.toLong() + obj.itemCode.hashCode() + position.toLong()
                }

                else -> Integer.MIN_VALUE + position.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            position.toLong()
        }
    }

}
