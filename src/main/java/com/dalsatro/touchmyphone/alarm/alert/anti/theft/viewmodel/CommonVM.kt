/*
 * Declares an empty view model whose behavior comes entirely from BaseViewModel.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel

class CommonVM : BaseViewModel() {

}
