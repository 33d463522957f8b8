// Part of the ThinkingData analytics replacement (the SDK is not served): a key with a numeric value.
package cn.thinkingdata.analytics.utils;

public interface KeyValue {
    String getKey();

    Double getValue();
}
