/*
 * Holds the preference key under which the purchase flag is stored.
 */
package com.example.photoblender;

public class CommonValues {
    public static String inappPurchase = "APPPURCHASE";

}
