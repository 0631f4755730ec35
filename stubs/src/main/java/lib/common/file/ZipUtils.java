// Stand-in for the renamed utility library's ZipUtils (lib.common.file.ZipUtils; common.util.file.ZipUtils is the
// same under another name and delegates here): packs files and folders into a zip, folders with their contents
// under the folder's name.
package lib.common.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    private ZipUtils() {}

    /** Zips srcFile (a folder with its contents, or one file); false when it doesn't exist. */
    public static boolean zip(File srcFile, File zipFile) throws IOException {
        if (srcFile == null || !srcFile.exists()) return false;
        return zipFiles(Collections.singletonList(srcFile), zipFile);
    }

    /** Zips each existing file or folder of the list; false when none exists. */
    public static boolean zipFiles(List<File> files, File zipFile) throws IOException {
        File dir = zipFile.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        boolean any = false;
        for (File f : files) any |= f != null && f.exists();
        if (!any) return false;
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File f : files) {
                if (f != null && f.exists()) add(out, f, f.getName());
            }
        }
        return true;
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (children == null) return;
            for (File child : children) add(out, child, name + "/" + child.getName());
            return;
        }
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(file.lastModified());
        out.putNextEntry(entry);
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
        out.closeEntry();
    }
}
