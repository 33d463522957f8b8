// Stand-in for Play Billing's internal immutable map (the library is not served).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class zzal<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;

    private zzal(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    /** The map of the three pairs. */
    public static <K, V> zzal<K, V> zza(K k1, V v1, K k2, V v2, K k3, V v3) {
        Map<K, V> entries = new LinkedHashMap<>();
        entries.put(k1, v1);
        entries.put(k2, v2);
        entries.put(k3, v3);
        return new zzal<>(entries);
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
