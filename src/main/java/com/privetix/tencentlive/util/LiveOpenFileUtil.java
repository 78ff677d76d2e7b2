package com.privetix.tencentlive.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.Locale;

/**
 * Where the class files are saved and how a saved one is opened.
 */
public class LiveOpenFileUtil {

    /**
     * The app's download folder on external storage ("my downloads").
     */
    public static String getDownloadPath() {
        String path = PathUtils.getExternalAppDownloadPath();
        new File(path).mkdirs();
        return path;
    }

    /**
     * Opens the file with an app that views its type; without one, says so.
     */
    public static void openFile(File file, Context context) {
        if (file == null || !file.exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        String name = file.getName();
        String extension = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开该文件的应用");
        }
    }
}
