package com.weldalix.sulaimanitraffic;

/**
 * One row of the hemakan list: a title, a description and a drawable resource id.
 */
public class HemaItem {

    private String title;
    private String description;
    private int image;

    public HemaItem(String title, String description, int image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }
}
