// Stand-in for the renamed runtime-permission library (PermissionX-style `init(activity).permissions(list)
// .request { allGranted, granted, denied -> }`): asks the system for the permissions not yet granted through a
// headless fragment and reports which were granted and which denied.
package extension.permission.request;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequester {
    private static final String TAG = "extension.permission.request";
    private static final int REQUEST_CODE = 0x5E1;

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public interface RequestCallback {
        void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    public static PermissionRequester init(FragmentActivity activity) {
        return new PermissionRequester(activity);
    }

    public PermissionRequester permissions(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public PermissionRequester permissions(String... permissions) {
        for (String p : permissions) this.permissions.add(p);
        return this;
    }

    public void request(RequestCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onResult(true, new ArrayList<>(permissions), new ArrayList<>());
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment old = fm.findFragmentByTag(TAG);
        if (old != null) fm.beginTransaction().remove(old).commitNowAllowingStateLoss();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Receives the system's answer, reports it and removes itself. */
    public static class RequestFragment extends Fragment {
        List<String> permissions;
        RequestCallback callback;

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : permissions) {
                boolean ok = ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED;
                (ok ? granted : denied).add(p);
            }
            RequestCallback cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            cb.onResult(denied.isEmpty(), granted, denied);
        }
    }
}
