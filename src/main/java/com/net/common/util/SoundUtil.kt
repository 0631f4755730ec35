/*
 * Plays one short sound at a time, from a raw resource or an assets file, through a SoundPool that
 * is built lazily and limited to one stream. Each play call loads the sample, records its sound id
 * and replaces the pool's load listener. That listener starts playback when loading finishes and
 * stores the stream id, which stopSound later stops.
 */
package com.net.common.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

import java.io.IOException

/**
 * 音频播放器
 */
object SoundUtil {
    /**
     * setMaxStreams(1) keeps at most one sound playing at a time from this pool.
     */
    private val soundPool: SoundPool by lazy {
        SoundPool.Builder().setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
            .setMaxStreams(1)
            .build()
    }

    private var currentSoundId = -1

    private var currentStreamId = 0

    /**
     * Returns the sample id from load, not a stream id. A loop value of -1 repeats forever, while
     * 0 plays the sound once.
     */
    fun playSound(context: Context, resId: Int, loop: Boolean = false): Int {
        currentSoundId = soundPool.load(context, resId, 1)
        // The pool has a single load listener, so each call replaces it, and whichever sample
        // finishes loading plays with the loop flag of the latest call.
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, _ ->
            currentStreamId = soundPool.play(
                sampleId, 1F, 1F, 1, if (loop) -1 else 0, 1F
            )
        }
        return currentSoundId
    }

    fun stopSound() {
        try {
            // currentSoundId starts at -1, so stop is skipped until some sound has been loaded.
            if (currentSoundId > -1) {
                soundPool.stop(currentStreamId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放指定路径资源,这个资源是放在assets文件夹内
     */
    @Throws(IOException::class)
    fun playSound(context: Context, assetsPath: String, loop: Boolean = false): Int {
        // use closes the asset descriptor after load. openFd throws IOException for a missing
        // asset, and this method passes it on to the caller.
        currentSoundId = context.assets.openFd(assetsPath).use { soundPool.load(it, 1) }
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, _ ->
            currentStreamId = soundPool.play(
                sampleId, 1F, 1F, 1, if (loop) -1 else 0, 1F
            )
        }
        return currentSoundId
    }
}
