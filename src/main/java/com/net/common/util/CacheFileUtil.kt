/*
 * Creates uniquely named files in a "localFile" folder under the application cache directory. That
 * folder is created lazily on first use and then remembered. Names combine the hex of a
 * time-stamped tag, the millisecond and an atomic sequence. copyAsCacheFile copies a source into
 * such a file on the IO dispatcher.
 */
package com.net.common.util

import android.net.Uri
import app.util.FileHashUtil
import com.net.common.MyApplication
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheFileUtil {

	private lateinit var cacheRootFile: File
	/**
	 * Once true, makeCacheDir skips the existence check and reuses cacheRootFile.
	 */
	private var mkFlag = false
	private const val path = "/localFile/"
	private val nameSeq = AtomicLong()

	private fun getUniqueCacheFileName(ext: String): String {
		val now = System.currentTimeMillis()
		val seq = nameSeq.getAndIncrement()
		// The name combines the current millisecond with a per-process sequence number,
		// so two calls in the same millisecond produce different file names.
		return FileHashUtil.toHex(
			"CacheFile_$now".toByteArray()
		) + now + "_" + seq + "." + ext
	}

	private fun makeCacheDir() {
		if (mkFlag) return
		val f = File(MyApplication.instance.cacheDir, path)
		if (!f.exists()) {
			f.mkdirs()
		}
		cacheRootFile = f

		mkFlag = true
	}

	// 在IO线程中把源文件复制为一个新的缓存文件
	suspend fun copyAsCacheFile(src: File): File {
		// copyTo with overwrite true replaces any existing file. The destination keeps the
		// source's extension, which is empty when the source has none.
		val ret = withContext(Dispatchers.IO) {
			val dest = getUniqueCacheFile(src.extension)
			src.copyTo(dest, true)
			dest
		}
		return ret
	}

	/**
	 * Only builds the File object; the file itself is not created here.
	 */
	fun getUniqueCacheFile(ext: String): File {
		makeCacheDir()
		return File(cacheRootFile, getUniqueCacheFileName(ext))
	}

	fun getUniqueCacheFileUri(ext: String): Uri {
		return Uri.fromFile(getUniqueCacheFile(ext))
	}

}
