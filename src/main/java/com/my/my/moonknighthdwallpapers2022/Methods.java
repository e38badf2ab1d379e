/*
 * Maps the color integer held in Constant.color to a style resource id and stores it in
 * Constant.theme. The method only writes that shared field; applying the style is up to whatever
 * reads Constant.theme afterwards, so Constant.color must be set before the call.
 */
package com.my.my.moonknighthdwallpapers2022;

import android.graphics.Color;

class Methods {

    public void setColorTheme() {
        // Each case must equal the whole ARGB int exactly, so a color that differs in any channel,
        // including alpha, matches no case and falls to the default.
        switch (Constant.color) {

            case -1499549:
                Constant.theme = R.style.AppTheme_pink;
                break;

            case -3285959:
                Constant.theme = R.style.AppTheme_lime;
                break;

            case -5317:
                Constant.theme = R.style.AppTheme_yellow;
                break;
            case -26624:
                Constant.theme = R.style.AppTheme_orange;
                break;
            case -43230:
                Constant.theme = R.style.AppTheme_dorange;
                break;
            case -769226:
                Constant.theme = R.style.AppTheme_red;
                break;

            case -11751600:
                Constant.theme = R.style.AppTheme_green;
                break;
            case -7617718:
                Constant.theme = R.style.AppTheme_lgreen;
                break;

            case -16738680:
                Constant.theme = R.style.AppTheme_teal;
                break;

            case -16728876:
                Constant.theme = R.style.AppTheme_cyan;
                break;
            case -16121:
                Constant.theme = R.style.AppTheme_amber;
                break;

            case -16537100:
                Constant.theme = R.style.AppTheme_skyblue;
                break;
            case -14575885:
                Constant.theme = R.style.AppTheme_bluee;
                break;

            case -12627531:
                Constant.theme = R.style.AppTheme_blue;
                break;

            case -10011977:
                Constant.theme = R.style.AppTheme_violet;
                break;
            case -8825528:
                Constant.theme = R.style.AppTheme_brown;
                break;
            case -6543440:
                Constant.theme = R.style.AppTheme_darpink;
                break;
            case -6381922:
                Constant.theme = R.style.AppTheme_grey;
                break;

            case -10453621:
                Constant.theme = R.style.AppTheme_gray;
                break;
            // Color.BLACK is a compile-time constant, the opaque black int 0xFF000000, so it can
            // serve directly as a case label.
            case Color.BLACK:
                Constant.theme = R.style.AppTheme_black;
                break;


            // Any value without its own case gets the base AppTheme, so Constant.theme is set on
            // every call.
            default:
                Constant.theme = R.style.AppTheme;
                break;
        }
    }
}
