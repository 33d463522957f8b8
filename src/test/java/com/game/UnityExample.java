package com.game;

import com.game.entity.UserInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The Unity side's part, for trying the SDK by hand (not part of the test run): starts the
 * application and the game activity, makes the Common calls named in -Dcalls in order, runs the
 * main looper and background work until quiet, and prints every message that reached the Unity
 * side ("Unity <- ...") and each value a call returned. Calls are separated by ';', and a call's
 * arguments follow its name after spaces, e.g.
 * -Dcalls="AgreePrivacyPolicy; SDKInit; EnterGame 1001; getAppId".
 * A name given as SdkHelper.name calls SdkHelper instead (as the game's scripts can); a
 * LoginCallback argument is handed in by the example, which prints what it gets.
 */
public class UnityExample extends SdkTestBase {

    @Test
    public void run() throws Exception {
        settle();
        for (String call : System.getProperty("calls", "").split(";")) {
            call = call.trim();
            if (call.isEmpty()) continue;
            String name = call.split("\\s+", 2)[0];
            String rest = call.substring(name.length()).trim();
            Class<?> type = name.startsWith("SdkHelper.") ? SdkHelper.class : Common.class;
            Method method = find(type, name.substring(name.indexOf('.') + 1), rest);
            Class<?>[] types = method.getParameterTypes();
            String[] words = rest.isEmpty() ? new String[0] : rest.split("\\s+", types.length);
            Object[] args = new Object[types.length];
            CountDownLatch answered = new CountDownLatch(0);
            for (int i = 0; i < types.length; i++) {
                if (types[i] == SdkHelper.LoginCallback.class) {
                    answered = new CountDownLatch(1);
                    args[i] = printing(answered);
                } else {
                    args[i] = types[i] == int.class ? Integer.valueOf(words[i]) : words[i];
                }
            }
            Object target = type == Common.class ? common
                    : Modifier.isStatic(method.getModifiers()) ? null : SdkHelper.getInstance();
            System.out.println(name.contains(".") ? call : "Common." + call);
            Object value = method.invoke(target, args);
            for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end
                    && !answered.await(0, TimeUnit.MILLISECONDS); ) {
                settle();
            }
            settle();
            if (method.getReturnType() != void.class) {
                System.out.println("  returned " + value);
            }
        }
    }

    private static SdkHelper.LoginCallback printing(CountDownLatch answered) {
        return new SdkHelper.LoginCallback() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                System.out.println("  onLoginSuccess " + userInfo);
                answered.countDown();
            }

            @Override
            public void onLoginFailed(int errCode, String message) {
                System.out.println("  onLoginFailed " + errCode + " " + message);
                answered.countDown();
            }
        };
    }

    private static Method find(Class<?> type, String name, String rest) {
        int given = rest.isEmpty() ? 0 : rest.split("\\s+").length;
        for (Method m : type.getMethods()) {
            int count = 0;
            for (Class<?> p : m.getParameterTypes()) {
                if (p != SdkHelper.LoginCallback.class) count++;
            }
            boolean mapArg = count > 0 && Map.class.isAssignableFrom(m.getParameterTypes()[0]);
            if (m.getName().equals(name) && !mapArg && (count == 0 ? given == 0 : given >= count)) {
                return m;
            }
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " call " + name + " taking: " + rest);
    }
}
