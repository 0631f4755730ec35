/*
 * Shows a full-height, bottom-aligned dialog with a wheel picker for year, month and day, and
 * reports the chosen date to a caller-set listener. initView reads the range, default and title
 * from the arguments bundle, then sets up the wheel, falling back to the last 70 years and a date
 * 30 years back when values are missing. On confirm, the selected wheel values are formatted two
 * ways and handed to the listener before the dialog closes. Cancel only closes it.
 */
package com.net.common.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.base.MBBaseViewModel
import com.net.common.databinding.DialogBirthdateSelectBinding
import com.cyvozo.util.TimeUtil
import com.xy.xframework.extensions.setSingleClick

class BirthdateSelectDialog : MBBaseDialogFragment<DialogBirthdateSelectBinding, MBBaseViewModel>() {
    var mStartValue: DateEntity? = null
    var mEndValue: DateEntity? = null
    var mDefaultValue: DateEntity? = null
    /**
     * Stays null until setListener is called, in which case confirm just closes the dialog.
     */
    private var listener: ((value: String, showValue: String) -> Unit)? = null

    fun setListener(listener: (value: String, showValue: String) -> Unit) {
        this.listener = listener
    }

    override fun initListener() {
        binding.run {
            sureText.setSingleClick {
                val year = wheelView.selectedYear
                val month = TimeUtil.fixNum(wheelView.selectedMonth)
                val day = TimeUtil.fixNum(wheelView.selectedDay)

                val showValue = "${year}年${month}月${day}日"
                // value joins the parts with hyphens, for example year-month-day, while showValue
                // puts the Chinese year, month and day characters after each part for display.
                val value = "$year-${month}-${day}"

                // The listener is called before dismissal, so it receives the date while the
                // dialog is still attached.
                listener?.invoke(value,showValue)
                dismissAllowingStateLoss()
            }

            cancelText.setSingleClick {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        super.initView()
        arguments?.let {
            // Cast to a nullable type, so a missing key gives null instead of throwing, and the
            // fallbacks below apply.
            mStartValue = it.getSerializable("startValue") as DateEntity?
            mEndValue = it.getSerializable("endValue") as DateEntity?
            mDefaultValue = it.getSerializable("defaultValue") as DateEntity?

            val title = it.getString("title", null)
            // A null or blank title keeps whatever text the layout already has.
            if(!title.isNullOrBlank())
                binding.titleText.text = title
        }

        binding.wheelView.run {
            val currentDate = DateEntity.today()
            dateMode = DateMode.YEAR_MONTH_DAY
            setDateFormatter(null)
            // The given range is used only when both bounds are present; if only one is set, the
            // default range replaces it.
            if (mStartValue != null && mEndValue != null) {
                setRange(mStartValue!!, mEndValue!!)
            } else {
                // Without a given range, allow the last 70 years up to today
                val year = currentDate.year - 70
                // If the current year is Y, the range runs from January 1 of Y-70 to today's date.
                setRange(DateEntity.target(year, 1, 1), DateEntity.target(currentDate.year, currentDate.month, currentDate.day))
            }

            if(mDefaultValue != null){
                defaultValue = mDefaultValue
            }else{
                // Without a given default, preselect the date 30 years ago
                val default = DateEntity.target(currentDate.year - 30, currentDate.month, currentDate.day)
                defaultValue = default
            }

            resetWhenLinkage = false
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_birthdate_select

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getAnimation(): Int = R.style.popAnimation

}
