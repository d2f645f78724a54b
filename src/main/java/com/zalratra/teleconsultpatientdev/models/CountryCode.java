/*
 * Builds the picker's list from a fixed table. Each row holds a name, the two-letter country code
 * and the dialing code, and becomes one ItemCountryCode in table order.
 */
package com.zalratra.teleconsultpatientdev.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries of the dialing-code picker, by name. Not the server's country list
 * (countrycode.CountryCode).
 */
public class CountryCode {

    /**
     * Rows are sorted by name, and that order is the order of the list. Dialing codes are strings
     * without a plus sign. Two rows can share one: Canada and United States both hold "1", so the
     * dialing code alone does not identify a row.
     */
    private static final String[][] COUNTRIES = {
            {"Australia", "AU", "61"},
            {"Bangladesh", "BD", "880"},
            {"Brunei", "BN", "673"},
            {"Cambodia", "KH", "855"},
            {"Canada", "CA", "1"},
            {"China", "CN", "86"},
            {"France", "FR", "33"},
            {"Germany", "DE", "49"},
            {"Hong Kong", "HK", "852"},
            {"India", "IN", "91"},
            {"Indonesia", "ID", "62"},
            {"Japan", "JP", "81"},
            {"Laos", "LA", "856"},
            {"Malaysia", "MY", "60"},
            {"Myanmar", "MM", "95"},
            {"New Zealand", "NZ", "64"},
            {"Pakistan", "PK", "92"},
            {"Philippines", "PH", "63"},
            {"Singapore", "SG", "65"},
            {"South Korea", "KR", "82"},
            {"Sri Lanka", "LK", "94"},
            {"Taiwan", "TW", "886"},
            {"Thailand", "TH", "66"},
            {"United Kingdom", "GB", "44"},
            {"United States", "US", "1"},
            {"Vietnam", "VN", "84"}
    };

    /**
     * A new list on each call, so callers may change it.
     */
    public List<ItemCountryCode> getListCode() {
        List<ItemCountryCode> list = new ArrayList<>();
        for (String[] country : COUNTRIES) {
            // Columns are read by position, so any new row must keep the order name, letters,
            // dialing code.
            list.add(new ItemCountryCode(country[0], country[1], country[2]));
        }
        return list;
    }
}
