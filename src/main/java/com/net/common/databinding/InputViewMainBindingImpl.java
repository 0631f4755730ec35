/*
 * Wires one large layout's views into typed fields and applies a fixed setup that depends on no
 * variable. The static sViewsWithIds table maps each view resource id to a slot. The first
 * constructor hands that table to mapBindings to fill a 119-slot array. The second constructor
 * casts each slot into the parent InputViewMainBinding constructor, clears tags, records the root
 * and calls invalidateAll. executeBindings then loads PAG animations from assets into five views
 * and calls setDINProTextView on three text views. The only shared state is mDirtyFlags, which is
 * read and written under synchronized(this), so a flag set by invalidateAll is not lost between
 * executeBindings' read and its reset.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;
import com.cyvozo.ext.PAGViewExtKt;

public class InputViewMainBindingImpl extends InputViewMainBinding {

    /**
     * Null, so mapBindings builds no included-layout bindings for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its fixed slot in the bindings array. Slots 0 through 8 have no
     * entry here, so mapBindings fills those slots from view tags instead of by id. Every slot
     * listed must be below the 119 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 9 and rise by one per entry up to 118. Each number must match the
        // index cast in the second constructor; for example, clRootBg at 9 is read back as
        // bindings[9] and passed on as a ConstraintLayout.
        sViewsWithIds.put(R.id.clRootBg, 9);
        sViewsWithIds.put(R.id.clFunTop, 10);
        sViewsWithIds.put(R.id.viewApplogo, 11);
        sViewsWithIds.put(R.id.lyTab, 12);
        sViewsWithIds.put(R.id.tab1, 13);
        sViewsWithIds.put(R.id.tab2, 14);
        sViewsWithIds.put(R.id.vHi, 15);
        sViewsWithIds.put(R.id.vSet, 16);
        sViewsWithIds.put(R.id.vDq, 17);
        sViewsWithIds.put(R.id.vChatHot, 18);
        sViewsWithIds.put(R.id.clCenterMain, 19);
        sViewsWithIds.put(R.id.clDef, 20);
        sViewsWithIds.put(R.id.flParse, 21);
        sViewsWithIds.put(R.id.flTvParse, 22);
        sViewsWithIds.put(R.id.tvParse, 23);
        sViewsWithIds.put(R.id.vTapClear, 24);
        sViewsWithIds.put(R.id.tvDefParse, 25);
        sViewsWithIds.put(R.id.rcvDef, 26);
        sViewsWithIds.put(R.id.lyFun, 27);
        sViewsWithIds.put(R.id.vDel, 28);
        sViewsWithIds.put(R.id.vClear, 29);
        sViewsWithIds.put(R.id.vSend, 30);
        sViewsWithIds.put(R.id.clRuns, 31);
        sViewsWithIds.put(R.id.flParseRuns, 32);
        sViewsWithIds.put(R.id.flTvParseRuns, 33);
        sViewsWithIds.put(R.id.tvParseRuns, 34);
        sViewsWithIds.put(R.id.vTapClearRuns, 35);
        sViewsWithIds.put(R.id.tvParseFunRuns, 36);
        sViewsWithIds.put(R.id.rcvRuns, 37);
        sViewsWithIds.put(R.id.lyFunRuns, 38);
        sViewsWithIds.put(R.id.vDelRuns, 39);
        sViewsWithIds.put(R.id.vClearRuns, 40);
        sViewsWithIds.put(R.id.vSendRuns, 41);
        sViewsWithIds.put(R.id.clickIntercepter, 42);
        sViewsWithIds.put(R.id.clGuideModeA, 43);
        sViewsWithIds.put(R.id.disableClick, 44);
        sViewsWithIds.put(R.id.vDot, 45);
        sViewsWithIds.put(R.id.vid2432, 46);
        sViewsWithIds.put(R.id.clGuideModeA2, 47);
        sViewsWithIds.put(R.id.vid24322, 48);
        sViewsWithIds.put(R.id.clHi, 49);
        sViewsWithIds.put(R.id.imBackHi, 50);
        sViewsWithIds.put(R.id.tvTitleHi, 51);
        sViewsWithIds.put(R.id.vUnit, 52);
        sViewsWithIds.put(R.id.vTabBgHi, 53);
        sViewsWithIds.put(R.id.scriptRcv, 54);
        sViewsWithIds.put(R.id.viewPagerHi, 55);
        sViewsWithIds.put(R.id.lyFunHi, 56);
        sViewsWithIds.put(R.id.vDel2, 57);
        sViewsWithIds.put(R.id.vClear2, 58);
        sViewsWithIds.put(R.id.vSend2, 59);
        sViewsWithIds.put(R.id.clSetting, 60);
        sViewsWithIds.put(R.id.imSetBack, 61);
        // This is the only key taken from com.xy.track.R rather than the app's own R.
        // SparseIntArray keys are plain ints, so the lookup treats it like any other id.
        sViewsWithIds.put(com.xy.track.R.id.tvTitle, 62);
        sViewsWithIds.put(R.id.lySet1, 63);
        sViewsWithIds.put(R.id.vIcon1, 64);
        sViewsWithIds.put(R.id.tvIcon1, 65);
        sViewsWithIds.put(R.id.lySet2, 66);
        sViewsWithIds.put(R.id.vIcon2, 67);
        sViewsWithIds.put(R.id.tvIcon2, 68);
        sViewsWithIds.put(R.id.tvMemeberSetTime, 69);
        sViewsWithIds.put(R.id.lySet3, 70);
        sViewsWithIds.put(R.id.vIcon3, 71);
        sViewsWithIds.put(R.id.tvIcon3, 72);
        sViewsWithIds.put(R.id.lySet4, 73);
        sViewsWithIds.put(R.id.vIcon4, 74);
        sViewsWithIds.put(R.id.tvIcon4, 75);
        sViewsWithIds.put(R.id.clHotSet, 76);
        sViewsWithIds.put(R.id.vBackHotSet, 77);
        sViewsWithIds.put(R.id.tvHotTitle, 78);
        sViewsWithIds.put(R.id.tvHotSetSave, 79);
        sViewsWithIds.put(R.id.chmSet, 80);
        sViewsWithIds.put(R.id.tvHotSetTitle, 81);
        sViewsWithIds.put(R.id.hnsvSet, 82);
        sViewsWithIds.put(R.id.clMemberPay, 83);
        sViewsWithIds.put(R.id.ivPayClose, 84);
        sViewsWithIds.put(R.id.rvMember, 85);
        sViewsWithIds.put(R.id.tvPayBtn, 86);
        sViewsWithIds.put(R.id.ivPayCheck, 87);
        sViewsWithIds.put(R.id.tvPayCheck, 88);
        sViewsWithIds.put(R.id.tvMemberProtocol1, 89);
        sViewsWithIds.put(R.id.tvMemberProtocol2, 90);
        sViewsWithIds.put(R.id.clPaySelect, 91);
        sViewsWithIds.put(R.id.ivSelectClose, 92);
        sViewsWithIds.put(R.id.tvSelectTag, 93);
        sViewsWithIds.put(R.id.rvSelect, 94);
        sViewsWithIds.put(R.id.btnSelectPay, 95);
        sViewsWithIds.put(R.id.clPayCancel, 96);
        sViewsWithIds.put(R.id.btnCancel1, 97);
        sViewsWithIds.put(R.id.btnCancel2, 98);
        sViewsWithIds.put(R.id.clPayExit, 99);
        sViewsWithIds.put(R.id.tvExitPay, 100);
        sViewsWithIds.put(R.id.tvExitCancel, 101);
        sViewsWithIds.put(R.id.clPayProtocol, 102);
        sViewsWithIds.put(R.id.tvPayProtocol, 103);
        sViewsWithIds.put(R.id.tvPayProtocol1, 104);
        sViewsWithIds.put(R.id.tvPayProtocol2, 105);
        sViewsWithIds.put(R.id.btnPayProtocol1, 106);
        sViewsWithIds.put(R.id.btnPayProtocol2, 107);
        sViewsWithIds.put(R.id.clPayWeb, 108);
        sViewsWithIds.put(R.id.tvWebTitle, 109);
        sViewsWithIds.put(R.id.ivWebClose, 110);
        sViewsWithIds.put(R.id.payWebview, 111);
        sViewsWithIds.put(R.id.tvWebBtn, 112);
        sViewsWithIds.put(R.id.guideMask, 113);
        sViewsWithIds.put(R.id.clGuideModeB, 114);
        sViewsWithIds.put(R.id.mHighLightView, 115);
        sViewsWithIds.put(R.id.viewGuideB2, 116);
        sViewsWithIds.put(R.id.viewGuideB3, 117);
        sViewsWithIds.put(R.id.tvToast, 118);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Used when binding an inflated tree. mapBindings walks the views under root and returns the
     * slot array, filled by id through sViewsWithIds and by tag for the rest.
     */
    public InputViewMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 119 is one past the highest slot, tvToast at 118.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 119, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each filled slot into the parent constructor in that constructor's parameter order,
     * which is not slot order: the first view argument is bindings[97] and the last is
     * bindings[55]. A cast throws ClassCastException if the view in a slot is of another type. The
     * 0 is the count of observable local fields.
     */
    public InputViewMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[97]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[98]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[106]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[107]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[95]
            , (com.net.common.view.ChatHotMainView) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[114]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[102]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[108]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (org.libpag.PAGView) bindings[8]
            , (org.libpag.PAGView) bindings[4]
            , (org.libpag.PAGView) bindings[5]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[44]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[33]
            , (android.view.View) bindings[113]
            , (com.net.common.view.HorizontalNumberLineSelectView) bindings[82]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[61]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[110]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[12]
            , (com.net.common.view.HighLightView) bindings[115]
            , (org.libpag.PAGView) bindings[2]
            , (org.libpag.PAGView) bindings[3]
            , (com.tencent.smtt.sdk.WebView) bindings[111]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[85]
            , (androidx.recyclerview.widget.RecyclerView) bindings[94]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[25]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[101]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[100]
            , (android.view.View) bindings[79]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[78]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[65]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[68]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[72]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[75]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[69]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[23]
            , (android.view.View) bindings[36]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[34]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[86]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[93]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[51]
            , (android.widget.TextView) bindings[118]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[112]
            , (android.widget.TextView) bindings[109]
            , (android.view.View) bindings[77]
            , (com.net.common.view.ChatHotMainView) bindings[18]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[74]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[116]
            , (android.view.View) bindings[117]
            , (androidx.viewpager2.widget.ViewPager2) bindings[55]
            );
        // The nine views whose tags are cleared here are slots 0 to 8, the slots with no id entry,
        // which mapBindings located by tag. Apart from the root, they are exactly the views
        // executeBindings writes to.
        this.clickGuidePag1.setTag(null);
        this.clickGuidePag2.setTag(null);
        this.clickGuidePag3.setTag(null);
        // The root in slot 0 is not passed to the parent; it is kept in this class's own
        // rootLayout field. It has to be assigned before its tag is cleared on the next line.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pagClipTips.setTag(null);
        this.pagClipTipsRuns.setTag(null);
        this.tvHotValue.setTag(null);
        this.tvHotSetValue.setTag(null);
        this.tvPayPrice.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and asks for a rebind, so the PAG loads and text setup in
        // executeBindings run once the binding is first executed. Until then, hasPendingBindings
        // reports true.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is ever set or tested in this class. The field initializer runs after super
     * returns, so mDirtyFlags holds all ones until the constructor's call here replaces the value,
     * not ORs it, with 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind asks the base class to schedule
        // executeBindings.
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and again after each
     * invalidateAll. setVariable and onFieldChange never touch mDirtyFlags, so nothing else makes
     * it true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId by returning true, but keeps no reference to the value and sets no
     * dirty bit, so it never causes a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The parent was given 0 local fields, so no field is observed, and returning false reports no
     * change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step. An invalidateAll that runs meanwhile is
        // either picked up now or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so this block runs after construction and after
        // each later invalidateAll. For example, flags 0x1 gives 0x1 & 0x1 = 1 and the block runs,
        // while flags 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // The three hand views get the same asset path and identical arguments; only the
            // target view differs.
            PAGViewExtKt.loadPagFromAsset(clickGuidePag1, "pag/im_hand_click.pag", false, 1, -1, false);
            PAGViewExtKt.loadPagFromAsset(clickGuidePag2, "pag/im_hand_click.pag", false, 1, -1, false);
            PAGViewExtKt.loadPagFromAsset(clickGuidePag3, "pag/im_hand_click.pag", false, 1, -1, false);
            // The two clip-tip views each load their own asset and pass true as the first flag,
            // where the hand views pass false; the remaining arguments match.
            PAGViewExtKt.loadPagFromAsset(pagClipTips, "pag/\u6587\u5b57\u7c98\u8d34\u5904_\u5e2e\u56de.pag", true, 1, -1, false);
            PAGViewExtKt.loadPagFromAsset(pagClipTipsRuns, "pag/\u6587\u5b57\u7c98\u8d34\u5904_\u6da6\u8272.pag", true, 1, -1, false);
            // Each of the three text views gets setDINProTextView with true.
            XThemeBaseBindingAdapterKt.setDINProTextView(tvHotValue, true);
            XThemeBaseBindingAdapterKt.setDINProTextView(tvHotSetValue, true);
            XThemeBaseBindingAdapterKt.setDINProTextView(tvPayPrice, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
