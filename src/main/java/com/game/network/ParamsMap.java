/*
 * Insertion-ordered request parameters, with a builder that lets a ParamsProtocol add client info
 * and then extras when build runs.
 */
package com.game.network;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsMap extends LinkedHashMap<String, Object> {
    public static Builder builder(ParamsProtocol protocol) {
        return new Builder(protocol);
    }

    public static class Builder {
        private ParamsMap map = new ParamsMap();
        private ParamsProtocol protocol;

        public Builder(ParamsProtocol protocol) {
            this.protocol = protocol;
        }

        /**
         * Returns the builder's own map, so a protocol put under a key already set replaces the
         * earlier value.
         */
        public ParamsMap build() {
            protocol.addClientInfo(map);
            protocol.addExtras(map);
            return map;
        }

        public ParamsMap.Builder put(String key, Object value) {
            map.put(key, value);
            return this;
        }

        public ParamsMap.Builder putAll(Map<String, ?> m) {
            map.putAll(m);
            return this;
        }
    }
}
