/*
 * Refresh header for SmartRefreshLayout that swaps PAG files in the inflated PAGView by state:
 * refresh_down.pag while pulling, refresh_release.pag once released and refresh_ing.pag while
 * refreshing, each handed to loadImage. onStateChanged records the new state in mState, which
 * onMoving reads to decide what to load, and onFinish stops the view and frees its cache.
 */
package com.net.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalrotia.lovevoice.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.cyvozo.ext.loadImage
import org.libpag.PAGFile
import org.libpag.PAGView

class MRefreshHeaderView : SimpleComponent, RefreshHeader {
    /**
     * Null if the inflated layout has no view with id iv; every use is null-safe.
     */
    var iv: PAGView? = null
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null) : super(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.refresh_header, this)
        iv = findViewById(R.id.iv)
    }

    override fun onFinish(
        refreshLayout: RefreshLayout,
        success: Boolean
    ): Int {
        // Failures here are only printed, so super.onFinish still runs.
        try {
            iv?.stop()
            iv?.freeCache()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return super.onFinish(refreshLayout, success)
    }

    override fun onMoving(isDragging: Boolean,
                                    percent: Float,
                                    offset: Int,
                                    height: Int,
                                    maxDragHeight: Int
    ) {
        // Returning early also skips super.onMoving while refreshing.
        if (mState == RefreshState.Refreshing) return
        if (mState == RefreshState.PullDownToRefresh) {
            // Runs on every move callback in this state, loading the file again each time.
            val file = PAGFile.Load(this@MRefreshHeaderView.context.assets, "refresh_down.pag")
            iv?.let{
                it.loadImage(file)
            }
        }
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Stored before the branches so onMoving sees the new state on its next call.
        mState = newState
        when {
            newState == RefreshState.RefreshReleased -> {
                val file = PAGFile.Load(this@MRefreshHeaderView.context.assets, "refresh_release.pag")
                iv?.let{
                    it.loadImage(file)
                }
            }
            newState == RefreshState.Refreshing -> {
                val file = PAGFile.Load(this@MRefreshHeaderView.context.assets, "refresh_ing.pag")
                iv?.let{
                    it.loadImage(file)
                }
            }
        }

        super.onStateChanged(refreshLayout, oldState, newState)
    }

    var mState: RefreshState? = null


}
