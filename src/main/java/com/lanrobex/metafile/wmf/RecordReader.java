/*
 * Turns a metafile byte stream into render objects, one record per readObject call. Each call
 * reads the record's length and type code, picks a record class for the code, and lets that object
 * read its own parameters from this reader. It then passes the saved position and the chunk to
 * alignToChunkEnd before returning the object. The header is read separately and lazily:
 * getDocument builds a FrameInfo from this same reader on first use and caches it, so the
 * alternate-mode flag only counts if it is set before that call. Unknown type codes still produce
 * an object, an UnsupportedRecord holding the code.
 */
package com.lanrobex.metafile.wmf;

import com.lanrobex.render.AbstractRenderObject;
import com.lanrobex.render.Chunk;
import com.lanrobex.render.Document;
import com.lanrobex.render.ExtensibleRecord;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.metafile.render.StreamReader;
import com.lanrobex.metafile.wmf.records.AnimatePaletteRecord;
import com.lanrobex.metafile.wmf.records.ArcRecord;
import com.lanrobex.metafile.wmf.records.BitmapRecord;
import com.lanrobex.metafile.wmf.records.ChordRecord;
import com.lanrobex.metafile.wmf.records.CreateBrushIndirectRecord;
import com.lanrobex.metafile.wmf.records.CreateFontIndirectRecord;
import com.lanrobex.metafile.wmf.records.CreatePaletteRecord;
import com.lanrobex.metafile.wmf.records.CreatePatternBrushRecord;
import com.lanrobex.metafile.wmf.records.CreatePenIndirectRecord;
import com.lanrobex.metafile.wmf.records.CreateRegionRecord;
import com.lanrobex.metafile.wmf.records.DeleteObjectRecord;
import com.lanrobex.metafile.wmf.records.DibCreatePatternBrushRecord;
import com.lanrobex.metafile.wmf.records.EllipseRecord;
import com.lanrobex.metafile.wmf.records.EofRecord;
import com.lanrobex.metafile.wmf.records.ExcludeClipRectRecord;
import com.lanrobex.metafile.wmf.records.ExtFloodFillRecord;
import com.lanrobex.metafile.wmf.records.ExtTextOutRecord;
import com.lanrobex.metafile.wmf.records.FillRegionRecord;
import com.lanrobex.metafile.wmf.records.FrameRegionRecord;
import com.lanrobex.metafile.wmf.records.IntersectClipRectRecord;
import com.lanrobex.metafile.wmf.records.InvertRegionRecord;
import com.lanrobex.metafile.wmf.records.LineToRecord;
import com.lanrobex.metafile.wmf.records.MoveToRecord;
import com.lanrobex.metafile.wmf.records.OffsetClipRegionRecord;
import com.lanrobex.metafile.wmf.records.OffsetViewportOrgRecord;
import com.lanrobex.metafile.wmf.records.OffsetWindowOrgRecord;
import com.lanrobex.metafile.wmf.records.PaintRegionRecord;
import com.lanrobex.metafile.wmf.records.PatBltRecord;
import com.lanrobex.metafile.wmf.records.PathRecord;
import com.lanrobex.metafile.wmf.records.PieRecord;
import com.lanrobex.metafile.wmf.records.PolyPolygonRecord;
import com.lanrobex.metafile.wmf.records.PolygonRecord;
import com.lanrobex.metafile.wmf.records.PolylineRecord;
import com.lanrobex.metafile.wmf.records.RectangleRecord;
import com.lanrobex.metafile.wmf.records.ResizePaletteRecord;
import com.lanrobex.metafile.wmf.records.RestoreDcRecord;
import com.lanrobex.metafile.wmf.records.RoundRectRecord;
import com.lanrobex.metafile.wmf.records.SaveDcRecord;
import com.lanrobex.metafile.wmf.records.ScaleViewportExtRecord;
import com.lanrobex.metafile.wmf.records.ScaleWindowExtRecord;
import com.lanrobex.metafile.wmf.records.SelectClipRegionRecord;
import com.lanrobex.metafile.wmf.records.SelectObjectRecord;
import com.lanrobex.metafile.wmf.records.SelectPaletteRecord;
import com.lanrobex.metafile.wmf.records.SetBkColorRecord;
import com.lanrobex.metafile.wmf.records.SetBkModeRecord;
import com.lanrobex.metafile.wmf.records.SetMapModeRecord;
import com.lanrobex.metafile.wmf.records.SetMapperFlagsRecord;
import com.lanrobex.metafile.wmf.records.SetPixelRecord;
import com.lanrobex.metafile.wmf.records.SetPolyFillModeRecord;
import com.lanrobex.metafile.wmf.records.SetRop2Record;
import com.lanrobex.metafile.wmf.records.SetTextAlignRecord;
import com.lanrobex.metafile.wmf.records.SetTextCharExtraRecord;
import com.lanrobex.metafile.wmf.records.SetTextColorRecord;
import com.lanrobex.metafile.wmf.records.SetTextJustificationRecord;
import com.lanrobex.metafile.wmf.records.SetViewportExtRecord;
import com.lanrobex.metafile.wmf.records.SetViewportOrgRecord;
import com.lanrobex.metafile.wmf.records.SetWindowExtRecord;
import com.lanrobex.metafile.wmf.records.SetWindowOrgRecord;
import com.lanrobex.metafile.wmf.records.StretchDibRecord;
import com.lanrobex.metafile.wmf.records.TextOutRecord;
import com.lanrobex.metafile.wmf.records.UnsupportedRecord;
import com.lanrobex.metafile.wmf.support.RecordTracker;

import java.io.IOException;
import java.io.InputStream;

/**
 * Read records from a WMF input stream.
 *
 */
public final class RecordReader extends StreamReader {

	/**
	 * Null until the first getDocument call; after that the same instance is always returned.
	 */
	private FrameInfo frameInfo;

	private RecordCache cache;

	/**
	 * When set, the frame info is built without reading the header fields.
	 */
	private boolean alternateMode = false;

	/**
	 * Same as passing true for containsHeader.
	 */
	public RecordReader(final InputStream inputStream) {
		this(inputStream, true);
	}

	public RecordReader(final InputStream inputStream, final boolean containsHeader) {
		super(inputStream, containsHeader);
		this.cache = new RecordCache();
	}

	/**
	 * Only affects a FrameInfo not yet built; once getDocument has run, changing the flag has no
	 * effect.
	 */
	public final void setAlternateMode(final boolean alternateMode) {
		this.alternateMode = alternateMode;
	}

	/**
	 * Returns null when the type word is -1; otherwise returns exactly one record whose parameters
	 * have been read.
	 */
	@Override
	public final AbstractRenderObject readObject() throws IOException {

		// For a record length of 5 words, size is 10 bytes and the chunk gets 10 - 6 = 4 bytes of
		// parameters; the 6 covers the 4-byte length and the 2-byte type just read.
		final long size = 2 * this.readInt32();
		int type;
		// A type word of -1 clears the chunk, and readObject then returns null without building
		// any record.
		if ((type = readWord()) != -1) {
			// The size counts 16-bit words; the 6 header bytes are excluded
			this.chunk = new Chunk(type, size - 6L);
		} else {
			this.chunk = null;
		}

		if (this.chunk != null) {
			// chunkStart holds the parameter byte count taken from the chunk and narrowed to int;
			// it is the value each record's read receives.
			final int chunkStart = (int) this.chunk.getSize();
			final int recordType = this.chunk.getType();
			AbstractRenderObject wr;
			// Each case maps one type code to a new record object; codes with no case fall to
			// default.
			switch (recordType) {
				// Code 0 yields EofRecord, which is read, aligned and returned like any other
				// record; readObject does not return null for it.
				case 0:
					wr = new EofRecord();
					break;
				case 30:
					wr = new SaveDcRecord();
					break;
				case 247:
					wr = new CreatePaletteRecord();
					break;
				case 258:
					wr = new SetBkModeRecord();
					break;
				case 259:
					wr = new SetMapModeRecord();
					break;
				case 260:
					wr = new SetRop2Record();
					break;
				case 262:
					wr = new SetPolyFillModeRecord();
					break;
				case 264:
					wr = new SetTextCharExtraRecord();
					break;
				case 295:
					wr = new RestoreDcRecord();
					break;
				case 298:
					wr = new InvertRegionRecord();
					break;
				case 299:
					wr = new PaintRegionRecord();
					break;
				case 300:
					wr = new SelectClipRegionRecord();
					break;
				case 301:
					wr = new SelectObjectRecord();
					break;
				case 302:
					wr = new SetTextAlignRecord();
					break;
				case 313:
					wr = new ResizePaletteRecord();
					break;
				case 322:
					wr = new DibCreatePatternBrushRecord();
					break;
				case 496:
					wr = new DeleteObjectRecord();
					break;
				case 505:
					wr = new CreatePatternBrushRecord();
					break;
				case 513:
					wr = new SetBkColorRecord();
					break;
				case 521:
					wr = new SetTextColorRecord();
					break;
				case 522:
					wr = new SetTextJustificationRecord();
					break;
				case 523:
					wr = new SetWindowOrgRecord();
					break;
				case 524:
					wr = new SetWindowExtRecord();
					break;
				case 525:
					wr = new SetViewportOrgRecord();
					break;
				case 526:
					wr = new SetViewportExtRecord();
					break;
				case 527:
					wr = new OffsetWindowOrgRecord();
					break;
				case 529:
					wr = new OffsetViewportOrgRecord();
					break;
				case 531:
					wr = new LineToRecord();
					break;
				case 532:
					wr = new MoveToRecord();
					break;
				case 544:
					wr = new OffsetClipRegionRecord();
					break;
				case 552:
					wr = new FillRegionRecord();
					break;
				case 561:
					wr = new SetMapperFlagsRecord();
					break;
				case 564:
					wr = new SelectPaletteRecord();
					break;
				case 762:
					wr = new CreatePenIndirectRecord();
					break;
				case 763:
					wr = new CreateFontIndirectRecord();
					break;
				case 764:
					wr = new CreateBrushIndirectRecord();
					break;
				case 804:
					wr = new PolygonRecord();
					break;
				case 805:
					wr = new PolylineRecord();
					break;
				case 1040:
					wr = new ScaleWindowExtRecord();
					break;
				case 1042:
					wr = new ScaleViewportExtRecord();
					break;
				case 1045:
					wr = new ExcludeClipRectRecord();
					break;
				case 1046:
					wr = new IntersectClipRectRecord();
					break;
				case 1048:
					wr = new EllipseRecord();
					break;
				case 1051:
					wr = new RectangleRecord();
					break;
				case 1055:
					wr = new SetPixelRecord();
					break;
				case 1065:
					wr = new FrameRegionRecord();
					break;
				case 1078:
					wr = new AnimatePaletteRecord();
					break;
				case 1313:
					wr = new TextOutRecord();
					break;
				case 1336:
					wr = new PolyPolygonRecord();
					break;
				case 1352:
					wr = new ExtFloodFillRecord();
					break;
				case 1564:
					wr = new RoundRectRecord();
					break;
				case 1565:
					wr = new PatBltRecord();
					break;
				case 1574:
					wr = new PathRecord();
					break;
				case 1791:
					wr = new CreateRegionRecord();
					break;
				case 2071:
					wr = new ArcRecord();
					break;
				case 2074:
					wr = new PieRecord();
					break;
				case 2096:
					wr = new ChordRecord();
					break;
				case 2338:
					wr = new BitmapRecord();
					break;
				case 2610:
					wr = new ExtTextOutRecord();
					break;
				case 3907:
					wr = new StretchDibRecord();
					break;
				default:
					wr = null;
					break;
			}
			AbstractRenderObject wr2;
			// Any code without a case becomes an UnsupportedRecord that keeps the code, so a chunk
			// always yields a non-null object and unknown records still go through read and
			// alignment.
			if ((wr2 = wr) == null) {
				wr2 = new UnsupportedRecord(recordType);
			}
			// Only ExtensibleRecord instances are reported to RecordTracker, by their type code.
			if (wr2 instanceof ExtensibleRecord) {
				RecordTracker.track(this.chunk.getType());
			}
			// The position is taken before the record reads its parameters; alignToChunkEnd
			// receives it together with the chunk after read returns and before the record is
			// handed back.
			final long savedPosition = this.position;
			// The record gets this reader and the parameter byte count, so it pulls its own
			// parameters from the same stream.
			wr2.read(this, chunkStart);
			alignToChunkEnd(savedPosition, this.chunk);
			return wr2;
		}
		// Reached only when the type word was -1.
		return null;
	}

	@Override
	public final Document getDocument() {
		// The first call builds FrameInfo from this reader and so consumes data at the current
		// stream position; it has to run while the stream is at the header, before readObject
		// reads any records.
		if (this.frameInfo == null) {
			this.frameInfo = new FrameInfo(this, this.alternateMode);
		}
		return this.frameInfo;
	}
}
