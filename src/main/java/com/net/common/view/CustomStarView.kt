/*
 * Turns vertical drags into a 0..100 progress value, shown by revealing a clip drawable and
 * offsetting pagView through marginBottom. Both work on a 0..10000 level scale shifted down by
 * waveLevel, so the drawn state trails the reported value by 1000 levels. setProgress sets the
 * same state from code, and both paths notify progressListener.
 */
package com.net.common.view

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.zalrotia.lovevoice.R
import com.net.common.databinding.ViewCustomStarBinding
import com.cyvozo.ext.marginBottom
import com.xy.common.ext.debugLog

class CustomStarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var binding: ViewCustomStarBinding? = null

    private var touchLevel: Int = 0
    private var touchY: Float = 0f
    /**
     * Gap between the reported and the drawn level; it lets progressLevel fall to -1000.
     */
    private val waveLevel = 1000
    private var progressLevel = -waveLevel
    var touchEnable = true

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_custom_star, this, true
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (touchEnable) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchY = event?.y ?: 0f
                    // Undo the offset so the drag resumes from the last reported level.
                    touchLevel = progressLevel + waveLevel
                }
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    // Drag distance as a share of the view height, on the 0..10000 level scale
                    val transY = touchY - (event?.y ?: 0f)
                    val progress = (10000 * transY / height).toInt()
                    val curTouchLevel = progress + touchLevel
                    // Example: height 500, touchLevel 3000 and a drag up of 100px give progress
                    // 2000 and level 5000, so the listener gets 50, progressLevel becomes 4000 and
                    // the offset is 200.
                    val level = curTouchLevel.coerceAtLeast(0).coerceAtMost(10000)
                    debugLog("curTouchLevel =  $touchLevel,transY =  $transY, height = $height, level =  $level,,progress=$progress",
                        tag = "CustomStarView")
                    progressListener?.invoke(level / 100)
                    progressLevel = level - waveLevel
                    (binding?.secondBgView?.background as? ClipDrawable)?.level =
                        progressLevel.coerceAtLeast(0)
                    val translationY = height * progressLevel / 10000
                    binding?.pagView?.marginBottom(translationY)
                }
                else -> {}
            }

            // Consuming ACTION_DOWN is what keeps MOVE and UP events coming to this view.
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setProgress(progress: Int) {
        val level = (progress * 100).coerceAtLeast(0).coerceAtMost(10000)
        progressLevel = level - waveLevel
        (binding?.secondBgView?.background as? ClipDrawable)?.level =
            progressLevel.coerceAtLeast(0)
        debugLog("progress =  $progress, level = $level,, mLevel = $progressLevel, height=$height",
            tag = "CustomStarView")
        // Posted so height is read after layout, when it is known.
        post {
            val translationY = height * progressLevel / 10000
            binding?.pagView?.marginBottom(translationY)
        }
        // Reports the argument unclamped, unlike the touch path.
        progressListener?.invoke(progress)
    }

    var progressListener: ((progress: Int) -> Unit)? = null
}
