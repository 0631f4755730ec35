/*
 * Lets the user pick and order keyboard tones with two three-column grids: the selected list,
 * which can be reordered by long-press drag, and the full list. Tapping an item's ivAdd view moves
 * it between the lists while the selected count stays between 9 and 24. Loading runs in a chain:
 * the user's own tones are requested and observed first, and each emission then asks the view
 * model for all tones, whose result fills the second grid and ends the loading state. initView
 * must create both adapters before initListener runs, because the listeners attach only through
 * the nullable adapter references.
 */
package com.net.common.ui.keyboard

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivitySortToneBinding
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.util.TrackUtil
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.setSingleClick

import e.f.a.o

import java.util.Collections

/**
 * The router opens this screen by this path string.
 */
@Route(path = "/app/SortToneActivity")
class SortToneActivity : MBBaseActivity<ActivitySortToneBinding, KeyboardViewModel>() {

    /**
     * Holds the tones that will be saved; its first item is also shown in the itemKeyboard header.
     */
    private var selectAdapter: KeyboardAdapter? = null
    private var allAdapter: KeyboardAdapter? = null
    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false


    override fun getLayoutId(): Int = R.layout.activity_sort_tone

    override fun getPageName(): String = "键盘排序"

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick {
            finish()
        }
        binding.tvSave.setSingleClick {
            // A missing adapter counts as zero, so saving is refused by the lower bound.
            val resultCount = selectAdapter?.itemCount ?: 0
            if (resultCount > 24) {
                o.i("至多24个")
                return@setSingleClick
            }
            if (resultCount < 9) {
                o.i("至少9个")
                return@setSingleClick
            }
            // Sends the selected list in its current order; tracking and closing run only in the
            // success block.
            Request.keyBoardUpdate(data = selectAdapter?.data).request(viewModel) {
                o.i("保存成功")
                TrackUtil.trackPost("board_order")
                finish()
            }
        }
        // Registering ivAdd as a child-click view is what makes the item child-click listeners
        // below fire for it.
        selectAdapter?.addChildClickViewIds(R.id.ivAdd)
        allAdapter?.addChildClickViewIds(R.id.ivAdd)
        selectAdapter?.draggableModule?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                if (from != to) {
                    // Position 0 gets extra swaps. For from=0, to=3, the swaps (3,2), (2,1) and
                    // (1,0) turn [a,b,c,d] into [d,a,b,c].
                    if (from == 0) {
                        for (index in to downTo 1 step 1) {
                            Collections.swap(selectAdapter?.data, index, index - 1)
                        }
                        selectAdapter?.notifyItemMoved(
                            source?.adapterPosition ?: 0, target?.adapterPosition ?: 0
                        )
                    }
                    // For to=0, from=3, the swaps (0,1), (1,2) and (2,3) turn [a,b,c,d] into
                    // [b,c,d,a].
                    if (to == 0) {
                        for (index in 0 until from step 1) {
                            Collections.swap(selectAdapter?.data, index, index + 1)
                        }
                        selectAdapter?.notifyItemMoved(
                            source?.adapterPosition ?: 0, target?.adapterPosition ?: 0
                        )
                    }
                }
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

        })
        selectAdapter?.setOnItemChildClickListener { _, view, position ->
            val all = selectAdapter?.itemCount ?: 0
            // At 9 or fewer, no removal happens, since it would leave fewer than 9 tones.
            if (all <= 9) {
                o.i("至少9个")
            } else if (view.id == R.id.ivAdd) {
                selectAdapter?.getItem(position)?.let { item ->
                    selectAdapter?.removeAt(position)
                    // A removed tone is appended to the end of the full list.
                    allAdapter?.addData(item)
                }
            }
        }
        allAdapter?.setOnItemChildClickListener { _, view, position ->
            val all = selectAdapter?.itemCount ?: 0
            // At 24 or more, no tone is added, keeping the selected list at 24 or fewer.
            if (all >= 24) {
                o.i("至多24个")
            } else if (view.id == R.id.ivAdd) {
                allAdapter?.getItem(position)?.let { item ->
                    allAdapter?.removeAt(position)
                    // New tones go right after the first one, or first when the list is empty
                    selectAdapter?.addData(minOf(1, selectAdapter?.data?.size ?: 0), item)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        selectAdapter = KeyboardAdapter(2).apply {
            draggableModule?.isDragEnabled = true
            draggableModule?.isDragOnLongPressEnabled = true
        }
        binding.rvSelect.layoutManager = GridLayoutManager(this, 3)
        binding.rvSelect.adapter = selectAdapter
        allAdapter = KeyboardAdapter(1)
        binding.rvAll.layoutManager = GridLayoutManager(this, 3)
        binding.rvAll.adapter = allAdapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Starts the fetch whose result arrives through getMyToneData below.
        UserManager.getMyKeyBoardToneList()
        showLoading()
        UserManager.getMyToneData().observe(this) {
            selectAdapter?.setList(it)
            val isOwn = it.isNotEmpty()
            // The header shows the first selected tone, and the icon is hidden when it has no
            // iconUrl.
            if (isOwn) {
                binding.flContent.visibility = View.VISIBLE
                val keyBoard = it[0]
                binding.itemKeyboard.ivIcon.visibility = if (keyBoard.iconUrl.isNull()) View.GONE else View.VISIBLE
                binding.itemKeyboard.ivIcon.loadImage(keyBoard.iconUrl)
                binding.itemKeyboard.nameText.text = keyBoard.title
            } else {
                binding.flContent.visibility = View.GONE
            }
            // The full list is requested again on every emission of the user's tones.
            viewModel.getAllTone()
            binding.llAll.visibility = View.VISIBLE
        }
        viewModel.allToneData.observe(this) {
            // Loading ends only here, after the second request in the chain returns.
            dismissLoading()
            allAdapter?.setList(it)
        }
    }
}
