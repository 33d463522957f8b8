/*
 * Serializable holder for one account's login data. Public string fields for name, token, id,
 * mobile and password all start as empty strings. Private fields hold action type, login type, two
 * timestamps, game-entry and register flags and a third-party channel id, reached through getters
 * and setters. BindInfo is a separate nested pair of bind type and bind account.
 */
package com.game.entity;

import java.io.Serializable;

/**
 * @Descrip:用户信息实体类
 */
public class UserInfo implements Serializable {
    /**
     * 账号
     */
    public String username = "";
    /**
     * 账号鉴权Token
     */
    public String token = "";
    /**
     * 账号ID
     */
    public String ucid = "";
    /**
     * 手机号
     */
    public String mobile = "";
    /**
     * 密码
     */
    public String password = "";
    private int actionType;
    /**
     * Starts at 1. It has a setter but no getter, so the value shows only in toString.
     */
    private int loginType = 1;
    /**
     * Both timestamps are boxed Longs and stay null until set, so unboxing a getter result into a
     * long before then throws NullPointerException.
     */
    private Long loginTimestamp;
    private Long serverLoginTimestamp;
    private boolean isEnterGame;
    private int isRegister;
    /**
     * Unlike the public strings, this starts as null.
     */
    private String thirdChannelId;

    /**
     * The arguments map in order to ucid, username, token and mobile; password stays empty.
     */
    public UserInfo(String uid, String username, String token, String phone) {
        this.ucid = uid;
        this.username = username;
        this.token = token;
        this.mobile = phone;
    }

    /**
     * Leaves the string fields empty, loginType at 1 and the other private fields at their Java
     * defaults.
     */
    public UserInfo() {
    }

    public String getUcid() {
        return ucid;
    }

    public int getActionType() {
        return actionType;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public Long getLoginTimestamp() {
        return loginTimestamp;
    }

    public String getMobile() {
        return mobile;
    }

    public Long getServerLoginTimestamp() {
        return serverLoginTimestamp;
    }

    public String getPassword() {
        return password;
    }

    public String getThirdChannelId() {
        return thirdChannelId;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns the same value as getUcid; both read ucid.
     */
    public String getUid() {
        return ucid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isEnterGame() {
        return isEnterGame;
    }

    public void setEnterGame(boolean enterGame) {
        isEnterGame = enterGame;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public void setLoginTimestamp(Long loginTimestamp) {
        this.loginTimestamp = loginTimestamp;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setThirdChannelId(String thirdChannelId) {
        this.thirdChannelId = thirdChannelId;
    }

    public void setServerLoginTimestamp(Long serverLoginTimestamp) {
        this.serverLoginTimestamp = serverLoginTimestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    @Override
    public String toString() {
        // Prints every field, including token and password; unset timestamps and channel id appear
        // as null.
        return "UserInfo{" +
                "username='" + username + '\'' +
                ", token='" + token + '\'' +
                ", ucid='" + ucid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", password='" + password + '\'' +
                ", actionType=" + actionType +
                ", loginType=" + loginType +
                ", loginTimestamp=" + loginTimestamp +
                ", serverLoginTimestamp=" + serverLoginTimestamp +
                ", isEnterGame=" + isEnterGame +
                ", isRegister=" + isRegister +
                ", thirdChannelId='" + thirdChannelId + '\'' +
                '}';
    }

    /**
     * Static nested class with package-private fields. It is not Serializable itself, and no
     * UserInfo field refers to it.
     */
    public static class BindInfo {
        int bindType;
        String bindAccount;

        public BindInfo() {
        }

        public String getBindAccount() {
            return bindAccount;
        }

        public int getBindType() {
            return bindType;
        }

        public void setBindAccount(String bindAccount) {
            this.bindAccount = bindAccount;
        }

        public void setBindType(int bindType) {
            this.bindType = bindType;
        }

        @Override
        public String toString() {
            return "BindInfo{" +
                    "bindType=" + bindType +
                    ", bindAccount='" + bindAccount + '\'' +
                    '}';
        }
    }
}
