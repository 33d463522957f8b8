package com.game;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;

/**
 * The Unity side's part, for trying the SDK by hand (not part of the test run): starts the
 * application and the game activity, makes the Common calls named in -Dcalls in order, runs the
 * main looper and background work until quiet, and prints every message that reached the Unity
 * side ("Unity <- ...") and each value a call returned. Calls are separated by ';', and a call's
 * arguments follow its name after spaces, e.g.
 * -Dcalls="AgreePrivacyPolicy; SDKInit; EnterGame 1001; getAppId".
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
            Method method = find(name, rest);
            Class<?>[] types = method.getParameterTypes();
            String[] words = types.length == 0 ? new String[0] : rest.split("\\s+", types.length);
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = types[i] == int.class ? Integer.valueOf(words[i]) : words[i];
            }
            System.out.println("Common." + call);
            Object value = method.invoke(common, args);
            settle();
            if (method.getReturnType() != void.class) {
                System.out.println("  returned " + value);
            }
        }
    }

    private static Method find(String name, String rest) {
        int given = rest.isEmpty() ? 0 : rest.split("\\s+").length;
        for (Method m : Common.class.getMethods()) {
            int count = m.getParameterCount();
            boolean mapArg = count > 0 && Map.class.isAssignableFrom(m.getParameterTypes()[0]);
            if (m.getName().equals(name) && !mapArg && (count == 0 ? given == 0 : given >= count)) {
                return m;
            }
        }
        throw new IllegalArgumentException("no Common call " + name + " taking: " + rest);
    }
}
