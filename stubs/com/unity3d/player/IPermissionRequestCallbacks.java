// Stand-in for the Unity engine's IPermissionRequestCallbacks (the engine is a host these machines lack).
package com.unity3d.player;

/** Receives the answer to a runtime permission request, one call per permission. */
public interface IPermissionRequestCallbacks {
    void onPermissionGranted(String permissionName);

    void onPermissionDenied(String permissionName);

    void onPermissionDeniedAndDontAskAgain(String permissionName);
}
