/*
 * Parses metafile records from a stream, one record per readHeader call, using little-endian order
 * unless the boolean constructor asks otherwise. getHeader reads the placement header once from
 * the current stream position, so it has to run before the first record is read. After that, each
 * readHeader call reads an 8-byte prefix and picks a RecordParser subclass from the type number.
 * It lets that parser read its body, then calls skipToMark before returning the parser as the
 * record. A -1 on the first prefix byte yields null, and that null is the caller's signal that the
 * stream has ended.
 */
package com.lanrobex.metafile.emf;

import com.lanrobex.metafile.emf.records.AngleArcRecord;
import com.lanrobex.wmf.shape.ArcRecord;
import com.lanrobex.wmf.shape.ArcToRecord;
import com.lanrobex.metafile.emf.records.BeginPathRecord;
import com.lanrobex.wmf.shape.BitBltRecord;
import com.lanrobex.wmf.shape.ChordRecord;
import com.lanrobex.metafile.emf.records.CloseFigureRecord;
import com.lanrobex.metafile.emf.records.CreateBrushIndirectRecord;
import com.lanrobex.metafile.emf.records.CreateDibPatternBrushPtRecord;
import com.lanrobex.metafile.emf.records.CreatePenRecord;
import com.lanrobex.metafile.emf.records.DeleteObjectRecord;
import com.lanrobex.metafile.emf.records.EllipseRecord;
import com.lanrobex.wmf.shape.EndPathRecord;
import com.lanrobex.render.EofRecord;
import com.lanrobex.metafile.emf.records.ExcludeClipRectRecord;
import com.lanrobex.metafile.emf.records.ExtCreateFontIndirectRecord;
import com.lanrobex.metafile.emf.records.ExtCreatePenRecord;
import com.lanrobex.metafile.emf.records.ExtSelectClipRgnRecord;
import com.lanrobex.metafile.emf.records.ExtTextOutARecord;
import com.lanrobex.metafile.emf.records.ExtTextOutWRecord;
import com.lanrobex.wmf.shape.FillPathRecord;
import com.lanrobex.metafile.emf.records.GdiCommentRecord;
import com.lanrobex.metafile.emf.records.IntersectClipRectRecord;
import com.lanrobex.wmf.shape.LineToRecord;
import com.lanrobex.metafile.emf.records.ModifyWorldTransformRecord;
import com.lanrobex.metafile.emf.records.MoveToRecord;
import com.lanrobex.metafile.emf.records.OffsetClipRgnRecord;
import com.lanrobex.wmf.shape.PieRecord;
import com.lanrobex.metafile.emf.records.PolyBezier16Record;
import com.lanrobex.metafile.emf.records.PolyBezierRecord;
import com.lanrobex.metafile.emf.records.PolyBezierTo16Record;
import com.lanrobex.metafile.emf.records.PolyBezierToRecord;
import com.lanrobex.metafile.emf.records.PolyDraw16Record;
import com.lanrobex.metafile.emf.records.PolyDrawRecord;
import com.lanrobex.metafile.emf.records.PolyPolygon16Record;
import com.lanrobex.metafile.emf.records.PolyPolygonRecord;
import com.lanrobex.metafile.emf.records.PolyPolyline16Record;
import com.lanrobex.metafile.emf.records.PolyPolylineRecord;
import com.lanrobex.metafile.emf.records.Polygon16Record;
import com.lanrobex.wmf.shape.PolygonRecord;
import com.lanrobex.metafile.emf.records.Polyline16Record;
import com.lanrobex.metafile.emf.records.PolylineRecord;
import com.lanrobex.metafile.emf.records.PolylineTo16Record;
import com.lanrobex.metafile.emf.records.PolylineToRecord;
import com.lanrobex.metafile.emf.records.RectangleRecord;
import com.lanrobex.metafile.emf.records.RestoreDcRecord;
import com.lanrobex.wmf.shape.RoundRectRecord;
import com.lanrobex.metafile.emf.records.SaveDcRecord;
import com.lanrobex.metafile.emf.records.SelectClipPathRecord;
import com.lanrobex.wmf.shape.SelectObjectRecord;
import com.lanrobex.metafile.emf.records.SetArcDirectionRecord;
import com.lanrobex.wmf.shape.SetBkColorRecord;
import com.lanrobex.metafile.emf.records.SetBkModeRecord;
import com.lanrobex.metafile.emf.records.SetMapModeRecord;
import com.lanrobex.metafile.emf.records.SetMetaRgnRecord;
import com.lanrobex.wmf.shape.SetPolyFillModeRecord;
import com.lanrobex.metafile.emf.records.SetRop2Record;
import com.lanrobex.metafile.emf.records.SetTextAlignRecord;
import com.lanrobex.wmf.shape.SetTextColorRecord;
import com.lanrobex.metafile.emf.records.SetViewportExtRecord;
import com.lanrobex.metafile.emf.records.SetViewportOrgRecord;
import com.lanrobex.metafile.emf.records.SetWindowExtRecord;
import com.lanrobex.metafile.emf.records.SetWindowOrgRecord;
import com.lanrobex.wmf.shape.SetWorldTransformRecord;
import com.lanrobex.wmf.shape.StretchDibitsRecord;
import com.lanrobex.wmf.shape.StrokeAndFillPathRecord;
import com.lanrobex.metafile.emf.records.StrokePathRecord;
import com.lanrobex.metafile.emf.support.RecordTypeTracker;
import com.lanrobex.render.Header;
import com.lanrobex.render.Record;
import com.lanrobex.metafile.render.RecordReader;
import com.lanrobex.render.StreamPosition;
import com.lanrobex.metafile.render.TrackedRecord;

import java.io.EOFException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Reads metafile records from a stream.
 */
public final class MetafileReader extends RecordReader {
	/**
	 * Built lazily by getHeader and reused after that; the PlacementHeader constructor consumes
	 * header bytes from the stream, so it must be created only once.
	 */
	private PlacementHeader header;
	private RecordList records = new RecordList();
	public static int defaultFlags = 1;

	public MetafileReader(final InputStream stream) {
		this(stream, defaultFlags);
	}

	/**
	 * Delegates to the two-argument constructor with littleEndian set to true, so readers built
	 * through this path or the one above decode integers little-endian.
	 */
	public MetafileReader(final InputStream stream, int flags) {
		this(stream, true);
	}

	/**
	 * Lets the caller choose byte order for readInt and related reads; the record type in
	 * readHeader is assembled little-endian either way.
	 */
	public MetafileReader(final InputStream stream, final boolean littleEndian) {
		super(stream, littleEndian);
	}

	@Override
	public final Header getHeader() {

		// The first call reads from the current stream position, so it must come before readHeader
		// consumes any record; later calls return the cached object.
		if (header == null) {
			header = new PlacementHeader(this);
		}
		return header;
	}

	/**
	 * Reads one whole record per call: prefix, body through the chosen parser, then skipToMark;
	 * returns null at end of stream.
	 */
	@Override
	public final Record readHeader() throws EOFException,
			UnsupportedEncodingException {
		// -1 here means the stream ended cleanly between records; a stream that ends inside the
		// 8-byte prefix instead fails in readUnsignedByte or readInt with an EOFException.
		int b = readRawByte();

		// The size read after the type counts the 8 prefix bytes, which are already consumed, so 8
		// is subtracted: a record of size 20 leaves 12.
		if (b != -1) {
			// a little-endian record type followed by the record size
			mark = new StreamPosition(b | readUnsignedByte() << 8
					| readUnsignedByte() << 16 | readUnsignedByte() << 24,
					readInt() - 8L);

		} else {
			mark = null;
		}
		if (mark != null) {

			// id, taken from getOffset, is what parseRecord receives as its second argument.
			final int id = (int) mark.getOffset();
			// Captured before the parser reads anything, so skipToMark gets the position at which
			// this record's body began.
			final long start = position;
			final RecordList recordList = records;
			// type, taken from getSize, selects the parser below and is also the value handed to
			// UnknownRecord.
			final int type = mark.getSize();
			RecordParser recordParser;
			// Each listed type number gets a new parser object per record; numbers not listed,
			// such as 13, 15 or 16, fall through to default.
			switch (type) {
			case 2:
				recordParser = new PolyBezierRecord();
				break;
			case 3:
				recordParser = new PolygonRecord();
				break;
			case 4:
				recordParser = new PolylineRecord();
				break;
			case 5:
				recordParser = new PolyBezierToRecord();
				break;
			case 6:
				recordParser = new PolylineToRecord();
				break;
			case 7:
				recordParser = new PolyPolylineRecord();
				break;
			case 8:
				recordParser = new PolyPolygonRecord();
				break;
			case 9:
				recordParser = new SetWindowExtRecord();
				break;
			case 10:
				recordParser = new SetWindowOrgRecord();
				break;
			case 11:
				recordParser = new SetViewportExtRecord();
				break;
			case 12:
				recordParser = new SetViewportOrgRecord();
				break;
			case 14:
				recordParser = new EofRecord();
				break;
			case 17:
				recordParser = new SetMapModeRecord();
				break;
			case 18:
				recordParser = new SetBkModeRecord();
				break;
			case 19:
				recordParser = new SetPolyFillModeRecord();
				break;
			case 20:
				recordParser = new SetRop2Record();
				break;
			case 22:
				recordParser = new SetTextAlignRecord();
				break;
			case 24:
				recordParser = new SetTextColorRecord();
				break;
			case 25:
				recordParser = new SetBkColorRecord();
				break;
			case 26:
				recordParser = new OffsetClipRgnRecord();
				break;
			case 27:
				recordParser = new MoveToRecord();
				break;
			case 28:
				recordParser = new SetMetaRgnRecord();
				break;
			case 29:
				recordParser = new ExcludeClipRectRecord();
				break;
			case 30:
				recordParser = new IntersectClipRectRecord();
				break;
			case 33:
				recordParser = new SaveDcRecord();
				break;
			case 34:
				recordParser = new RestoreDcRecord();
				break;
			case 35:
				recordParser = new SetWorldTransformRecord();
				break;
			case 36:
				recordParser = new ModifyWorldTransformRecord();
				break;
			case 37:
				recordParser = new SelectObjectRecord();
				break;
			case 38:
				recordParser = new CreatePenRecord();
				break;
			case 39:
				recordParser = new CreateBrushIndirectRecord();
				break;
			case 40:
				recordParser = new DeleteObjectRecord();
				break;
			case 41:
				recordParser = new AngleArcRecord();
				break;
			case 42:
				recordParser = new EllipseRecord();
				break;
			case 43:
				recordParser = new RectangleRecord();
				break;
			case 44:
				recordParser = new RoundRectRecord();
				break;
			case 45:
				recordParser = new ArcRecord();
				break;
			case 46:
				recordParser = new ChordRecord();
				break;
			case 47:
				recordParser = new PieRecord();
				break;
			case 54:
				recordParser = new LineToRecord();
				break;
			case 55:
				recordParser = new ArcToRecord();
				break;
			case 56:
				recordParser = new PolyDrawRecord();
				break;
			case 57:
				recordParser = new SetArcDirectionRecord();
				break;
			case 59:
				recordParser = new BeginPathRecord();
				break;
			case 60:
				recordParser = new EndPathRecord();
				break;
			case 61:
				recordParser = new CloseFigureRecord();
				break;
			case 62:
				recordParser = new FillPathRecord();
				break;
			case 63:
				recordParser = new StrokeAndFillPathRecord();
				break;
			case 64:
				recordParser = new StrokePathRecord();
				break;
			case 67:
				recordParser = new SelectClipPathRecord();
				break;
			case 70:
				recordParser = new GdiCommentRecord();
				break;
			case 75:
				recordParser = new ExtSelectClipRgnRecord();
				break;
			case 76:
				recordParser = new BitBltRecord();
				break;
			case 81:
				recordParser = new StretchDibitsRecord();
				break;
			case 82:
				recordParser = new ExtCreateFontIndirectRecord();
				break;
			case 83:
				recordParser = new ExtTextOutARecord();
				break;
			case 84:
				recordParser = new ExtTextOutWRecord();
				break;
			case 85:
				recordParser = new PolyBezier16Record();
				break;
			case 86:
				recordParser = new Polygon16Record();
				break;
			case 87:
				recordParser = new Polyline16Record();
				break;
			case 88:
				recordParser = new PolyBezierTo16Record();
				break;
			case 89:
				recordParser = new PolylineTo16Record();
				break;
			case 90:
				recordParser = new PolyPolyline16Record();
				break;
			case 91:
				recordParser = new PolyPolygon16Record();
				break;
			case 92:
				recordParser = new PolyDraw16Record();
				break;
			case 94:
				recordParser = new CreateDibPatternBrushPtRecord();
				break;
			case 95:
				recordParser = new ExtCreatePenRecord();
				break;
			default:
				recordParser = null;
				break;
			}
			// Unrecognised types still yield a record carrying the type number, so a caller's loop
			// stops only on null at end of stream, not on an unfamiliar type.
			if (recordParser == null) {
				recordParser = new UnknownRecord(type);
			}
			// Only parsers that implement TrackedRecord register their type with
			// RecordTypeTracker; the check runs on the instance chosen above, so UnknownRecord is
			// tracked only if it implements that interface too.
			if (recordParser instanceof TrackedRecord) {
				RecordTypeTracker.track(mark.getSize());
			}
			// The parser reads its body through this reader's own read methods, so it uses the
			// byte order chosen at construction.
			recordParser.parseRecord(this, id);
			// Runs only after parsing, with the start captured before it and the mark from the
			// prefix.
			skipToMark(start, mark);

			return recordParser;
		}

		// Reached only when mark is null, which happens only when readRawByte returned -1 at the
		// start of a record.
		return null;

	}

}
