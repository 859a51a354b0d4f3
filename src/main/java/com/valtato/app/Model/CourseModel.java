/*
 * Holds course display data filled by one of three constructors, each setting a different subset
 * of fields and leaving the rest null. Which getters return data therefore depends on which
 * constructor built the instance.
 */
package com.valtato.app.Model;

public class CourseModel {
    private String course_name,course_rating,course_image;
    String id,date;
    /**
     * Left null by the first two constructors; unboxing getShop() in a condition then throws
     * NullPointerException.
     */
    Boolean shop;

    /**
     * Parameter order is name, date, image, id, not the field order; course_rating and shop stay
     * null.
     */
    public CourseModel(String course_name, String date, String course_image, String id) {
        this.course_name = course_name;
        this.id = id;
        this.date = date;
        this.course_image = course_image;
    }

    public CourseModel(String course_name, String course_rating, String course_image) {
        this.course_name = course_name;
        this.course_rating = course_rating;
        this.course_image = course_image;
    }
    /**
     * The primitive boolean is autoboxed, so shop is never null after this constructor; id, date
     * and course_rating stay null.
     */
    public CourseModel(String course_name, String course_image, boolean shop) {
        this.course_name = course_name;
        this.course_image = course_image;
        this.shop = shop;
    }

    public String getCourse_image() {
        return course_image;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_rating() {
        return course_rating;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public Boolean getShop() {
        return shop;
    }

    public void setCourse_image(String course_image) {
        this.course_image = course_image;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_rating(String course_rating) {
        this.course_rating = course_rating;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShop(Boolean shop) {
        this.shop = shop;
    }
}
