/*
 * Computes a file's MD5 by memory-mapping its contents and hashing them in one pass. The 16-byte
 * digest is then formatted as 32 uppercase hex characters.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHashUtil {

    public static String toHex(byte[] bytes) {
        char[] str = new char[bytes.length * 2];
        char[] hexDigits = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'
        };
        for (int i = 0, k = 0; i < bytes.length; i++) {
            // Each byte yields two characters, high nibble first; the & 0xf after >>> keeps the
            // index in 0..15 despite sign extension, e.g. byte 0xA7 gives 'A' then '7'.
            str[k++] = hexDigits[bytes[i] >>> 4 & 0xf];
            str[k++] = hexDigits[bytes[i] & 0xf];
        }
        return new String(str);
    }

    /**
     * 计算文件的 MD5（大写十六进制），文件不存在或出错时返回空串
     */
    public static String md5(File file) {
        // A missing file and a read or digest failure both return the same empty string.
        if (!file.exists())
            return "";
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The whole file is mapped read-only and hashed in a single update call, so there is
            // no manual read loop.
            MappedByteBuffer buffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(buffer);
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is null when opening failed, and a failure while closing it is ignored so
            // it cannot replace the result.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return "";
    }
}
