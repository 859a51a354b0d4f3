/*
 * Holds one wallet category as four strings set once by the constructor; name_en is stored but has
 * no getter, so callers read only id, name and image.
 */
package com.valtato.app.Model;

public class CategoryWalletsModel {
    String id, name, name_en, image;

    public CategoryWalletsModel(String id, String name, String name_en, String image) {
        this.id = id;
        this.name = name;
        this.name_en = name_en;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
