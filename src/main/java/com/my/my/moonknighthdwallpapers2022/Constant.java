package com.my.my.moonknighthdwallpapers2022;

/**
 * The chosen colour and the theme style that Methods.setColorTheme() picks for it.
 */
public class Constant {

    public static int color;
    public static int theme;
}
