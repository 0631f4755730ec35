/*
 * A RecyclerView that scrolls itself sideways in small steps, driven by a Handler on the main
 * looper. Each AUTO message scrolls by scx pixels and posts the next one after timeAutoPoll ms,
 * but only while running and canRun are both true and the adapter has items. start() arms the loop
 * and stop() removes the pending tick. A finger down pauses it and lifting the finger resumes it.
 * Detaching drops pending messages, and reattaching posts a new tick if the loop was running.
 */
package com.net.common.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xy.xframework.extensions.dpToPx

class AutoPollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var mHandler: Handler? = null
    /**
     * At 30 ms per tick there are about 1000 / 30 ≈ 33 steps a second, so with a 1 dp step the
     * list moves roughly 33 dp per second.
     */
    private val timeAutoPoll = 30//灵敏度 值越小，速度越快
    private var running = false
    private var canRun = true
    private var scx = 1.dpToPx(context)//每次移动的px

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (running && canRun) {
            mHandler?.removeMessages(AUTO)
            mHandler?.sendMessageDelayed(Message.obtain(mHandler!!, AUTO), timeAutoPoll.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending ticks are dropped here, and onAttachedToWindow() starts the poll loop again if
        // it was running.
        mHandler?.removeCallbacksAndMessages(null)
    }

    private val mCallback = Handler.Callback { message ->
        when (message.what) {
            AUTO -> {
                if (running && canRun) {
                    // With an empty or missing adapter no next tick is posted, so the loop ends
                    // while running stays true, and start() is needed to begin again.
                    if ((adapter?.itemCount ?: 0) > 0) {
                        // If scrollBy throws, the exception is printed and the next tick is
                        // skipped, so the loop ends.
                        try {
                            scrollBy(scx, 0)
                            mHandler?.sendMessageDelayed(Message.obtain(mHandler!!, AUTO), timeAutoPoll.toLong())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return@Callback true
            }
        }
        return@Callback false
    }

    init {
        mHandler = Handler(Looper.getMainLooper(), mCallback)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            // A press pauses scrolling so the user can drag the list by hand.
            MotionEvent.ACTION_DOWN -> if (running) {
                stop()
            }
            // Release, cancel and outside all call start(), which begins the loop even if it was
            // not running before the touch, as long as canRun is true.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> if (canRun) {
                start()
            }
        }
        return super.onTouchEvent(e)
    }

    fun stop() {
        mHandler?.removeMessages(AUTO)
        running = false
    }

    fun start() {
        // Starting also makes the view visible. The stop() and removeMessages steps below leave at
        // most one pending AUTO tick, so the speed cannot double.
        visibility = View.VISIBLE
        if (running) {
            stop()
        }
        canRun = true
        running = true
        mHandler?.removeMessages(AUTO)
        mHandler?.sendMessageDelayed(Message.obtain(mHandler!!, AUTO), timeAutoPoll.toLong())

    }

    companion object {
        private const val AUTO = 0
    }
}
