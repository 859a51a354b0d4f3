/*
 * Holds one post's data as plain values: counts, dates, texts, a link, a thumbnail and a JSON
 * array of files. Every field is public and also has a getter and setter, so both routes read and
 * change the same state; nothing is parsed, checked or copied.
 */
package com.valtato.app.Model;

import org.json.JSONArray;

public class PostModel {
    public String category;
    public String comments;
    public String date;
    /**
     * Typed as Object rather than String, so it holds whatever value the caller passes, and
     * getDate_update hands it back without conversion.
     */
    public Object date_update;
    public String description;
    /**
     * Stored by reference, so later changes to the array passed in show through getFile, while
     * setFile swaps in a different array.
     */
    public JSONArray file;
    public String id;
    /**
     * Likes, views and comments are kept as strings, so any arithmetic or sorting on them needs a
     * parse by the caller.
     */
    public String likes;
    public String link;
    public String name;
    public String parameter;
    public String rang;
    public String thumb;
    public String views;

    /**
     * Arguments come in a different order from the fields: views, likes and comments first, then
     * id and the dates. Since most are strings, a call with two of them swapped compiles and
     * stores values under the wrong names.
     */
    public PostModel(String views, String likes, String comments, String id, String date, Object date_update, String name, JSONArray file, String description, String link, String parameter, String category, String rang, String thumb) {
        this.views = views;
        this.likes = likes;
        this.comments = comments;
        this.id = id;
        this.date = date;
        this.date_update = date_update;
        this.name = name;
        this.file = file;
        this.description = description;
        this.link = link;
        this.parameter = parameter;
        this.category = category;
        this.rang = rang;
        this.thumb = thumb;
    }


    public String getCategory() {
        return this.category;
    }

    public String getComments() {
        return this.comments;
    }

    public String getDate() {
        return this.date;
    }

    public Object getDate_update() {
        return this.date_update;
    }

    public String getDescription() {
        return this.description;
    }

    public JSONArray getFile() {
        return this.file;
    }

    public String getId() {
        return this.id;
    }

    public String getLikes() {
        return this.likes;
    }

    public String getLink() {
        return this.link;
    }

    public String getName() {
        return this.name;
    }

    public String getParameter() {
        return this.parameter;
    }

    public String getRang() {
        return this.rang;
    }

    public String getThumb() {
        return this.thumb;
    }

    public String getViews() {
        return this.views;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_update(Object date_update) {
        this.date_update = date_update;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(JSONArray file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
