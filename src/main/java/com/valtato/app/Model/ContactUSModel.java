/*
 * Holds one contact entry as thirteen strings covering identifiers, two dates, names, an image,
 * messaging handles, phone details and an about text. The constructor sets every field in
 * declaration order, and getters and setters then read or replace them one at a time with no
 * parsing or checks.
 */
package com.valtato.app.Model;

public class ContactUSModel {
    /**
     * date and date_update are separate text fields; nothing here keeps date_update at or after
     * date, and comparing them as strings orders them correctly only if both share one fixed-width
     * format.
     */
    String id,user_id,lang_id,date,date_update,name,family,img,telegram,whatsup,exten,phone,about;

    /**
     * Thirteen String parameters map one to one onto the fields; since all share a type, a swap
     * such as phone with exten compiles and stores the wrong value.
     */
    public ContactUSModel(String id, String user_id, String lang_id, String date, String date_update, String name, String family, String img, String telegram, String whatsup, String exten, String phone, String about) {
        this.id = id;
        this.user_id = user_id;
        this.lang_id = lang_id;
        this.date = date;
        this.date_update = date_update;
        this.name = name;
        this.family = family;
        this.img = img;
        this.telegram = telegram;
        this.whatsup = whatsup;
        this.exten = exten;
        this.phone = phone;
        this.about = about;
    }

    public String getAbout() {
        return about;
    }

    public String getDate() {
        return date;
    }

    public String getDate_update() {
        return date_update;
    }

    public String getExten() {
        return exten;
    }

    public String getFamily() {
        return family;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLang_id() {
        return lang_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWhatsup() {
        return whatsup;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_update(String date_update) {
        this.date_update = date_update;
    }

    public void setExten(String exten) {
        this.exten = exten;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLang_id(String lang_id) {
        this.lang_id = lang_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWhatsup(String whatsup) {
        this.whatsup = whatsup;
    }
}
