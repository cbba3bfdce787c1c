/*
 * Detects whether a stream holds an EMF or a WMF metafile, reads its header and renders its
 * records onto an Android Bitmap. The constructor wraps the stream in a buffer, consumes the four
 * signature bytes, picks the matching MFInputStream and reads the header, so getSize works right
 * after construction. getBitmap then stores the user data, creates the bitmap and calls paint.
 * paint builds a playback device from the header, reads every record into the records list, and
 * then draws the records in order. The user data chooses the bitmap config and can cancel reading.
 */
package com.lanrobex.mfconverter;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.mfconverter.base.Header;
import com.lanrobex.mfconverter.base.IEOF;
import com.lanrobex.mfconverter.base.MFInputStream;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.base.Record;
import com.lanrobex.mfconverter.base.UndefinedRecord;
import com.lanrobex.mfconverter.common.MetafileConverterUserDataInterface;
import com.lanrobex.mfconverter.emf.EMFInputStream;
import com.lanrobex.mfconverter.emf.EMFPlaybackDevice;
import com.lanrobex.mfconverter.wmf.WMFInputStream;
import com.lanrobex.mfconverter.wmf.WMFPlaybackDevice;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MFConverterImpl implements MFConverter
{
	private static final int BUFFER_SIZE = 8192;
	private static final int[] WMF_SIGNATURE = new int[] { 0xd7, 0xcd, 0xc6, 0x9a };
	private static final int[] EMF_SIGNATURE = new int[] { 0x01, 0x00, 0x00, 0x00 };
	/**
	 * Set only by determineIsWMF; it chooses both the input stream type and the playback device
	 * type.
	 */
	private boolean isWMF;
	private boolean isWMFShortHeader = false;

	public static final boolean EVALUATE_POINTS_BEFOREHAND = false;
	protected static final int RECORD_COUNT_TO_CHECK_IF_CANCELED = 30;

	protected MFInputStream inputStream;
	protected PlaybackDevice playback;
	protected MetafileConverterUserDataInterface userData;
	/**
	 * Filled by readRecords and then walked by drawRecords, so every record read is held in memory
	 * until drawing ends.
	 */
	protected ArrayList<Record> records = new ArrayList<Record>();
	private Header header = null;

	public MFConverterImpl(InputStream inputStream) throws MetaFileCorruptException, IOException
	{
		if (inputStream != null) {
			InputStream is = new BufferedInputStream(inputStream, BUFFER_SIZE);
			// The four signature bytes are read and not pushed back, so the format reader starts
			// at the fifth byte.
			determineIsWMF(is);
			if (isWMF) {
				this.inputStream = new WMFInputStream(is);
				((WMFInputStream) this.inputStream).setShortHeader(isWMFShortHeader);
			} else
				this.inputStream = new EMFInputStream(is);
			// Reading the header here makes getSize and initPlayback usable before any record is
			// read.
			readHeader();
		}
		else {
			throw new IllegalArgumentException();
		}

	}

	private void determineIsWMF(InputStream is) throws MetaFileCorruptException, IOException
	{
		long sig1 = is.read();
		long sig2 = is.read();
		long sig3 = is.read();
		long sig4 = is.read();
		// An input shorter than four bytes gives -1 from read, which matches no signature and ends
		// in MetaFileCorruptException.
		if (sig1 == EMF_SIGNATURE[0] && sig2 == EMF_SIGNATURE[1] && sig3 == EMF_SIGNATURE[2] && sig4 == EMF_SIGNATURE[3])
			isWMF = false;
		else if (sig1 == WMF_SIGNATURE[0] && sig2 == WMF_SIGNATURE[1] && sig3 == WMF_SIGNATURE[2] && sig4 == WMF_SIGNATURE[3])
			isWMF = true;
		else if (sig1 == 1L && sig2 == 0L && sig3 == 9L && sig4 == 0L) {
			// This third byte pattern is also read as WMF, but the stream is told to parse the
			// short header form.
			isWMF = true;
			isWMFShortHeader = true;
		}
		else {
			throw new MetaFileCorruptException("File not EMF or WMF!");
		}
	}

	public void readHeader() throws IOException
	{
		header = inputStream.readHeader();
	}

	private void drawRecord(Record r)
	{
		long time = System.currentTimeMillis();
		r.draw(playback);
		time = System.currentTimeMillis() - time;
	}

	private Bitmap.Config getBitmapConfig()
	{
		// Without user data, bitmaps use ARGB_4444.
		return (userData == null) ? Bitmap.Config.ARGB_4444 : userData.getRGBConfig();
	}

	private Record readRecord() throws IOException
	{
		return inputStream.readRecord();
	}

	private void readRecords() throws IOException
	{
		int recordCount = 0;
		int i = 0;

		Record r = readRecord();
		// no records after the header
		if (r == null) {
			return;
		}
		do {
			// The record is stored before the stop test, so an IEOF record, or the record at which
			// cancellation is seen, is still drawn.
			records.add(r);
			if (!(r instanceof UndefinedRecord)) {
				recordCount++;
			}

			// stop at the end record; check for cancellation every few records
			if (r instanceof IEOF || (i % RECORD_COUNT_TO_CHECK_IF_CANCELED == 0 && userData != null && userData.isCanceled())) {
				return;
			}
			// i counts every record, including undefined ones, so the cancellation check runs at
			// records 0, 30, 60 and so on.
			i++;
		} while ((r = readRecord()) != null);
	}

	protected Bitmap createBitmap(int width, int height)
	{
		// A zero or negative value in either dimension makes both come from the header bounds. For
		// example, createBitmap(0, 500) uses the header width and the header height, not 500.
		boolean usesCustomWidthHeight = width <= 0 || height <= 0;

		if (usesCustomWidthHeight)
		{
			DebugConfig.d(String.format("w: %1$d h: %2$d", this.getSize().width(), this.getSize().height()));
			return Bitmap.createBitmap(this.getSize().width(), this.getSize().height(), this.getBitmapConfig());
		}
		else
		{
			return Bitmap.createBitmap(width, height, this.getBitmapConfig());
		}
	}

	public void drawRecords() throws IOException
	{
		try
		{
			readRecords();
		}
		catch (IOException e)
		{
			// a truncated or damaged stream still shows the records read before the fault
			DebugConfig.e(e.getMessage());
		}
		// Drawing starts only after reading has stopped, whether it stopped at the end, on
		// cancellation or on an IOException.
		for (Record r : records)
		{
			drawRecord(r);
		}
	}

	@Override
	public Bitmap getBitmap(int width, int height, MetafileConverterUserDataInterface userData)
	{
		try
		{
			// userData must be set before createBitmap, because getBitmapConfig reads it.
			this.userData = userData;
			Bitmap bitmap = this.createBitmap(width, height);
			this.paint(bitmap);

			return bitmap;
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Cannot read from stream", e);

		}

	}

	@Override
	public Rect getSize()
	{
		return this.header.getBounds();
	}

	protected void initPlayback(Bitmap b)
	{
		this.playback = isWMF ? new WMFPlaybackDevice(inputStream, userData) : new EMFPlaybackDevice(inputStream, userData);
		// A zero or negative header width flags the bounds as missing for the device, and the same
		// bounds are passed in both branches.
		if (header.getBounds().width() <= 0)
		{
			playback.setHeaderBoundsMissing(true);
			playback.setBounds(this.header.getBounds());
		}
		else
		{
			playback.setBounds(this.header.getBounds());
		}
		playback.setInchSize(header.getInchSize());
		// initialize runs last, after the bounds and inch size are set on the device.
		playback.initialize(b);
	}

	public void paint(Bitmap b) throws IOException
	{
		long time = System.currentTimeMillis();
		// The playback device must exist before drawRecords, because drawRecord draws each record
		// onto it.
		initPlayback(b);
		drawRecords();
		time = System.currentTimeMillis() - time;
	}
	
}
