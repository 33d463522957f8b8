/*
 * Holds the details of one purchase as public mutable fields, with helpers to format the price and
 * to print every field as text.
 */
package com.game.base.pay;

import java.text.DecimalFormat;

public class PayInfo {
    public String payDescription = "";
    public String productId = "";

    public String productName = "";

    public int count;

    public float originalPrice;

    public float price;

    public String orderId = "";

    public String playerId = "";

    public String playerName = "";

    public String notifyUrl = "";

    public int waresId;

    public String payKey = "";

    public String value = "";

    public String serverIP = "";

    /**
     * Always gives two decimals: a price of 6.5 gives "6.50" and 12 gives "12.00". The separator
     * follows the default locale, so some locales produce "6,50".
     */
    public String formatPrice() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    @Override
    public String toString() {
        // The labels differ from the field names in places; for example, originalPrice prints as
        // productOrginalPrice and the class as BuyInfo.
        return "BuyInfo{" +
                "count=" + count +
                ", payDescription='" + payDescription + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productOrginalPrice=" + originalPrice +
                ", productPrice=" + price +
                ", orderId='" + orderId + '\'' +
                ", playerId='" + playerId + '\'' +
                ", playerName='" + playerName + '\'' +
                ", notifyurl='" + notifyUrl + '\'' +
                ", waresid=" + waresId +
                ", paykey='" + payKey + '\'' +
                ", value='" + value + '\'' +
                ", serverIP='" + serverIP + '\'' +
                '}';
    }
}
