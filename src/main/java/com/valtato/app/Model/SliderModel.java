/*
 * Pairs a course name with an Integer image value and a shop flag for one slider item.
 */
package com.valtato.app.Model;

public class SliderModel {
    String CourseName;
    Integer ImageName;
    /**
     * Boxed, but the only constructor and setShop take a primitive boolean, so isShop never
     * unboxes null.
     */
    Boolean shop;

    public SliderModel(String courseName, Integer imageName, boolean shop) {
        CourseName = courseName;
        ImageName  = imageName;
        this.shop = shop;
    }

    public String getCourseName() {
        return CourseName;
    }

    public Integer getImageName() {
        return ImageName;
    }

    public boolean isShop() {
        return shop;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public void setImageName(Integer imageName) {
        ImageName = imageName;
    }

    public void setShop(boolean shop) {
        this.shop = shop;
    }
}
