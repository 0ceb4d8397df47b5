/*
 * Immutable value for one language choice. The constructor sets two resource ids and a locale
 * string once, and the getters return them unchanged.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.model;

/**
 * A language row: flag drawable, name string and locale code.
 */
public class Language {
    private final int imgLang;
    private final int nameId;
    private final String locale;

    public Language(int imgLang, int nameId, String locale) {
        this.imgLang = imgLang;
        this.nameId = nameId;
        this.locale = locale;
    }

    public int getImgLang() {
        return imgLang;
    }

    public int getNameId() {
        return nameId;
    }

    public String getLocale() {
        return locale;
    }
}
