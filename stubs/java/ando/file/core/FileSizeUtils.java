// Stand-in for the ando file library's size helper: the size in bytes of a file, or of everything under a
// folder; 0 when the path is null or missing.
package ando.file.core;

import java.io.File;

public class FileSizeUtils {

    public static long calculateFileOrDirSize(String path) {
        return path == null ? 0 : size(new File(path));
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
