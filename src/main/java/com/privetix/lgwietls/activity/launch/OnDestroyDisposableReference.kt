/*
 * Bound reference to the disposable property of a given AdvertisingActivity. get and set cast the
 * stored receiver back to that activity and access the field directly, while getOwner and
 * getSignature describe the property as that class's getDisposable getter.
 */
package com.privetix.lgwietls.activity.launch

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OnDestroyDisposableReference(receiver: AdvertisingActivity):MutablePropertyReference0(receiver, AdvertisingActivity::class.java, "disposable", "getDisposable()Lio/reactivex/disposables/Disposable;", 0){
    override fun get(): Any? {
        // Reading before disposable has been assigned throws, as with any lateinit property.
        return (receiver as AdvertisingActivity).disposable
    }


    override fun set(value: Any?) {
        (receiver as AdvertisingActivity).disposable = value as Disposable
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(AdvertisingActivity::class.java)
    }

    override fun getSignature(): String {
        return "getDisposable()Lio/reactivex/disposables/Disposable;"
    }
}
