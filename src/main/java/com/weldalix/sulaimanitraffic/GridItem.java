/*
 * A plain holder pairing a drawable resource id with a title; GridAdapter reads both to fill one
 * grid cell.
 */
package com.weldalix.sulaimanitraffic;

public class GridItem {

    private int imageRes;
    private String title;


    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
