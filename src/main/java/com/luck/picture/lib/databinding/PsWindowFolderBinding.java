/*
 * Gives typed access to the child views of the ps_window_folder layout so callers do not repeat
 * lookups. Both inflate overloads end in bind. bind looks up the folder list, the background view
 * and the rounded group under the given root, casts the root to RelativeLayout and builds the
 * holder. If any of the three children is absent, it throws with the resource name of the id that
 * failed.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.RoundCornerRelativeLayout;

public final class PsWindowFolderBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the one root for both parameters; getRoot
     * returns it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView folderList;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View rootViewBg;

    @NonNull
    public final RoundCornerRelativeLayout roundGroup;

    private PsWindowFolderBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView folderList,
                                  @NonNull RelativeLayout rootView2, @NonNull View rootViewBg,
                                  @NonNull RoundCornerRelativeLayout roundGroup) {
        this.rootLayout = rootView;
        this.folderList = folderList;
        this.rootView = rootView2;
        this.rootViewBg = rootViewBg;
        this.roundGroup = roundGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PsWindowFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsWindowFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the parent only
        // supplies layout params unless attachToParent is true.
        View root = inflater.inflate(R.layout.ps_window_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsWindowFolderBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id tried last, so after a break it names the missing view; lookups
        // run folder_list, then rootViewBg, then round_group.
        missingId: {
            id = R.id.folder_list;
            RecyclerView folderList = rootView.findViewById(id);
            if (folderList == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a RelativeLayout, before
            // rootViewBg is looked up.
            RelativeLayout rootView2 = (RelativeLayout) rootView;
            id = R.id.rootViewBg;
            View rootViewBg = rootView.findViewById(id);
            if (rootViewBg == null) {
                break missingId;
            }
            id = R.id.round_group;
            RoundCornerRelativeLayout roundGroup = rootView.findViewById(id);
            if (roundGroup == null) {
                break missingId;
            }

            return new PsWindowFolderBinding((RelativeLayout) rootView, folderList, rootView2, rootViewBg,
                    roundGroup);
        }
        // For example, a layout without round_group reaches here with id equal to
        // R.id.round_group, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
