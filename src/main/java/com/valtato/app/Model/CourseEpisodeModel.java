/*
 * Holds one course episode: eight strings plus a boxed lastSeen flag, all set once by the
 * constructor and read through getters.
 */
package com.valtato.app.Model;

public class CourseEpisodeModel {
    String id;
    String key;
    String type;
    String url;
    String name;
    String data_type;
    String time;
    String buy;
    Boolean lastSeen;

    public CourseEpisodeModel(String id, String key, String type, String url, String name, String data_type, String time, String buy, Boolean lastSeen) {
        this.id = id;
        this.key = key;
        this.type = type;
        this.url = url;
        this.name = name;
        this.data_type = data_type;
        this.time = time;
        this.buy = buy;
        this.lastSeen = lastSeen;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getData_type() {
        return data_type;
    }

    public String getTime() {
        return time;
    }

    public String getBuy() {
        return buy;
    }

    /**
     * Unboxes the stored Boolean into a primitive, so the constructor must get a non-null
     * lastSeen; with null, this call throws NullPointerException.
     */
    public boolean getLastSeen() {
        return lastSeen;
    }
}
