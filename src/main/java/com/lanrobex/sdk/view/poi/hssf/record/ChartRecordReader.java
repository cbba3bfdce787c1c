/*
 * Scans the records of the Workbook stream (or Book when that entry is missing) once and builds a
 * chart for each chart substream found. BOF and EOF records track nesting depth and count sheets,
 * so each chart is added to the sheet whose substream holds it. BEGIN and END track block depth,
 * and the series, text and data format blocks are remembered by the depth they open at, so records
 * inside them apply to the current series, title or formatted point. Records are read from the
 * body after the 4-byte header, and results depend on record order.
 */
package com.lanrobex.sdk.view.poi.hssf.record;

import com.lanrobex.sdk.view.excel.chart.HSSFChart2;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormatter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;
import com.lanrobex.sdk.view.poi.hssf.util.CellRangeAddress;

import org.apache.poi.hssf.record.LabelRecord;
import org.apache.poi.hssf.record.RecordFactoryInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads the chart substreams of an .xls Workbook stream (decrypted as POI reads it) into the
 * HSSFChart2 list of the sheet each chart sits on: type, series with their ranges, names,
 * cached values and categories, titles and colours.
 */
public class ChartRecordReader {
	/**
	 * Record ids, compared with the unsigned sid of each record.
	 */
	private static final int BOF = 0x0809, EOF = 0x000A, SERIES = 0x1003, DATAFORMAT = 0x1006,
			LINEFORMAT = 0x1007, AREAFORMAT = 0x100A, SERIESTEXT = 0x100D, BAR = 0x1017, LINE = 0x1018,
			PIE = 0x1019, AREA = 0x101A, TEXT = 0x1025, OBJECTLINK = 0x1027, BEGIN = 0x1033, END = 0x1034,
			CHART3D = 0x103A, AI = 0x1051, SIINDEX = 0x1065, NUMBER = 0x0203, LABEL = 0x0204;

	private final HSSFWorkbook workbook;
	private HSSFChart2 chart;
	/**
	 * Raised for each depth-0 BOF whose type is not 0x0005, so the first such substream gets index
	 * 0.
	 */
	private int sheetIndex = -1;
	private int depth;
	private int blockDepth;
	/**
	 * The block depth at which the open series, text or data format block sits, or -1; an END that
	 * drops below it closes it.
	 */
	private int seriesBlock = -1, textBlock = -1, formatBlock = -1;
	private int seriesCount;
	/**
	 * Set by SIINDEX: 1 sends later NUMBER records to series values, 2 sends NUMBER and LABEL
	 * records to categories.
	 */
	private int dataIndex;
	private int formatSeries = -1, formatPoint = -1;
	private String text;

	private ChartRecordReader(HSSFWorkbook workbook) {
		this.workbook = workbook;
	}

	/** Reads the charts of the file whose compound root POI keeps. */
	public static void read(HSSFWorkbook workbook, org.apache.poi.poifs.filesystem.DirectoryNode root) throws IOException {
		String name = root.hasEntry("Workbook") ? "Workbook" : "Book";
		InputStream in = root.createDocumentInputStream(name);
		try {
			RecordFactoryInputStream records = new RecordFactoryInputStream(in, false);
			ChartRecordReader reader = new ChartRecordReader(workbook);
			org.apache.poi.hssf.record.Record r;
			while ((r = records.nextRecord()) != null)
				reader.process(r.getSid() & 0xffff, r instanceof LabelRecord ? labelBytes((LabelRecord) r) : r.serialize());
		} finally {
			in.close();
		}
	}

	/** A label record laid out as serialized (UTF-16 text), which POI does not write itself. */
	private static byte[] labelBytes(LabelRecord l) {
		byte[] s = l.getValue().getBytes(Charset.forName("UTF-16LE"));
		// Layout: 4 header bytes, row at 4, column at 6, character count at 10 and a flag of 1 for
		// UTF-16 at 12, then the text; for "ab" that is 13 + 4 = 17 bytes. Once the header is
		// stripped, these land at the body offsets the LABEL case reads.
		byte[] rec = new byte[13 + s.length];
		org.apache.poi.util.LittleEndian.putUShort(rec, 4, l.getRow());
		org.apache.poi.util.LittleEndian.putUShort(rec, 6, l.getColumn());
		org.apache.poi.util.LittleEndian.putUShort(rec, 10, l.getValue().length());
		rec[12] = 1;
		System.arraycopy(s, 0, rec, 13, s.length);
		return rec;
	}

	private static int u16(byte[] b, int off) {
		// Little-endian unsigned 16-bit value.
		return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8;
	}

	private static int rgb(byte[] b, int off) {
		// Red, green and blue bytes packed into an opaque ARGB int.
		return 0xff000000 | (b[off] & 0xff) << 16 | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff);
	}

	/** A string of cch characters at off, compressed or UTF-16 as the flag byte says. */
	private static String string(byte[] b, int off, int cch) {
		// The flag's low bit selects two bytes per character; the byte count is clipped to what is
		// left, so a short record gives a shorter string instead of failing.
		boolean wide = (b[off] & 1) != 0;
		off++;
		int n = Math.min(cch * (wide ? 2 : 1), b.length - off);
		return new String(b, off, Math.max(n, 0), Charset.forName(wide ? "UTF-16LE" : "ISO-8859-1"));
	}

	private void process(int sid, byte[] rec) {
		if (sid == BOF) {
			// Offset 6 of the full record is body offset 2, past the header and version.
			int type = u16(rec, 6);
			// Only top-level BOFs move to the next sheet.
			if (depth == 0 && type != 0x0005)
				sheetIndex++;
			// a BOF inside a sheet is an embedded chart's, whose type POI leaves encrypted
			if ((type == 0x0020 || depth > 0) && sheetIndex >= 0 && sheetIndex < workbook.getNumberOfSheets())
				startChart(workbook.getSheetAt(sheetIndex));
			depth++;
			return;
		}
		if (sid == EOF) {
			// EOF ends any open chart; depth is kept from going below zero.
			depth = Math.max(0, depth - 1);
			chart = null;
			return;
		}
		if (chart == null)
			return;
		// From here on offsets are body offsets.
		byte[] b = new byte[rec.length - 4];
		System.arraycopy(rec, 4, b, 0, b.length);
		switch (sid) {
		case BEGIN:
			blockDepth++;
			break;
		case END:
			blockDepth--;
			if (blockDepth < seriesBlock)
				seriesBlock = -1;
			if (blockDepth < textBlock)
				textBlock = -1;
			if (blockDepth < formatBlock)
				formatBlock = formatSeries = formatPoint = -1;
			break;
		case SERIES:
			chart.addSeria();
			seriesCount++;
			// The block that BEGIN opens after this record sits one level deeper, hence depth + 1.
			seriesBlock = blockDepth + 1;
			break;
		case TEXT:
			text = null;
			textBlock = blockDepth + 1;
			break;
		case SERIESTEXT:
			// Character count at body byte 2 and the string flag at 3; inside a text block the
			// string is held for the OBJECTLINK that follows, otherwise it names the series.
			String s = string(b, 3, b[2] & 0xff);
			if (textBlock >= 0)
				text = s;
			else if (seriesBlock >= 0)
				chart.setSeriesName(s);
			break;
		case OBJECTLINK:
			if (text != null) {
				// Link 1 is the chart title, 2 the Y axis title and 3 the X axis title.
				int link = u16(b, 0);
				if (link == 1)
					chart.setTitle(text);
				else if (link == 2)
					chart.setTitleY(text);
				else if (link == 3)
					chart.setTitleX(text);
			}
			break;
		case AI:
			if (seriesBlock >= 0)
				readRange(b);
			break;
		case BAR:
			// Bit 0 of the flags at body offset 4 selects horizontal bars; the bits above it go to
			// stacking.
			chart.setType((u16(b, 4) & 1) != 0 ? HSSFChart2.BAR : HSSFChart2.BAR_V);
			stacking(u16(b, 4) >> 1);
			break;
		case LINE:
			chart.setType(HSSFChart2.LINE_CHART);
			stacking(u16(b, 0));
			break;
		case AREA:
			chart.setType(HSSFChart2.AREA);
			stacking(u16(b, 0));
			break;
		case PIE:
			chart.setType(HSSFChart2.PIE);
			break;
		case CHART3D:
			chart.set3D(true);
			break;
		case DATAFORMAT:
			formatPoint = u16(b, 0);
			formatSeries = u16(b, 2);
			formatBlock = blockDepth + 1;
			break;
		case AREAFORMAT:
			// colours of a series (point 0xFFFF) or of one point, unless automatic
			if (formatSeries >= 0 && (u16(b, 10) & 1) == 0) {
				chart.setSeriaIndex(formatSeries);
				if (formatPoint == 0xFFFF)
					chart.setSeriesAreaColor(rgb(b, 0));
				else
					chart.addColorToSeries(formatPoint, rgb(b, 0));
			}
			break;
		case LINEFORMAT:
			// Only series-wide line formats are taken, and only when the automatic flag is clear.
			if (formatSeries >= 0 && formatPoint == 0xFFFF && (u16(b, 8) & 1) == 0) {
				chart.setSeriaIndex(formatSeries);
				chart.setSeriesLineColor(rgb(b, 0));
			}
			break;
		case SIINDEX:
			dataIndex = u16(b, 0);
			break;
		case NUMBER:
			if (dataIndex == 1)
				chart.addValueToSeries(u16(b, 2), u16(b, 0), org.apache.poi.util.LittleEndian.getDouble(b, 6));
			else if (dataIndex == 2)
				chart.addCetegory(u16(b, 0), org.apache.poi.util.LittleEndian.getDouble(b, 6));
			break;
		case LABEL:
			if (dataIndex == 2)
				chart.addCetegory(u16(b, 0), string(b, 8, u16(b, 6)));
			break;
		default:
			break;
		}
	}

	private void startChart(HSSFSheet sheet) {
		// The chart joins the sheet at once and its records fill it in; the state is reset so
		// blocks of an earlier chart do not carry over.
		chart = new HSSFChart2();
		chart.setXls(true);
		sheet.getCharts().add(chart);
		blockDepth = 0;
		seriesBlock = textBlock = formatBlock = formatSeries = formatPoint = -1;
		seriesCount = 0;
		dataIndex = 0;
		text = null;
	}

	private void stacking(int flags) {
		chart.setStacked((flags & 1) != 0);
		chart.setStacked100((flags & 2) != 0);
	}

	/** The text of the first cell of a range, for a series named by a cell; null without one. */
	private String cellText(CellRangeAddress range) {
		// The range holds an extern sheet index, which is turned into a sheet index first.
		int index = workbook.GetSheetIndexFromEXTERNSHEETREC(range.get_sheet());
		if (index < 0 || index >= workbook.getNumberOfSheets())
			return null;
		HSSFRow row = workbook.getSheetAt(index).getRow(range.getFirstRow());
		HSSFCell cell = row == null ? null : row.getCell(range.getFirstColumn());
		return cell == null ? null : new HSSFDataFormatter().formatCellValue(cell);
	}

	/** A linked range (3D area or cell reference) of the current series' title, values or categories. */
	private void readRange(byte[] b) {
		// id 0 links the series name, 1 its values and 2 its categories; only a type byte of 2
		// with a formula of at least 7 bytes, starting at body offset 8, is read.
		int id = b[0] & 0xff;
		if ((b[1] & 0xff) != 2 || b.length < 8)
			return;
		int cce = u16(b, 6);
		if (cce < 7 || b.length < 8 + cce)
			return;
		// The low five bits plus 0x20 give the token: 0x3B is read as the area and 0x3A as the
		// single cell.
		int ptg = b[8] & 0x1f | 0x20;
		CellRangeAddress range;
		if (ptg == 0x3B && cce >= 11)
			range = new CellRangeAddress(u16(b, 11), u16(b, 13), u16(b, 15) & 0x3fff, u16(b, 17) & 0x3fff);
		else if (ptg == 0x3A)
			range = new CellRangeAddress(u16(b, 11), u16(b, 11), u16(b, 13) & 0x3fff, u16(b, 13) & 0x3fff);
		else
			return;
		range.set_sheet(u16(b, 9));
		// Ranges apply to the most recent series.
		chart.setSeriaIndex(seriesCount - 1);
		if (id == 0) {
			chart.setSeriesNameRange(range);
			chart.setSeriesName(cellText(range));
		}
		else if (id == 1)
			chart.setSeriesValueRange(range);
		else if (id == 2)
			chart.setSeriesCategoryRange(range);
	}
}
