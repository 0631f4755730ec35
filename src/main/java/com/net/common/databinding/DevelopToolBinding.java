/*
 * Keeps final references to twenty views of a developer tool screen so callers can use them as
 * fields. The public constructor forwards the binding component, the root and the observed-field
 * count to ViewDataBinding, then stores each view in its same-named field. DevelopToolBindingImpl
 * calls it with bindings[1] through bindings[20] in parameter order.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the developer tool screen: ids, domain and channel settings. Each field is final and set once from the constructor.
 */
public abstract class DevelopToolBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCopyDeviceId;
    @NonNull
    public final android.widget.Button btnCopyUserId;
    @NonNull
    public final android.widget.Button btnCopyUserToken;
    @NonNull
    public final android.widget.Button btnOpenTest;
    @NonNull
    public final android.widget.Button btnSureChannel;
    @NonNull
    public final android.widget.Button btnSureDomain;
    @NonNull
    public final android.widget.Button btnSureTrackChannel;
    @NonNull
    public final android.widget.Button btnVip;
    /**
     * An EditText's getText() gives an empty Editable, not null, when left blank, so a value read
     * from etChannel, etDomain or etTrackChannel may be empty.
     */
    @NonNull
    public final android.widget.EditText etChannel;
    @NonNull
    public final android.widget.EditText etDomain;
    @NonNull
    public final android.widget.EditText etTrackChannel;
    @NonNull
    public final android.widget.LinearLayout llEditChannel;
    @NonNull
    public final android.widget.LinearLayout llEditDomain;
    @NonNull
    public final android.widget.LinearLayout llEditTrackChannel;
    @NonNull
    public final android.widget.Button releaseDomain;
    @NonNull
    public final android.widget.Button testDomain;
    @NonNull
    public final android.widget.TextView tvDeviceId;
    @NonNull
    public final android.widget.TextView tvUserId;
    @NonNull
    public final android.widget.TextView tvUserToken;
    @NonNull
    public final android.widget.TextView tvVersion;

    /**
     * Positions must line up with DevelopToolBindingImpl. For example, etDomain is the tenth view
     * parameter and receives bindings[10], the slot that sViewsWithIds gives R.id.etDomain.
     * Inserting or reordering a parameter shifts every later view into the wrong field, and Button
     * neighbours such as btnSureDomain and btnSureTrackChannel would not even raise a cast error.
     */
    public DevelopToolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCopyDeviceId
        , android.widget.Button btnCopyUserId
        , android.widget.Button btnCopyUserToken
        , android.widget.Button btnOpenTest
        , android.widget.Button btnSureChannel
        , android.widget.Button btnSureDomain
        , android.widget.Button btnSureTrackChannel
        , android.widget.Button btnVip
        , android.widget.EditText etChannel
        , android.widget.EditText etDomain
        , android.widget.EditText etTrackChannel
        , android.widget.LinearLayout llEditChannel
        , android.widget.LinearLayout llEditDomain
        , android.widget.LinearLayout llEditTrackChannel
        , android.widget.Button releaseDomain
        , android.widget.Button testDomain
        , android.widget.TextView tvDeviceId
        , android.widget.TextView tvUserId
        , android.widget.TextView tvUserToken
        , android.widget.TextView tvVersion
    ) {
        // This runs before the assignments, as Java requires; DevelopToolBindingImpl passes 0 as
        // the count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopyDeviceId = btnCopyDeviceId;
        this.btnCopyUserId = btnCopyUserId;
        this.btnCopyUserToken = btnCopyUserToken;
        this.btnOpenTest = btnOpenTest;
        this.btnSureChannel = btnSureChannel;
        this.btnSureDomain = btnSureDomain;
        this.btnSureTrackChannel = btnSureTrackChannel;
        this.btnVip = btnVip;
        this.etChannel = etChannel;
        this.etDomain = etDomain;
        this.etTrackChannel = etTrackChannel;
        this.llEditChannel = llEditChannel;
        this.llEditDomain = llEditDomain;
        this.llEditTrackChannel = llEditTrackChannel;
        this.releaseDomain = releaseDomain;
        this.testDomain = testDomain;
        this.tvDeviceId = tvDeviceId;
        this.tvUserId = tvUserId;
        this.tvUserToken = tvUserToken;
        this.tvVersion = tvVersion;
    }
}
