// Stand-in for the Facebook SDK's LoggingBehavior (facebook-core cannot be resolved by Maven here).
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
