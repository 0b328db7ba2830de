// Stands in for com.amap.api.services.help.InputtipsQuery of the Amap search SDK (com.amap.api:search): the words
// typed so far and the city to look in (kept to that city when city limit is on).
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    String getKeyword() {
        return keyword;
    }

    String getCity() {
        return city;
    }

    boolean getCityLimit() {
        return cityLimit;
    }
}
