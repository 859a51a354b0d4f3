/*
 * Holds one course result's id, image and file strings; only image and file can be read back.
 */
package com.valtato.app.Model;

public class CourseResultModel {
    String id, image, file;

    public CourseResultModel(String id, String image, String file) {
        this.id = id;
        this.image = image;
        this.file = file;
    }

    public String getImage() {
        return image;
    }

    public String getFile() {
        return file;
    }
}
