/*
 * Holds package identity and credential values as mutable static strings. They start empty until
 * assigned, and every instance shares them. toString prints only packageId and packageKey.
 */
package com.game;

public class CpInfo {

    public static String packageName = "";
    public static String packageId = "";
    public static String packageSecret = "";
    public static String packageKey = "";
    public static String packageVersion = "";
    public static String packageChannel = "";
    public static String packageUrl = "";
    public static String packageLabel = "";
    public static String packageExtra = "";

    public CpInfo(){
    }

    @Override
    public String toString(){
        return "CpInfo{" +
                "packageId='" + packageId + '\'' +
                ", packageKey='" + packageKey + '\'' +
                '}';
    }

}
