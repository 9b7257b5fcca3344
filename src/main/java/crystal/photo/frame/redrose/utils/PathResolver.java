/*
 * Wraps a path in a File and returns its file-scheme URI as a string, without touching the disk.
 */
package crystal.photo.frame.redrose.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Turns a file path into a file URI string.
 */
public class PathResolver {

    public static String toUriString(Context context, String path) {
        return Uri.fromFile(new File(path)).toString();
    }
}
