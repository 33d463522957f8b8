// Part of the ThinkingData analytics replacement (the SDK is not served): the device facts sent with each event.
package cn.thinkingdata.analytics;

import java.util.TimeZone;

public class TDPresetProperties {
    /** The device's offset from UTC now, in hours. */
    public final double zoneOffset;

    TDPresetProperties() {
        zoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }
}
