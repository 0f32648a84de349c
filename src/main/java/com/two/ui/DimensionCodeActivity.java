/*
 * Builds the whole screen in onCreate as one ImageView. The shop id from the intent's "url" extra
 * is appended to SHOP_LINK, encode turns that text into a 400 by 400 QR bitmap, and the bitmap is
 * shown centred on white.
 */
package com.two.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 门店二维码: shows the QR code of the shop's link for the shop id handed in the "url" extra; a tap closes it.
 */
public class DimensionCodeActivity extends Activity {
	static final String SHOP_LINK = "http://m.salon-share.example/html/findShopDetail.html?isShare=1&id=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView codeView = new ImageView(this);
		codeView.setBackgroundColor(Color.WHITE);
		codeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// A missing extra appends the text "null"; when encode fails it returns null, and the
		// screen stays plain white.
		codeView.setImageBitmap(encode(SHOP_LINK + getIntent().getStringExtra("url"), 400));
		codeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(codeView);
	}

	static Bitmap encode(String text, int size) {
		try {
			// For a requested size at least as large as the code itself, QRCodeWriter returns a
			// matrix of exactly size by size, which the loops below index.
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
			int[] pixels = new int[size * size];
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					// Row-major order, index y * size + x, as createBitmap expects, with set
					// modules drawn black.
					pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
		} catch (WriterException e) {
			e.printStackTrace();
			// Callers get null when encoding fails.
			return null;
		}
	}
}
