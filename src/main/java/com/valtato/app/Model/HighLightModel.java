package com.valtato.app.Model;

import java.util.ArrayList;

/**
 * One circle of the stories row: a group of stories, or the live entry whose url is the live page.
 */
public class HighLightModel {
    String id, name, image, url;
    ArrayList<LiveStoryModel> storyList;

    public HighLightModel(String id, String name, String image, ArrayList<LiveStoryModel> storyList) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.storyList = storyList;
    }

    public HighLightModel(String id, String name, String image, String url) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.url = url;
        this.storyList = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<LiveStoryModel> getStoryList() {
        return storyList;
    }
}
