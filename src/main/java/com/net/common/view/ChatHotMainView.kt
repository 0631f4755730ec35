/*
 * A PAG animation view that shows a heat level from 0 to 100 by playing only a short slice of one
 * animation file. Setting hotValue clamps it, then a posted call maps it to a progress window from
 * startProgress to endProgress. The listener jumps back to startProgress whenever playback reaches
 * endProgress, repeats or ends, so the view loops inside that slice. Every constructor runs
 * reset(), which loads the file, starts playback and attaches the listener.
 */
package com.net.common.view

import android.content.Context
import android.util.AttributeSet
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView

/**
 * 聊天热度
 */
open class ChatHotMainView : PAGView {


    var hotValue = 0
        set(value) {
            field = value.run {
                when {
                    value < 0 -> {
                        0
                    }
                    value > 100 -> {
                        100
                    }
                    else -> {
                        value
                    }
                }
            }
            // Posting defers the progress update to the view's message queue, so it applies on the
            // UI thread.
            post {
                updateValue()
            }
        }
    private var startProgress = 0.0
    private val gapValue = 4.9
    private var endProgress = gapValue / 100.0

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        reset()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        reset()
    }

    constructor(context: Context?) : super(context) {
        reset()
    }

    /**
     * 更新progress
     */
    private fun updateValue() {
        // The integer division rounds down to a multiple of 5. Value 37 gives 35, so the window is
        // 35/105 ≈ 0.333 to 39.9/105 ≈ 0.380. Value 100 gives about 0.952 to 0.999.
        val s = (hotValue / 5 * 5).toDouble()
        startProgress = s / 105.0
        endProgress = (s + gapValue) / 105.0
        setProgress(startProgress)
    }

    /**
     * Open, so a subclass can supply a different file. It is called from reset() during
     * construction.
     */
    open fun getPAGFile(): PAGFile {
        return PAGFile.Load(context.assets, "pag/聊天热度.pag")
    }


    fun reset() {
        scaleMode = PAGScaleMode.LetterBox
        repeatCount = 0
        // 将 composition 设置给 view
        composition = getPAGFile()
        // 开始播放动画
        play()
        // 监听动画的执行情况
        removeListener(listener)
        addListener(listener)
    }

    val listener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(pagView: PAGView?) {

        }

        override fun onAnimationEnd(pagView: PAGView?) {
            progress = startProgress
            // After a natural end, the view goes back to the slice start and plays again after 500
            // ms.
            postDelayed({ play() }, 500)
        }

        override fun onAnimationCancel(pagView: PAGView?) {

        }

        override fun onAnimationRepeat(pagView: PAGView?) {
            progress = startProgress
        }

        override fun onAnimationUpdate(pagView: PAGView?) {
            if (pagView?.progress ?: 0.0 >= endProgress) {
                progress = startProgress
            }
        }
    }
}
