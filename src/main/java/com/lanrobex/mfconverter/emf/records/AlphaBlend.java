/*
 * Reads an EMF alpha-blend record and plays its bitmap back. read takes the destination rectangle,
 * raster operation, source origin, transform, background color, color usage, and the offsets and
 * sizes of a bitmap header and pixel bits, then decodes these into an Android Bitmap. draw hands
 * that bitmap to ImageArtist, which draws onto the device's bitmap and canvas with its brush
 * paint. read must run before draw.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Log;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.DIBColorEnum;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.enums.Rop3Enum;
import com.lanrobex.mfconverter.raster.ImageArtist;
import com.lanrobex.mfconverter.raster.ImageReadHelper;
import com.lanrobex.office.andorid.ui.BitMapOpener;

import java.io.IOException;

/**
 * EMF AlphaBlend record.
 */
public class AlphaBlend extends EMFRecord {

	private Rect bounds;
	private int x;
	private int y;
	private int width;
	private int height;
	private Rop3Enum rop3;
	private int xSrc;
	private int ySrc;
	private Matrix matrix;
	private int bkg;
	private DIBColorEnum usage;
	private int widthSrc;
	private int heightSrc;

	private Bitmap image;

	/**
	 * Constructor for AlphaBlend
	 */
	public AlphaBlend() {
		super(RecordIdEnum.EMR_ALPHABLEND.getVal());
	}

	@Override
	public void draw(PlaybackDevice graphics) {

		// A failed decode in read leaves image null, and draw then does nothing.
		if (image != null) {
			try {
				ImageArtist iArt = new ImageArtist();

				// The source rectangle uses widthSrc and heightSrc and the destination uses width
				// and height, so the image can be scaled when the two sizes differ.
				iArt.drawImage(image, graphics.getBitmap(),
						graphics.getCanvas(), graphics.getBrushPaint(), xSrc,
						ySrc, widthSrc, heightSrc,
						x, y, width, height, rop3);
			} catch (Exception e) {
				// A drawing failure is dropped without a log, but finally still runs.
				return;
			} finally
			{
				// The bitmap is released after every draw attempt, whether or not drawing
				// succeeded.
				image.recycle();
			}
		}

	}

	@Override
	public void read(InputStreamWrapper datainput, int datalen)
			throws IOException {
		bounds = datainput.readRectL();
		x = datainput.readLong_();
		y = datainput.readLong_();
		width = datainput.readLong_();
		height = datainput.readLong_();
		rop3 = Rop3Enum.findByIndex(datainput.readDWord());
		xSrc = datainput.readLong_();
		ySrc = datainput.readLong_();
		matrix = datainput.readMatrix();
		bkg = datainput.readColor();
		usage = DIBColorEnum.findByVal(datainput.readDWord());
		int offBmiSrc = datainput.readDWord();
		int cbBmiSrc = datainput.readDWord();
		int offBitsSrc = datainput.readDWord();
		int cbBitsSrc = datainput.readDWord();
		widthSrc = datainput.readLong_();
		heightSrc = datainput.readLong_();

		// The helper gathers the header and the pixel bits from the record using the two offset
		// and size pairs read above.
		byte[] bImg = ImageReadHelper.getImageFromEMF(datainput, offBmiSrc,
				cbBmiSrc, offBitsSrc, cbBitsSrc, 100);

		image = BitMapOpener.getBitmapFromArray(bImg);
		if (image == null) {
			Log.e("IMAGE", "image is null in alphablend");
		}
	}

}
