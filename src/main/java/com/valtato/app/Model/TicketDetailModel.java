/*
 * Holds one message of a ticket thread as four strings set once by the constructor and read
 * through getters.
 */
package com.valtato.app.Model;

public class TicketDetailModel {
    /**
     * type is kept as a free string; whatever tells the two sides of the thread apart has to
     * compare it.
     */
    String type, date, namefamily, message;

    public TicketDetailModel(String type, String date, String namefamily, String message) {
        this.type = type;
        this.date = date;
        this.namefamily = namefamily;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getNamefamily() {
        return namefamily;
    }

    public String getMessage() {
        return message;
    }
}
