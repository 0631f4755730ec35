/*
 * Shows a list of tabs in a popup that slides in from the top, with its background aligned to the
 * anchor. The list starts at the tab whose title equals selectTab. Tapping a tab passes that tab
 * to the callback given through tabSelectBlock and then closes the popup. The close icon closes
 * the popup without calling the callback.
 */
package com.net.common.ui.teach

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.zalrotia.lovevoice.R
import com.net.common.databinding.PopWindowArticleTabBinding
import com.net.common.view.SlidingTabLayout.SlidingTabBean
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ArticleTabPopWindow(
    context: Context?, var list: List<SlidingTabBean>, var selectTab: String?
) : BasePopupWindow(context) {

    lateinit var adapter: ArticleTabAdapter
    lateinit var dataBinding: PopWindowArticleTabBinding
    /**
     * Has no value until tabSelectBlock is called, so it must be set before any tab is tapped, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var block: (SlidingTabBean) -> Unit

    init {
        setContentView(R.layout.pop_window_article_tab)
        setAlignBackground(true)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun setViewClickListener(listener: View.OnClickListener?, vararg views: View) {
        super.setViewClickListener(listener, *views)
    }

    override fun onViewCreated(contentView: View) {
        dataBinding = PopWindowArticleTabBinding.bind(contentView)

        // The callback runs before dismiss, so the receiver gets the tab while the popup is still
        // showing.
        adapter = ArticleTabAdapter(selectTab) {
            block.invoke(it)
            dismiss()
        }
        dataBinding.tabList.adapter = adapter
        adapter.setList(list)
        dataBinding.closeIcon.setOnClickListener { dismiss() }
        // Every tab whose title matches triggers a scroll, so the last match decides the position,
        // and if nothing matches the list stays at the top.
        list.forEachIndexed { position, slidingTabBean ->
            if (slidingTabBean.title == selectTab) {
                dataBinding.tabList.scrollToPosition(position)
            }

        }
    }

    fun tabSelectBlock(bk: (SlidingTabBean) -> Unit) {
        this.block = bk
    }
}
