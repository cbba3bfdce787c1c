/*
 * Wraps a POI HSSF workbook and keeps view wrappers beside it: one HSSFSheet for each POI sheet,
 * in the same order, fonts and the palette cached by identity, and cell styles cached by XF index.
 * The stream constructor loads the POI workbook, builds the sheet wrappers, then reads charts from
 * the root directory, reporting progress 80 and then 100. The directory-only constructor leaves
 * poi null and serves only checkEncrypted, which scans raw record headers of the Workbook stream.
 * Most other members delegate to POI, so sheets and styles must be made through these methods to
 * keep both sides in step.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

import com.lanrobex.office.compound.exception.EncryptedDocumentException;
import com.lanrobex.office.compound.olivefs.filesystem.DirectoryNode;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;
import com.lanrobex.sdk.view.poi.hssf.model.InternalWorkbook;
import com.lanrobex.sdk.view.poi.hssf.record.ChartRecordReader;
import com.lanrobex.sdk.view.poi.ss.usermodel.Workbook;

import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The workbook of the view: Apache POI's HSSF workbook underneath, with the members the view
 * adds (sheet list and names, charts of .xls sheets, encryption check).
 */
public class HSSFWorkbook implements Workbook {
	/** The index of the default cell format (XF 15). */
	private static final short DEFAULT_XF = 15;

	/**
	 * Null for the check-only constructor, where every member that uses poi fails with
	 * NullPointerException.
	 */
	final org.apache.poi.hssf.usermodel.HSSFWorkbook poi;
	private final List<HSSFSheet> sheets = new ArrayList<HSSFSheet>();
	/**
	 * Compared by identity: keys are POI fonts, plus HSSFPalette.class for the palette, so each
	 * gets one wrapper.
	 */
	private final Map<Object, Object> wrappers = new IdentityHashMap<Object, Object>();
	/**
	 * Keyed by the boxed XF index, so a style asked for twice returns the same wrapper.
	 */
	private final Map<Short, HSSFCellStyle> styles = new HashMap<Short, HSSFCellStyle>();
	private DirectoryNode directory;
	private Object viewObserver;

	/** Reads an .xls stream; a wrong or missing password gives EncryptedDocumentException. */
	public HSSFWorkbook(InputStream in, TempFilesPackage tempFiles, LoadListener listener) throws IOException {
		// POI's encryption exception is rethrown as the compound package's type, keeping only its
		// message.
		try {
			poi = new org.apache.poi.hssf.usermodel.HSSFWorkbook(in);
		} catch (org.apache.poi.EncryptedDocumentException e) {
			throw new EncryptedDocumentException(e.getMessage());
		}
		// Wrappers are added in POI order, so index i in sheets and in poi is the same sheet.
		for (int i = 0; i < poi.getNumberOfSheets(); i++)
			sheets.add(new HSSFSheet(this, poi.getSheetAt(i)));
		if (listener != null)
			listener.onProgressChanged(80);
		// A failing chart read is printed and swallowed, so loading goes on and still reports 100.
		try {
			ChartRecordReader.read(this, poi.getRootDirectory());
		} catch (Exception e) {
			// charts are extra: the cells stand without them
			e.printStackTrace();
		}
		if (listener != null)
			listener.onProgressChanged(100);
	}

	/** Opens the compound root only to check for encryption. */
	public HSSFWorkbook(DirectoryNode root, boolean preserveNodes, TempFilesPackage tempFiles, boolean onlyCheck) {
		poi = null;
		directory = root;
	}

	/** An empty workbook that the .xlsx reader fills. */
	public HSSFWorkbook(TempFilesPackage tempFiles, boolean xlsx) throws IOException {
		poi = new org.apache.poi.hssf.usermodel.HSSFWorkbook();
	}

	/** True when the globals of the Workbook stream hold a FILEPASS record. */
	public boolean checkEncrypted() throws IOException {
		// directory is set only by the check-only constructor, so this needs that constructor.
		InputStream in = directory.createDocumentInputStream("Workbook");
		try {
			byte[] head = new byte[4];
			while (readFully(in, head)) {
				// Each record header is a little-endian id and length; bytes 2F 00 36 00 give sid
				// 0x2F and len 54.
				int sid = (head[0] & 0xff) | (head[1] & 0xff) << 8;
				int len = (head[2] & 0xff) | (head[3] & 0xff) << 8;
				if (sid == 0x2F)
					return true;
				// Scanning stops with false at id 0x0A, so records past it are never read.
				if (sid == 0x0A)
					return false;
				// A short skip means the stream ended inside a record body, which counts as not
				// encrypted.
				if (in.skip(len) < len)
					return false;
			}
			return false;
		} finally {
			in.close();
		}
	}

	/**
	 * False when the stream ends before the buffer is full, so a partial header also ends the
	 * scan.
	 */
	private static boolean readFully(InputStream in, byte[] b) throws IOException {
		int off = 0;
		while (off < b.length) {
			int n = in.read(b, off, b.length - off);
			if (n <= 0)
				return false;
			off += n;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	<T> T wrapper(Object o) {
		// The cast is unchecked; a wrapper of another type fails with ClassCastException at the
		// caller.
		return (T) wrappers.get(o);
	}

	void putWrapper(Object o, Object w) {
		wrappers.put(o, w);
	}

	HSSFSheet wrap(org.apache.poi.hssf.usermodel.HSSFSheet s) {
		// Linear scan by identity; null for a POI sheet that has no wrapper here.
		for (HSSFSheet sheet : sheets)
			if (sheet.poi == s)
				return sheet;
		return null;
	}

	public List<HSSFSheet> get_sheets() {
		return sheets;
	}

	public ArrayList<String> getSheetsName() {
		// Names come from poi, not from the sheets list.
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < poi.getNumberOfSheets(); i++)
			names.add(poi.getSheetName(i));
		return names;
	}

	public HSSFSheet addSheet(String name) {
		// Creating in POI and appending the wrapper together keeps the two lists aligned.
		HSSFSheet sheet = new HSSFSheet(this, poi.createSheet(name));
		sheets.add(sheet);
		return sheet;
	}

	public HSSFSheet createSheet() {
		HSSFSheet sheet = new HSSFSheet(this, poi.createSheet());
		sheets.add(sheet);
		return sheet;
	}

	public HSSFSheet getSheetAt(int index) {
		return sheets.get(index);
	}

	public int getNumberOfSheets() {
		return sheets.size();
	}

	public int getSheetIndex(HSSFSheet sheet) {
		// -1 when the wrapper is not in the list.
		return sheets.indexOf(sheet);
	}

	public String getSheetName(int index) {
		return poi.getSheetName(index);
	}

	public boolean isSheetHidden(int index) {
		return poi.isSheetHidden(index);
	}

	public boolean isSheetVeryHidden(int index) {
		return poi.isSheetVeryHidden(index);
	}

	public void setSheetHidden(int index, boolean hidden) {
		poi.setSheetHidden(index, hidden);
	}

	public HSSFFont createFont() {
		// Routed through getFontAt so that later lookups of this index get the same wrapper.
		return getFontAt(poi.createFont().getIndex());
	}

	public HSSFFont getFontAt(short index) {
		org.apache.poi.hssf.usermodel.HSSFFont f = poi.getFontAt(index);
		HSSFFont font = wrapper(f);
		if (font == null) {
			font = new HSSFFont(f);
			putWrapper(f, font);
		}
		return font;
	}

	public short getNumberOfFonts() {
		return poi.getNumberOfFonts();
	}

	public HSSFCellStyle createCellStyle() {
		// The new POI style is wrapped and cached through getCellStyleAt.
		return getCellStyleAt(poi.createCellStyle().getIndex());
	}

	public HSSFCellStyle getCellStyleAt(short index) {
		HSSFCellStyle style = styles.get(index);
		if (style == null) {
			style = new HSSFCellStyle(this, poi.getCellStyleAt(index));
			styles.put(index, style);
		}
		return style;
	}

	HSSFCellStyle styleOf(org.apache.poi.hssf.usermodel.HSSFCellStyle s) {
		// A null POI style gives null; any other gives the cached wrapper for its index.
		return s == null ? null : getCellStyleAt(s.getIndex());
	}

	public short getNumCellStyles() {
		return poi.getNumCellStyles();
	}

	public static short getDefaultExFormatIdx() {
		return DEFAULT_XF;
	}

	public HSSFPalette getCustomPalette() {
		// The palette is cached under its class object, so it is built once per workbook.
		HSSFPalette p = wrapper(HSSFPalette.class);
		if (p == null) {
			p = new HSSFPalette(poi.getCustomPalette());
			putWrapper(HSSFPalette.class, p);
		}
		return p;
	}

	public int addPicture(byte[] data, int format) {
		return poi.addPicture(data, format);
	}

	public String getSSTString(int index) {
		return poi.getSSTString(index);
	}

	public int GetSheetIndexFromEXTERNSHEETREC(int externSheetIndex) {
		return poi.getSheetIndexFromExternSheetIndex(externSheetIndex);
	}

	/** The low level workbook, which POI keeps package private. */
	public InternalWorkbook getWorkbook() {
		try {
			// POI keeps getWorkbook non-public, so it is reached by reflection; each call builds a
			// new InternalWorkbook wrapper.
			Method m = org.apache.poi.hssf.usermodel.HSSFWorkbook.class.getDeclaredMethod("getWorkbook");
			m.setAccessible(true);
			return new InternalWorkbook((org.apache.poi.hssf.model.InternalWorkbook) m.invoke(poi), poi);
		} catch (Exception e) {
			// Any reflection failure surfaces as IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

	public void recalculateFormulas(HSSFWorkbook workbook) {
		// Evaluates the workbook passed in, not this one.
		HSSFFormulaEvaluator.evaluateAllFormulaCells(workbook.poi);
	}

	public void setViewObserver(Object observer) {
		// Only stored here.
		viewObserver = observer;
	}
}
