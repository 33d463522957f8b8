// Stand-in for the Unity engine's UnityPermissions (the engine is a host these machines lack).
package com.unity3d.player;

public class UnityPermissions {

    /** Callbacks of a request the engine waits on; with no engine here, no one waits on the answer. */
    public static class ModalWaitForPermissionResponse implements IPermissionRequestCallbacks {
        @Override
        public void onPermissionGranted(String permissionName) {
        }

        @Override
        public void onPermissionDenied(String permissionName) {
        }

        @Override
        public void onPermissionDeniedAndDontAskAgain(String permissionName) {
        }
    }
}
