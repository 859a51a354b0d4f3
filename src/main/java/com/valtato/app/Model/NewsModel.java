/*
 * Holds one news item as five strings set once; id is stored but never read back, while title,
 * detail, image and date have getters.
 */
package com.valtato.app.Model;

public class NewsModel {
    String id, title, detail, image, date;

    public NewsModel(String id, String title, String detail, String image, String date) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.image = image;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }
}
