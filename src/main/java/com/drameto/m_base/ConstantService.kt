/*
 * Process-wide holder of a connectTime LiveData that any component can observe.
 */
package com.drameto.m_base

import androidx.lifecycle.MutableLiveData

object ConstantService {
    var connectTime = MutableLiveData<Long>()
}
