/*
 * Holds one slider entry as five strings, of which only image can be read back.
 */
package com.valtato.app.Model;

public class SliderItems {
    String id, name, image, link, parameter;

    public SliderItems(String id, String name, String image, String link, String parameter) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.link = link;
        this.parameter = parameter;
    }

    public String getImage() {
        return image;
    }
}
