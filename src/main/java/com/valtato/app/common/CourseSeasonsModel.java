/*
 * Holds one course season's name and key, set once and read through getters.
 */
package com.valtato.app.common;

public class CourseSeasonsModel {
    String name, key;

    public CourseSeasonsModel(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
