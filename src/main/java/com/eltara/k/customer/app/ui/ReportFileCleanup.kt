/*
 * Deletes, at background thread priority, each file directly inside the app's files directory
 * whose name ends in csv, and then logs an error for each one that could not be deleted.
 */
package com.eltara.k.customer.app.ui

import android.os.Process
import app.util2.AppLogger
import java.io.File
import java.util.regex.Pattern

/**
 * Deletes the report CSV files generated earlier from the app's files directory; StartActivity
 * runs it on a background thread.
 */
class ReportFileCleanup(val target: StartActivity) : Runnable {

  override fun run() {
    val targ = target as StartActivity
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
    targ.appStartViewModel
    val file = File(targ.filesDir.path)
    if (file.isDirectory) {
      // listFiles returns null on an I/O error, and nothing is deleted then.
      file.listFiles()?.let {
        val uncleaned = mutableListOf<File>()
        it.forEach { file ->
          val name = file.name
          val pattern = Pattern.compile(".*csv")
          val filter = pattern.matcher(name)
          // matches needs the whole name to fit, so report.csv matches but report.csv.bak does
          // not.
          if (filter.matches() && !file.delete()) {
            uncleaned.add(file)
          }
        }
        uncleaned.forEach { file ->
          AppLogger.error(
            "UI",
            "Generated report CSV could not be deleted. " + file.path
          )
        }
      }
    }
  }
}
