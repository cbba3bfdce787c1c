/*
 * Turns a WMF record type number into a new, empty record object that is ready to be read from the
 * stream. WMFInputStream.readRecord passes the type word from each record header to get, then
 * calls read on whatever comes back, giving it the payload length. getRecord holds the whole table
 * as one switch. get wraps it so callers always receive an object, substituting an undefined
 * record for numbers the switch does not list, and exists reuses it to answer whether a number is
 * listed. The class has no fields, so one instance can serve a whole stream and its methods can be
 * called in any order.
 */
package com.lanrobex.mfconverter.wmf;

import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.records.AnimatePalette;
import com.lanrobex.mfconverter.wmf.records.Arc;
import com.lanrobex.mfconverter.wmf.records.BitBlt;
import com.lanrobex.mfconverter.wmf.records.Chord;
import com.lanrobex.mfconverter.wmf.records.CreateBrushIndirect;
import com.lanrobex.mfconverter.wmf.records.CreateFontIndirect;
import com.lanrobex.mfconverter.wmf.records.CreatePalette;
import com.lanrobex.mfconverter.wmf.records.CreatePatternBrush;
import com.lanrobex.mfconverter.wmf.records.CreatePenIndirect;
import com.lanrobex.mfconverter.wmf.records.CreateRegion;
import com.lanrobex.mfconverter.wmf.records.DeleteObject;
import com.lanrobex.mfconverter.wmf.records.DibBitBlt;
import com.lanrobex.mfconverter.wmf.records.DibCreatePatternBrush;
import com.lanrobex.mfconverter.wmf.records.DibStretchBlt;
import com.lanrobex.mfconverter.wmf.records.EOF;
import com.lanrobex.mfconverter.wmf.records.Ellipse;
import com.lanrobex.mfconverter.wmf.records.Escape;
import com.lanrobex.mfconverter.wmf.records.ExcludeClipRect;
import com.lanrobex.mfconverter.wmf.records.ExtFloodFill;
import com.lanrobex.mfconverter.wmf.records.ExtTextOut;
import com.lanrobex.mfconverter.wmf.records.FillRegion;
import com.lanrobex.mfconverter.wmf.records.FrameRegion;
import com.lanrobex.mfconverter.wmf.records.IntersectClipRect;
import com.lanrobex.mfconverter.wmf.records.InvertRegion;
import com.lanrobex.mfconverter.wmf.records.LineTo;
import com.lanrobex.mfconverter.wmf.records.MoveTo;
import com.lanrobex.mfconverter.wmf.records.OffsetClipRgn;
import com.lanrobex.mfconverter.wmf.records.OffsetViewportOrg;
import com.lanrobex.mfconverter.wmf.records.OffsetWindowOrg;
import com.lanrobex.mfconverter.wmf.records.PATBLT;
import com.lanrobex.mfconverter.wmf.records.PaintRegion;
import com.lanrobex.mfconverter.wmf.records.Pie;
import com.lanrobex.mfconverter.wmf.records.PolyPolygon;
import com.lanrobex.mfconverter.wmf.records.Polygon;
import com.lanrobex.mfconverter.wmf.records.Polyline;
import com.lanrobex.mfconverter.wmf.records.Rectangle;
import com.lanrobex.mfconverter.wmf.records.ResizePalette;
import com.lanrobex.mfconverter.wmf.records.RestoreDC;
import com.lanrobex.mfconverter.wmf.records.RoundRect;
import com.lanrobex.mfconverter.wmf.records.SaveDC;
import com.lanrobex.mfconverter.wmf.records.ScaleViewportExt;
import com.lanrobex.mfconverter.wmf.records.ScaleWindowExt;
import com.lanrobex.mfconverter.wmf.records.SelectClipRegion;
import com.lanrobex.mfconverter.wmf.records.SelectObject;
import com.lanrobex.mfconverter.wmf.records.SelectPalette;
import com.lanrobex.mfconverter.wmf.records.SetBkColor;
import com.lanrobex.mfconverter.wmf.records.SetBkMode;
import com.lanrobex.mfconverter.wmf.records.SetMapMode;
import com.lanrobex.mfconverter.wmf.records.SetMapperFlags;
import com.lanrobex.mfconverter.wmf.records.SetPixel;
import com.lanrobex.mfconverter.wmf.records.SetPolyFillMode;
import com.lanrobex.mfconverter.wmf.records.SetROP2;
import com.lanrobex.mfconverter.wmf.records.SetTextAlign;
import com.lanrobex.mfconverter.wmf.records.SetTextCharExtra;
import com.lanrobex.mfconverter.wmf.records.SetTextColor;
import com.lanrobex.mfconverter.wmf.records.SetTextJustification;
import com.lanrobex.mfconverter.wmf.records.SetViewportExt;
import com.lanrobex.mfconverter.wmf.records.SetViewportOrg;
import com.lanrobex.mfconverter.wmf.records.SetWindowExt;
import com.lanrobex.mfconverter.wmf.records.SetWindowOrg;
import com.lanrobex.mfconverter.wmf.records.StretchDib;
import com.lanrobex.mfconverter.wmf.records.TextOut;

/**
 * Maps WMF record function numbers, given as decimal case labels, to record objects.
 */
public class WMFRecords {

	/**
	 * Builds and discards a record instance on every call.
	 */
	public boolean exists(int recordId) {
		// Calls getRecord rather than get, because get replaces null with an undefined record and
		// would make this return true for every id. For example, exists(30) is true through the
		// SaveDC case, while exists(1) falls to default and is false.
		return getRecord(recordId) != null;
	}

	/**
	 * Never returns null. Unknown ids get the UndefinedWMFRecord from the records package, named
	 * in full because this package has its own class of that name.
	 */
	public EMFRecord get(int recordId) {
		// recordId arrives unchanged from readRecordHeader, so a header type word of 0x0A32
		// reaches here as 2610 and produces an ExtTextOut.
		EMFRecord result = getRecord(recordId);

		// Only the default branch of getRecord yields null, so this test is exactly the unknown-id
		// case.
		if (result == null) {
			// readRecord treats this substitute like any other record: it calls read with the
			// payload length and then checks the bytes consumed against that length.
			result = new com.lanrobex.mfconverter.wmf.records.UndefinedWMFRecord(recordId);
		}
		// The record is still empty here and holds data only after the caller runs its read method
		// on the stream.
		return result;
	}

	/**
	 * Each call returns a fresh instance, so state read into one record never carries over to the
	 * next record of the same type. A new record type needs a case here, and a duplicate label
	 * will not compile.
	 */
	protected EMFRecord getRecord(int recordId) {
		// Left without an initializer because every branch, including default, assigns it, and the
		// compiler checks this through definite assignment.
		EMFRecord result;

		// Labels are listed in ascending order. The order has no effect on which branch runs, but
		// it makes a missing id easy to spot when adding a type.
		switch (recordId) {
		// Type 0 marks the end of the records. readRecordHeader returns null only for -1, so an
		// EOF object is still produced and read.
		case 0:
			result = new EOF();
			// Each case ends in break. Dropping one would fall through and overwrite result with
			// the next case's record, so 0 would come back as a SaveDC.
			break;

		case 30:
			result = new SaveDC();
			break;
		case 247:
			result = new CreatePalette();
			break;
		case 258:
			result = new SetBkMode();
			break;
		case 259:
			result = new SetMapMode();
			break;
		case 260:
			result = new SetROP2();
			break;
		case 262:
			result = new SetPolyFillMode();
			break;
		case 264:
			result = new SetTextCharExtra();
			break;
		case 295:
			result = new RestoreDC();
			break;
		case 298:
			result = new InvertRegion();
			break;
		case 299:
			result = new PaintRegion();
			break;
		case 300:
			result = new SelectClipRegion();
			break;
		case 301:
			result = new SelectObject();
			break;
		case 302:
			result = new SetTextAlign();
			break;
		case 313:
			result = new ResizePalette();
			break;
		case 322:
			result = new DibCreatePatternBrush();
			break;
		case 496:
			result = new DeleteObject();
			break;
		case 505:
			result = new CreatePatternBrush();
			break;
		case 513:
			result = new SetBkColor();
			break;
		case 521:
			result = new SetTextColor();
			break;
		case 522:
			result = new SetTextJustification();
			break;
		case 523:
			result = new SetWindowOrg();
			break;
		case 524:
			result = new SetWindowExt();
			break;
		case 525:
			result = new SetViewportOrg();
			break;
		case 526:
			result = new SetViewportExt();
			break;
		case 527:
			result = new OffsetWindowOrg();
			break;
		case 529:
			result = new OffsetViewportOrg();
			break;
		case 531:
			result = new LineTo();
			break;
		case 532:
			result = new MoveTo();
			break;
		case 544:
			result = new OffsetClipRgn();
			break;
		case 552:
			result = new FillRegion();
			break;
		case 561:
			result = new SetMapperFlags();
			break;
		case 564:
			result = new SelectPalette();
			break;
		case 762:
			result = new CreatePenIndirect();
			break;
		case 763:
			result = new CreateFontIndirect();
			break;
		case 764:
			result = new CreateBrushIndirect();
			break;
		case 804:
			result = new Polygon();
			break;
		case 805:
			result = new Polyline();
			break;
		case 1040:
			result = new ScaleWindowExt();
			break;
		case 1042:
			result = new ScaleViewportExt();
			break;
		case 1045:
			result = new ExcludeClipRect();
			break;
		case 1046:
			result = new IntersectClipRect();
			break;
		case 1048:
			result = new Ellipse();
			break;
		case 1051:
			result = new Rectangle();
			break;
		case 1055:
			result = new SetPixel();
			break;
		case 1065:
			result = new FrameRegion();
			break;
		case 1078:
			result = new AnimatePalette();
			break;
		case 1313:
			result = new TextOut();
			break;
		case 1336:
			result = new PolyPolygon();
			break;
		case 1352:
			result = new ExtFloodFill();
			break;
		case 1564:
			result = new RoundRect();
			break;
		case 1565:
			result = new PATBLT();
			break;
		case 1574:
			result = new Escape();
			break;
		case 1791:
			result = new CreateRegion();
			break;
		case 2071:
			result = new Arc();
			break;
		case 2074:
			result = new Pie();
			break;
		case 2096:
			result = new Chord();
			break;
		case 2338:
			result = new BitBlt();
			break;
		case 2368:
			result = new DibBitBlt();
			break;
		case 2610:
			result = new ExtTextOut();
			break;
		case 2881:
			result = new DibStretchBlt();
			break;
		case 3907:
			result = new StretchDib();
			break;
		// null lets get substitute an undefined record and lets exists report false.
		default:
			// Any unlisted id lands here, including negative ones. -1 never does, since
			// readRecordHeader returns null for it and get is not called.
			result = null;
			break;
		}

		return result;
	}
}
