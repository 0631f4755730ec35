/*
 * Runs on the logging HandlerThread and appends each queued text to a CSV file chosen by the tag
 * before the @@Logger@@ marker. getLogFile finds the highest-numbered file for that category,
 * rolls to the next number once it has reached maxFileSize, and records each new file's name and
 * creation time in files_config.txt. Every message opens, appends to and closes its own
 * FileWriter.
 */
package com.xy.common.monitor

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

/**
 * 在日志线程中将日志写入按大小滚动的文件
 */
internal class WriteHandler(looper: Looper, folder: String, maxFileSize: Int) :
    Handler(looper) {
    /**
     * This default is replaced by the constructor argument in the init block, which runs after
     * this initializer.
     */
    private var folder: String = "log"
    private var maxFileSize: Int

    @Synchronized
    private fun addNewFileCreateTime(folder: File, logFile: File) {
        try {
            val fos: FileOutputStream
            val configsFile = File(folder, "files_config.txt")
            fos = FileOutputStream(configsFile, true)
            val content = logFile.name + "#" + System.currentTimeMillis() + "\n"
            fos.use { it.write(content.toByteArray(Charsets.UTF_8)) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Probes name_0.csv, name_1.csv and on until a name is free; the last existing one is current.
     * With l_0.csv and l_1.csv present and l_1.csv at 1,048,576 bytes against that limit, the
     * result is l_2.csv; below it, l_1.csv. The check comes before writing, so a file can pass the
     * limit by one message, and numbering restarts at 0 when name_0.csv is missing.
     */
    private fun getLogFile(folderName: String, fileName: String): File {
        val folder = File(folderName)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        var newFile: File
        var latestFile: File? = null
        var fileSuffix = 0
        newFile = File(folder, String.format("%s_%s.csv", fileName, fileSuffix))
        while (newFile.exists()) {
            fileSuffix++
            latestFile = newFile
            newFile = File(folder, String.format("%s_%s.csv", fileName, fileSuffix))
        }
        if (latestFile != null) {
            if (latestFile.length() >= maxFileSize) {
                // The config entry is written before the log file exists; FileWriter in
                // handleMessage creates it.
                addNewFileCreateTime(folder, newFile)
            } else {
                newFile = latestFile
            }
        } else {
            addNewFileCreateTime(folder, newFile)
        }
        return newFile
    }

    private fun writeLog(fileWriter: FileWriter, msg: String) {
        fileWriter.append(msg)
    }

    override fun handleMessage(msg: Message) {
        val content = msg.obj as String
        val index = content.indexOf("@@Logger@@")
        var fn = "l" // common log
        var temp = content
        if (index != -1) {
            // The tag runs from index 5 to the marker, so the first five characters are skipped:
            // "abcdeXRequest@@Logger@@..." routes to "h". Tags starting with Monitor_ go to "m",
            // unknown ones to "l".
            val t = content.substring(5, index)

            fn = if (t.startsWith("Monitor_")) {
                "m" // app monitor log
            } else {
                when (t) {
                    "AnalyAPI" -> "a" // app api analysis log
                    "AnalyMsg" -> "a" // app msg analysis log
                    "cocosLog" -> "cocos" // cocos log
                    "XRequest" -> "h" // http request log
                    "XResponse" -> "h" // http response log
                    else -> "l"//common log
                }
            }

            // Keeps the text after the first comma anywhere in content; with no comma, indexOf
            // gives -1, so the whole content, marker included, is written.
            temp = content.substring(content.indexOf(",") + 1)
        }
        var fileWriter: FileWriter? = null
        val outFile = getLogFile(folder, fn)
        try {
            fileWriter = FileWriter(outFile, true)
            writeLog(fileWriter, temp)
            fileWriter.flush()
            fileWriter.close()
        } catch (e: IOException) {
            try {
                try {
                    fileWriter?.flush()
                } finally {
                    fileWriter?.close()
                }
            } catch (ignore: IOException) {
            }
        }
    }

    init {
        this.folder = folder
        this.maxFileSize = maxFileSize
    }
}
