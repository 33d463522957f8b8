/*
 * Runs PermissionFragment under Robolectric. request() attaches a fragment carrying two permission
 * names to a real Activity and checks that the system permission request was started. Each test
 * then feeds onRequestPermissionsResult and compares the callback calls recorded as strings.
 * Ordinary callbacks arrive only after the main looper idles, while the
 * ModalWaitForPermissionResponse subclass is called at once. restoreSdk puts back any changed
 * SDK_INT after each test.
 */
package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionFragmentTest {
    private static final String[] NAMES = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    /**
     * JUnit creates a new instance for each test, so this holds SDK_INT as it was before that test
     * changed it.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private class Recorder implements IPermissionRequestCallbacks {
        public void onPermissionGranted(String name) { calls.add("granted " + name); }
        public void onPermissionDenied(String name) { calls.add("denied " + name); }
        public void onPermissionDeniedAndDontAskAgain(String name) { calls.add("never " + name); }
    }

    /**
     * Only the denial callback is overridden because the empty-result test needs nothing else.
     */
    private class ModalRecorder extends UnityPermissions.ModalWaitForPermissionResponse {
        @Override public void onPermissionDenied(String name) { calls.add("denied " + name); }
    }

    private PermissionFragment request(IPermissionRequestCallbacks callbacks) {
        PermissionFragment fragment = new PermissionFragment(activity, callbacks);
        Bundle args = new Bundle();
        args.putStringArray("PermissionNames", NAMES);
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so the permission intent has already
        // started when the next assertion reads it.
        activity.getFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
        assertArrayEquals(NAMES, shadowOf(activity).getNextStartedActivityForResult().intent
                .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        return fragment;
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void grantedAndDeniedArePostedAndTheFragmentLeaves() {
        PermissionFragment fragment = request(new Recorder());
        // Only the result carrying request code 96489 is expected to reach the callbacks. Here 0
        // is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        fragment.onRequestPermissionsResult(1, NAMES, new int[]{0, 0});
        fragment.onRequestPermissionsResult(96489, NAMES, new int[]{0, -1});
        // Nothing has been recorded yet because the callbacks are posted to the main looper.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("granted " + NAMES[0], "denied " + NAMES[1]), calls);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void beforeSdk30DeniedWithoutRationaleIsDontAskAgain() {
        PermissionFragment fragment = request(new Recorder());
        // SDK_INT is lowered after the request, so only the result handling sees level 29. Only
        // the second name shows a rationale, so the first denial counts as "never".
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(NAMES[1], true);
        fragment.onRequestPermissionsResult(96489, NAMES, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("never " + NAMES[0], "denied " + NAMES[1]), calls);
    }

    @Test
    public void emptyResultDeniesEveryRequestedName() {
        // Empty arrays deny every requested name. The modal callbacks are recorded at once, and
        // the Recorder's two entries follow only after the looper idles.
        request(new Recorder()).onRequestPermissionsResult(96489, new String[0], new int[0]);
        request(new ModalRecorder()).onRequestPermissionsResult(96489, new String[0], new int[0]);
        List<String> denied = List.of("denied " + NAMES[0], "denied " + NAMES[1]);
        assertEquals("modal callbacks run at once", denied, calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(denied.get(0), denied.get(1), denied.get(0), denied.get(1)), calls);
    }
}
