/*
 * Stand-in for the QR-code display screen of the ZXing sample package com.two.ui (DimensionCodeActivity),
 * written from its caller: it shows the QR code of the text handed in the starting intent's "url" extra
 * (the shop id), made with ZXing core's QRCodeWriter, and closes on a tap.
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

public class DimensionCodeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView codeView = new ImageView(this);
		codeView.setBackgroundColor(Color.WHITE);
		codeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		codeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		String text = getIntent().getStringExtra("url");
		if (text != null && text.length() > 0) {
			codeView.setImageBitmap(encode(text, 400));
		}
		setContentView(codeView);
	}

	static Bitmap encode(String text, int size) {
		try {
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
			int[] pixels = new int[size * size];
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
	}
}
