package com.calletia.app.android.data.model

import android.os.Parcelable

/**
 * The CREATOR that @Parcelize generates for T. Kotlin source cannot name it (the plugin adds it
 * after type checking), so hand-written parcel constructors look it up on the class to read a
 * nested @Parcelize object that was written in place with writeToParcel.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelizeCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
