/*
 * Renders text as a black-and-white QR code bitmap of the requested size and can stamp a logo at
 * its centre. createQRCode encodes with ZXing, copies the module matrix into an ARGB pixel array
 * and builds the bitmap, then passes it to addLogo when a logo is given.
 */
package com.branezo.liveapp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtils {
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo){
        Bitmap bitmap = null;
        try {
            // Null or empty content returns null before any encoding.
            if (content == null || "".equals(content)) {
                bitmap=null;
                return bitmap;
            }
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);   //二维码错误等级，越高，容错率越高
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row at index y * width + x; with width 200, the module at x
            // 3, y 2 lands at index 403.
            int[] pixels = new int[width*height];
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    }else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
            // An encoding failure returns null and skips the logo step.
            return null;
        }
        if (logo != null){
            bitmap = addLogo(bitmap,logo);
        }
        return bitmap;
    }
    /**
     * 添加图片ICON
     */
    private static Bitmap addLogo(Bitmap QRCode, Bitmap logo) {
        if (QRCode == null) {
            return null;
        }
        if (logo == null) {
            return QRCode;
        }
        int QRCodeWidth = QRCode.getWidth();
        int QRCodeHeight = QRCode.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (QRCodeWidth == 0 || QRCodeHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return QRCode;
        }
        //logo大小为二维码整体大小的1/5
        float scaleFactor = QRCodeWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(QRCodeWidth, QRCodeHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(QRCode, 0, 0, null);
            // Scaling about the centre keeps the logo centred, because the logo is placed with its
            // middle on the canvas centre, which is the fixed point of this scale.
            canvas.scale(scaleFactor, scaleFactor, QRCodeWidth / 2, QRCodeHeight / 2);
            canvas.drawBitmap(logo, (QRCodeWidth - logoWidth) / 2, (QRCodeHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
            // Drawing errors are logged and rethrown instead of being turned into a null result.
            throw e;
        }
        return bitmap;
    }

}
