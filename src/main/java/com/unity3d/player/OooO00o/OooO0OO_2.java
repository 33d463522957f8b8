package com.unity3d.player.OooO00o;

import android.os.Build;

import com.unity3d.player.IPermissionRequestCallbacks;

class OooO0OO_2 implements Runnable {

    private IPermissionRequestCallbacks OooO0Oo;
    private String OooO0o0;
    private int OooO0o;
    private boolean OooO0oO;

    OooO0OO_2(OooO0o permissionFragment, IPermissionRequestCallbacks iPermissionRequestCallbacks, String str, int i, boolean z) {
        this.OooO0Oo = iPermissionRequestCallbacks;
        this.OooO0o0 = str;
        this.OooO0o = i;
        this.OooO0oO = z;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A result of -1 means denied. On SDK 30 and above, or when a rationale should still be
        // shown, this is a plain denial; otherwise the user chose not to be asked again.
        if (this.OooO0o == -1) {
            if (Build.VERSION.SDK_INT >= 30 || this.OooO0oO) {
                this.OooO0Oo.onPermissionDenied(this.OooO0o0);
            } else {
                this.OooO0Oo.onPermissionDeniedAndDontAskAgain(this.OooO0o0);
            }
        } else if (this.OooO0o == 0) {
            // Only 0 counts as granted; any other code produces no callback.
            this.OooO0Oo.onPermissionGranted(this.OooO0o0);
        }
    }
}
