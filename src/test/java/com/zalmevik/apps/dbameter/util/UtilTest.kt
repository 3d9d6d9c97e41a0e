/*
 * Robolectric tests for the storage helpers and the PrefManager settings. External storage state
 * is faked through ShadowEnvironment. Each prefs() call wraps a new Activity, so reading a value
 * back through a second instance shows that it was persisted rather than held in memory.
 */
package com.zalmevik.apps.dbameter.util

import android.app.Activity
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    private fun prefs() = PrefManager(Robolectric.buildActivity(Activity::class.java).get())

    @Test
    fun sdCardIsThereOnlyWhenMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        assertTrue(isExitSDCard())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED)
        assertFalse(isExitSDCard())
    }

    @Test
    fun createFoldersMakesRecPathAndMayRunAgain() {
        createFolders()
        // The second call checks that an existing folder is accepted without error.
        createFolders()
        assertTrue(File(REC_PATH).isDirectory)
        assertTrue(REC_PATH.endsWith("/dBAMeter/"))
    }

    @Test
    fun createFileGivesAnEmptyFileInPlaceOfAnOldOne() {
        createFolders()
        // Content is written first, so the zero length asserted below proves createFile replaces
        // or truncates an old file.
        File(REC_PATH + "rec.wav").writeText("old")
        val file = createFile("rec.wav")
        assertEquals(File(REC_PATH + "rec.wav"), file)
        assertTrue(file.exists())
        assertEquals(0L, file.length())
    }

    @Test
    fun calibrationReadsZeroUntilSetAndIsKeptPerActivityClass() {
        val prefs = prefs()
        assertEquals(0, prefs.calibration)
        prefs.calibration = 7
        // A fresh instance must still read 7.
        assertEquals(7, prefs().calibration)
    }

    @Test
    fun firstTimeLaunchIsTrueUntilSetFalse() {
        assertTrue(prefs().isFirstTimeLaunch)
        prefs().isFirstTimeLaunch = false
        assertFalse(prefs().isFirstTimeLaunch)
    }

    @Test
    fun stringSettingsReadEmptyWhenMissing() {
        val prefs = prefs()
        // A missing key reads as an empty string, not null.
        assertEquals("", prefs.getStringFromPrefs("unit"))
        prefs.storeStringToPrefs("unit", "dBA")
        assertEquals("dBA", prefs().getStringFromPrefs("unit"))
    }
}
