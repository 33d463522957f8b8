/*
 * Asks for the permissions named in its arguments when created and routes each result to the
 * constructor's callbacks. Modal-wait callbacks are called directly; others get a Runnable posted
 * to the constructing thread's looper. Once a result is handled, the fragment removes itself from
 * the activity.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PermissionFragment extends Fragment {
    private final Activity activity;
    final IPermissionRequestCallbacks callbacks;
    private final Looper looper;

    public PermissionFragment(Activity activity, IPermissionRequestCallbacks callbacks) {
        this.callbacks = callbacks;
        this.activity = activity;
        // Captures the constructing thread's looper so posted results run there; if that thread
        // has none, this is null and every callback is skipped.
        this.looper = Looper.myLooper();
    }

    @Override // android.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a PermissionNames array; the fixed request code lets the result
        // handler ignore other requests.
        requestPermissions(getArguments().getStringArray("PermissionNames"), 96489);
    }

    @Override // android.app.Fragment
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 96489) {
            return;
        }
        // With an empty result, every name from the arguments is reported as denied, not just the
        // returned ones.
        if (permissions.length == 0) {
            if (this.callbacks != null && this.activity != null && this.looper != null) {
                String[] permissionNames = getArguments().getStringArray("PermissionNames");
                if (this.callbacks instanceof UnityPermissions.ModalWaitForPermissionResponse) {
                    for (int i = 0; i < permissionNames.length; i++) {
                        this.callbacks.onPermissionDenied(permissionNames[i]);
                    }
                } else {
                    new Handler(this.looper).post(new PermissionsDeniedRunnable(this, permissionNames));
                }
            }
        } else {
            // Stops at the shorter array, so a length mismatch cannot index past either.
            for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
                if (this.callbacks != null && this.activity != null && this.looper != null) {
                    if (this.callbacks instanceof UnityPermissions.ModalWaitForPermissionResponse) {
                        this.callbacks.onPermissionGranted(permissions[i]);
                    } else {
                        // Substitutes a placeholder for a null name before it is used to query the
                        // rationale.
                        String permission = permissions[i] != null ? permissions[i] : "<null>";
                        new Handler(this.looper).post(new PermissionResultRunnable(
                                this,
                                this.callbacks,
                                permission,
                                grantResults[i],
                                this.activity.shouldShowRequestPermissionRationale(permission)));
                    }
                }
            }
        }

        // Removes the fragment after dispatching, so it answers a single request.
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }
}
