/*
 * View model with no members of its own; everything comes from BaseViewModel.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel;

public class Common extends BaseViewModel {
}
