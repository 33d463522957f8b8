/*
 * Immutable pair of a string key and a Double value implementing KeyValue; the constructor accepts
 * null for either.
 */
package cn.thinkingdata.analytics.utils;

public class KeyValueEntry implements KeyValue {
    private final String key;
    private final Double value;

    public KeyValueEntry(String key, Double value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Double getValue() {
        return this.value;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
