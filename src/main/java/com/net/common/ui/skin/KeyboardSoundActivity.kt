/*
 * Edits the keyboard vibration and sound settings and lists the bundled ringtones. initView first
 * restores the saved config into the switches and seek bars, then builds the ringtone adapter,
 * then loads the asset list. Each switch toggle or finished seek-bar drag goes through
 * saveSoundChangedStatus. That method copies one view value into the stored config, applies it
 * with KBVibSoundUtil.restore and writes it back to DataStoreManager. A finished drag also
 * previews the vibration or sound, and onPause stops any playing sound.
 */
package com.net.common.ui.skin

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.bean.KeyBoardRingBean
import com.net.common.databinding.ActivityKeyboardSoundBinding
import com.net.common.manager.DataStoreManager
import com.net.common.ui.dialog.KeyboardSoundTipDialog
import com.net.common.ui.skin.adapter.KeyboardRingToneAdapter
import com.net.common.util.KBVibSoundUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

/**
 * 音效与震动；
 *
 */
@Route(path = "/app/KeyboardSoundActivity")
class KeyboardSoundActivity : MBBaseActivity<ActivityKeyboardSoundBinding, SkinViewModel>() {

    private var mRingAdapter: KeyboardRingToneAdapter? = null
    private var firstLoadPage = true

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_keyboard_sound

    override fun getPageName(): String = "音效与震动"

    override fun showTitleBar(): Boolean = false


    /**
     * Builds one bean per file in the assets folder sound. For a.mp3 the id is sound/a.mp3 and the
     * name is a, since every .mp3 in the name is removed. A file descriptor is opened for each
     * entry. If assets.list returns null, the adapter gets an empty list.
     */
    private fun initData() {
        val resultList = ArrayList<KeyBoardRingBean>()
        val assetsList = assets.list("sound")
        assetsList?.forEach { ringToneName ->
            val ringToneBean = KeyBoardRingBean()
            ringToneBean.ringToneId = "sound/$ringToneName"
            ringToneBean.ringToneName = ringToneName.replace(".mp3", "")
            ringToneBean.mAssetFileDescriptor = assets.openFd(ringToneBean.ringToneId!!)

            resultList.add(ringToneBean)
        }
        // Moves the entry named 默认 to position 0. If there is none, the order from assets.list is
        // kept.
        val newFirstKeySoundData = resultList.find {
            it.ringToneName == "默认"
        }
        newFirstKeySoundData?.let {
            resultList.remove(it)
            resultList.add(0, it)
        }
        mRingAdapter?.setList(resultList)
        try {
            // The 16 dp blank footer is added only when no footer exists, so a second call cannot
            // stack footers.
            if (mRingAdapter?.hasFooterLayout() == false) {
                val footerView = View(this)
                footerView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 16.dpToPx())
                mRingAdapter?.setFooterView(footerView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initDefaultUIStyle() {
        // When no config is stored nothing is set, so the views keep their layout defaults and
        // KBVibSoundUtil.restore is not called here.
        val soundConfig = DataStoreManager.keyboardSoundConfigBean
        soundConfig?.let {
            binding.clVibrateBar.visibility = if (it.vibrateOpenFlag) View.VISIBLE else View.GONE
            binding.clVoiceBar.visibility = if (it.voiceOpenFlag) View.VISIBLE else View.GONE
            binding.vibrateSwitch.isChecked = it.vibrateOpenFlag
            binding.voiceSwitch.isChecked = it.voiceOpenFlag

            binding.vibrateSeekBar.progress = it.vibrateValue
            binding.voiceSeekBar.progress = it.voiceValue
            //更新一次配置
            KBVibSoundUtil.restore(it)
        }
    }

    /**
     * Reads the current view state, so callers must update the switch or seek bar before calling.
     * changType is matched exactly, including the capital V in VibrateProgress. An unknown string
     * changes no field, but the config is still restored and stored again.
     */
    private fun saveSoundChangedStatus(changType: String) {
        val soundConfig = DataStoreManager.keyboardSoundConfigBean
        when (changType) {
            "vibrateStatus" -> {
                soundConfig?.vibrateOpenFlag = binding.vibrateSwitch.isChecked
            }

            "VibrateProgress" -> {
                soundConfig?.vibrateValue = binding.vibrateSeekBar.progress
            }

            "voiceStatus" -> {
                soundConfig?.voiceOpenFlag = binding.voiceSwitch.isChecked
            }

            "voiceProgress" -> {
                soundConfig?.voiceValue = binding.voiceSeekBar.progress
            }
        }
        //更新配置
        KBVibSoundUtil.restore(soundConfig)
        DataStoreManager.keyboardSoundConfigBean = soundConfig
    }

    override fun initListener() {
        super.initListener()

        binding.ivBack.setSingleClick {
            finish()
        }

        // Flips the switch by hand and shows or hides its bar before saving, because the save
        // reads isChecked.
        binding.llVibrate.setOnClickListener {
            binding.vibrateSwitch.isChecked = !binding.vibrateSwitch.isChecked
            binding.clVibrateBar.visibility =
                if (binding.vibrateSwitch.isChecked) View.VISIBLE else View.GONE
            saveSoundChangedStatus("vibrateStatus")
        }
        binding.vibrateSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                saveSoundChangedStatus("VibrateProgress")
                // Turns progress into a fraction, so 60 becomes 0.6f. It then sets vibration
                // enabled and plays a preview.
                KBVibSoundUtil.vibratorValue = seekBar.progress.div(100f)
                KBVibSoundUtil.vibratorEnable = true
                KBVibSoundUtil.playVibrate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }
        })

        binding.llVoice.setOnClickListener {
            binding.voiceSwitch.isChecked = !binding.voiceSwitch.isChecked
            binding.clVoiceBar.visibility =
                if (binding.voiceSwitch.isChecked) View.VISIBLE else View.GONE
            saveSoundChangedStatus("voiceStatus")
        }
        binding.voiceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                saveSoundChangedStatus("voiceProgress")
                //播放一下声音
                KBVibSoundUtil.playSound()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }
        })

        binding.tvTip.setSingleClick {
            KeyboardSoundTipDialog().show(this)
        }

    }

    override fun initView() {
        super.initView()

        firstLoadPage = true

        initDefaultUIStyle()

        // In the adapter callback, the voice switch is turned on and the volume is raised to at
        // least 50 before the sound plays. Each change is saved on its own. For example, progress
        // 30 becomes 50, while 70 is left as it is.
        mRingAdapter = KeyboardRingToneAdapter {
            //播放声音，需要打开声音开关
            if (!binding.voiceSwitch.isChecked) {
                binding.voiceSwitch.isChecked = true
                binding.clVoiceBar.visibility = View.VISIBLE
                saveSoundChangedStatus("voiceStatus")
            }
            if (binding.voiceSeekBar.progress < 50) {
                binding.voiceSeekBar.progress = 50
                saveSoundChangedStatus("voiceProgress")
            }
            //播放按下声音
            KBVibSoundUtil.playSound()
        }
        binding.rvRingtone.adapter = mRingAdapter
        binding.rvRingtone.itemAnimator = null
        // Runs after the adapter exists, because initData fills mRingAdapter through a null-safe
        // call and would otherwise drop the list.
        initData()
    }

    override fun initViewObservable() {
        super.initViewObservable()

    }

    override fun onPause() {
        super.onPause()
        // Stops whatever sound KBVibSoundUtil is playing whenever the page is paused.
        KBVibSoundUtil.stopSound()
    }

    override fun onResume() {
        super.onResume()
        if (firstLoadPage) {
            firstLoadPage = false
        }
    }

}
