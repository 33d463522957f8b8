/*
 * Delivers one permission result on the posting looper, mapping the grant code to a denied,
 * don't-ask-again or granted callback; any other code is ignored.
 */
package com.unity3d.player;

import android.content.pm.PackageManager;
import android.os.Build;

class PermissionResultRunnable implements Runnable {

    private IPermissionRequestCallbacks callbacks;
    private String permission;
    private int grantResult;
    private boolean showRationale;

    PermissionResultRunnable(PermissionFragment fragment, IPermissionRequestCallbacks callbacks, String permission, int grantResult, boolean showRationale) {
        this.callbacks = callbacks;
        this.permission = permission;
        this.grantResult = grantResult;
        this.showRationale = showRationale;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.grantResult == PackageManager.PERMISSION_DENIED) {
            // From Android R on, or when a rationale should be shown, a denial is plain; for
            // example, a denial with no rationale on an older SDK becomes don't-ask-again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || this.showRationale) {
                this.callbacks.onPermissionDenied(this.permission);
            } else {
                this.callbacks.onPermissionDeniedAndDontAskAgain(this.permission);
            }
        } else if (this.grantResult == PackageManager.PERMISSION_GRANTED) {
            this.callbacks.onPermissionGranted(this.permission);
        }
    }
}
