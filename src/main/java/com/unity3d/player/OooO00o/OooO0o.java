package com.unity3d.player.OooO00o;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.IPermissionRequestCallbacks;
import com.unity3d.player.UnityPermissions;

/**
 * Fragment with no view that requests the permissions named in its arguments and removes itself
 * once the result arrives.
 */
public class OooO0o extends Fragment {
    private final Activity OooO0o0;
    final IPermissionRequestCallbacks OooO0Oo;
    private final Looper OooO0o;

    public OooO0o(Activity activity, IPermissionRequestCallbacks iPermissionRequestCallbacks) {
        this.OooO0Oo = iPermissionRequestCallbacks;
        this.OooO0o0 = activity;
        // Results are posted back to the constructing thread's looper. If that thread has none,
        // this is null and no callbacks are sent.
        this.OooO0o = Looper.myLooper();
    }

    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requires arguments holding a PermissionNames array. The code 96489 tags this request so
        // that other results are ignored.
        requestPermissions(getArguments().getStringArray("PermissionNames"), 96489);
    }

    @Override // android.app.Fragment
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i != 96489) {
            return;
        }
        // When no names come back, every requested permission is reported as denied.
        if (strArr.length == 0) {
            if (this.OooO0Oo != null && this.OooO0o0 != null && this.OooO0o != null) {
                String[] stringArray = getArguments().getStringArray("PermissionNames");
                // Modal waiters are called directly on this thread. Other callbacks run on the
                // captured looper.
                if (this.OooO0Oo instanceof UnityPermissions.ModalWaitForPermissionResponse) {
                    int length = stringArray.length;
                    for (int i2 = 0; i2 < length; i2++) {
                        String str = stringArray[i2];
                        this.OooO0Oo.onPermissionDenied(str);
                    }
                } else {
                    new Handler(this.OooO0o).post(new OooO0O0_2(this, stringArray));
                }
            }
        } else {
            // Stops at the shorter of the two arrays if their lengths differ.
            for (int i3 = 0; i3 < iArr.length && i3 < strArr.length; i3++) {
                if (this.OooO0Oo != null && this.OooO0o0 != null && this.OooO0o != null) {
                    if (this.OooO0Oo instanceof UnityPermissions.ModalWaitForPermissionResponse) {
                        this.OooO0Oo.onPermissionGranted(strArr[i3]);
                    } else {
                        // A null name becomes "<null>" before the rationale check and the
                        // callback.
                        String strPermission = strArr[i3] != null ? strArr[i3] : "<null>";
                        Handler handler = new Handler(this.OooO0o);
                        com.unity3d.player.IPermissionRequestCallbacks iPermissionRequestCallbacks = this.OooO0Oo;
                        OooO0OO_2 permissionResultRunnable = new OooO0OO_2(
                                this,
                                iPermissionRequestCallbacks,
                                strPermission,
                                iArr[i3],
                                this.OooO0o0.shouldShowRequestPermissionRationale(strPermission));

                        handler.post(permissionResultRunnable);
                    }
                }
            }
        }

        // Runs after either branch, so the fragment is removed once its own request is answered.
        FragmentTransaction mFragmentTransaction  = getActivity().getFragmentManager().beginTransaction();
        mFragmentTransaction.remove(this);
        mFragmentTransaction.commit();
    }
}
