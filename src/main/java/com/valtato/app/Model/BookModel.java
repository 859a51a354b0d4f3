/*
 * Holds one record of nine strings, set all at once by the constructor and then read or replaced
 * field by field. No value is parsed or validated, so null or empty arguments are stored exactly
 * as given.
 */
package com.valtato.app.Model;

public class BookModel {
    /**
     * bookcount and price are text, so a total such as 2 copies at 150 each has to be parsed and
     * multiplied by the caller; this class never combines them.
     */
    String trackingcode,booktype,date,status,bookcount,price,address_name,token,postcodetraking;

    /**
     * Parameters map one to one onto fields in the same order as their declaration, so positional
     * calls line up with the field list.
     */
    public BookModel(String trackingcode, String booktype, String date, String status, String bookcount, String price, String address_name, String token, String postcodetraking) {
        this.trackingcode = trackingcode;
        this.booktype = booktype;
        this.date = date;
        this.status = status;
        this.bookcount = bookcount;
        this.price = price;
        this.address_name = address_name;
        this.token = token;
        this.postcodetraking = postcodetraking;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getBookcount() {
        return bookcount;
    }

    public String getBooktype() {
        return booktype;
    }

    public String getDate() {
        return date;
    }

    public String getPostcodetraking() {
        return postcodetraking;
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

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setBookcount(String bookcount) {
        this.bookcount = bookcount;
    }

    public void setBooktype(String booktype) {
        this.booktype = booktype;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPostcodetraking(String postcodetraking) {
        this.postcodetraking = postcodetraking;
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
