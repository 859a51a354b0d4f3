/*
 * Describes one wallet: a name, an image string, a rate, a security text and five string lists
 * such as platforms and supported coins. The constructor and setters store the lists as given,
 * with no copies, checks or parsing.
 */
package com.valtato.app.Model;

import java.util.ArrayList;

public class WalletsModel {
    String Name, Image, rate;
    /**
     * The getters return these same list objects, so adding to or clearing a returned list changes
     * both the model and the caller's original list.
     */
    ArrayList<String> anonymous, ease_of_use,platform,attributes,supportcoin;
    String security;

    /**
     * Order matters: five ArrayList arguments sit between rate and security. Because they share
     * one type, passing two of them swapped compiles and files the lists under the wrong names.
     */
    public WalletsModel(String name, String image, String rate, ArrayList<String> anonymous, ArrayList<String> ease_of_use, ArrayList<String> platform, ArrayList<String> attributes, ArrayList<String> supportcoin, String security) {
        Name = name;
        Image = image;
        this.rate = rate;
        this.anonymous = anonymous;
        this.ease_of_use = ease_of_use;
        this.platform = platform;
        this.attributes = attributes;
        this.supportcoin = supportcoin;
        this.security = security;
    }

    public ArrayList<String> getAnonymous() {
        return anonymous;
    }

    public ArrayList<String> getAttributes() {
        return attributes;
    }

    public ArrayList<String> getEase_of_use() {
        return ease_of_use;
    }

    public String getImage() {
        return Image;
    }

    public String getName() {
        return Name;
    }

    public ArrayList<String> getPlatform() {
        return platform;
    }

    public String getRate() {
        return rate;
    }

    public String getSecurity() {
        return security;
    }

    public ArrayList<String> getSupportcoin() {
        return supportcoin;
    }

    public void setAnonymous(ArrayList<String> anonymous) {
        this.anonymous = anonymous;
    }

    public void setAttributes(ArrayList<String> attributes) {
        this.attributes = attributes;
    }

    public void setEase_of_use(ArrayList<String> ease_of_use) {
        this.ease_of_use = ease_of_use;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPlatform(ArrayList<String> platform) {
        this.platform = platform;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setSupportcoin(ArrayList<String> supportcoin) {
        this.supportcoin = supportcoin;
    }
}
