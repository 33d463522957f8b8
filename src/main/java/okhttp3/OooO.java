package okhttp3;

import java.io.IOException;

/**
 * Cloneable call contract. The nested OooO00o builds a call from a request.
 */
public interface OooO extends Cloneable {

    okio.o0Oo0oo OooO00o();

    o000OOo OooO0O0();

    void OooOo0o(OooOO0 responseCallback);

    boolean OoooO00();

    boolean OooooO0();

    void cancel();

    o000000O execute() throws IOException;

    OooO o00Oo0();

    interface OooO00o {
        OooO OooO0OO(o000OOo request);
    }
}
