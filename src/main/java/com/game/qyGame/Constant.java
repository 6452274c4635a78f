/*
 * Holds the agreement and privacy page addresses and an empty tips string as mutable static
 * fields.
 */
package com.game.qyGame;

public class Constant {
    public static String agreement = "http://www.gamesite.example/pages/2757";
    public static String privacy = "http://www.gamesite.example/pages/2756";
    public static String tips = "";

}
