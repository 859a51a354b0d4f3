/*
 * Holds one day of price history as eight strings set once by the constructor and read back
 * through getters.
 */
package com.valtato.app.common;

public class PriceHistoryModel {
    /**
     * Prices, volume and market cap stay strings here, unparsed, so any sorting or maths on them
     * must convert them first.
     */
    String date, hijri_Date, open, high, low, close, volume, market_Cap;

    /**
     * Parameter order is date, hijri_Date, open, high, low, close, volume, market_Cap; all are
     * strings, so a swap still compiles silently.
     */
    public PriceHistoryModel(String date, String hijri_Date, String open, String high, String low, String close, String volume, String market_Cap) {
        this.date = date;
        this.hijri_Date = hijri_Date;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
        this.market_Cap = market_Cap;
    }

    public String getDate() {
        return date;
    }

    public String getHijri_Date() {
        return hijri_Date;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getClose() {
        return close;
    }

    public String getVolume() {
        return volume;
    }

    public String getMarket_Cap() {
        return market_Cap;
    }
}
