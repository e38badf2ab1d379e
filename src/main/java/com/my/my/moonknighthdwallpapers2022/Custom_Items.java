package com.my.my.moonknighthdwallpapers2022;

/**
 * One wallpaper of the grid: the URL of its image.
 */
public class Custom_Items {

    private String image;

    public Custom_Items(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
