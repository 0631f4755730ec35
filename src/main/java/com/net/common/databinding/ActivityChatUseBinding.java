/*
 * Holds typed references to the views of the trial chat layout, so a page reaches each view as a
 * field instead of searching the view tree. A subclass maps the inflated layout, matches each view
 * and passes them all to the protected constructor, which stores each one in a final field; after
 * that the set never changes. The base class keeps the root and the count of observed local
 * fields.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The keyboard trial chat: title bar, messages, input row, the two copy guides and the switch-keyboard guide.
 */
public abstract class ActivityChatUseBinding extends ViewDataBinding {
    /**
     * Non-null: each view here is expected to exist in the layout, so a page may use any field
     * without a null check.
     */
    @NonNull
    public final android.widget.LinearLayout bottomContainer;

    @NonNull
    public final android.view.View changeIme;

    @NonNull
    public final android.view.View changeIme2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCopyGuide;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCopyGuide2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGuide;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    /**
     * Plays a PAG animation; the three PAGView fields each hold their own view and play
     * separately.
     */
    @NonNull
    public final org.libpag.PAGView handClickPag;

    @NonNull
    public final org.libpag.PAGView handClickPag2;

    @NonNull
    public final android.widget.EditText edit;

    /**
     * A ConstraintLayout Guideline takes no space and draws nothing; other views in the layout can
     * be constrained to its position.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guide08;

    @NonNull
    public final android.widget.LinearLayout llEdit;

    @NonNull
    public final android.widget.LinearLayout llText;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llTop;

    @NonNull
    public final android.widget.LinearLayout llStatusBar;

    @NonNull
    public final org.libpag.PAGView guidePag;

    /**
     * The message list; like any RecyclerView, it shows no rows until it has both an adapter and a
     * layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvMsg;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleBarView;

    @NonNull
    public final android.widget.TextView tvGuideBText;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvGuideTitle;

    @NonNull
    public final android.widget.TextView tvJump;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvTitle;

    @NonNull
    public final android.view.View vClose;

    @NonNull
    public final android.view.View vCloseGuide;

    @NonNull
    public final android.view.View vDot;

    @NonNull
    public final android.view.View vDot2;

    @NonNull
    public final android.view.View vDot3;

    @NonNull
    public final android.view.View vToWechat;

    @NonNull
    public final android.view.View vid243;

    /**
     * Parameters arrive in the same order as the fields. Two views of the same type, such as
     * changeIme and changeIme2, still compile if swapped and then land in each other's field, so
     * the caller's order must match this list exactly.
     */
    protected ActivityChatUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout bottomContainer,
        android.view.View changeIme,
        android.view.View changeIme2,
        androidx.constraintlayout.widget.ConstraintLayout clCopyGuide,
        androidx.constraintlayout.widget.ConstraintLayout clCopyGuide2,
        androidx.constraintlayout.widget.ConstraintLayout clGuide,
        androidx.constraintlayout.widget.ConstraintLayout clRoot,
        org.libpag.PAGView handClickPag,
        org.libpag.PAGView handClickPag2,
        android.widget.EditText edit,
        androidx.constraintlayout.widget.Guideline guide08,
        android.widget.LinearLayout llEdit,
        android.widget.LinearLayout llText,
        androidx.appcompat.widget.LinearLayoutCompat llTop,
        android.widget.LinearLayout llStatusBar,
        org.libpag.PAGView guidePag,
        androidx.recyclerview.widget.RecyclerView rcvMsg,
        androidx.constraintlayout.widget.ConstraintLayout clTop,
        androidx.constraintlayout.widget.ConstraintLayout titleBarView,
        android.widget.TextView tvGuideBText,
        com.cyvozo.component.view.MediumBoldTextView tvGuideTitle,
        android.widget.TextView tvJump,
        com.cyvozo.component.view.MediumBoldTextView tvTitle,
        android.view.View vClose,
        android.view.View vCloseGuide,
        android.view.View vDot,
        android.view.View vDot2,
        android.view.View vDot3,
        android.view.View vToWechat,
        android.view.View vid243) {
        // ViewDataBinding keeps the root, which getRoot() later returns, along with the count of
        // observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the view as given. Nothing here checks for null, so the @NonNull
        // promise rests entirely on the caller.
        this.bottomContainer = bottomContainer;
        this.changeIme = changeIme;
        this.changeIme2 = changeIme2;
        this.clCopyGuide = clCopyGuide;
        this.clCopyGuide2 = clCopyGuide2;
        this.clGuide = clGuide;
        this.clRoot = clRoot;
        this.handClickPag = handClickPag;
        this.handClickPag2 = handClickPag2;
        this.edit = edit;
        this.guide08 = guide08;
        this.llEdit = llEdit;
        this.llText = llText;
        this.llTop = llTop;
        this.llStatusBar = llStatusBar;
        this.guidePag = guidePag;
        this.rcvMsg = rcvMsg;
        this.clTop = clTop;
        this.titleBarView = titleBarView;
        this.tvGuideBText = tvGuideBText;
        this.tvGuideTitle = tvGuideTitle;
        this.tvJump = tvJump;
        this.tvTitle = tvTitle;
        this.vClose = vClose;
        this.vCloseGuide = vCloseGuide;
        this.vDot = vDot;
        this.vDot2 = vDot2;
        this.vDot3 = vDot3;
        this.vToWechat = vToWechat;
        this.vid243 = vid243;
    }
}
