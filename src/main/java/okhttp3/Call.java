package okhttp3;

import java.io.IOException;

/**
 * Cloneable call contract. The nested Factory builds a call from a request.
 */
public interface Call extends Cloneable {

    okio.Timeout timeout();

    Request request();

    void enqueue(Callback responseCallback);

    boolean isExecuted();

    boolean isCanceled();

    void cancel();

    Response execute() throws IOException;

    Call clone();

    interface Factory {
        Call newCall(Request request);
    }
}
