/*
 * Holds one story item as text fields plus a seen flag, all filled by the constructor and then
 * read or replaced through getters and setters. Fields are package-private and unchecked, so
 * values reach callers exactly as passed in.
 */
package com.valtato.app.Model;

public class LiveStoryModel {
    String id,name,parameter,link,date,highhlight,descescription,file,highlight_id,type;
    /**
     * Boolean wrapper, but the constructor takes a primitive boolean and autoboxes it, so seen is
     * non-null after construction unless setSeen(null) is called later.
     */
    Boolean seen;

    /**
     * Argument order differs from the field list: type precedes seen and highlight_id comes last,
     * after descescription and file; positional callers must follow this order, since swapped
     * String arguments still compile.
     */
    public LiveStoryModel(String id, String name, String parameter, String link, String date, String highhlight, String descescription, String file, String type, boolean seen, String highlight_id) {
        this.id = id;
        this.name = name;
        this.parameter = parameter;
        this.link = link;
        this.date = date;
        this.highhlight = highhlight;
        this.descescription = descescription;
        this.file = file;
        this.type = type;
        this.seen = seen;
        this.highlight_id = highlight_id;
    }

    public String getDate() {
        return date;
    }

    public String getDescescription() {
        return descescription;
    }

    public String getFile() {
        return file;
    }

    public String getHighhlight() {
        return highhlight;
    }

    public String getHighlight_id() {
        return highlight_id;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    /**
     * Unboxing the result in a condition throws NullPointerException only if setSeen(null) was
     * called earlier.
     */
    public Boolean getSeen() {
        return seen;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescescription(String descescription) {
        this.descescription = descescription;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setHighhlight(String highhlight) {
        this.highhlight = highhlight;
    }

    public void setHighlight_id(String highlight_id) {
        this.highlight_id = highlight_id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public void setType(String type) {
        this.type = type;
    }
}
