/*
 * Renders text as a QR-code Bitmap. ZXing's QRCodeWriter builds a module matrix at the requested
 * size, and each matrix cell is copied into one black or white ARGB pixel, row by row.
 */
package com.peldenia.anaunt.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 二维码生成
 */
public class QrUtils {

	/**
	 * Encodes str as a black-on-white QR code bitmap of widthAndHeight pixels a side.
	 */
	public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
		BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight);
		// Width and height are read back from the matrix rather than taken from widthAndHeight, so
		// the pixel array, its row stride and the bitmap all match what the writer produced.
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
