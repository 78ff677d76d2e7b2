/*
 * Encodes the given text as a QR code bitmap whose side is the given number of pixels.
 */
package com.privetix.lgwietls.utlis;

import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

public class QRcodeUtil {

    public static Bitmap qrCode( String url, int invite_code_size_pixels) {
        return QRCodeEncoder.syncEncodeQRCode(url, invite_code_size_pixels);
    }
}
