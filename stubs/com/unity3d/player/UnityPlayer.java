package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player, the host that the game's scripts run in: it receives
 * the SDK's messages for the game, prints each and keeps it in {@link #messages}.
 */
public class UnityPlayer {
    /** Every message received, as {gameObject, method, message}. */
    public static final List<String[]> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        synchronized (messages) {
            messages.add(new String[]{gameObject, method, message});
        }
        System.out.println("Unity <- " + gameObject + "." + method + "(" + message + ")");
    }
}
