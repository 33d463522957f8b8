// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder: only the fallback encoder the fragment FallbackEncoder calls
// (a private lambda in the served AAR, which is not on this build's class path).
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class JsonDataEncoderBuilder {
    private JsonDataEncoderBuilder() {
    }

    /** Used for objects no encoder is registered for: they cannot be encoded. */
    static void encodeFallback(Object obj, ObjectEncoderContext objectEncoderContext) {
        throw new EncodingException("No encoder registered for " + obj.getClass().getCanonicalName());
    }
}
