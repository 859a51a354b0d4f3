/*
 * Holds one market entry's figures, links and descriptive text as strings. The constructor fills
 * twenty-two of the twenty-five fields; image, chart and chart_url start as null and are set only
 * through their setters. All fields are public, so code may read or write them directly as well as
 * through the getters and setters.
 */
package com.valtato.app.Model;

public class ChartCoinModel {
    /**
     * Every value is text, so ordering by rank or market_cap as strings is lexical: "10" sorts
     * before "9". Callers that sort or do arithmetic must parse first.
     */
    public String status,text,name,saham_company,percent_change_1h,percent_change_24h,percent_change_7d,percent_change_30d,percent_change_60d,percent_change_90d,rank,website,volume_24h,market_cap,circulating_supply,max_supply,twitter,facebook,reddit,github,namad,content,image,chart,chart_url;

    /**
     * The twenty-two parameters are positional and all String, so the compiler cannot catch two
     * swapped arguments; their order matches the first twenty-two fields of the declaration.
     */
    public ChartCoinModel(String status, String text, String name, String saham_company, String percent_change_1h,
                          String percent_change_24h, String percent_change_7d, String percent_change_30d,
                          String percent_change_60d, String percent_change_90d, String rank, String website,
                          String volume_24h, String market_cap, String circulating_supply, String max_supply,
                          String twitter, String facebook, String reddit, String github, String namad, String content) {
        this.status = status;
        this.text = text;
        this.name = name;
        this.saham_company = saham_company;
        this.percent_change_1h = percent_change_1h;
        this.percent_change_24h = percent_change_24h;
        this.percent_change_7d = percent_change_7d;
        this.percent_change_30d = percent_change_30d;
        this.percent_change_60d = percent_change_60d;
        this.percent_change_90d = percent_change_90d;
        this.rank = rank;
        this.website = website;
        this.volume_24h = volume_24h;
        this.market_cap = market_cap;
        this.circulating_supply = circulating_supply;
        this.max_supply = max_supply;
        this.twitter = twitter;
        this.facebook = facebook;
        this.reddit = reddit;
        this.github = github;
        this.namad = namad;
        this.content = content;
    }

    /**
     * Returns null unless setChart was called, since the constructor never assigns chart.
     */
    public String getChart() {
        return chart;
    }

    /**
     * Null until setChart_url is called; the constructor does not fill it.
     */
    public String getChart_url() {
        return chart_url;
    }

    public String getCirculating_supply() {
        return circulating_supply;
    }

    public String getContent() {
        return content;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getGithub() {
        return github;
    }

    /**
     * Null until setImage is called, because image is not among the constructor's arguments.
     */
    public String getImage() {
        return image;
    }

    public String getMarket_cap() {
        return market_cap;
    }

    /**
     * max_supply is text like the other supply fields; nothing here checks it against
     * circulating_supply.
     */
    public String getMax_supply() {
        return max_supply;
    }

    public String getNamad() {
        return namad;
    }

    public String getName() {
        return name;
    }

    /**
     * Like the other percent_change getters, returns the stored text for its period unchanged;
     * Double.parseDouble on it throws NullPointerException for null and NumberFormatException for
     * non-numeric text.
     */
    public String getPercent_change_1h() {
        return percent_change_1h;
    }

    public String getPercent_change_24h() {
        return percent_change_24h;
    }

    public String getPercent_change_30d() {
        return percent_change_30d;
    }

    public String getPercent_change_60d() {
        return percent_change_60d;
    }

    public String getPercent_change_7d() {
        return percent_change_7d;
    }

    public String getPercent_change_90d() {
        return percent_change_90d;
    }

    public String getRank() {
        return rank;
    }

    public String getReddit() {
        return reddit;
    }

    public String getSaham_company() {
        return saham_company;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getVolume_24h() {
        return volume_24h;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * One of three setters that supply a value the constructor leaves out; it must run after
     * construction before anything reads getChart.
     */
    public void setChart(String chart) {
        this.chart = chart;
    }

    public void setChart_url(String chart_url) {
        this.chart_url = chart_url;
    }

    public void setCirculating_supply(String circulating_supply) {
        this.circulating_supply = circulating_supply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setGithub(String github) {
        this.github = github;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMarket_cap(String market_cap) {
        this.market_cap = market_cap;
    }

    public void setMax_supply(String max_supply) {
        this.max_supply = max_supply;
    }

    public void setNamad(String namad) {
        this.namad = namad;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercent_change_1h(String percent_change_1h) {
        this.percent_change_1h = percent_change_1h;
    }

    public void setPercent_change_24h(String percent_change_24h) {
        this.percent_change_24h = percent_change_24h;
    }

    public void setPercent_change_30d(String percent_change_30d) {
        this.percent_change_30d = percent_change_30d;
    }

    public void setPercent_change_60d(String percent_change_60d) {
        this.percent_change_60d = percent_change_60d;
    }

    public void setPercent_change_7d(String percent_change_7d) {
        this.percent_change_7d = percent_change_7d;
    }

    public void setPercent_change_90d(String percent_change_90d) {
        this.percent_change_90d = percent_change_90d;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setReddit(String reddit) {
        this.reddit = reddit;
    }

    public void setSaham_company(String saham_company) {
        this.saham_company = saham_company;
    }

    /**
     * Replaces status after construction; since the field is public, a direct assignment to status
     * has the same effect.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setVolume_24h(String volume_24h) {
        this.volume_24h = volume_24h;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
