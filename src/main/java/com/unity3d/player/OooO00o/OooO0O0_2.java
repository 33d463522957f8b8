package com.unity3d.player.OooO00o;

/**
 * Reports every listed permission as denied, in array order. An empty array triggers no callback.
 */
class OooO0O0_2 implements Runnable {

    final OooO0o fragment;
    final String[] permissionNames;

    @Override // java.lang.Runnable
    public void run() {
        for (int i = 0; i < this.permissionNames.length; i++) {
            this.fragment.callbacks.onPermissionDenied(this.permissionNames[i]);
        }

    }

    OooO0O0_2(OooO0o fragment, String[] permissionNames) {
        this.fragment = fragment;
        this.permissionNames = permissionNames;
    }
}
