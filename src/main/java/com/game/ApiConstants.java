/*
 * Groups the string keys and integer result codes used for request parameters and response fields
 * into three nested holders of static constants: ResponseKeys for reply fields, ParamKeys for
 * request parameters, and ResultCode for numeric codes, where SUCCESS is zero.
 */
package com.game;

public final class ApiConstants {

    public static class ResponseKeys {
        public static final String CODE = "code";
        public static final String MESSAGE = "message";
        public static final String DATA = "data";
    }

    /**
     * These values must match their wire keys exactly, including case and snake_case; PASSWORD is
     * spelled passwd, the same literal LoginRequest puts into its request.
     */
    public static class ParamKeys {

        public static final String PACKAGE_ID = "packageid";
        public static final String ACCOUNT = "account";
        public static final String PASSWORD = "passwd";
        public static final String NICK = "nick";

        public static final String CLIENT_INFO = "clientinfo";
        public static final String CLIENT_TYPE = "client_type";
        public static final String CLIENT_GUID = "client_guid";
        public static final String CLIENT_SDK_VERSION = "client_sdk_version";
        public static final String CLIENT_VERSION = "client_version";
        public static final String DEVICES_ID = "devices_id";

        public static final String TIMESTAMP = "timestamp";
        public static final String SIGN = "sign";
        public static final String DATA = "data";
        public static final String NAME = "name";
        public static final String PACKAGE_NAME = "package_name";
    }

    public static class ResultCode {
        public static final int SUCCESS = 0 ;
        public static final int ERROR_CODE_10037 = 10037;
    }
}
