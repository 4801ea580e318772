package com.draroro.base

import android.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the models bound as a layout's `xmlmodel` variable.
 */
open class BaseXmlModel : BaseObservable() {

    /** A plain property whose every change rebinds the views showing this model. */
    protected fun <T> bound(initial: T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        private var value = initial
        override fun getValue(thisRef: Any?, property: KProperty<*>) = value
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
            notifyChange()
        }
    }
}
