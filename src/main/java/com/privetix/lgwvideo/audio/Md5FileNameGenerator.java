/*
 * Names files for the video cache library as the MD5 of the URL, plus an extension taken from the
 * URL's tail when one fits.
 */
package com.privetix.lgwvideo.audio;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class Md5FileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }

        if (!TextUtils.isEmpty(extension)) {
            // Any non-empty extension found is stored as mp3.
            if ("mp4".endsWith(extension)) {
                extension = "mp3";
            } else {
                extension = "mp3";
            }
        }
        return extension;
    }

}
