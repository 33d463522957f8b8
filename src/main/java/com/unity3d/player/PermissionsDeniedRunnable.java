/*
 * Reports every given permission name as denied to the fragment's callbacks, in array order; the
 * callbacks are read from the fragment when run.
 */
package com.unity3d.player;

class PermissionsDeniedRunnable implements Runnable {

    final PermissionFragment fragment;
    final String[] permissionNames;

    @Override // java.lang.Runnable
    public void run() {
        for (int i = 0; i < this.permissionNames.length; i++) {
            this.fragment.callbacks.onPermissionDenied(this.permissionNames[i]);
        }

    }

    PermissionsDeniedRunnable(PermissionFragment fragment, String[] permissionNames) {
        this.fragment = fragment;
        this.permissionNames = permissionNames;
    }
}
