package com.weldalix.sulaimanitraffic;

/**
 * One guidance entry of the zanyari list: a title, eight text blocks (zt1 to zt8), a description
 * and a drawable resource id. zanyari_det shows its block titles only when zt8 is not empty.
 */
public class ZanyariItem {

    private String title;
    private String zt1, zt2, zt3, zt4, zt5, zt6, zt7, zt8;
    private String description;
    private int image;

    public ZanyariItem(String title, String zt1, String zt2, String zt3, String zt4, String zt5,
                       String zt6, String zt7, String zt8, String description, int image) {
        this.title = title;
        this.zt1 = zt1;
        this.zt2 = zt2;
        this.zt3 = zt3;
        this.zt4 = zt4;
        this.zt5 = zt5;
        this.zt6 = zt6;
        this.zt7 = zt7;
        this.zt8 = zt8;
        this.description = description;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getZt1() {
        return zt1;
    }

    public String getZt2() {
        return zt2;
    }

    public String getZt3() {
        return zt3;
    }

    public String getZt4() {
        return zt4;
    }

    public String getZt5() {
        return zt5;
    }

    public String getZt6() {
        return zt6;
    }

    public String getZt7() {
        return zt7;
    }

    public String getZt8() {
        return zt8;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }
}
