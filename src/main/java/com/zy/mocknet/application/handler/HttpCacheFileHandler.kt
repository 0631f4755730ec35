/*
 * A mock-server RequestHandler that exposes the app cache directory over HTTP by routing on the
 * request URI. Under /logfile it serves a file, or an HTML listing when the path is a folder. The
 * root paths list the cache directory, /favicon.ico serves favicon.png from the cache, and
 * /download/all zips the xLogV2 folder; anything else gets a 404. Listing links point back into
 * /logfile, so browsing through the pages calls handle repeatedly. All paths resolve against the
 * lazily chosen cacheDir.
 */
package com.zy.mocknet.application.handler

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.format2F
import lib.common.file.ZipUtils
import lib.mocknet.core.protocol.http.HttpHeaders
import lib.mocknet.core.protocol.http.HttpRequest
import lib.mocknet.core.protocol.http.HttpResponse
import lib.mocknet.core.protocol.http.ResponseBody2
import lib.mocknet.core.server.handler.RequestHandler
import lib.mocknet.core.server.handler.chain.FilterChain
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class HttpCacheFileHandler : RequestHandler(){
    var debug = false
    internal fun String.debugLog(tag: String = "MOCK_NET") {
        Log.d(tag, this)
    }

    private val cacheDir by lazy {
        // The external cache is preferred, with the internal cache as the fallback when external
        // storage is unavailable.
        XBaseApplication.application.externalCacheDir ?: XBaseApplication.application.cacheDir
    }

    /**
     * Produces a table with one row per entry: last-modified time, size (files only) and a
     * /logfile link. A null array yields only the Home row.
     */
    private fun createHtmlStr(files: Array<File>?): String {
        val sb = StringBuilder()
        sb.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\" /><title>Http文件服务</title></head><body><table cellspacing = \"10\"><tr><td><a href=\"/home\">Home</a></td></tr><br>")
        files?.forEach {
            val fileSize = if (it.isFile) "[${getFormatSize(it.length())}]" else ""
            // Makes the path relative to the cache root; for example, <cache>/xLogV2/a.txt becomes
            // /xLogV2/a.txt, which the /logfile branch resolves again.
            val itPath = it.path.replace("${cacheDir.path}","")
            val color = if (it.isFile) "blue" else "orange"
            // Top-level entries display with a leading "/", and deeper entries display with
            // ".../".
            val fBack = if (itPath == "/${it.name}") "/" else ".../"
            // Path and name are HTML-escaped so that special characters cannot break the markup.
            val hrefPath = TextUtils.htmlEncode(itPath)
            val displayName = TextUtils.htmlEncode(it.name)
            sb.append("<tr><td>${timeFormat.format(it.lastModified())}</td><td>${fileSize}</td><td><a href=\"/logfile$hrefPath\" style=\"color: $color;\">${fBack}${displayName}</a></td></tr>")
        }
        sb.append("</table></body></html>")
        return sb.toString()
    }

    val timeFormat by lazy {
        SimpleDateFormat("HH:mm:ss.SSS")
    }
    /**
     * Sizes are floored to whole kilobytes: 500 bytes gives "0kb" and 5000 bytes gives "4kb". At
     * 1024 kB or more the megabyte value goes through format2F with an "M" suffix.
     */
    private fun getFormatSize(size: Long): String {
        val x = size / 1024
        val xz = (x / 1024).toInt()
        val formatted = (x / 1024.0).toString().format2F()
        if (x == 0L) return "0kb"
        if (xz == 0) return "${x}kb"
        return "${formatted}M"
    }
    @Throws(IOException::class)
    override fun handle(request: HttpRequest, chain: FilterChain, index: Int): HttpResponse {
        val httpResponse = HttpResponse()
        httpResponse.setStatusCode(200)
        httpResponse.setHttpVersion("HTTP/1.1")
        httpResponse.setReasonPhrase("OK")
        "request.requestUri=${request.requestUri}".debugLog()
        // A missing URI cannot be routed, so it gets a 404.
        if (request.requestUri == null) return HttpResponse.create404Response()
        if(request.requestUri.startsWith("/logfile")){
            // Strips the route prefix, so "/logfile/xLogV2/a.txt" becomes "xLogV2/a.txt", resolved
            // relative to cacheDir.
            val requestFile = request.requestUri.replace("/logfile/","")
            "fileName=${requestFile}".debugLog()
            val file = File(cacheDir,requestFile)
            // 只允许访问缓存目录内的文件
            val cacheRoot = cacheDir.canonicalPath
            // Canonical paths resolve ".." and symlinks, so "/logfile/../files/x" lands outside
            // the root and gets a 404. The appended separator stops a sibling such as "cache2"
            // from passing the prefix test.
            val insideCacheDir = file.canonicalPath == cacheRoot || file.canonicalPath.startsWith(cacheRoot + File.separator)
            if(file.exists() && insideCacheDir){
                if(file.isFile){
                    val responseHeader=HttpHeaders()
                    //此处设置为下载文件
                    val imageMimeType = detectImageMimeType(file)
                    if(imageMimeType.isNotBlank()) {
                        responseHeader.addHeader("Content-Type", imageMimeType)
                    }else{
                        responseHeader.addHeader("Content-Disposition", "attachment;filename="+file.name)
                        responseHeader.addHeader("Content-Type", "text/plain")
                    }
                    responseHeader.addHeader("Connection", "close")
                    responseHeader.addHeader("Server", "MockNet")
                    // The length is taken from the file on disk so the header matches the streamed
                    // body.
                    responseHeader.addHeader("Content-Length", file.length().toString())
                    httpResponse.setHeaders(responseHeader)
                    val body = ResponseBody2()
                    body.setFile(file)
                    httpResponse.setBody(body)
                    return httpResponse
                }else{
                    //返回html
                    val htmlStr = createHtmlStr(file.listFiles())
                    val htmlBody = htmlStr.toByteArray()
                    val responseHeader=HttpHeaders()
                    responseHeader.addHeader("Content-Type", "text/html")
                    responseHeader.addHeader("Connection", "close")
                    responseHeader.addHeader("Server", "MockNet")
                    responseHeader.addHeader("Content-Length", htmlBody.size.toString())
                    httpResponse.setHeaders(responseHeader)

                    val body = ResponseBody2()
                    if (htmlStr.isNotBlank()) {
                        body.setContent(htmlBody, htmlBody.size)
                    }else{
                        body.setFile(null)
                    }
                    httpResponse.setBody(body)

                    return httpResponse
                }
            }else{
                "404".debugLog()
                return HttpResponse.create404Response()
            }
        }

        //响应 favicon 请求
        if (request.requestUri == "/favicon.ico") {
            // The favicon is read from the cache root and is sent as a PNG attachment.
            val faviconFile = File(cacheDir,"favicon.png")
            if(!faviconFile.exists()){
                return HttpResponse.create404Response()
            }
            val responseHeader=HttpHeaders()
            responseHeader.addHeader("Content-Type", "image/png")
            responseHeader.addHeader("Connection", "close")
            responseHeader.addHeader("Server", "MockNet")
            responseHeader.addHeader("Content-Disposition", "attachment;filename=favicon.png")
            responseHeader.addHeader("Content-Length", faviconFile.length().toString())
            httpResponse.setHeaders(responseHeader)

            val body = ResponseBody2()
            body.setFile(faviconFile)
            httpResponse.setBody(body)

            return httpResponse
        }

        //响应 html index的内容
        if (arrayOf("/","/home","/index.html").contains(request.requestUri)) {
            //打印目录结构
            val htmlStr = createHtmlStr(cacheDir.listFiles())
            val htmlBody = htmlStr.toByteArray()
            val responseHeader=HttpHeaders()
            responseHeader.addHeader("Content-Type", "text/html")
            responseHeader.addHeader("Connection", "close")
            responseHeader.addHeader("Server", "MockNet")
            responseHeader.addHeader("Content-Length", htmlBody.size.toString())
            httpResponse.setHeaders(responseHeader)

            val body = ResponseBody2()
            if (htmlStr.isNotBlank()) {
                body.setContent(htmlBody, htmlBody.size)
            }else{
                body.setFile(null)
            }
            httpResponse.setBody(body)

            return httpResponse
        }
        // 文件下载
        if(request.requestUri == "/download/all"){
            /**
             * 返回文件二进制数据
             */
            val responseHeader=HttpHeaders()
            // The millisecond timestamp gives each download its own zip name.
            val zipFileName= "logs_${timeFormat2.format(Date())}.zip"
            responseHeader.addHeader("Content-Disposition", "attachment;filename="+zipFileName)
            //压缩
            val zipFile = File(cacheDir,zipFileName)
            // The zip is written into cacheDir before Content-Length is read, so the header
            // reflects the finished archive.
            ZipUtils.zip(File(cacheDir, "xLogV2"), zipFile)
            responseHeader.addHeader("Content-Type", "application/x-zip-compressed")
            responseHeader.addHeader("Connection", "close")
            responseHeader.addHeader("Server", "MockNet")
            responseHeader.addHeader("Content-Length", zipFile.length().toString())
            httpResponse.setHeaders(responseHeader)
            val body = ResponseBody2()
            body.setFile(zipFile)
            // The archive is marked for deletion once sent, so it does not stay in the cache
            // between downloads.
            body.setDeleteAfterSend(true)
            httpResponse.setBody(body)
            return httpResponse
        }

        return HttpResponse.create404Response()
    }

    val timeFormat2 by lazy {
        SimpleDateFormat("yyyyMMddHHmmssSSS")
    }

    /**
     * 检测图片文件类型
     * @param file 图片文件
     * @return 图片文件mime类型, 如: [image/png], [image/gif], [image/webp]
     */
    private fun detectImageMimeType(file: File): String {
        var mime = ""
        if(!file.exists() && file.isDirectory) return mime
        val options = BitmapFactory.Options()
        // Only the image header is read, with no pixel allocation; outMimeType stays null for
        // non-images, which yields "".
        options.inJustDecodeBounds = true
        try {
             BitmapFactory.decodeFile(file.path, options)
        }catch (e: Throwable){
            return mime
        }
        mime = options.outMimeType ?: ""
        return mime
    }

}
