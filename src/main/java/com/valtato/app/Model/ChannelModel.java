/*
 * Describes one channel as ten strings, filled by the constructor and accessed through getters and
 * setters. registered, renew and notification_count are kept as text here, unlike the Boolean flag
 * in AllCourseModel, so callers compare or parse them themselves.
 */
package com.valtato.app.Model;

public class ChannelModel {
    String id,channel_name,image,registered,chsupport,chsupport_name,renew,renew_url,notification_count,Cahnnel_url;

    /**
     * The argument order does not follow the field list: image comes second, notification_count
     * precedes renew_url, and channel_name and cahnnel_url come last, so a positional call written
     * from the field declaration would put values in the wrong fields.
     */
    public ChannelModel(String id, String image, String registered, String chsupport, String chsupport_name, String renew, String notification_count, String renew_url, String channel_name, String cahnnel_url) {
        this.id = id;
        this.image = image;
        this.registered = registered;
        this.chsupport = chsupport;
        this.chsupport_name = chsupport_name;
        this.renew = renew;
        this.notification_count = notification_count;
        this.renew_url = renew_url;
        this.channel_name = channel_name;
        // Cahnnel_url is assigned without this because the parameter name differs in case; Java
        // treats the two as separate names.
        Cahnnel_url = cahnnel_url;
    }

    public String getCahnnel_url() {
        return Cahnnel_url;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChsupport() {
        return chsupport;
    }

    public String getChsupport_name() {
        return chsupport_name;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returned as text; turning it into a number with Integer.parseInt throws
     * NumberFormatException if the stored value is null, empty or not numeric.
     */
    public String getNotification_count() {
        return notification_count;
    }

    public String getRegistered() {
        return registered;
    }

    public String getRenew() {
        return renew;
    }

    public String getRenew_url() {
        return renew_url;
    }

    public void setCahnnel_url(String cahnnel_url) {
        Cahnnel_url = cahnnel_url;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setChsupport(String chsupport) {
        this.chsupport = chsupport;
    }

    public void setChsupport_name(String chsupport_name) {
        this.chsupport_name = chsupport_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNotification_count(String notification_count) {
        this.notification_count = notification_count;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public void setRenew(String renew) {
        this.renew = renew;
    }

    public void setRenew_url(String renew_url) {
        this.renew_url = renew_url;
    }
}
