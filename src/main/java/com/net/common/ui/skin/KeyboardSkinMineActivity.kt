/*
 * Shows the user's own keyboard skins. initView calls getMyKeyBoardSkinList, and the mSkinData
 * observer pushes each result into the adapter. Back finishes the page. Every resume after the
 * first reloads the list, and another stored instance of this page may be closed.
 */
package com.net.common.ui.skin

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityKeyboardSkinMineBinding
import com.net.common.ui.skin.adapter.KeyboardSkinListAdapter
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager

/**
 * 键盘皮肤列表；
 *
 */
@Route(path = "/app/KeyboardSkinMineActivity")
class KeyboardSkinMineActivity : MBBaseActivity<ActivityKeyboardSkinMineBinding, SkinViewModel>() {

    private var mAdapter: KeyboardSkinListAdapter? = null
    /**
     * Stays true until the first onResume, so the request made in initView is not sent a second
     * time on that first resume.
     */
    private var firstLoadPage = true

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_keyboard_skin_mine

    override fun getPageName(): String = "我的皮肤"

    override fun showTitleBar(): Boolean = false

    override fun initListener() {
        super.initListener()

        binding.backImage.setSingleClick {
            finish()
        }

    }

    override fun initView() {
        super.initView()

        firstLoadPage = true

        viewModel.getMyKeyBoardSkinList()

        mAdapter = KeyboardSkinListAdapter()
        binding.skinListView.adapter = mAdapter

        binding.skinListView.itemAnimator = null

    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.mSkinData.observe(this){
            mAdapter?.setList(it)
        }

    }

    override fun onResume() {
        super.onResume()
        if (firstLoadPage) {
            firstLoadPage = false
        } else {
            viewModel.getMyKeyBoardSkinList()
        }

        try {
            val activityList = ActivityManager.activityStore
            // Only the first stored entry holding a KeyboardSkinMineActivity is checked. It is
            // finished when it is not this instance; otherwise nothing is closed.
            val activity = activityList.firstOrNull { it.get() is KeyboardSkinMineActivity }?.get()
            if (activity != this) {
                activity?.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
