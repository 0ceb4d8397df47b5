/*
 * View model that adds one public, no-argument method, createLangList, to BaseViewModel.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel;

public class LanguageVM extends BaseViewModel {

    public  void createLangList(){
    }

}
