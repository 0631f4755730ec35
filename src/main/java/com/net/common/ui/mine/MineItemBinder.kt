/*
 * Binds one row of the mine tab's function list from a UserCenterFuncBean, setting label, icon,
 * right-hand text, arrow and the divider above the row. Depending on itemCode, the row may fill
 * its right text with the cache size or app version and query the update endpoint for a badge. A
 * tap is routed by itemCode to agreement pages, a clear-cache confirmation, an update check or the
 * bean's router link. Two codes show a switch that saves both notification flags to the server and
 * mirrors the saved one into UserManager's user info.
 */
package com.net.common.ui.mine

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.UserCenterFuncBean
import com.net.common.databinding.ItemTabMineFuncInfoBinding
import com.net.common.ext.navigation
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.util.AppUpdateUtil
import com.net.common.util.CacheDataManagerUtil
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import com.xy.common.ext.showToast

/**
 * mLifecycleOwner is only used to show the update dialog; activity only hosts the clear-cache
 * confirmation dialog.
 */
class MineItemBinder(val mLifecycleOwner: LifecycleOwner, var activity: AppCompatActivity) :
    BaseBindingItemBinder<UserCenterFuncBean, ItemTabMineFuncInfoBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.item_tab_mine_func_info
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemTabMineFuncInfoBinding>,
        data: UserCenterFuncBean
    ) {
        holder.dataBinding?.let { binding ->
            val adapterPosition = holder.adapterPosition
            // Only the first row hides its divider; the else branch is needed because holders are
            // recycled and a reused first-row view would otherwise stay hidden.
            if (adapterPosition == 0) {
                binding.lineView.visibility = View.GONE
            } else {
                binding.lineView.visibility = View.VISIBLE
            }

            val context = binding.root.context
            with(binding) {
                nameText.text = data.itemName
                vIcon.loadBgDrawable(data.iconUrl)
                rightText.text = data.itemRightName
                arrowView.visibility =
                    if (data.rightArrowFlag == 1) View.VISIBLE else View.GONE
                var t: String?
                when (data.itemCode) {
                    "clearCache" -> {
                        // The size string is split on "M" and its prefix parsed as a float; for
                        // example "0.35M" gives 0.35, below 1, so "0M" is shown, while "2.5M" is
                        // kept as is.
                        t = CacheDataManagerUtil.getTotalCacheSize(context, false)
                        val split = t?.split("M")
                        if (!split.isNullOrEmpty()) {
                            if (split[0].toFloat() < 1) {
                                t = "0M"
                            }
                        }
                        rightText.text = t
                    }
                    "checkUpdate" -> {
                        // getPackageInfo can throw for a missing package; the catch only prints
                        // the trace, leaving the right text as set from itemRightName.
                        try {
                            //获取package manager的实例
                            val packageManager = context.packageManager
                            val packInfo = packageManager.getPackageInfo(context.packageName, 0)
                            val version = packInfo.versionName
                            t = "v${version}"
                            rightText.text = t

                            // Every bind of this row sends an update request, and the badge shows
                            // only when the response flag is 1; a null response hides it.
                            Request.appUpdate.request {
                                newAppView.visibility = if (it?.userPageUpgradeTipsFlag == 1) View.VISIBLE else View.GONE
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The handler is replaced on every bind and reads data.itemCode when tapped, so a
                // recycled view acts for its current bean.
                root.setSingleClick {

                    when (data.itemCode) {
                        "userAgg" -> {
                            val url = XThemeAgreementManager.userAgreement
                            url?.navigation()
                        }
                        "privacyPolicy" -> {
                            val url = XThemeAgreementManager.privacyPolicyAgreement
                            url?.navigation()
                        }
                        "clearCache" -> {
                            // The button block receives a key, and only "rightOrDown" clears the
                            // cache; notifyDataSetChanged then rebinds all rows so the clearCache
                            // row recomputes its size.
                            XThemeCommonDialog.newInstance(null, "是否要清除缓存？", "取消", "清除", cancelable = false)
                                .setBtnBlock { it ->
                                    if (it == "rightOrDown") {
                                        CacheDataManagerUtil.clearAllCache(context)
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                                .showDialog(activity)
                        }

                        "checkUpdate" -> {
                            Request.appUpdate.request {
                                // A null response is treated as no newer version, so the toast is
                                // shown instead of a dialog.
                                if (it == null) {
                                    "已经是最新版本！".showToast()
                                } else {
                                    AppUpdateUtil.getUpdateDialog(it, true)?.show(mLifecycleOwner)
                                }
                            }
                        }

                        else -> {
                            // A row titled with the settings name always opens the settings route,
                            // ignoring routerLink; other rows navigate only when routerLink is
                            // non-null.
                            if (data.itemName == "设置") {
                                "/app/SettingActivity".navigation()
                            } else {
                                data.routerLink?.navigation()
                            }
                        }
                    }

                }

                //部分特殊功能项
                switchButton.setOnCheckedChangeListener(null)
                // The old listener was cleared first so that setting isChecked here on a recycled
                // holder cannot fire a save.
                if (data.itemCode == "userRecommend") {
                    switchButton.visibility = View.VISIBLE
                    switchButton.isChecked = UserManager.getUserInfo().recommendFlag == 1
                    // Each save sends both flags, taking the untouched one from the current user
                    // info, and updates the local flag only in the success callback.
                    switchButton.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                        debugLog("mCheckedListener id=${buttonView.id} isChecked=$isChecked", "@@")
                        val map = mutableMapOf<String, String>()
                        map["startSetFlag"] = "0"
                        map["messageNotifyFlag"] = UserManager.getUserInfo().messageNotifyFlag.toString()
                        map["recommendFlag"] = if (isChecked)"1" else "0"
                        Request.saveUserInfo(map).request {
                            UserManager.getUserInfo().recommendFlag = if (isChecked) 1 else 0
                        }
                    }
                    // Removing the row's click handler leaves the switch as the only control on
                    // this row.
                    root.setOnClickListener(null)
                }else if (data.itemCode == "messageNotify") {
                    switchButton.visibility = View.VISIBLE
                    switchButton.isChecked = UserManager.getUserInfo().messageNotifyFlag == 1
                    switchButton.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                        debugLog("mCheckedListener id=${buttonView.id} isChecked=$isChecked", "@@")
                        val map = mutableMapOf<String, String>()
                        map["startSetFlag"] = "0"
                        map["messageNotifyFlag"] = if (isChecked)"1" else "0"
                        map["recommendFlag"] = UserManager.getUserInfo().recommendFlag.toString()
                        Request.saveUserInfo(map).request {
                            UserManager.getUserInfo().messageNotifyFlag = if (isChecked) 1 else 0
                        }
                    }
                    root.setOnClickListener(null)
                } else {
                    // Rows without a switch just hide it; the listener was already cleared above.
                    switchButton.visibility = View.GONE
                }

            }
        }
    }
}
