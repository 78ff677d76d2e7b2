// Stand-in for RxPicker's com.caimuhao.rxpicker.RxPicker (RxPicker is not served). There is no
// gallery or camera here: start(activity) writes a small grey placeholder PNG into the app's
// cache directory and emits it as the one picked picture (none when limit's max is 0).
package com.caimuhao.rxpicker;

import android.app.Activity;

import com.caimuhao.rxpicker.bean.ImageItem;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import io.reactivex.Observable;

/**
 * Builds a picker whose start, once subscribed, writes one grey placeholder PNG to the cache
 * directory and emits its path; camera and single-choice settings are kept but never shown, unlike
 * RxPicker, which offers them on its picker screen.
 */
public class RxPicker {

    private static final int SIZE = 64;
    private static RxPickerImageLoader imageLoader;

    private boolean camera;
    private boolean single;
    private int minCount;
    private int maxCount = 1;

    public static void init(RxPickerImageLoader loader) {
        imageLoader = loader;
    }

    public static RxPickerImageLoader getImageLoader() {
        return imageLoader;
    }

    public static RxPicker of() {
        return new RxPicker();
    }

    public RxPicker camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public RxPicker single(boolean single) {
        this.single = single;
        return this;
    }

    public RxPicker limit(int min, int max) {
        this.minCount = min;
        this.maxCount = max;
        return this;
    }

    public Observable<List<ImageItem>> start(final Activity activity) {
        return Observable.fromCallable(() -> {
            List<ImageItem> picked = new ArrayList<>();
            // Emits exactly one file when single is set or maxCount is positive, never up to
            // maxCount files as RxPicker lets the user pick.
            if (single || maxCount > 0) {
                File file = new File(activity.getCacheDir(), "rxpicker_" + System.currentTimeMillis() + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(placeholderPng());
                }
                picked.add(new ImageItem(file.getAbsolutePath()));
            }
            return picked;
        });
    }

    /** A SIZE x SIZE solid grey RGB PNG. */
    private static byte[] placeholderPng() throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < SIZE; y++) {
                deflate.write(0); // filter: none
                for (int x = 0; x < SIZE * 3; x++) {
                    deflate.write(0xC0);
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(SIZE);
        ihdr.writeInt(SIZE);
        ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter set, no interlace
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
