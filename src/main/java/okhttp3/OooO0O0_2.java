package okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

public interface OooO0O0_2 {
    /**
     * Default instance that returns null for every route and response.
     */
    OooO0O0_2 NONE = new OooO0O0_2() {
        @Override
        public Request authenticate(@Nullable Route route, Response response) {
            return null;
        }
    };

    @Nullable Request authenticate(@Nullable Route route, Response response)
            throws IOException;
}
