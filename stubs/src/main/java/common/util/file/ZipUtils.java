// Stand-in for the renamed utility library's ZipUtils under its second name: the same as lib.common.file.ZipUtils.
package common.util.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class ZipUtils {
    private ZipUtils() {}

    public static boolean zip(File srcFile, File zipFile) throws IOException {
        return lib.common.file.ZipUtils.zip(srcFile, zipFile);
    }

    public static boolean zipFiles(List<File> files, File zipFile) throws IOException {
        return lib.common.file.ZipUtils.zipFiles(files, zipFile);
    }
}
