package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Stateless encoder. The private constructor keeps OooO00o as the only instance.
 */
public final class OooO00o implements ObjectEncoder {
    public static final OooO00o OooO00o = new OooO00o();

    private OooO00o() {
    }

    @Override
    public void encode(Object obj, Object objectEncoderContext) throws IOException {
        JsonDataEncoderBuilder._lambda$static$0(obj, (ObjectEncoderContext) objectEncoderContext);
        throw null;
    }
}
