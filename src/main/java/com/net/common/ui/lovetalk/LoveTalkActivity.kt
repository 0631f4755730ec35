/*
 * Shows a deck of love-talk cards in which the card at the last adapter position is the one
 * dismissed, either by a left or right swipe or by the next button, and the previous button brings
 * dismissed cards back. Every dismissal goes through nextItem, which removes the last item in
 * LoveTalkAdapter and asks LoveTalkViewModel for another page when few cards are left. Later pages
 * are inserted at index 0, under the cards already there. The adapter's animationEnable and
 * adapterAnimation are shared state: a slide-in is switched on just before preItem re-adds a card,
 * and animation is switched off before every removal.
 */
package com.net.common.ui.lovetalk

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.animation.BaseAnimation
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityLoveTalkBinding
import com.net.common.manager.UserManager
import com.net.common.util.AnimatorUtil
import com.net.common.util.TrackUtil
import com.net.common.view.StackLayoutManager
import com.xy.xframework.extensions.setSingleClick

@Route(path= "/app/LoveTalkActivity")
class LoveTalkActivity: MBBaseActivity<ActivityLoveTalkBinding,LoveTalkViewModel>() {

    override fun getLayoutId() = R.layout.activity_love_talk

    private var loveTalkAdapter: LoveTalkAdapter?=null

    /**
     * Only horizontal swipes are handled, in either direction; dragging is turned off by passing 0
     * drag flags and by returning false from onMove.
     */
    private val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return false
        }

        // With one card or none, swiping is disabled so a swipe can never empty the deck; this
        // matches the adapter's own refusal to remove its last item.
        override fun isItemViewSwipeEnabled() =loveTalkAdapter?.itemCount?:0>1

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Turned off so the removal that follows does not replay the slide-in animation set by
            // the previous button.
            loveTalkAdapter?.animationEnable = false
            nextItem()
        }
    }

    override fun fitsSystemWindows() = false

    fun nextItem(){
        // The count is read before the removal, so with 5 cards the check sees 5, one card is
        // removed leaving 4, and another page is requested.
        val count = loveTalkAdapter?.itemCount?:0
        loveTalkAdapter?.nextItem()
        if(count<=5){
            // A page is requested on every call at or below the threshold, even when the adapter
            // refuses to remove the last card.
            viewModel.loveTalkList()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        super.initView()
        binding.backImage.setSingleClick {
            finish()
        }
        loveTalkAdapter = LoveTalkAdapter()
        binding.talkListView.layoutManager = StackLayoutManager()
        binding.talkListView.adapter = loveTalkAdapter

        ItemTouchHelper(itemTouchCallback).attachToRecyclerView(binding.talkListView)

        // Animations are off by default and may run each time an item is re-added, not only the
        // first time; they are turned on only around preItem below.
        loveTalkAdapter?.isAnimationFirstOnly = false
        loveTalkAdapter?.animationEnable = false

        //上一条
        binding.subtitleText.setSingleClick {
            loveTalkAdapter?.animationEnable = true
            loveTalkAdapter?.adapterAnimation = object : BaseAnimation {
                override fun animators(view: View): Array<Animator> {
                    // The card slides in from one root-view width to the left, or from 0 when
                    // there is no root view, while fading from 0 to 1; both animations run for 400
                    // ms after a 50 ms delay.
                    val animOrdinaryCard = AnimatorUtil.translationXAnim(view,-(view.rootView?.width?.toFloat() ?: 0F),0F, 400).apply {
                        startDelay = 50
                    }
                    val animAlpha = AnimatorUtil.alphaAnim(view,0F,1F,400).apply {
                        startDelay = 50
                    }
                    return arrayOf(animAlpha,animOrdinaryCard)
                }
            }
            loveTalkAdapter?.preItem()
        }

       //下一条
        binding.titleText.setSingleClick {
            val count = loveTalkAdapter?.itemCount?:0
            if(count>1){
                // The card at the last position is the one taken away, which matches what the
                // adapter's nextItem removes.
                val child = binding.talkListView.layoutManager?.findViewByPosition(count-1)
                if (child != null) {
                    loveTalkAdapter?.animationEnable = false
                    // Cleared so the slide-in left over from an earlier previous press is not
                    // reused for this removal.
                    loveTalkAdapter?.adapterAnimation = null

                    val animOrdinaryCard = AnimatorUtil.translationXAnim(child,0F,child.rootView?.width?.toFloat() ?: 0F, 400)
                    animOrdinaryCard.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator?) {
                        }

                        // The slide-out offset is reset so the view does not keep that position,
                        // and nextItem then removes the card from the adapter.
                        override fun onAnimationEnd(animation: Animator?) {
                            child.alpha = 0F
                            child.translationX = 0F
                            nextItem()
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                    })
                    animOrdinaryCard.start()
                }
            } else if (count == 1) {
                // The last card stays: the adapter says there is no next one, and more are asked for.
                nextItem()
            }
        }
    }

    override fun showTitleBar() = false

    override fun getPageName() = "土味情话"

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.loveTalkList()
        viewModel.listData.observe(this){
            if(!it.isNullOrEmpty()){
                // A pageNum of 1 or less is a fresh load: the list is replaced and the top card is
                // tracked once with source "1". Later pages go to index 0, beneath the cards
                // already stacked.
                if(viewModel.pageNum<=1){
                    loveTalkAdapter?.setList(it)
                    val loveBean = it.lastOrNull()
                    if(loveBean?.isShow != true){
                        loveBean?.isShow = true
                        TrackUtil.loveTalkShow(loveBean?.id,loveBean?.title,"1")
                    }
                }else{
                    loveTalkAdapter?.addData(0,it)
                }
            }
        }

        UserManager.userInfoLiveData.observe(this){
            // Rebinding every card makes convert check UserManager.isVipMember again, so the VIP
            // prompt follows the user's current membership status.
            loveTalkAdapter?.notifyDataSetChanged()
        }
    }
}
