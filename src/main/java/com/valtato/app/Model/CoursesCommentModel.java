/*
 * Holds one course comment and its response as eight strings set once; every field but id has a
 * getter.
 */
package com.valtato.app.Model;

public class CoursesCommentModel {
    /**
     * rate and the dates stay plain strings with no parsing here, so any number or date formatting
     * is left to whoever displays them.
     */
    String id, name, rate, date, message, response_name, response_message, response_date;

    /**
     * Nothing is checked: an empty or null response_ value is stored and returned just as passed.
     */
    public CoursesCommentModel(String id, String name, String rate, String date, String message, String response_name, String response_message, String response_date) {
        this.id = id;
        this.name = name;
        this.rate = rate;
        this.date = date;
        this.message = message;
        this.response_name = response_name;
        this.response_message = response_message;
        this.response_date = response_date;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse_name() {
        return response_name;
    }

    public String getResponse_message() {
        return response_message;
    }

    public String getResponse_date() {
        return response_date;
    }
}
