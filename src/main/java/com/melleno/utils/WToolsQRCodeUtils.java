/*
 * Renders text as a QR code bitmap using ZXing, optionally with a logo drawn over its centre. Both
 * paths encode with UTF-8 and the given quiet-zone margin into a BitMatrix, then copy it cell by
 * cell into an ARGB_8888 pixel array using the two colours. The logo version also scales the logo
 * to fit a logoSize square and raises error correction to level H, the highest, so the code can
 * still be read with its centre covered. Encoding failures are printed and return null.
 */
package com.melleno.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

public class WToolsQRCodeUtils {
	
	private static final int DEFAULT_MARGIN_SCALE = 2;
	
	// 生成二维码图片
	public static Bitmap createQrCode(String content, int size) {
		return createQrCode(content, size, Color.BLACK, Color.WHITE, DEFAULT_MARGIN_SCALE);
	}
	
	// 生成二维码图片
	public static Bitmap createQrCode(String content, int size, int entityColor, int backgroundColor, int marginScale) {
		// No error-correction hint is set here, so ZXing's default level applies.
		Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

		hints.put(EncodeHintType.MARGIN, marginScale); // 设置白色区域边框

		BitMatrix bitMatrix = null;
		try {
			// The matrix may come out larger than size when the content needs more modules, so w
			// and h below are read back from it.
			bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
		int w = bitMatrix.getWidth();
		int h = bitMatrix.getHeight();

		// 在Android里面，将一个像素用一个int型来表示，可以是单色的颜色表示，也可以是RGB的颜色表示。
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			int offest = y * w;
			for (int x = 0; x < w; x++) {
				// 用函数bitMatrix.get(w,h)判断位图矩阵中的像素是否在二维码里面，是的话就填充color，否则填充空着，形成一个二维码图像。
				pixels[offest + x] = bitMatrix.get(x, y) ? entityColor : backgroundColor;
			}
		}

		// 最后，利用函数Bitmap的叫做createBitmap的方法，来填充上面的像素。
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	// 生成带有LOGO的二维码图片
	public static Bitmap createQrCodeWithLogo(String content, int size, Bitmap logo, int logoSize) {
		return createQrCodeWithLogo(content, size, logo, logoSize, Color.BLACK, Color.WHITE, DEFAULT_MARGIN_SCALE);
	}

	// 生成带有LOGO的二维码图片
	public static Bitmap createQrCodeWithLogo(String content, int size, Bitmap logo, int logoSize, int entityColor,
			int backgroundColor, int marginScale) {

		// 调整logo比例
		int logoWidth = logo.getWidth();
		int logoHeight = logo.getHeight();
		float width = logoSize;
		float height = logoSize;
		// The longer side becomes logoSize and the other keeps the aspect ratio: a 200x100 logo
		// with logoSize 80 becomes 80x40, and a square logo becomes logoSize on both sides.
		if (logoWidth > logoHeight) {
			height = (int) (width / logoWidth * logoHeight);
		} else if (logoHeight > logoWidth) {
			width = (int) (height / logoHeight * logoWidth);
		}

		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.setScale(width / logoWidth, height / logoHeight);

		// 通过刚刚定义的matrix参数，来建立原图上的影射，使得原图的图像可以通过刚才定义的规则，来放置在新的变量里面。

		Bitmap newLogo = Bitmap.createBitmap(logo, 0, 0, logoWidth, logoHeight, matrix, false);
		int logoNewW = newLogo.getWidth();
		int logoNewH = newLogo.getHeight();

		Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

		hints.put(EncodeHintType.MARGIN, marginScale); // 设置白色区域边框

		BitMatrix bitMatrix = null;
		try {
			bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
		int w = bitMatrix.getWidth();
		int h = bitMatrix.getHeight();
		int centerX = w / 2;
		int centerY = h / 2;

		// 在Android里面，将一个像素用一个int型来表示，可以是单色的颜色表示，也可以是RGB的颜色表示。
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			int offest = y * w;
			for (int x = 0; x < w; x++) {
				// Strict bounds leave a one-pixel border inside the logo's box: with w = 300 and
				// an 80-pixel logo, centerX is 150 and x runs 111..189, reading logo columns
				// 1..79.
				if (x > centerX - (logoNewW / 2)
						&& x < centerX + (logoNewW / 2)
						&& y > centerY - (logoNewH / 2)
						&& y < centerY + (logoNewH / 2)) {
					pixels[offest + x] = newLogo.getPixel(x - centerX + (logoNewW / 2), y - centerY + (logoNewH / 2));
					// A logo pixel of 0 is fully transparent black, so those spots show the QR
					// cell underneath instead.
					if (pixels[offest + x] == 0) {
						pixels[offest + x] = bitMatrix.get(x, y) ? entityColor : backgroundColor;
					}
				} else {
					// 用函数bitMatrix.get(w,h)判断位图矩阵中的像素是否在二维码里面，是的话就填充color，否则填充空着，形成一个二维码图像。
					pixels[offest + x] = bitMatrix.get(x, y) ? entityColor : backgroundColor;
				}
			}
		}

		// 最后，利用函数Bitmap的叫做createBitmap的方法，来填充上面的像素。
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}
}
