package com.unity3d.player.OooO00o;

/**
 * Reports every listed permission as denied, in array order. An empty array triggers no callback.
 */
class OooO0O0_2 implements Runnable {

    final OooO0o OooO0o0;
    final String[] OooO0Oo;

    @Override // java.lang.Runnable
    public void run() {
        OooO0o permissionFragment = this.OooO0o0;
        String[] strArr = this.OooO0Oo;
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            String str = strArr[i];
            permissionFragment.OooO0Oo.onPermissionDenied(str);
        }

    }

    OooO0O0_2(OooO0o permissionFragment, String[] strArr) {
        this.OooO0o0 = permissionFragment;
        this.OooO0Oo = strArr;
    }
}
