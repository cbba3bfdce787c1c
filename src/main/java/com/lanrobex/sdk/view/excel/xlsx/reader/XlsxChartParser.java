/*
 * Turns one chart XML part into an HSSFChart2 and adds it to the given sheet's chart list when
 * chartSpace closes. Start and end callbacks share a stack of local tag names (path2) and a part
 * marker that says whether collected text belongs to the title, a series name, its categories or
 * its values. Start events set type, stacking, 3D and series colours. End events read the text the
 * base handler buffered in m_value for f, v and t elements. Nothing is built until chartSpace
 * opens.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import com.lanrobex.sdk.view.excel.chart.HSSFChart2;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;
import com.lanrobex.sdk.view.poi.hssf.util.CellRangeAddress;

import org.xml.sax.Attributes;

import java.util.ArrayList;

/**
 * Reads a chart part (DrawingML chart) into an HSSFChart2 of the sheet: type, grouping, 3D,
 * title, and each series with its name, value and category references and cached points.
 */
public class XlsxChartParser extends XlsxBaseHandler {
	private final HSSFWorkbook workbook;
	private final HSSFSheet sheet;
	private final String path;
	private final XlsxThemeParser theme;
	private final ChartStyle style = new ChartStyle();
	private HSSFChart2 chart;

	/** Where the parser is: in the title, a series name, its categories or its values. */
	private static final int NONE = 0, TITLE = 1, SER_NAME = 2, SER_CAT = 3, SER_VAL = 4;
	/**
	 * Reset to NONE when the title, tx, cat or val element closes, so a formula or value is only
	 * attributed while inside one.
	 */
	private int part = NONE;
	/**
	 * Index of the current series: -1 before the first ser, then raised by each ser, so the first
	 * series is 0.
	 */
	private int series = -1;
	/**
	 * The idx of the latest pt element, used as the position of the next cached category or value;
	 * 0 when idx is missing or not a number.
	 */
	private int point;
	private boolean inSeriesShape, inFormula, inValue, inText;
	private final StringBuilder title = new StringBuilder();
	/**
	 * Stack of open local tag names, pushed on each start and popped on each end, so under() asks
	 * whether the element or any ancestor has that name.
	 */
	private final ArrayList<String> path2 = new ArrayList<String>();

	public XlsxChartParser(HSSFWorkbook workbook, HSSFSheet sheet, String chartPath, XlsxThemeParser theme) {
		this.workbook = workbook;
		this.sheet = sheet;
		this.path = chartPath;
		this.theme = theme;
	}

	@Override
	protected boolean openZipEntry() {
		return m_zip != null && path != null && m_zip.openStream(path);
	}

	private static String local(String tag) {
		// A tag with no colon is kept whole because indexOf gives -1; c:ser gives ser.
		return tag.substring(tag.indexOf(':') + 1);
	}

	private boolean under(String name) {
		return path2.contains(name);
	}

	@Override
	protected boolean HandleElementStart(String uri, String qtag, Attributes a) {
		String tag = local(qtag);
		path2.add(tag);
		String val = a.getValue("val");
		if ("chartSpace".equals(tag)) {
			chart = new HSSFChart2();
			chart.setXls(false);
		} else if (chart == null) {
			// Elements before chartSpace are skipped, but they were already pushed on path2, which
			// keeps the stack balanced with the end events.
			return true;
		} else if ("style".equals(tag) && val != null) {
			try {
				style.init(Integer.parseInt(val), theme);
			} catch (NumberFormatException e) {
				// the default style stays
			}
		} else if ("title".equals(tag) && !under("ser") && !under("valAx") && !under("catAx")) {
			// Only a title outside any series or axis becomes the chart title.
			part = TITLE;
		} else if ("barChart".equals(tag) || "bar3DChart".equals(tag)) {
			chart.setType(HSSFChart2.BAR_V);
			chart.set3D("bar3DChart".equals(tag));
		} else if ("barDir".equals(tag)) {
			// barDir comes after barChart and overrides its vertical default: bar gives horizontal
			// bars, anything else vertical.
			chart.setType("bar".equals(val) ? HSSFChart2.BAR : HSSFChart2.BAR_V);
		} else if ("lineChart".equals(tag) || "line3DChart".equals(tag)) {
			chart.setType(HSSFChart2.LINE_CHART);
			chart.set3D("line3DChart".equals(tag));
		} else if ("pieChart".equals(tag) || "pie3DChart".equals(tag) || "doughnutChart".equals(tag)) {
			// Doughnut charts are drawn as pies.
			chart.setType(HSSFChart2.PIE);
			chart.set3D("pie3DChart".equals(tag));
		} else if ("areaChart".equals(tag) || "area3DChart".equals(tag)) {
			chart.setType(HSSFChart2.AREA);
			chart.set3D("area3DChart".equals(tag));
		} else if ("grouping".equals(tag)) {
			// stacked and percentStacked both stack; only percentStacked also scales to 100%.
			chart.setStacked("stacked".equals(val) || "percentStacked".equals(val));
			chart.setStacked100("percentStacked".equals(val));
		} else if ("ser".equals(tag)) {
			chart.addSeria();
			series++;
			// Each series first takes the style's colour for its index; an srgbClr fill in its own
			// spPr replaces it later.
			int color = style.getColor(series);
			chart.setSeriesAreaColor(color);
			chart.setSeriesLineColor(color);
		} else if (series >= 0 && under("ser") && "tx".equals(tag) && path2.size() >= 2
				&& "ser".equals(path2.get(path2.size() - 2))) {
			// Only a tx that is a direct child of ser names the series, not a tx nested deeper
			// inside it.
			part = SER_NAME;
		} else if (series >= 0 && "cat".equals(tag)) {
			part = SER_CAT;
		} else if (series >= 0 && "val".equals(tag)) {
			part = SER_VAL;
		} else if (series >= 0 && "spPr".equals(tag) && "ser".equals(path2.get(path2.size() - 2))) {
			// Only the series' own shape properties are tracked, so fills of data points or
			// markers are not taken as the series colour.
			inSeriesShape = true;
		} else if (inSeriesShape && "srgbClr".equals(tag) && under("solidFill") && !under("ln") && val != null) {
			// The six hex digits become an opaque ARGB value, for example FF0000 gives 0xFFFF0000;
			// colours inside ln are skipped, so only the fill counts.
			int color = 0xff000000 | (int) Long.parseLong(val, 16);
			chart.setSeriaIndex(series);
			chart.setSeriesAreaColor(color);
			chart.setSeriesLineColor(color);
		} else if ("marker".equals(tag) && under("ser")) {
			chart.setSeriaIndex(series);
			chart.setSeriesMarked(true);
		} else if ("symbol".equals(tag) && under("marker") && under("ser")) {
			chart.setSeriaIndex(series);
			chart.setSeriesMarked(!"none".equals(val));
		} else if ("pt".equals(tag)) {
			point = parseInt(a.getValue("idx"));
		} else if ("f".equals(tag)) {
			inFormula = true;
			// Clearing m_value and setting m_addValue lets the base handler collect this element's
			// text, which the end handler then reads.
			m_value = null;
			m_addValue = true;
		} else if ("v".equals(tag)) {
			inValue = true;
			m_value = null;
			m_addValue = true;
		} else if ("t".equals(tag) && part == TITLE) {
			inText = true;
			m_value = null;
			m_addValue = true;
		}
		return true;
	}

	private static int parseInt(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	protected boolean HandleElementEnd(String uri, String qtag) {
		String tag = local(qtag);
		if (!path2.isEmpty())
			path2.remove(path2.size() - 1);
		if (chart == null)
			return true;
		// Taken before the branches below clear m_addValue.
		String value = m_value;
		if (inFormula && "f".equals(tag)) {
			inFormula = false;
			m_addValue = false;
			// An unparsable formula gives null and is dropped; the series index is still set.
			CellRangeAddress range = range(value);
			chart.setSeriaIndex(series);
			if (range != null && part == SER_NAME)
				chart.setSeriesNameRange(range);
			else if (range != null && part == SER_CAT)
				chart.setSeriesCategoryRange(range);
			else if (range != null && part == SER_VAL)
				chart.setSeriesValueRange(range);
		} else if (inValue && "v".equals(tag)) {
			inValue = false;
			m_addValue = false;
			if (value != null) {
				if (part == SER_NAME) {
					chart.setSeriaIndex(series);
					chart.setSeriesName(value);
				} else if (part == SER_CAT) {
					// Categories are stored by point index alone, not per series.
					chart.addCetegory(point, value);
				} else if (part == SER_VAL) {
					try {
						chart.addValueToSeries(series, point, Double.parseDouble(value));
					} catch (NumberFormatException e) {
						// not a number: the point stays empty
					}
				}
			}
		} else if (inText && "t".equals(tag)) {
			inText = false;
			m_addValue = false;
			// A title may be split into several t runs; they are appended in order and set on the
			// chart when title closes.
			if (value != null)
				title.append(value);
		} else if ("title".equals(tag) && part == TITLE) {
			part = NONE;
			chart.setTitle(title.toString());
		} else if ("tx".equals(tag) && part == SER_NAME || "cat".equals(tag) || "val".equals(tag)) {
			// Leaving the name, category or value block stops later f or v text from being
			// attributed to it.
			part = NONE;
		} else if ("spPr".equals(tag)) {
			inSeriesShape = false;
		} else if ("chartSpace".equals(tag)) {
			// Only here, after the whole part is read, does the chart get the style's colours and
			// join the sheet.
			chart.setChartBackColor(style.chartColor);
			chart.setLinesColor(style.lineColor);
			chart.setTextColor(style.textColor);
			sheet.getCharts().add(chart);
		}
		return true;
	}

	/** A reference such as Sheet1!$B$2:$B$5 or 'My sheet'!$A$1, with the index of its sheet. */
	private CellRangeAddress range(String ref) {
		// Example: 'Q1 data'!$B$2:$B$5 splits at the last ! into sheet Q1 data and cells B2:B5,
		// which POI reads as rows 1 to 4 in column 1; doubled quotes in a quoted name become one.
		if (ref == null)
			return null;
		int bang = ref.lastIndexOf('!');
		String sheetName = bang < 0 ? null : ref.substring(0, bang);
		String cells = ref.substring(bang + 1).replace("$", "");
		if (sheetName != null && sheetName.startsWith("'") && sheetName.endsWith("'") && sheetName.length() > 1)
			sheetName = sheetName.substring(1, sheetName.length() - 1).replace("''", "'");
		try {
			org.apache.poi.ss.util.CellRangeAddress r = org.apache.poi.ss.util.CellRangeAddress.valueOf(cells);
			CellRangeAddress range = new CellRangeAddress(r.getFirstRow(), r.getLastRow(), r.getFirstColumn(),
					r.getLastColumn());
			// Without a sheet name the reference is taken as this chart's sheet; an unknown name
			// gives index -1.
			int index = sheetName == null ? workbook.getSheetIndex(sheet) : workbook.getSheetsName().indexOf(sheetName);
			range.set_sheet(index);
			return range;
		} catch (RuntimeException e) {
			// Any parse failure gives null, so the caller skips the range.
			return null;
		}
	}
}
