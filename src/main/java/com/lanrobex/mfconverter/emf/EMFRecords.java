/*
 * Turns the numeric type from each EMF record header into a new object that will parse that
 * record's body. get wraps getRecord, which holds a fixed switch from type numbers to record
 * classes. Any number without a case, including gaps such as 13, 15 and 16, comes back from
 * getRecord as null, and get puts an UndefinedWMFRecord in its place. No state is kept between
 * calls.
 */
package com.lanrobex.mfconverter.emf;

import com.lanrobex.mfconverter.emf.records.AlphaBlend;
import com.lanrobex.mfconverter.emf.records.AngleArc;
import com.lanrobex.mfconverter.emf.records.Arc;
import com.lanrobex.mfconverter.emf.records.ArcTo;
import com.lanrobex.mfconverter.emf.records.BeginPath;
import com.lanrobex.mfconverter.emf.records.BitBlt;
import com.lanrobex.mfconverter.emf.records.Chord;
import com.lanrobex.mfconverter.emf.records.CloseFigure;
import com.lanrobex.mfconverter.emf.records.Comment;
import com.lanrobex.mfconverter.emf.records.CreateBrushIndirect;
import com.lanrobex.mfconverter.emf.records.CreateDibPatternBrush;
import com.lanrobex.mfconverter.emf.records.CreatePen;
import com.lanrobex.mfconverter.emf.records.DeleteObject;
import com.lanrobex.mfconverter.emf.records.EOF;
import com.lanrobex.mfconverter.emf.records.Ellipse;
import com.lanrobex.mfconverter.emf.records.EndPath;
import com.lanrobex.mfconverter.emf.records.ExcludeClipRect;
import com.lanrobex.mfconverter.emf.records.ExtCreateFontIndirectW;
import com.lanrobex.mfconverter.emf.records.ExtCreatePen;
import com.lanrobex.mfconverter.emf.records.ExtSelectClipRgn;
import com.lanrobex.mfconverter.emf.records.ExtTextOutA;
import com.lanrobex.mfconverter.emf.records.ExtTextOutW;
import com.lanrobex.mfconverter.emf.records.FillPath;
import com.lanrobex.mfconverter.emf.records.IntersectClipRect;
import com.lanrobex.mfconverter.emf.records.LineTo;
import com.lanrobex.mfconverter.emf.records.ModifyWorldTransform;
import com.lanrobex.mfconverter.emf.records.MoveToEx;
import com.lanrobex.mfconverter.emf.records.Pie;
import com.lanrobex.mfconverter.emf.records.PolyBezier;
import com.lanrobex.mfconverter.emf.records.PolyBezier16;
import com.lanrobex.mfconverter.emf.records.PolyBezierTo;
import com.lanrobex.mfconverter.emf.records.PolyBezierTo16;
import com.lanrobex.mfconverter.emf.records.PolyPolygon;
import com.lanrobex.mfconverter.emf.records.PolyPolygon16;
import com.lanrobex.mfconverter.emf.records.PolyPolyline;
import com.lanrobex.mfconverter.emf.records.PolyPolyline16;
import com.lanrobex.mfconverter.emf.records.Polygon;
import com.lanrobex.mfconverter.emf.records.Polygon16;
import com.lanrobex.mfconverter.emf.records.Polyline;
import com.lanrobex.mfconverter.emf.records.Polyline16;
import com.lanrobex.mfconverter.emf.records.PolylineTo;
import com.lanrobex.mfconverter.emf.records.PolylineTo16;
import com.lanrobex.mfconverter.emf.records.Rectangle;
import com.lanrobex.mfconverter.emf.records.RestoreDC;
import com.lanrobex.mfconverter.emf.records.RoundRect;
import com.lanrobex.mfconverter.emf.records.SaveDC;
import com.lanrobex.mfconverter.emf.records.SelectClipPath;
import com.lanrobex.mfconverter.emf.records.SelectObject;
import com.lanrobex.mfconverter.emf.records.SetArcDirection;
import com.lanrobex.mfconverter.emf.records.SetBkColor;
import com.lanrobex.mfconverter.emf.records.SetBkMode;
import com.lanrobex.mfconverter.emf.records.SetMapMode;
import com.lanrobex.mfconverter.emf.records.SetPolyFillMode;
import com.lanrobex.mfconverter.emf.records.SetROP2;
import com.lanrobex.mfconverter.emf.records.SetTextAlign;
import com.lanrobex.mfconverter.emf.records.SetTextColor;
import com.lanrobex.mfconverter.emf.records.SetViewportExtEx;
import com.lanrobex.mfconverter.emf.records.SetViewportOrgEx;
import com.lanrobex.mfconverter.emf.records.SetWindowExtEx;
import com.lanrobex.mfconverter.emf.records.SetWindowOrgEx;
import com.lanrobex.mfconverter.emf.records.SetWorldTransform;
import com.lanrobex.mfconverter.emf.records.StretchDIBits;
import com.lanrobex.mfconverter.emf.records.StrokeAndFillPath;
import com.lanrobex.mfconverter.emf.records.StrokePath;
import com.lanrobex.mfconverter.wmf.UndefinedWMFRecord;

/**
 * Maps EMF record types (emf.enums.RecordIdEnum) to new record objects, as WMFRecords does for WMF.
 */
public class EMFRecords {

	/**
	 * Never returns null; types that are not played get a record that skips their body.
	 */
	public EMFRecord get(int recordId) {
		// getRecord is protected, so a subclass can override it to add or replace types and still
		// get this fallback.
		EMFRecord result = getRecord(recordId);
		if (result == null) {
			// The fallback keeps the type number from the stream, so the caller can still call
			// read on it and the record id stays the one that was read.
			result = new UndefinedWMFRecord(recordId, new int[0]);
		}
		return result;
	}

	/**
	 * A fresh instance each call, so no state carries from one record to the next.
	 */
	protected EMFRecord getRecord(int recordId) {
		// Numbers are matched exactly, so a type that reads as negative, or one above 114, always
		// reaches default.
		switch (recordId) {
		// Cases 2 to 8 pair with 85 to 91: adding 83 to a number gives the class of the same name
		// with a 16 suffix, for example 3 Polygon and 86 Polygon16.
		case 2: return new PolyBezier();
		case 3: return new Polygon();
		case 4: return new Polyline();
		case 5: return new PolyBezierTo();
		case 6: return new PolylineTo();
		case 7: return new PolyPolyline();
		case 8: return new PolyPolygon();
		case 9: return new SetWindowExtEx();
		case 10: return new SetWindowOrgEx();
		case 11: return new SetViewportExtEx();
		case 12: return new SetViewportOrgEx();
		// Type 14 comes back like any other record, because readRecord returns null only when the
		// stream itself runs out.
		case 14: return new EOF();
		case 17: return new SetMapMode();
		case 18: return new SetBkMode();
		case 19: return new SetPolyFillMode();
		case 20: return new SetROP2();
		case 22: return new SetTextAlign();
		case 24: return new SetTextColor();
		case 25: return new SetBkColor();
		case 27: return new MoveToEx();
		case 29: return new ExcludeClipRect();
		case 30: return new IntersectClipRect();
		case 33: return new SaveDC();
		case 34: return new RestoreDC();
		case 35: return new SetWorldTransform();
		case 36: return new ModifyWorldTransform();
		// Cases 37 to 40 work on the playback object table: CreateBrushIndirect stores its brush
		// at an index, and DeleteObject stores null at that index.
		case 37: return new SelectObject();
		case 38: return new CreatePen();
		case 39: return new CreateBrushIndirect();
		case 40: return new DeleteObject();
		case 41: return new AngleArc();
		case 42: return new Ellipse();
		case 43: return new Rectangle();
		case 44: return new RoundRect();
		case 45: return new Arc();
		case 46: return new Chord();
		case 47: return new Pie();
		case 54: return new LineTo();
		case 55: return new ArcTo();
		case 57: return new SetArcDirection();
		case 59: return new BeginPath();
		case 60: return new EndPath();
		case 61: return new CloseFigure();
		case 62: return new FillPath();
		case 63: return new StrokeAndFillPath();
		case 64: return new StrokePath();
		case 67: return new SelectClipPath();
		// Type 70 has its own class, so its body goes to Comment and not to the fallback.
		case 70: return new Comment();
		case 75: return new ExtSelectClipRgn();
		case 76: return new BitBlt();
		// BitBlt on 76 and the cases around it depend on the fresh instance, since BitBlt recycles
		// its bitmap after its first draw and a shared object would lose the image for the next
		// record of that type.
		case 81: return new StretchDIBits();
		case 82: return new ExtCreateFontIndirectW();
		case 83: return new ExtTextOutA();
		case 84: return new ExtTextOutW();
		case 85: return new PolyBezier16();
		case 86: return new Polygon16();
		case 87: return new Polyline16();
		case 88: return new PolyBezierTo16();
		case 89: return new PolylineTo16();
		case 90: return new PolyPolyline16();
		case 91: return new PolyPolygon16();
		// Types 92 and 93 have no case, so they fall to default between the 16-bit range and 94.
		case 94: return new CreateDibPatternBrush();
		case 95: return new ExtCreatePen();
		// 114 is the highest number handled; every type from 96 to 113 reaches default.
		case 114: return new AlphaBlend();
		// This null never reaches callers of get, which replaces it with the fallback record.
		default: return null;
		}
	}
}
