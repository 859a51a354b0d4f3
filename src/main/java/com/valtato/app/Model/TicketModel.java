/*
 * Holds the five text fields of one ticket: id, date, status, subject and a status colour, with no
 * parsing or checks.
 */
package com.valtato.app.Model;

public class TicketModel {
    String date,statuss,subject,status_color, ticket_id;

    /**
     * The id comes first here, ahead of its place on the declaration line. All five are strings,
     * so a call with two arguments swapped still compiles.
     */
    public TicketModel(String ticket_id,String date, String statuss, String subject, String status_color) {
        this.ticket_id = ticket_id;
        this.date = date;
        this.statuss = statuss;
        this.subject = subject;
        this.status_color = status_color;
    }

    public String getDate() {
        return date;
    }

    public String getStatus_color() {
        return status_color;
    }

    public String getStatuss() {
        return statuss;
    }

    public String getSubject() {
        return subject;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    public void setStatuss(String statuss) {
        this.statuss = statuss;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }
}
