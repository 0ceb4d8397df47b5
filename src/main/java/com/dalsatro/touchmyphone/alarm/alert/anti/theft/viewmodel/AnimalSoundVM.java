/*
 * Holds only a constant tag set to this class's fully qualified name; it adds no behaviour to
 * BaseViewModel.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel;

    public class AnimalSoundVM extends BaseViewModel{

        private static final String TAG = AnimalSoundVM.class.getName();

    }
