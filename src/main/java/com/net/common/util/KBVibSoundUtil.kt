package com.net.common.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.net.common.bean.KeyboardSoundSetBean
import com.net.common.manager.DataStoreManager
import com.xy.xframework.extensions.appContext

/**
 * The keyboard's key sound and vibration, as the sound settings ([KeyboardSoundSetBean]) set them:
 * the chosen sound from the assets at the chosen volume, a vibration as strong as chosen.
 */
object KBVibSoundUtil {

    private const val DEFAULT_SOUND = "sound/默认.mp3"

    private var soundEnable: Boolean = false

    /** Volume, 0..1. */
    private var soundVolume: Float = 0.5f

    var vibratorEnable: Boolean = false

    /** Vibration strength, 0..1. */
    var vibratorValue: Float = 0.5f

    private val soundPool: SoundPool by lazy {
        SoundPool.Builder().setMaxStreams(2).setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
        ).build().apply {
            setOnLoadCompleteListener { _, id, status ->
                if (status == 0 && id == soundId) {
                    loaded = true
                    if (playWhenLoaded) {
                        playWhenLoaded = false
                        playSound()
                    }
                }
            }
        }
    }

    private var soundPath: String? = null
    private var soundId = 0
    private var loaded = false
    private var playWhenLoaded = false
    private var streamId = 0

    // The key click follows the saved settings from the first key on, not only once the sound screen was opened.
    init {
        restore(DataStoreManager.keyboardSoundConfigBean)
    }

    /** Takes the settings of [config]; none keeps the current ones. */
    fun restore(config: KeyboardSoundSetBean?) {
        config ?: return
        soundEnable = config.voiceOpenFlag
        soundVolume = config.voiceValue / 100f
        vibratorEnable = config.vibrateOpenFlag
        vibratorValue = config.vibrateValue / 100f
        loadSound(config.selectedVoiceId ?: DEFAULT_SOUND)
    }

    private fun loadSound(path: String) {
        if (path == soundPath) return
        try {
            val fd = appContext.assets.openFd(path)
            if (soundId != 0) soundPool.unload(soundId)
            loaded = false
            soundId = fd.use { soundPool.load(it, 1) }
            soundPath = path
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The key click: sound and vibration, each when it is on. */
    fun playTogether() {
        playSound()
        playVibrate()
    }

    fun playSound() {
        if (!soundEnable) return
        if (soundPath == null) loadSound(DEFAULT_SOUND)
        if (!loaded) {
            playWhenLoaded = true
            return
        }
        streamId = soundPool.play(soundId, soundVolume, soundVolume, 1, 0, 1f)
    }

    fun stopSound() {
        playWhenLoaded = false
        if (streamId != 0) soundPool.stop(streamId)
    }

    @Suppress("DEPRECATION")
    fun playVibrate() {
        if (!vibratorEnable || vibratorValue <= 0f) return
        val vibrator = appContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // Stronger settings vibrate both harder and a little longer (10..40 ms).
        val millis = (10 + 30 * vibratorValue).toLong()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val amplitude = (vibratorValue * 255).toInt().coerceIn(1, 255)
            vibrator.vibrate(VibrationEffect.createOneShot(millis, amplitude))
        } else {
            vibrator.vibrate(millis)
        }
    }
}
