package okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

public interface OooO0O0_2 {
    /**
     * Default instance that returns null for every route and response.
     */
    OooO0O0_2 OooO00o = new OooO0O0_2() {
        @Override
        public o000OOo OooO00o(@Nullable o00000O0 route, o000000O response) {
            return null;
        }
    };

    @Nullable o000OOo OooO00o(@Nullable o00000O0 route, o000000O response)
            throws IOException;
}
