/*
 * Reads a pattern block-transfer record and plays it back. read takes a raster-operation code and
 * a destination rectangle, and widens the stream's running coordinate bounds to cover that
 * rectangle. draw then paints the rectangle with the device's brush through ImageArtist.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.common.InputStreamWrapperImpl;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.Rop3Enum;
import com.lanrobex.mfconverter.raster.ImageArtist;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class PATBLT extends EMFRecord{
	private int rasterOperation;
	private int height;
	private int width;
	private int xLeft;
	private int yLeft;
	
	public PATBLT() {
		super(RecordIdEnum.META_PATBLT.getVal());
	}

	@Override
	public void draw(PlaybackDevice playbackDevice){
		ImageArtist imageArtist = new ImageArtist();
		// findByIndex maps the raw 32-bit code read first onto a Rop3Enum that tells drawImage how
		// to combine pixels.
		Rop3Enum rop3Enum = Rop3Enum.findByIndex(rasterOperation);
		// No source image is passed and the source rectangle is all zeros, so only the destination
		// rectangle, the brush paint and the raster operation carry data.
		imageArtist.drawImage(null, playbackDevice.getBitmap(), playbackDevice.getCanvas(), playbackDevice.getBrushPaint(),
				0, 0, 0, 0, xLeft, yLeft, width, height, rop3Enum);
	}
	
	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		rasterOperation = inputStream.readDWord();
		
		height = inputStream.readSignedShort();
		width = inputStream.readSignedShort();
		yLeft = inputStream.readSignedShort();
		// Fields arrive as height, width, y, x. The two corners after this feed the stream's
		// min/max tracking: x 10, y 20, width 30, height 40 gives (10, 20) and (40, 60). The cast
		// requires an InputStreamWrapperImpl.
		xLeft = inputStream.readSignedShort();
		
		((InputStreamWrapperImpl)inputStream).updateMinMaxValues(xLeft, yLeft);
		((InputStreamWrapperImpl)inputStream).updateMinMaxValues(xLeft + width, yLeft + height);
	}

}
