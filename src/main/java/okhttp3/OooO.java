package okhttp3;

import java.io.IOException;

/**
 * Cloneable call contract. The nested OooO00o builds a call from a request.
 */
public interface OooO extends Cloneable {

    okio.Timeout OooO00o();

    Request OooO0O0();

    void OooOo0o(Callback responseCallback);

    boolean OoooO00();

    boolean OooooO0();

    void cancel();

    Response execute() throws IOException;

    OooO o00Oo0();

    interface OooO00o {
        OooO OooO0OO(Request request);
    }
}
