/*
 * Builds paths for external storage and its dBAMeter subfolder, and checks whether that storage is
 * mounted. It also creates the folders and empty files inside the subfolder. Call createFolders
 * before createFile, because createFile does not make parent directories.
 */
package com.zalmevik.apps.dbameter.util

import android.os.Environment

import java.io.File
import java.io.IOException

val LOCAL = "dBAMeter"

private const val TAG = "MyFileUtil"
val LOCAL_PATH = Environment.getExternalStorageDirectory().path + File.separator
val REC_PATH = LOCAL_PATH + LOCAL + File.separator

fun isExitSDCard(): Boolean {
    return android.os.Environment.getExternalStorageState() ==
            android.os.Environment.MEDIA_MOUNTED
}

fun createFolders() {
    val folder = File(LOCAL_PATH)
    if (!folder.exists())
        folder.mkdirs()
    val recFile = File(REC_PATH)
    if (!recFile.exists())
        recFile.mkdirs()
}

fun createFile(fileName: String): File {
    val file = File(REC_PATH + fileName)
    if (file.exists())
        // Deleting any existing file first means each call starts from an empty file.
        file.delete()
    try {
        file.createNewFile()
    } catch (e: IOException) {
        // The failure is only printed, so the returned File may not exist on disk.
        e.printStackTrace()
    }
    return file
}
