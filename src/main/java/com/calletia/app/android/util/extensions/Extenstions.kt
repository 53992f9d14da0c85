/*
 * Kotlin extension helpers for views, fragments, strings and timestamps: showing and hiding the
 * soft keyboard, an animated child-fragment replacement, phone and email checks, trimming decimal
 * zeros, and moving "yyyy-MM-dd'T'HH:mm:ss" strings between UTC and a named time zone. The time
 * helpers feed each other: getFormattedTime picks getCalendar or getLocalCalendar from the user's
 * time-zone code in AppConstant.USER_INITIAL, getDifferentTime parses that formatted text back,
 * and Long.getTime renders the resulting millisecond span.
 */
package com.calletia.app.android.util.extensions

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.PreferenceManager
import com.calletia.app.android.util.AppConstant
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Builds a new PreferenceManager on each call rather than caching one.
 */
fun Context.appPref(): PreferenceManager? {
    return if (WeakReference(this).get() != null) {
        PreferenceManager(this)
    } else {
        null
    }
}

fun View.showKeyboard() {
    val imm: InputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    // Focus comes first because the input method shows only for the focused view.
    requestFocus()
    imm.showSoftInput(this, 0)
}

fun View.hideKeyboard(): Boolean {
    // Returns what hideSoftInputFromWindow reports, or false if any RuntimeException is raised.
    return try {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (ignored: RuntimeException) {
        false
    }
}

fun Context.hideKeyboard(view: View) {
    val imm: InputMethodManager = getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager

    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun DialogFragment.replaceFragmentWithAnimation(container: View, fragment: Fragment, backstackTag: String) {
     // The transaction runs on a later pass of the current thread's Looper.
     // commitAllowingStateLoss lets it commit even after state was saved.
     Handler().post {
         val transaction = childFragmentManager.beginTransaction()
         // The four animations are enter, exit, pop enter and pop exit, in that order.
         transaction.setCustomAnimations(R.anim.enter_from_left,R.anim.exit_to_right,R.anim.enter_from_right,R.anim.exit_to_left)
         transaction.replace(container.id, fragment)
         transaction.addToBackStack(backstackTag)
         transaction.commitAllowingStateLoss()
    }
}

fun String.validatePhoneNumber(): Boolean {
    return try {
        val phoneUtil = PhoneNumberUtil.getInstance()
        // With a null region, only numbers in international form with a leading plus parse. Others
        // throw, so the catch returns false.
        val phone = phoneUtil.parse(this, null)
        phoneUtil.isValidNumber(phone)

    } catch (e: Exception) {
        Log.e("Extensions","validatePhoneNumber: ${e.message}")
        false
    }
}

fun String.validateEmailAddress(): Boolean {
    return AppConstant.emailAddressRegex.matches(this)
}

/**
 * "12.500" becomes "12.5", and "3.000" becomes "3" once the dangling point goes. Strings without a
 * point, such as "100", come back unchanged.
 */
fun String.removeTrailingZero(): String {

    var result = this

    if (indexOf(".") < 0) {
        return result
    }

    // Remove trailing 0s
    result = result.replace("0*$".toRegex(), "")

    // Remove the trailing decimal point
    result = result.replace("\\.$".toRegex(), "")

    return result
}


/**
 * Reads the string as UTC, formats that instant in localTimeZone and parses it back. A value at
 * 10:00:00 UTC with a zone at UTC+05:30 yields a calendar showing 15:30:00.
 */
fun String.getLocalCalendar(localTimeZone:String):Calendar{
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    val date = sdf.parse(this)
    sdf.timeZone = TimeZone.getTimeZone(localTimeZone)
    val foo = date?.let { sdf.format(it) }
    val f = GregorianCalendar(TimeZone.getTimeZone(localTimeZone))
    f.time = sdf.parse(foo)
    return f
}

/**
 * Reads the string as wall-clock time in localTimeZone and writes it as UTC text. getDate() then
 * parses that text in the device zone, so the calendar's fields show UTC wall-clock time.
 */
fun String.getUtcCalendar(localTimeZone:String):Calendar{
    val tz = TimeZone.getTimeZone(localTimeZone)
    val date = getDate(tz)
    val dates = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    dates.timeZone = TimeZone.getTimeZone("UTC")
    val foo =  dates.format(date)
    val f = Calendar.getInstance()
    f.time = foo.getDate()
    return f
}

/**
 * Unlike getLocalCalendar, treats the string as already in localTimeZone.
 */
fun String.getCalendar(localTimeZone:String):Calendar{
    Log.d("TAG", "getCalendar: $this")
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    sdf.timeZone = TimeZone.getTimeZone(localTimeZone)
    val f = GregorianCalendar(TimeZone.getTimeZone(localTimeZone))
    f.time = sdf.parse(this)
    return(f)
}


fun String.getFormattedTime(): String{
    Log.d("TTR", "TIME [$this]")
    // A missing user, profile, timezone or code gives an empty code, and the value is then treated
    // as UTC.
    val tc = AppConstant.USER_INITIAL?.profile?.timezone?.code?: ""

    val f =  if (tc.isEmpty()){
        this.getCalendar("UTC")
    }else{
        this.getLocalCalendar(tc)
    }

    // Both formatters take the calendar's zone, so the output shows its wall-clock fields as
    // "MM/dd/yyyy HH:mm:ss".
    val date=SimpleDateFormat("MM/dd/yyyy")
    date.timeZone = f.timeZone

    val time = SimpleDateFormat("HH:mm:ss")
    time.timeZone = f.timeZone

    return date.format(f.time) + " " + time.format(f.time)
}

/**
 * Formats in the device default zone, not the calendar's own zone.
 */
fun Calendar.changeFormat(): String{
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    return sdf.format(this.time)
}



/**
 * Returns milliseconds from now until five minutes after the given "MM/dd/yyyy HH:mm:ss" time, and
 * a negative value once that point has passed. Now goes through getFormattedTime and the input's
 * formatter, so both sides are compared alike.
 */
fun String.getDifferentTime():Long{

    Log.d("TTR", "TIME [$this]")
    val tc = AppConstant.USER_INITIAL?.profile?.timezone?.code?: ""

    val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
    val date = sdf.parse(this)
    val a = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(getCurrentUtcTime())

    // Milliseconds left until five minutes after the given time
    val c = sdf.parse(a.getFormattedTime()).time
    val sec = ((date.time+5*60*1000) - c)/1000%60
    val min = ((date.time+5*60*1000) - c)/(60*1000)%60
    val hour = ((date.time+5*60*1000) - c)/(60*60*1000)%24

    // A time at 10:00:00 with now at 10:02:30 gives 150000.
    return (date.time+5*60*1000) - c
}

private fun getCurrentUtcTime():Date{
    // Format the current time in UTC, then read it back in the default time zone
    val dateFormat = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss")
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val currentUtcDate = dateFormat.format(Date())
    return SimpleDateFormat("yyyy-MMM-dd HH:mm:ss").parse(currentUtcDate)
}

/**
 * Renders milliseconds as zero-padded "mm:ss", with minutes wrapping at 60, so 3725000 gives
 * "02:05".
 */
fun Long.getTime(): String {
    val sec = (this/1000)%60
    val min = (this/(60*1000))%60
    val hour = (this/(60*60*1000))%24
    var count = sec.toString()
    count = if (count.length == 1){
        "0${sec}"
    }else{
        sec.toString()
    }

    val count1 = if (min ==0L){
        "00"
    }else{
        var c1  = min.toString()
       c1 = if (c1.length == 1){
           "0${min}"
        }else{
           min.toString()
        }
       c1
    }
    return "$count1:$count"
}

/**
 * Parses the text as wall-clock time in timeZone. Text that does not match the pattern throws
 * ParseException.
 */
fun String.getDate(timeZone: TimeZone): Date? {
    val dataFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    dataFormat.timeZone = timeZone
    return dataFormat.parse(this)
}



/**
 * Uses the same pattern, read in the device default zone.
 */
fun String.getDate(): Date? {
    val dataFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    return dataFormat.parse(this)
}
