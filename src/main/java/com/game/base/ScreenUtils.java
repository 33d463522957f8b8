/*
 * Reports display-cutout (notch) details and screen sizes for the game activity on Android 9 and
 * later. enableFullScreen lets the window draw into the short-edge cutout and hides the status and
 * navigation bars. setWindowInsets stores the latest insets, which getSafeAreaJson reads back to
 * build a hand-assembled JSON string of inset and physical-size values. reportScreenRotation
 * forwards rotation and notch data through LogBridge and keeps the last notched report. Several
 * methods cast GameActivityBase.getContext() to GameActivityBase, so that activity must be
 * current.
 */
package com.game.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.game.base.util.LogBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缺口屏幕适配
 */
@TargetApi(Build.VERSION_CODES.P)
public final class ScreenUtils {
 /**
  * Updated only when reportScreenRotation sees hasNotch true, and keeps "" until then.
  */
 public static String notchInfo = "";

 /**
  * Null until setWindowInsets is called; getSafeAreaJson then reports all four insets as 0.
  */
 private static WindowInsets windowInsets;

 /**
 * 结构化存储并上报屏幕旋转数据
 */
 public static void reportScreenRotation(int isLeft, boolean hasNotch, int statusBarHeight) {
 // A JSONException is only printed, and the object keeps whatever fields were already put.
 JSONObject notch = new JSONObject();
 try {
 notch.put("isLeft", isLeft);
 notch.put("hasNotch", hasNotch ? 1 : 0);
 notch.put("statusBarHeight", statusBarHeight);
 } catch (JSONException e) {
 e.printStackTrace();
 }
 // Only notched reports are logged, forwarded and stored; for other calls the built object is
 // discarded.
 if (hasNotch) {
 Log.i("ScreenRotation ", "ScreenRotation: " + notch.toString());
 LogBridge.invoke("ScreenRotation", notch.toString());
 notchInfo = notch.toString();
 }
 }

 /**
 * 获取刘海/挖孔屏的安全显示区域（JSON）
 */
 public static String getSafeAreaJson() {
 try{
 // Below API 28, or on any exception inside the try, control falls to the fixed fallback string
 // after the catch.
 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
 Context context = GameActivityBase.getContext();
 int top = 0, bottom = 0, left = 0, right = 0;
 if (windowInsets != null && windowInsets.getDisplayCutout() != null) {
 DisplayCutout display = windowInsets.getDisplayCutout();
 top = display.getSafeInsetTop();
 bottom = display.getSafeInsetBottom();
 left = display.getSafeInsetLeft();
 right = display.getSafeInsetRight();
 }
 int sHeight = 0, sWidth = 0;
 //获取屏幕的物理宽度
 Display.Mode screenMode = ((GameActivityBase) context).getWindowManager().getDefaultDisplay().getMode();
 // Without a display mode, both sizes stay 0, so sHeight becomes 0 minus the bottom inset.
 if (screenMode != null) {
 sHeight = screenMode.getPhysicalHeight();
 sWidth = screenMode.getPhysicalWidth();
 }
 String sTop = Integer.toString(top);
 String sBottom = Integer.toString(bottom);
 String sLeft = Integer.toString(left);
 String sRight = Integer.toString(right);
 // For left=0, right=80 this gives 80; for left=80, right=0 it gives 80; for left=30, right=90 it
 // gives -60.
 String sHeightotal = Integer.toString(left == 0 ? right - left : left - right);
 // Physical height minus the bottom inset, for example 2400 - 100 = 2300; the width is the full
 // physical width, not reduced by the side insets.
 String sSafeHeight = Integer.toString(sHeight - bottom);
 String sSafeWidth = Integer.toString(sWidth);

 // Built by string concatenation; every value is an integer, so no quoting or escaping is needed.
 return "{\"top\":" + sTop +
 ",\"bottom\":" + sBottom +
 ",\"left\":" + sLeft +
 ",\"right\":" + sRight +
 ",\"height\":" + sHeightotal +
 ",\"sHeight\":" + sSafeHeight +
 ",\"sWidth\":" + sSafeWidth + "}";
 }
 } catch(Exception ignored){}
 //9.0以下或出错时的默认显示区域:
 return "{\"top\":" + Integer.toString(0) +
 ",\"bottom\":" + Integer.toString(0) +
 ",\"left\":" + Integer.toString(0) +
 ",\"right\":" + Integer.toString(0) +
 ",\"height\":" + Integer.toString(0) +
 ",\"sHeight\":" + Integer.toString(120) +
 ",\"sWidth\":" + Integer.toString(0) + "}";
 }

 /**
 * 获取屏幕的物理高度
 */
 public static int getPhysicalHeight() {
 Context context = GameActivityBase.getContext();
 // There is no try/catch here, unlike getSafeAreaJson: a context that is not a GameActivityBase
 // throws ClassCastException to the caller.
 return ((GameActivityBase) context).getWindowManager().getDefaultDisplay().getMode().getPhysicalHeight();
 }

 /**
 * 获取屏幕的物理宽度
 */
 public static int getPhysicalWidth() {
 Context context = GameActivityBase.getContext();
 return ((GameActivityBase) context).getWindowManager().getDefaultDisplay().getMode().getPhysicalWidth();
 }

 /**
 * 开启刘海屏全屏显示
 */
 public static void enableFullScreen(Activity activity) {
 // Below API 28 this method changes nothing.
 final int sdk = Build.VERSION.SDK_INT;
 Log.d("cocosAppActivity","openFullScreenModel:AAAAAAAA sdk=" + sdk);
 //刘海屏全屏显示FLAG设置
 if (sdk >= Build.VERSION_CODES.P) {
 WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
 // SHORT_EDGES lets window content extend into the cutout area on the screen's short edges.
 lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
 activity.getWindow().setAttributes(lp);
 //隐藏状态栏和导航栏，全屏布局
 int flags = 0;
 flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
 // The flags are OR'd into the decor view's current visibility, so bits that were set earlier stay
 // set.
 activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | flags);
 }
 }

 /**
 * 获取状态栏高度
 */
 public static int getStatusBarHeight(Context context) {
 Resources resources = context.getResources();
 // Looks up the framework "status_bar_height" dimen by name, and 0 means it was not found.
 int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
 int height = 0;
 if (resourceId > 0) {
 //根据资源ID获取响应的尺寸值
 height = resources.getDimensionPixelSize(resourceId);
 }
 Log.d("getStatusBarHeight","**getStatusBarHeight**" + height);
 return height;
 }


	public static void setWindowInsets(WindowInsets insets) {
		// Must be called before getSafeAreaJson for that method to report real cutout insets.
		windowInsets = insets;
	}
}
