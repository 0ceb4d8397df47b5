/*
 * Shared parent for the view models in this package; it adds nothing to androidx ViewModel.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
