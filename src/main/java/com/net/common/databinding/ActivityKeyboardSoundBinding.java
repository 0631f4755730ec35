/*
 * Gives the key sound and vibration screen eleven typed view references as public final fields,
 * set once by the protected constructor. ActivityKeyboardSoundBindingImpl finds the views in the
 * inflated tree and passes them in slot order. The binding only holds references: no listeners on
 * the switches or seek bars, and no list adapter, are set here.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The key sound and vibration screen: the two switches with their strength bars, and the ring tone list.
 */
public abstract class ActivityKeyboardSoundBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVibrateBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVoiceBar;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.LinearLayout llVibrate;

    @NonNull
    public final android.widget.LinearLayout llVoice;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRingtone;

    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * A SeekBar reports its value through getProgress, which runs from 0 up to getMax unless a
     * minimum is set; no range is set here.
     */
    @NonNull
    public final android.widget.SeekBar vibrateSeekBar;

    /**
     * The platform Switch, unlike the library SwitchButton held by the profile screen binding.
     */
    @NonNull
    public final android.widget.Switch vibrateSwitch;

    @NonNull
    public final android.widget.SeekBar voiceSeekBar;

    @NonNull
    public final android.widget.Switch voiceSwitch;

    /**
     * The parameter order equals the cast order in the subclass, slots 1 to 11. _localFieldCount
     * sizes ViewDataBinding's table of observed fields.
     */
    protected ActivityKeyboardSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clVibrateBar,
        androidx.constraintlayout.widget.ConstraintLayout clVoiceBar,
        android.widget.ImageView ivBack,
        android.widget.LinearLayout llVibrate,
        android.widget.LinearLayout llVoice,
        androidx.recyclerview.widget.RecyclerView rvRingtone,
        android.widget.TextView tvTip,
        android.widget.SeekBar vibrateSeekBar,
        android.widget.Switch vibrateSwitch,
        android.widget.SeekBar voiceSeekBar,
        android.widget.Switch voiceSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVibrateBar = clVibrateBar;
        this.clVoiceBar = clVoiceBar;
        this.ivBack = ivBack;
        this.llVibrate = llVibrate;
        this.llVoice = llVoice;
        this.rvRingtone = rvRingtone;
        this.tvTip = tvTip;
        this.vibrateSeekBar = vibrateSeekBar;
        this.vibrateSwitch = vibrateSwitch;
        this.voiceSeekBar = voiceSeekBar;
        this.voiceSwitch = voiceSwitch;
    }
}
