/*
 * Carries one channel message as ten strings that the constructor sets once and the getters hand
 * back unchanged; mimetype is stored but has no getter.
 */
package com.valtato.app.Model;

public class ChannelDetailModel {
    String date, time, massageNumber, massage, type, url, mimetype, file_name, profile, name;

    /**
     * Arguments are stored in the order given, without checks, so a null or empty value passed
     * here is exactly what the matching getter later returns.
     */
    public ChannelDetailModel(String date, String time, String massageNumber, String massage, String type, String url, String mimetype, String file_name, String profile, String name) {
        this.date = date;
        this.time = time;
        this.massageNumber = massageNumber;
        this.massage = massage;
        this.type = type;
        this.url = url;
        this.mimetype = mimetype;
        this.file_name = file_name;
        this.profile = profile;
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMassageNumber() {
        return massageNumber;
    }

    public String getMassage() {
        return massage;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getProfile() {
        return profile;
    }

    public String getName() {
        return name;
    }
}
