/*
 * Holds one inbox message; id and seen are stored without getters, so only title, body and date
 * are readable.
 */
package com.valtato.app.Model;

public class InboxModel {
    String id, title, body, date, seen;

    public InboxModel(String id, String title, String body, String date, String seen) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.date = date;
        this.seen = seen;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }
}
