/*
 * Holds one comment record as fourteen strings, including parent_id and story_id references and a
 * group of reply fields, all set together by the constructor. Nothing here links one instance to
 * another: parent_id and replyid are plain text, so building a thread or matching a reply to its
 * comment is left to the caller. No field is checked for null, empty or consistent values.
 */
package com.valtato.app.Model;

public class CommentPostModel {
    /**
     * Package-private fields, so code in the same package can change them directly without the
     * setters.
     */
    String id,date,parent_id,story_id,comment_text,user_name,user_family,admin_name,admin_family,admin,replyname,replymessage,replydate,replyid;

    /**
     * Fourteen positional String parameters in the same order as the field declaration; swapping
     * two, such as user_name and user_family, compiles without error and stores each in the
     * other's field.
     */
    public CommentPostModel(String id, String date, String parent_id, String story_id, String comment_text, String user_name, String user_family, String admin_name, String admin_family, String admin, String replyname, String replymessage, String replydate, String replyid) {
        this.id = id;
        this.date = date;
        this.parent_id = parent_id;
        this.story_id = story_id;
        this.comment_text = comment_text;
        this.user_name = user_name;
        this.user_family = user_family;
        this.admin_name = admin_name;
        this.admin_family = admin_family;
        this.admin = admin;
        this.replyname = replyname;
        this.replymessage = replymessage;
        this.replydate = replydate;
        this.replyid = replyid;
    }

    /**
     * admin is returned as text alongside admin_name and admin_family; no rule here ties the three
     * together, so a record may carry an admin value with empty names or the reverse.
     */
    public String getAdmin() {
        return admin;
    }

    public String getAdmin_family() {
        return admin_family;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public String getComment_text() {
        return comment_text;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getReplydate() {
        return replydate;
    }

    public String getReplyid() {
        return replyid;
    }

    public String getReplymessage() {
        return replymessage;
    }

    public String getReplyname() {
        return replyname;
    }

    public String getStory_id() {
        return story_id;
    }

    public String getUser_family() {
        return user_family;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setAdmin_family(String admin_family) {
        this.admin_family = admin_family;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setReplydate(String replydate) {
        this.replydate = replydate;
    }

    public void setReplyid(String replyid) {
        this.replyid = replyid;
    }

    public void setReplymessage(String replymessage) {
        this.replymessage = replymessage;
    }

    public void setReplyname(String replyname) {
        this.replyname = replyname;
    }

    public void setStory_id(String story_id) {
        this.story_id = story_id;
    }

    public void setUser_family(String user_family) {
        this.user_family = user_family;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
