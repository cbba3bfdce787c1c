/*
 * Turns a little-endian metafile stream into record objects, one per readObject call. Each call
 * reads an 8-byte header holding a 32-bit type and a 32-bit size, maps the type to a record class
 * through a fixed switch, and lets that record parse its body from this reader. After the body is
 * read, alignToChunkEnd is given the body start position and the chunk. A clean end of stream
 * yields null and clears chunk. getDocument lazily builds a single WmfReaderState tied to this
 * reader.
 */
package com.lanrobex.wmf.records;

import com.lanrobex.render.AbstractRenderObject;
import com.lanrobex.render.Chunk;
import com.lanrobex.render.Document;
import com.lanrobex.render.ExtensibleRecord;
import com.lanrobex.io.render.RecordReader;
import com.lanrobex.io.wmf.records.AngleArcRecord;
import com.lanrobex.io.wmf.records.ArcRecord;
import com.lanrobex.io.wmf.records.ArcToRecord;
import com.lanrobex.io.wmf.records.BeginPathRecord;
import com.lanrobex.wmf.records.ops.BitBltRecord;
import com.lanrobex.io.wmf.records.ChordRecord;
import com.lanrobex.io.wmf.records.CloseFigureRecord;
import com.lanrobex.io.wmf.records.CreateBrushIndirectRecord;
import com.lanrobex.io.wmf.records.CreateDibPatternBrushRecord;
import com.lanrobex.io.wmf.records.CreatePenRecord;
import com.lanrobex.io.wmf.records.DeleteObjectRecord;
import com.lanrobex.io.wmf.records.EllipseRecord;
import com.lanrobex.io.wmf.records.EndPathRecord;
import com.lanrobex.io.wmf.records.EofRecord;
import com.lanrobex.io.wmf.records.ExcludeClipRectRecord;
import com.lanrobex.io.wmf.records.ExtCreateFontIndirectRecord;
import com.lanrobex.io.wmf.records.ExtCreatePenRecord;
import com.lanrobex.wmf.records.ops.ExtSelectClipRgnRecord;
import com.lanrobex.io.wmf.records.ExtTextOutARecord;
import com.lanrobex.io.wmf.records.ExtTextOutWRecord;
import com.lanrobex.io.wmf.records.FillPathRecord;
import com.lanrobex.io.wmf.records.GdiCommentRecord;
import com.lanrobex.io.wmf.records.IntersectClipRectRecord;
import com.lanrobex.wmf.records.ops.LineToRecord;
import com.lanrobex.wmf.records.ops.ModifyWorldTransformRecord;
import com.lanrobex.wmf.records.ops.MoveToRecord;
import com.lanrobex.io.wmf.records.OffsetClipRgnRecord;
import com.lanrobex.io.wmf.records.PieRecord;
import com.lanrobex.io.wmf.records.PolyBezier16Record;
import com.lanrobex.io.wmf.records.PolyBezierRecord;
import com.lanrobex.io.wmf.records.PolyBezierTo16Record;
import com.lanrobex.io.wmf.records.PolyBezierToRecord;
import com.lanrobex.io.wmf.records.PolyDraw16Record;
import com.lanrobex.io.wmf.records.PolyDrawRecord;
import com.lanrobex.wmf.records.ops.PolyFillModeRecord;
import com.lanrobex.io.wmf.records.PolyPolygon16Record;
import com.lanrobex.io.wmf.records.PolyPolygonRecord;
import com.lanrobex.io.wmf.records.PolyPolyline16Record;
import com.lanrobex.io.wmf.records.PolyPolylineRecord;
import com.lanrobex.io.wmf.records.Polygon16Record;
import com.lanrobex.io.wmf.records.PolygonRecord;
import com.lanrobex.io.wmf.records.Polyline16Record;
import com.lanrobex.io.wmf.records.PolylineRecord;
import com.lanrobex.io.wmf.records.PolylineTo16Record;
import com.lanrobex.io.wmf.records.PolylineToRecord;
import com.lanrobex.io.wmf.records.RectangleRecord;
import com.lanrobex.io.wmf.records.RestoreDcRecord;
import com.lanrobex.wmf.records.ops.Rop2Record;
import com.lanrobex.io.wmf.records.RoundRectRecord;
import com.lanrobex.io.wmf.records.SaveDcRecord;
import com.lanrobex.io.wmf.records.SelectClipPathRecord;
import com.lanrobex.io.wmf.records.SelectObjectRecord;
import com.lanrobex.io.wmf.records.SetArcDirectionRecord;
import com.lanrobex.io.wmf.records.SetBkColorRecord;
import com.lanrobex.io.wmf.records.SetBkModeRecord;
import com.lanrobex.io.wmf.records.SetMapModeRecord;
import com.lanrobex.io.wmf.records.SetMetaRgnRecord;
import com.lanrobex.io.wmf.records.SetTextAlignRecord;
import com.lanrobex.io.wmf.records.SetTextColorRecord;
import com.lanrobex.io.wmf.records.SetViewportExtRecord;
import com.lanrobex.io.wmf.records.SetViewportOrgRecord;
import com.lanrobex.io.wmf.records.SetWindowExtRecord;
import com.lanrobex.io.wmf.records.SetWindowOrgRecord;
import com.lanrobex.io.wmf.records.SetWorldTransformRecord;
import com.lanrobex.io.wmf.records.StretchDibitsRecord;
import com.lanrobex.io.wmf.records.StrokeAndFillPathRecord;
import com.lanrobex.io.wmf.records.StrokePathRecord;
import com.lanrobex.io.wmf.support.RecordTracker;

import java.io.IOException;
import java.io.InputStream;

public final class WmfRecordReader extends RecordReader {
	private HandleTable handles = new HandleTable();
	private WmfReaderState context;

	/**
	 * Used only by the one-argument constructor, which passes it on to the option-taking
	 * constructor.
	 */
	public static int defaultOption = 1;

	public WmfRecordReader(InputStream input) {
		this(input, defaultOption);
	}

	public WmfRecordReader(InputStream input, int mapModeOptions) {
		// Delegates with littleEndian set to true, so every reader built here decodes
		// little-endian.
		this(input, true);
	}

	public WmfRecordReader(InputStream input, boolean littleEndian) {
		super(input, littleEndian);
	}

	@Override
	public AbstractRenderObject readObject() throws IOException {
		final int r1;
		// Only this first header byte may hit end of stream cleanly; a stream ending later in the
		// header throws from readUnsignedByteChecked.
		r1 = readUnsignedByte();
		if (r1 == -1) {
			chunk = null;
		} else {
			int r2 = readUnsignedByteChecked();
			// The type is assembled low byte first regardless of the littleEndian flag; e.g. bytes
			// 03 00 00 00 give type 3, which selects PolygonRecord below.
			int recordType = r1 | (r2 << 8);
			int r3 = readUnsignedByteChecked();
			int r4 = readUnsignedByteChecked();
			recordType |= r3 << 16;
			recordType |= r4 << 24;

			// The size field counts the whole record including the 8 header bytes already read, so
			// a stored size of 20 leaves a 12-byte body; subtracting 8L in long arithmetic keeps a
			// negative or too-small size negative instead of wrapping.
			chunk = new Chunk(recordType, readInt32() - 8L);
		}

		MetaRecord record;
		if (chunk != null) {
			// A declared size below 8 shows up here as a negative body length and aborts reading
			// with an IOException.
			if (chunk.getSize() < 0 || chunk.getSize() > Integer.MAX_VALUE) {
				throw new IOException("Invalid record size: "
						+ chunk.getSize());
			}
			int size = (int) chunk.getSize();
			// Captured after the header, so recordStart marks the first body byte that
			// alignToChunkEnd measures from.
			long recordStart = position;
			int type = chunk.getType();

			// Each numeric type maps to exactly one record class; types not listed, such as 13, 15
			// or 16, fall through to the default branch.
			switch (type) {
			case 2:
				record = new PolyBezierRecord();
				break;
			case 3:
				record = new PolygonRecord();
				break;
			case 4:
				record = new PolylineRecord();
				break;
			case 5:
				record = new PolyBezierToRecord();
				break;
			case 6:
				record = new PolylineToRecord();
				break;
			case 7:
				record = new PolyPolylineRecord();
				break;
			case 8:
				record = new PolyPolygonRecord();
				break;
			case 9:
				record = new SetWindowExtRecord();
				break;
			case 10:
				record = new SetWindowOrgRecord();
				break;
			case 11:
				record = new SetViewportExtRecord();
				break;
			case 12:
				record = new SetViewportOrgRecord();
				break;
			// Type 14 still yields an ordinary record; this method does not stop reading at it, so
			// ending the loop is left to the caller.
			case 14:
				record = new EofRecord();
				break;
			case 17:
				record = new SetMapModeRecord();
				break;
			case 18:
				record = new SetBkModeRecord();
				break;
			case 19:
				record = new PolyFillModeRecord();
				break;
			case 20:
				record = new Rop2Record();
				break;
			case 22:
				record = new SetTextAlignRecord();
				break;
			case 24:
				record = new SetTextColorRecord();
				break;
			case 25:
				record = new SetBkColorRecord();
				break;
			case 26:
				record = new OffsetClipRgnRecord();
				break;
			case 27:
				record = new MoveToRecord();
				break;
			case 28:
				record = new SetMetaRgnRecord();
				break;
			case 29:
				record = new ExcludeClipRectRecord();
				break;
			case 30:
				record = new IntersectClipRectRecord();
				break;
			case 33:
				record = new SaveDcRecord();
				break;
			case 34:
				record = new RestoreDcRecord();
				break;
			case 35:
				record = new SetWorldTransformRecord();
				break;
			case 36:
				record = new ModifyWorldTransformRecord();
				break;
			case 37:
				record = new SelectObjectRecord();
				break;
			case 38:
				record = new CreatePenRecord();
				break;
			case 39:
				record = new CreateBrushIndirectRecord();
				break;
			case 40:
				record = new DeleteObjectRecord();
				break;
			case 41:
				record = new AngleArcRecord();
				break;
			case 42:
				record = new EllipseRecord();
				break;
			case 43:
				record = new RectangleRecord();
				break;
			case 44:
				record = new RoundRectRecord();
				break;
			case 45:
				record = new ArcRecord();
				break;
			case 46:
				record = new ChordRecord();
				break;
			case 47:
				record = new PieRecord();
				break;
			case 54:
				record = new LineToRecord();
				break;
			case 55:
				record = new ArcToRecord();
				break;
			case 56:
				record = new PolyDrawRecord();
				break;
			case 57:
				record = new SetArcDirectionRecord();
				break;
			case 59:
				record = new BeginPathRecord();
				break;
			case 60:
				record = new EndPathRecord();
				break;
			case 61:
				record = new CloseFigureRecord();
				break;
			case 62:
				record = new FillPathRecord();
				break;
			case 63:
				record = new StrokeAndFillPathRecord();
				break;
			case 64:
				record = new StrokePathRecord();
				break;
			case 67:
				record = new SelectClipPathRecord();
				break;
			case 70:
				record = new GdiCommentRecord();
				break;
			case 75:
				record = new ExtSelectClipRgnRecord();
				break;
			case 76:
				record = new BitBltRecord();
				break;
			case 81:
				record = new StretchDibitsRecord();
				break;
			case 82:
				record = new ExtCreateFontIndirectRecord();
				break;
			case 83:
				record = new ExtTextOutARecord();
				break;
			case 84:
				record = new ExtTextOutWRecord();
				break;
			case 85:
				record = new PolyBezier16Record();
				break;
			case 86:
				record = new Polygon16Record();
				break;
			case 87:
				record = new Polyline16Record();
				break;
			case 88:
				record = new PolyBezierTo16Record();
				break;
			case 89:
				record = new PolylineTo16Record();
				break;
			case 90:
				record = new PolyPolyline16Record();
				break;
			case 91:
				record = new PolyPolygon16Record();
				break;
			case 92:
				record = new PolyDraw16Record();
				break;
			case 94:
				record = new CreateDibPatternBrushRecord();
				break;
			case 95:
				record = new ExtCreatePenRecord();
				break;
			// A null here is replaced straight after the switch, so a known chunk never produces a
			// null record.
			default:
				record = null;
				break;
			}
			// record types without a dedicated class
			if (record == null) {
				// The unsupported record keeps the numeric type, and it still goes through read
				// and realignment like every other record.
				record = new UnsupportedRecord(type);
			}
			// Tracking happens before the body is parsed, so a record whose read throws has still
			// been counted by type.
			if (record instanceof ExtensibleRecord) {
				RecordTracker.track(chunk.getType());
			}
			// The record reads its body through this reader's DataReader methods, bounded by the
			// body length computed above.
			record.read(this, size);
			// Realignment runs only if read returns normally; an exception from a record body
			// leaves the stream wherever that record stopped.
			alignToChunkEnd(recordStart, chunk);
		} else {
			// Returning null, together with chunk cleared above, tells the caller the stream has
			// no more records.
			record = null;
		}

		return record;
	}

	@Override
	public Document getDocument() {
		// Created on first request and then reused, so every later call returns the same
		// WmfReaderState bound to this reader.
		if (context == null) {
			context = new WmfReaderState(this);
		}
		return context;
	}

}
