/*
 * Checks under Robolectric that a 300 by 300 QR bitmap made by QRCodeUtils.createQRCode decodes
 * with ZXing's QRCodeReader to the same link text it was given.
 */
package com.branezo.liveapp.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilsTest {

    @Test
    public void shareCodeReadsBackAsTheLink() throws Exception {
        Bitmap bitmap = QRCodeUtils.createQRCode("http://127.0.0.1/share?id=7", 300, 300, null);
        int[] pixels = new int[300 * 300];
        // Reads the pixels into the array row by row with a stride of 300, which is the ARGB
        // layout that RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(300, 300, pixels)))).getText();
        assertEquals("http://127.0.0.1/share?id=7", text);
    }
}
