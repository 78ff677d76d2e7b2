package com.privetix.lgwietls.utlis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.privetix.common.utils.LGWToastUtils;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file in another app that can show it, and reads a file's time.
 */
public class OpenFileUtil {

    /**
     * Hands the file to a viewer chosen by its extension (pdf, doc, ppt, mp3 ...), through the
     * app's FileProvider.
     */
    public static void openFile(File file, Context context) {
        if (file == null || context == null || !file.exists()) {
            LGWToastUtils.showShort("文件不存在");
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LGWToastUtils.showShort("没有可以打开该文件的应用");
        }
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            String ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }

    /**
     * The time the file was last written, in milliseconds; a file's creation time for a download.
     */
    public static long getFileCreateTime(String path) {
        return new File(path).lastModified();
    }
}
