/*
 * Opens a file as a stream, throwing FileNotFoundException when the file cannot be opened.
 */
package io.dcloud.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileUtil {

    // 打开文件输入流
    public static InputStream getFileInputStream(Context context, File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }
}
