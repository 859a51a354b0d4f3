/*
 * Holds one digital currency entry as ten strings set once by the constructor; link is stored but
 * has no getter.
 */
package com.valtato.app.Model;

public class DigitalCurrencyModel {
    /**
     * price and change stay as the strings given, so any arithmetic, sign check or colouring by
     * change has to parse them first.
     */
    String name, id, logo, symbol, compan, chart, link, color, price, change;

    /**
     * Parameter order matters: name comes before id here, unlike most other models, so a swapped
     * call still compiles but mixes the two values.
     */
    public DigitalCurrencyModel(String name, String id, String logo, String symbol, String compan, String chart, String link, String color, String price, String change) {
        this.name = name;
        this.id = id;
        this.logo = logo;
        this.symbol = symbol;
        this.compan = compan;
        this.chart = chart;
        this.link = link;
        this.color = color;
        this.price = price;
        this.change = change;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getCompan() {
        return compan;
    }

    public String getChart() {
        return chart;
    }

    public String getColor() {
        return color;
    }

    public String getPrice() {
        return price;
    }

    public String getChange() {
        return change;
    }
}
