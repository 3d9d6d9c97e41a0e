/*
 * Reads and writes values in the activity's private preferences: a calibration integer that
 * defaults to 0, a first-launch flag that defaults to true, and any string key. Each setter uses
 * commit, which writes the change before returning.
 */
package com.zalmevik.apps.dbameter.util

import android.app.Activity
import android.content.Context

/**
 * getPreferences is scoped to this activity's class, so a PrefManager built on a different
 * activity reads a separate preference file.
 */
class PrefManager(internal var _activity: Activity) {
    // Shared Preferences
    private val CALIBRATION = "calibration"
    private val IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch"
    var calibration: Int
        get() = _activity.getPreferences(Context.MODE_PRIVATE).getInt(CALIBRATION, 0)
        set(value) {
            val editor = _activity.getPreferences(Context.MODE_PRIVATE).edit()
            editor.putInt(CALIBRATION, value)
            editor.commit()
        }

    var isFirstTimeLaunch: Boolean
        get() = _activity.getPreferences(Context.MODE_PRIVATE)
            .getBoolean(IS_FIRST_TIME_LAUNCH, true)
        set(isFirstTime) {
            val editor = _activity.getPreferences(Context.MODE_PRIVATE).edit()
            editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime)
            editor.commit()
        }

    /**
     * A key that was never stored returns an empty string, not null.
     */
    fun getStringFromPrefs(key: String): String? {
        return _activity.getPreferences(Context.MODE_PRIVATE)
            .getString(key, "")
    }

    fun storeStringToPrefs(key: String, value: String) {
        val editor = _activity.getPreferences(Context.MODE_PRIVATE).edit()
        editor.putString(key, value)
        editor.commit()
    }

}
