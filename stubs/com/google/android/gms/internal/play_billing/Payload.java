// Helper of the stand-ins for Play Billing's logging payloads (not a library class; the library is not served): the
// fields a payload or its builder was given, by name, shown by toString.
package com.google.android.gms.internal.play_billing;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Payload<T extends Payload<T>> {
    final Map<String, Object> fields = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    final T set(String field, Object value) {
        fields.put(field, value);
        return (T) this;
    }

    /** Gives the built payload this builder's fields. */
    final <P extends Payload<P>> P build(P payload) {
        payload.fields.putAll(fields);
        return payload;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + fields;
    }
}
