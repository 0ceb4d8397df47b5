/*
 * LanguageAdapter calls it with the tapped Language and its row position.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.Language;

public interface LanguageChangeListener {
    public void onLanguageChanged(Language lang, int position);
}
