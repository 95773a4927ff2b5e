/*
 * Empty common superclass for view models; adds nothing to ViewModel.
 */
package com.drameto.m_base.net

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel(){

}
