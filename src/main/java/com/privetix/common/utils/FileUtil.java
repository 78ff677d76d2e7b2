/*
 * Builds storage folder paths and writes image files for the app. Each folder getter joins the
 * external storage root, a base folder and a subfolder name, or uses the app's external cache dir.
 * It creates the directory with FileUtils.createOrExistsDir and returns its path, or null if that
 * fails. The three save methods decode bytes to a Bitmap, copy it through a Matrix (one rotates
 * 90°), write a JPEG at quality 100 and return the file path. On null bytes or any exception they
 * return "". An MD5 hex helper and a callback interface for the media-scan save are kept here too.
 */
package com.privetix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.privetix.common.common.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @ClassName: FileUtil
 * @Description: 文件工具类
 */
public class FileUtil {

    public final static String DOWNLOAD = "download";//下载
    public static final String BASE_PATH = "LGW_IELTS";//文件基础路径
    public static final String WRITE_PIC = "WRITE_PIC";//写作图片路径
    public static final String SHARE_PIC = "SHARE_PIC";//分享图片路径
    public static final String WRITE_CLIP_PIC = "WRITE_CLIP_PIC";//写作截取图片路径
    public static final String DATA = "DATA";//题目数据路径
    public static final String RECORD = "RECORD";//播放录音缓存目录
    public static final String LISTEN = "LISTEN";//听力缓存目录

    /**
     * The file sits in internal storage under a fixed name, so every call points at the same file.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * @Name: getClipPhotoPath
     * @Desc:写作【截取】文件夹
     */
    public static String getClipPhotoPath() {
        String filePath = externalFilesDir() + File.separator + WRITE_CLIP_PIC + File.separator;
        File file = new File(filePath);
        // createOrExistsDir is true when the folder already exists or was just made. File drops
        // the trailing separator, so ".../LGW_IELTS/WRITE_CLIP_PIC/" comes back as
        // ".../LGW_IELTS/WRITE_CLIP_PIC".
        if (FileUtils.createOrExistsDir(file)) {
            return file.getPath();
        }
        return null;
    }

    /**
     * @Name: getWritePhotoPath
     * @Desc:写作文件夹
     */
    public static String getWritePhotoPath() {
        String filePath = externalFilesDir() + File.separator + WRITE_PIC + File.separator;
        File file = new File(filePath);
        if (FileUtils.createOrExistsDir(file)) {
            return file.getPath();
        }
        return null;
    }

    /**
     * @Name: getPicturePath
     * @Desc:图片文件夹
     */
    public static String getPicturePath() {
        String filePath = externalFilesDir() + File.separator + SHARE_PIC + File.separator;
        File file = new File(filePath);
        if (FileUtils.createOrExistsDir(file)) {
            return file.getPath();
        }
        return null;
    }

    /**
     * @Name: savePhotoByByteArray
     * @Desc:保存图片
     */
    public static String savePhotoByByteArray(byte[] bytes, String fileName) {
        // The result is "" for null bytes or any failure, and never null.
        String path = "";
        if (bytes != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                Matrix m = new Matrix();
                m.reset();
                // Rotates 90° clockwise, so width and height swap; a 1080x1920 image is saved as
                // 1920x1080.
                m.postRotate(90);
                Bitmap thumBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                File file = new File(getWritePhotoPath(), fileName);
                // try-with-resources closes the stream even when compress throws; the exception
                // then reaches the outer catch.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    //先对图片进行旋转
                    thumBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                // The path is set only after the write finishes, so any earlier exception leaves
                // "".
                path = file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * @Name: savePicture
     * @Desc:保存分享图片
     */
    public static String savePicture(byte[] bytes, String fileName) {
        String path = "";
        if (bytes != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                Matrix m = new Matrix();
                m.reset();
                // The matrix is the identity, so the copy keeps the source's size and orientation.
                Bitmap thumBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                File file = new File(getPicturePath(), fileName);
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    //压缩图片
                    thumBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                path = file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * @Name: savePicture
     * @Desc:保存截图
     */
    public static String savePicture(Context context, byte[] bytes, String fileName, NormalCallBack callBack) {
        //照片保存路径
        String path = "";
        //保存媒体库
        if (bytes != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                Matrix m = new Matrix();
                m.reset();
                Bitmap thumBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // Unlike the other saves, this writes to the public Pictures folder at the root of
                // shared storage, not under BASE_PATH.
                String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
                File sdcardPictureDir = new File(sdcardPath);
                if (!sdcardPictureDir.exists()) {
                    // The mkdirs result is ignored; if the folder still does not exist,
                    // FileOutputStream throws and the catch returns "".
                    sdcardPictureDir.mkdirs();
                }
                File file = new File(sdcardPictureDir, fileName);
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    //压缩图片
                    thumBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                //图片要立即显示到媒体库
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpg"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        // The scan finishes asynchronously, after this method has already
                        // returned. onSuccess always gets true, and onFail is never called on this
                        // path.
                        callBack.onSuccess(true);
                    }
                });
                // The path is returned before the media scan completes.
                path = file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return path;
    }

    /**
     * @Name: getDownDataPath
     * @Desc:文件下载
     */
    public static String getDownDataPath(String fileName) {
        // The fileName becomes a directory name: createOrExistsDir makes a folder named fileName
        // under DATA, not a file.
        String filePath = externalFilesDir() + File.separator + DATA + File.separator + fileName;
        File file = new File(filePath);
        if (FileUtils.createOrExistsDir(file)) {
            Log.e("保存路径", "getDownDataPath: " + file.getPath());
            return file.getPath();
        }
        return null;
    }

    /**
     * @Name: getWordToHtmlPath
     * @Desc:Word转Html缓存文件夹
     */
    public static String getWordToHtmlPath() {
        // The folder is named CACHE under BASE_PATH on shared storage, not the app's cache dir.
        String filePath = externalFilesDir() + File.separator + "CACHE" + File.separator;
        File file = new File(filePath);
        if (FileUtils.createOrExistsDir(file)) {
            Log.e("保存路径", "getDownDataPath: " + file.getPath());
            return file.getPath();
        }
        return null;
    }

    /**
     * @Name: getListenPath
     * @Desc:听力缓存路径
     */
    public static String getListenPath() {
        // It uses the app-specific external cache dir, not the shared storage root used by
        // externalFilesDir.
        String filePath = Application.getInstance().getExternalCacheDir() + File.separator + LISTEN;
        File file = new File(filePath);
        if (FileUtils.createOrExistsDir(file)) {
            return file.getPath();
        }
        return null;
    }

    /**
     * @Name: isListenFileExist
     * @Desc:判断文件存在
     */
    public static boolean isListenFileExist(String fileName) {
        // Calling getListenPath also creates the LISTEN folder as a side effect.
        File file = new File(FileUtil.getListenPath(), fileName);
        return file.exists();
    }

    /**
     * @Name: getRecordPath
     * @Desc:播放录音缓存路径
     */
    public static String getRecordPath() {
        String filePath = Application.getInstance().getExternalCacheDir() + File.separator + RECORD;
        File file = new File(filePath);
        if (FileUtils.createOrExistsDir(file)) {
            return file.getPath();
        }
        return null;
    }

    /**
     * @Name: externalFilesDir
     * @Desc:文件路径
     */
    private static String externalFilesDir() {
        if (externalExist()) {
            // This is the root of shared external storage, not an app-specific directory.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + BASE_PATH;
        }
        return null;
    }

    /**
     * @Name: externalExist
     * @Desc:是否SD卡存在
     */
    public static boolean externalExist() {
        // True only for MEDIA_MOUNTED; a read-only mount or an absent card gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * savePicture's scan callback calls onSuccess with true; onFail is not called anywhere in this
     * file.
     */
    public interface NormalCallBack {
        void onSuccess(Object object);

        void onFail();
    }

    /**
     * @Name: stringToMD5
     * @Desc:将字符串转换成MD5值
     */
    public static String stringToMD5(String string) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Null comes back if either MD5 or UTF-8 is unavailable.
            hash = digest.digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // toHexString drops a leading zero, so 0x0A becomes "0a" after padding. The mask turns
            // the byte -1 into 255, giving "ff". A 16-byte hash yields 32 characters.
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * @Name: getDownloadPath
     * @Desc:文件下载路径
     */
    public static String getDownloadPath() {
        // This builds the same RECORD folder as getRecordPath, so downloads and recording cache
        // share one directory.
        String filePath = Application.getInstance().getExternalCacheDir() + File.separator + RECORD;
        File file = new File(filePath);
        if (FileUtils.createOrExistsDir(file)) {
            return file.getPath();
        }
        return null;
    }
}
