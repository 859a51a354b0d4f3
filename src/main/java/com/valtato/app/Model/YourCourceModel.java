/*
 * Keeps four strings for one course entry: id, name, a date-time text and an image string.
 */
package com.valtato.app.Model;

public class YourCourceModel {
     String Name;
     String id;
     String DateTime;
     String Image;

    /**
     * The id comes first here, though it is declared second; date and image stay as unparsed text.
     */
    public YourCourceModel(String id, String name, String dateTime, String image) {
       this.id = id;
        Image = image;
        Name = name;
        DateTime = dateTime;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return Image;
    }

    public String getName() {
        return Name;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setName(String name) {
        Name = name;
    }
}
