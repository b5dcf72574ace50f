/*
 * Checks that the QR image on the shop's code screen decodes, through ZXing, to the pay address
 * the backend reports from v1/shop/qr-params, and that the screen's offers button opens
 * DiscountActivity.
 */
package com.obvora.small.android.ui.salesman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.discount.DiscountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's payment QR code (the verified-shop check before it: HomeFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class QCodeImageActivityTest {

    @Test
    public void theQrCodeCarriesTheShopsPayAddressAndLeadsToItsOffers() throws Exception {
        AppRun.standIn();
        String token = AppRun.verifiedShop("13900000031");
        Activity code = AppRun.start(QCodeImageActivity.class, new Intent());
        // The ImageView's drawable is expected to be a BitmapDrawable; any other drawable fails
        // this cast.
        Bitmap b = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.activity_qcode_image)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies the ARGB pixels row by row, with a stride equal to the width, into the int array
        // RGBLuminanceSource reads.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white. QRCodeReader throws when it finds
        // no code, which fails the test through the throws clause.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals(AppRun.call("v1/shop/qr-params", token).getAsJsonObject().get("url").getAsString(), read);
        code.findViewById(R.id.activity_qcode_go_discount).performClick();
        assertTrue(AppRun.next(code) instanceof DiscountActivity);
    }
}
