/*
 * Gives the help chat page typed, final handles on its views, filled once through the protected
 * constructor by a subclass that maps the inflated layout. Pages then work on the screen through
 * these fields, reaching each view directly rather than looking it up. The binding itself adds no
 * logic: it only keeps the references for the life of the page's view.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The help chat: title bar with the mode title, message list, quick phrases, input row with the tone tag, and the tone panel.
 */
public abstract class ActivityHelpChatBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView bgView;

    @NonNull
    public final android.widget.LinearLayout bottomContainer;

    @NonNull
    public final android.view.View changeIme;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSend;

    @NonNull
    public final android.widget.EditText edit;

    @NonNull
    public final android.view.View fellIcon;

    @NonNull
    public final android.widget.TextView fellText;

    @NonNull
    public final android.widget.LinearLayout lyEdit;

    @NonNull
    public final android.widget.LinearLayout lyFellTag;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lyRcv;

    @NonNull
    public final android.widget.LinearLayout lySwMode;

    /**
     * There are four RecyclerViews here (rcvFast, rcvFellingAll, rcvFellingRecent and rcvMsg);
     * each needs its own adapter and layout manager before it shows any rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvFast;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvFellingAll;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvFellingRecent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvMsg;

    /**
     * A NestedScrollView takes a single direct child, so everything that scrolls inside it must
     * sit under that one child.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitleBar;

    @NonNull
    public final android.widget.TextView tvFreeCount;

    @NonNull
    public final android.widget.TextView tvTitleEnd;

    @NonNull
    public final android.widget.TextView tvTitleStart;

    @NonNull
    public final android.widget.TextView tvToneAll;

    @NonNull
    public final android.widget.TextView tvToneRecent;

    @NonNull
    public final android.view.View vClose;

    @NonNull
    public final android.view.View vVipFlag;

    @NonNull
    public final android.view.View vZanTie;

    @NonNull
    public final android.view.View viewFly;

    /**
     * The same order rule holds here: the caller passes views in field order. The four
     * RecyclerView parameters after lySwMode share a type, so a swap among them compiles and
     * silently puts the wrong list in a field.
     */
    protected ActivityHelpChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView bgView,
        android.widget.LinearLayout bottomContainer,
        android.view.View changeIme,
        androidx.constraintlayout.widget.ConstraintLayout clRoot,
        androidx.constraintlayout.widget.ConstraintLayout clSend,
        android.widget.EditText edit,
        android.view.View fellIcon,
        android.widget.TextView fellText,
        android.widget.LinearLayout lyEdit,
        android.widget.LinearLayout lyFellTag,
        androidx.appcompat.widget.LinearLayoutCompat lyRcv,
        android.widget.LinearLayout lySwMode,
        androidx.recyclerview.widget.RecyclerView rcvFast,
        androidx.recyclerview.widget.RecyclerView rcvFellingAll,
        androidx.recyclerview.widget.RecyclerView rcvFellingRecent,
        androidx.recyclerview.widget.RecyclerView rcvMsg,
        androidx.core.widget.NestedScrollView scrollView,
        androidx.constraintlayout.widget.ConstraintLayout clTitleBar,
        android.widget.TextView tvFreeCount,
        android.widget.TextView tvTitleEnd,
        android.widget.TextView tvTitleStart,
        android.widget.TextView tvToneAll,
        android.widget.TextView tvToneRecent,
        android.view.View vClose,
        android.view.View vVipFlag,
        android.view.View vZanTie,
        android.view.View viewFly) {
        // _localFieldCount is the number of observable fields the binding watches; a binding with
        // none passes 0, as the keyboard skin binding does.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so this constructor is the only place they are set; using a
        // different view means building a new binding.
        this.bgView = bgView;
        this.bottomContainer = bottomContainer;
        this.changeIme = changeIme;
        this.clRoot = clRoot;
        this.clSend = clSend;
        this.edit = edit;
        this.fellIcon = fellIcon;
        this.fellText = fellText;
        this.lyEdit = lyEdit;
        this.lyFellTag = lyFellTag;
        this.lyRcv = lyRcv;
        this.lySwMode = lySwMode;
        this.rcvFast = rcvFast;
        this.rcvFellingAll = rcvFellingAll;
        this.rcvFellingRecent = rcvFellingRecent;
        this.rcvMsg = rcvMsg;
        this.scrollView = scrollView;
        this.clTitleBar = clTitleBar;
        this.tvFreeCount = tvFreeCount;
        this.tvTitleEnd = tvTitleEnd;
        this.tvTitleStart = tvTitleStart;
        this.tvToneAll = tvToneAll;
        this.tvToneRecent = tvToneRecent;
        this.vClose = vClose;
        this.vVipFlag = vVipFlag;
        this.vZanTie = vZanTie;
        this.viewFly = viewFly;
    }
}
