/*
 * Carries four text values for one entry, set together by the constructor and exposed through
 * matching getters and setters.
 */
package com.valtato.app.Model;

public class AllNewsDocumentModel {
    String Titr,detail,DateTime,Image;

    public AllNewsDocumentModel(String titr, String detail, String dateTime, String image) {
        // Titr, DateTime and Image need no this prefix because each parameter name differs from
        // its field in case, and Java names are case-sensitive.
        Titr = titr;
        this.detail = detail;
        DateTime = dateTime;
        Image = image;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getImage() {
        return Image;
    }

    public String getTitr() {
        return Titr;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setTitr(String titr) {
        Titr = titr;
    }
}
