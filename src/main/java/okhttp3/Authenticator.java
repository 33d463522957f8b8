/*
 * Contract for producing a Request from a Response, where NONE always returns null;
 * implementations may throw IOException.
 */
package okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

public interface Authenticator {
    Authenticator NONE = new Authenticator() {
        @Override
        public Request authenticate(@Nullable Route route, Response response) {
            return null;
        }
    };

    @Nullable Request authenticate(@Nullable Route route, Response response)
            throws IOException;
}
