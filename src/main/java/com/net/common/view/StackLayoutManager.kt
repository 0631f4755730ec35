/*
 * Lays out RecyclerView items as a stack of cards: only the last MAX_SHOW_COUNT adapter items are
 * attached, each centred, and the final item is added last so it is drawn on top. Each deeper card
 * is shifted down and shrunk per level of depth, animating to those values from its current state
 * on every layout. findViewByPosition relies on the children being attached in ascending,
 * consecutive position order.
 */
package com.net.common.view

import android.animation.AnimatorSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.net.common.util.AnimatorUtil
import com.xy.xframework.extensions.dpToPx

class StackLayoutManager : RecyclerView.LayoutManager() {
    /**
     * Downward offset added for each level of depth.
     */
    private val TRANS_Y_GAP = 20.dpToPx()


    override fun findViewByPosition(position: Int): View? {
        val n: Int = childCount
        if (n == 0) return null
        val firstChild = getChildAt(0) ?: return super.findViewByPosition(position)
        val i0: Int = getPosition(firstChild)
        // The child index is the offset from the first child's position; e.g. with items 3 and 4
        // attached, position 4 maps to index 1, and a miss or mismatch falls back to the base
        // search.
        val viewPosition: Int = position - i0
        if (viewPosition < 0 || viewPosition >= n) {
            return super.findViewByPosition(position)
        }
        val v: View? = getChildAt(viewPosition)
        if (v != null && getPosition(v) == position) {
            return v
        }
        return super.findViewByPosition(position)
    }




    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        const val MAX_SHOW_COUNT = 2
        const val SCALE_GAP = 0.05f
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Current views go to scrap first, so re-adding reuses them instead of duplicating
        // children.
        detachAndScrapAttachedViews(recycler)
        val itemCount: Int = itemCount
        if (itemCount < 1) return

        // E.g. 5 items start at 3 and lay out 3 and 4; a single item starts at 0.
        val startPos = if (itemCount < MAX_SHOW_COUNT) 0 else itemCount - MAX_SHOW_COUNT
        for (w in startPos until itemCount) {

            val view: View = recycler.getViewForPosition(w)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val widthSpace: Int = width - getDecoratedMeasuredWidth(view)
            val heightSpace: Int = height - getDecoratedMeasuredHeight(view)

            layoutDecorated(
                view,
                widthSpace / 2,
                heightSpace / 2,
                widthSpace / 2 + getDecoratedMeasuredWidth(view),
                heightSpace / 2 + getDecoratedMeasuredHeight(view)
            )

            // Depth of the card in the stack, 0 for the top one
            val level: Float = (itemCount - 1 - w).toFloat()

            val trans_y: Float = level * TRANS_Y_GAP
            // Level 1 gives one TRANS_Y_GAP of offset and scale 0.95; the top card gets no offset
            // and full size.
            val scale: Float = 1 - SCALE_GAP * level

            // Each property animates from its current value, so a re-layout moves cards instead of
            // snapping them.
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                AnimatorUtil.alphaAnim(view, view.alpha, 1f, 50),
                AnimatorUtil.scaleYAnim(view, view.scaleY, scale, 50),
                AnimatorUtil.scaleXAnim(view, view.scaleX, scale, 50),
                AnimatorUtil.translationYAnim(view, view.translationY, trans_y, 50)
            )
            animatorSet.start()
        }
    }


}
