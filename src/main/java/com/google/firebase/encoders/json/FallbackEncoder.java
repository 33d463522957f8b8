/*
 * Single shared encoder that passes each object and its context to
 * JsonDataEncoderBuilder.encodeFallback.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Stateless encoder. The private constructor keeps INSTANCE as the only instance.
 */
public final class FallbackEncoder implements ObjectEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    private FallbackEncoder() {
    }

    @Override
    public void encode(Object obj, Object objectEncoderContext) throws IOException {
        // The context arrives as Object and is cast here, so a context of any other type fails
        // with ClassCastException before the fallback runs.
        JsonDataEncoderBuilder.encodeFallback(obj, (ObjectEncoderContext) objectEncoderContext);
        throw null;
    }
}
