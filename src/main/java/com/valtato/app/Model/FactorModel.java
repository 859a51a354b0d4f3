/*
 * Holds a record of six strings set together by the constructor and read or replaced through
 * getters and setters; price and status are not parsed or checked.
 */
package com.valtato.app.Model;

public class FactorModel {
    String Name,trackingcode,date,status,price,token;

    public FactorModel(String name, String trackingcode, String date, String status, String price, String token) {
        // Name is capitalized and assigned without this, which works because the parameter name
        // differs in case.
        Name = name;
        this.trackingcode = trackingcode;
        this.date = date;
        this.status = status;
        // price stays text, so a value like "1,500" is stored as given and any sum must be parsed
        // by the caller.
        this.price = price;
        this.token = token;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return Name;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getTrackingcode() {
        return trackingcode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrackingcode(String trackingcode) {
        this.trackingcode = trackingcode;
    }
}
