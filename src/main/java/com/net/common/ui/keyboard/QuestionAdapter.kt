/*
 * Binds each String item to an item_question row by writing it into the row's titleText view,
 * skipping rows whose data binding is null.
 */
package com.net.common.ui.keyboard

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.databinding.ItemQuestionBinding
import com.cyvozo.base.XThemeBaseAdapter

class QuestionAdapter : XThemeBaseAdapter<String, ItemQuestionBinding>(R.layout.item_question) {
    override fun convert(holder: BaseDataBindingHolder<ItemQuestionBinding>, item: String) {
        holder.dataBinding?.run {
            titleText.text = item

        }

    }
}
