/*
 * Holds one course record as mutable text fields plus a registered flag, all filled in one
 * constructor call and read back through getters. Nothing is parsed or checked: price, rate, off
 * and date stay strings, so any arithmetic or sorting is left to the caller. The registered flag
 * has two spellings of getter and two of setter, and all four act on the same field.
 */
package com.valtato.app.Model;

public class AllCourseModel {
    /**
     * Package-private, so classes in com.valtato.app.Model can read or change these directly
     * without going through the setters.
     */
    String id,name,price,img,off,comment,rate,date,plus,plus_name,chsupport,chsupport_name,url,promot;
    /**
     * A Boolean wrapper rather than boolean, so it may be null; a caller that unboxes it, for
     * example in if (getRegistered()), would throw NullPointerException on a null value.
     */
    Boolean registered;

    /**
     * Argument order differs from the field order: registered comes eighth, between rate and date,
     * and url and promot come last, so positional calls must follow this list.
     */
    public AllCourseModel(String id, String name, String price, String img, String off, String comment, String rate, Boolean registered, String date, String plus, String plus_name, String chsupport, String chsupport_name,String url, String promot) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.img = img;
        this.off = off;
        this.comment = comment;
        this.rate = rate;
        this.registered = registered;
        this.date = date;
        this.plus = plus;
        this.plus_name = plus_name;
        this.chsupport = chsupport;
        this.chsupport_name = chsupport_name;
        this.url=url;
        this.promot=promot;
    }

    public String getChsupport() {
        return chsupport;
    }

    public String getChsupport_name() {
        return chsupport_name;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getOff() {
        return off;
    }

    public String getPlus() {
        return plus;
    }

    public String getPlus_name() {
        return plus_name;
    }

    public String getPrice() {
        return price;
    }

    public String getPromot() {
        return promot;
    }

    public String getRate() {
        return rate;
    }

    public Boolean getRegistered() {
        return registered;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the same field as getRegistered, so a value set through either setter shows up here
     * too.
     */
    public Boolean getregistered() {
        return registered;
    }

    public void setChsupport(String chsupport) {
        this.chsupport = chsupport;
    }

    public void setChsupport_name(String chsupport_name) {
        this.chsupport_name = chsupport_name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public void setPlus(String plus) {
        this.plus = plus;
    }

    public void setPlus_name(String plus_name) {
        this.plus_name = plus_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromot(String promot) {
        this.promot = promot;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public void setregistered(Boolean registered) {
        this.registered = registered;
    }
}
