/*
 * Tests that load .pptx packages from the test classpath and check what PPT2007Convertor builds
 * from them: slide count, shapes and text, table cells and styles, custom geometry, bar, 3-D and
 * of-pie charts, bullets, fonts and line details. Each conversion goes through convert(File),
 * which runs DocumentLoader into a ResourceEntityContainer and only then calls the convertor's
 * change with that container, so loading always comes before conversion. variant and chartVariant
 * build altered copies of content.pptx by regex replacement on chosen parts, so one base package
 * serves many cases. find and the name loops pick shapes out of a slide's root shape, and every
 * file made lives under the TemporaryFolder rule.
 */
package com.lanrobex.office.powerpoint.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrobex.office.FileStorageProvider;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.PPTContextAccessor;
import com.lanrobex.office.powerpoint.extract.ExtractCanceledException;
import com.lanrobex.office.powerpoint.extract.ExtractStatusListener;
import com.lanrobex.office.powerpoint.extract.PPT2007Extractor;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extractor.pptx.loader.DocumentLoader;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.Command;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeries;
import com.lanrobex.office.powerpoint.model.objects.Slide;
import com.lanrobex.office.powerpoint.model.shape.MovieShape;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.TableShape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.DoubleProperty;
import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineDashProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ManualLayoutProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.StringProperty;
import com.lanrobex.office.powerpoint.properties.TabElement;
import com.lanrobex.office.powerpoint.properties.TableCellProperties;
import com.lanrobex.office.powerpoint.properties.TableStyleProperties;
import com.lanrobex.office.powerpoint.properties.TabsProperty;
import com.lanrobex.office.powerpoint.properties.TextBodyProperties;
import com.lanrobex.office.powerpoint.properties.TextBulletProperty;
import com.lanrobex.office.powerpoint.properties.View3DProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.BarDirection;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.ext.LayoutModeEnum;
import com.lanrobex.office.powerpoint.properties.ext.LayoutTargetEnum;
import com.lanrobex.office.powerpoint.properties.ext.LegendPosition;
import com.lanrobex.office.powerpoint.properties.ext.LineCompoundType;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;
import com.lanrobex.office.powerpoint.properties.ext.OfPieType;
import com.lanrobex.office.powerpoint.properties.ext.ParagraphStyle;
import com.lanrobex.office.powerpoint.properties.ext.SpanStyle;
import com.lanrobex.office.powerpoint.properties.ext.SplitType;
import com.lanrobex.office.powerpoint.properties.ext.TextBulletNumberType;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TableCellPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TablePropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TableRowPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TableStyleGetter;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartShape2D;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartShape3D;
import com.lanrobex.office.powerpoint.view.chartdrawing.OfPieChartShape;
import com.lanrobex.zip.IZipFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The loader reads slides.pptx (title and bullets; a filled ellipse and a picture; a table) and
 * PPT2007Convertor fills the context: three slides whose shapes and text match the file.
 */
@RunWith(RobolectricTestRunner.class)
public class PPT2007ConvertorTest {

	/**
	 * A new folder for each test, removed afterwards; it holds the extraction folders made by load
	 * and the packages written by variant and by the theme-image test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Loads a test .pptx with DocumentLoader and converts it with PPT2007Convertor.
	 */
	private PPTContext convert(String name) throws Exception {
		// A leading slash makes the resource name absolute on the classpath, and toURI turns the
		// resource URL into a File for the File overload.
		return convert(new File(getClass().getResource(name).toURI()));
	}

	/**
	 * DocumentLoader alone over the package, into a fresh container; the extractor is cancelled
	 * first when asked.
	 */
	private ResourceEntityContainer load(PPTContext context, IZipFile zip, boolean cancelled) throws Exception {
		// A fresh folder for each load, so the temporary files of two conversions in one test
		// never share a folder.
		final File dir = tmp.newFolder();
		ResourceEntityContainer res = new ResourceEntityContainer(context);
		PPT2007Extractor extractor = new PPT2007Extractor();
		// Every callback does nothing, so the extractor's status reports are dropped and only
		// exceptions thrown by the load reach the test.
		extractor.setExtractStatusListener(new ExtractStatusListener() {
			public void onExtractStart() {
			}

			public void onExtractProgressChanged(int progress) {
			}

			public void onExtractCanceled() {
			}

			public void onExtractException(Exception e) {
			}

			public void onExtractFinish() {
			}
		});
		// Cancelling before load makes the loader meet an already cancelled extractor;
		// aCancelledLoadClosesThePackage relies on this to get ExtractCanceledException.
		if (cancelled) {
			extractor.cancel();
		}
		// The provider gives the same fresh folder as both the temporary and the internal folder;
		// its version code is always 0 and setting it is ignored.
		TempFileManager temp = new TempFileManager(new FileStorageProvider() {
			public File getTempFileDir() {
				return dir;
			}

			public File getInternalFileDir() {
				return dir;
			}

			public int getInternalFileVersionCode() {
				return 0;
			}

			public void setInternalFileVersionCode(int versionCode) {
			}
		});
		// The loader reads the package into res, with the extractor for status and cancellation
		// and temp for the files it writes; the container is returned for the convertor.
		new DocumentLoader().load(zip, res, extractor, temp);
		return res;
	}

	/**
	 * content.pptx with its bar chart part rewritten: each pair a pattern and its replacement.
	 */
	private File chartVariant(String... edits) throws Exception {
		// String.matches on the entry name treats this path as a regex, so the dots match any
		// character but still match the literal dots of the chart part's name.
		return variant("ppt/charts/chart1.xml", edits);
	}

	/**
	 * content.pptx with the parts whose names match the given pattern rewritten likewise.
	 */
	private File variant(String parts, String... edits) throws Exception {
		// Made in the rule's root folder, so it is deleted with the test's other files.
		File file = File.createTempFile("variant", ".pptx", tmp.getRoot());
		try (ZipFile in = new ZipFile(new File(getClass().getResource("/pptx/content.pptx").toURI()));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			// Every entry is copied in the original order; each one is read whole into memory
			// first, because an entry that matches must be edited as one string.
			for (ZipEntry entry : Collections.list(in.entries())) {
				byte[] data;
				try (InputStream is = in.getInputStream(entry)) {
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					// read gives -1 at the end of the entry, which stops the loop; with a
					// non-empty buffer it never returns 0 before that.
					for (int n; (n = is.read(buf)) > 0;) {
						bytes.write(buf, 0, n);
					}
					data = bytes.toByteArray();
				}
				// The whole name must match, so a pattern such as
				// ppt/(tableStyles|slides/slide1).xml selects both parts and leaves every other
				// entry byte for byte.
				if (entry.getName().matches(parts)) {
					String xml = new String(data, "UTF-8");
					// Edits go in pairs of regex and replacement, applied in order, so a later
					// pair sees the text the earlier ones produced; an odd count throws
					// ArrayIndexOutOfBoundsException on the last i + 1. A pattern that is not
					// found leaves the part unchanged.
					for (int i = 0; i < edits.length; i += 2) {
						// replaceAll takes group references in the replacement, so
						// ("<c:v>(\\d)</c:v>", "<c:v>0.$1</c:v>") turns <c:v>4</c:v> into
						// <c:v>0.4</c:v>.
						xml = xml.replaceAll(edits[i], edits[i + 1]);
					}
					data = xml.getBytes("UTF-8");
				}
				// A new entry with only the name, so ZipOutputStream works out the size and CRC
				// for the edited data itself.
				out.putNextEntry(new ZipEntry(entry.getName()));
				out.write(data);
			}
		}
		return file;
	}

	private PPTContext convert(File file) throws Exception {
		// The context is built over the same file that load then opens, and the Robolectric
		// application gives it an Android context.
		PPTContext context = new PPTContext(file, RuntimeEnvironment.getApplication());
		ResourceEntityContainer res = load(context, IZipFile.open(file), false);

		// A one-element array, because the anonymous listener can only capture an effectively
		// final local; it holds the last progress reported, -1 until the first report.
		final int[] progress = { -1 };
		DocumentConvertor convertor = new PPT2007Convertor();
		convertor.setConvertStatusListener(new DocumentConvertor.ConvertStatusListener() {
			public void onConvertStart() {
			}

			public void onConvertProgressChanged(int p) {
				progress[0] = p;
			}

			public void onConvertCanceled() {
			}

			public void onConvertException(Exception e) {
				// A reported exception is thrown again from the callback as an AssertionError, so
				// the test does not pass over it.
				throw new AssertionError(e);
			}

			public void onConvertFinish() {
			}
		});
		// res must already hold what load read from the package, since the convertor works from
		// that container and the context's accessor.
		convertor.change(PPTContextAccessor.getInstance(context), res);
		// The last progress report must be 10000, which this test treats as a finished conversion;
		// -1 here means no progress was ever reported.
		assertEquals(10000, progress[0]);
		return context;
	}

	@Test
	public void convertsThreeSlidesWithTheirShapesAndText() throws Exception {
		PPTContext context = convert("/pptx/slides.pptx");

		// Slides are numbered from 1, as the loop below reads them with getSlide(1) through
		// getSlide(3).
		assertEquals(3, context.getSlideCount());
		// 4:3 or 16:9 slide, in EMUs
		assertTrue(context.getPresentationProperties().getSlideWidth() > 0);

		String text = "";
		int ellipses = 0, pictures = 0;
		for (int n = 1; n <= 3; n++) {
			Slide slide = context.getSlide(n);
			assertNotNull(slide.getTheme());
			ListIterator<Shape> it = slide.getRootShape().getChildIterator();
			while (it.hasNext()) {
				Shape shape = it.next();
				if (shape instanceof PictureShape) {
					pictures++;
					assertNotNull(((PictureShape) shape).getBlipFill());
				} else if (shape instanceof TextShape) {
					TextShape ts = (TextShape) shape;
					// Only text shapes with a fill style of their own are counted as filled
					// ellipses; a shape with geometry but no fill adds 0.
					if (ts.getGeometry() != null || ts.getShapeFillStyle() != null) {
						ellipses += ts.getShapeFillStyle() != null ? 1 : 0;
					}
					// The "|" after each shape's text keeps the contains checks below from
					// matching across two shapes.
					text += ts.getText(0, ts.getTextLength()) + "|";
					if (ts.getTextLength() > 0) {
						// the first paragraph runs from 0 through its line feed
						int end = ts.getText(0, ts.getTextLength()).toString().indexOf('\n');
						assertEquals(0, ts.getBeginingOfElementAt(0, ElementPropertiesType.ParagraphProperties));
						assertEquals(end + 1, ts.howLongIsElementAt(0, ElementPropertiesType.ParagraphProperties));
					}
				}
			}
		}
		// Exactly one picture over all three slides, and at least one filled shape.
		assertEquals(1, pictures);
		assertTrue(ellipses >= 1);
		assertTrue(text, text.contains("Title One\n"));
		assertTrue(text, text.contains("First bullet\nSecond bullet\n"));
	}

	@Test
	public void aMovieShapeBuilderBuildsAMovieShape() throws Exception {
		// The blip fill is taken from slide 2's picture, so the builder gets a real fill as built
		// by the convertor.
		FillProperty.BlipFill blip = find(convert("/pptx/slides.pptx").getSlide(2), PictureShape.class).getBlipFill();
		assertTrue(new MovieShape.Builder(null, "Movie").setBlipFill(blip).build(null) instanceof MovieShape);
	}

	/**
	 * The first shape of a slide of the given class.
	 */
	private static <T extends Shape> T find(Slide slide, Class<T> type) {
		// Returns the first match in the order the root shape's iterator yields, so on a slide
		// with two tables the first one wins.
		ListIterator<Shape> it = slide.getRootShape().getChildIterator();
		while (it.hasNext()) {
			Shape shape = it.next();
			if (type.isInstance(shape)) {
				return type.cast(shape);
			}
		}
		// A slide without a shape of the type fails the test at once instead of returning null.
		throw new AssertionError("no " + type.getSimpleName());
	}

	@Test
	public void convertsATableFrameIntoTheTableModel() throws Exception {
		PPTContext context = convert("/pptx/content.pptx");
		TableShape table = find(context.getSlide(1), TableShape.class);
		// "Green\n" takes 0 to 5 and "Yellow\n" 6 to 12, so the first row is 6 + 7 = 13 long and
		// the second row, "A2\nB2\n", starts at 13 with length 6.
		assertEquals("Green\nYellow\nA2\nB2\n", table.getText(0, table.getTextLength()).toString());
		// cells and rows end at their last paragraph's end
		assertEquals(6, table.howLongIsElementAt(0, ElementPropertiesType.TableCellProperties));
		assertEquals(7, table.howLongIsElementAt(6, ElementPropertiesType.TableCellProperties));
		assertEquals(13, table.howLongIsElementAt(0, ElementPropertiesType.TableRowProperties));
		assertEquals(6, table.howLongIsElementAt(13, ElementPropertiesType.TableRowProperties));

		// the table names the presentation's table style and its first row and banded rows
		TablePropertiesGetter tableProperties = new TablePropertiesGetter(table.getTableProperties());
		// Both flags must be set on the table for the style's first-row and banded-row parts to
		// apply.
		assertTrue(tableProperties.isStyleFirstRow() && tableProperties.isStyleBandedRows());
		TableStyleGetter style = tableProperties.getTableStyle(context, context.getSlide(1).getTheme());
		assertEquals(UUID.fromString("5C22544A-7EE6-4342-B048-85BDC9FD1C3A"), style.getStyleID());
		// the cell's own fill and borders win over the style's
		TableCellPropertiesGetter cell = new TableCellPropertiesGetter(tableProperties, style);
		// Position 6 is the "Yellow" cell, the second cell of the first row.
		cell.init(table, 6);
		// Widths and margins are in EMUs: 2160000 is 6 cm at 360000 per cm, and the yellow fill
		// below is the cell's own colour.
		assertEquals(2160000, cell.getWidth());
		assertEquals(90000, cell.getLeftMargin());
		assertEquals(0xffffff00, ((FillProperty.SolidFill) cell.getCellFill()).getFillColor().getARGB(null));
		LineProperties border = cell.getTopBorder().getProperties();
		assertEquals(43200, ((WidthProperty) border.getProperty(LineProperties.Width)).getValue());
		TableRowPropertiesGetter row = new TableRowPropertiesGetter();
		// Position 13 is the start of the second row, whose height 720000 EMUs is 2 cm.
		row.init(table, 13);
		assertEquals(720000, row.getHeight());

		// a top cell spanning both grid columns: the cell it covers (hMerge) is left out
		TableShape merged = null;
		// No break, so if several shapes were named "Merged" the last one would be kept.
		ListIterator<Shape> it = context.getSlide(1).getRootShape().getChildIterator();
		while (it.hasNext()) {
			Shape shape = it.next();
			if ("Merged".equals(shape.getName())) {
				merged = (TableShape) shape;
			}
		}
		// Only "Wide\n" is in the first row, so the row is 5 long; the hMerge cell adds no text.
		assertEquals("Wide\nL\nR\n", merged.getText(0, merged.getTextLength()).toString());
		assertEquals(5, merged.howLongIsElementAt(0, ElementPropertiesType.TableRowProperties));
		cell = new TableCellPropertiesGetter(new TablePropertiesGetter(merged.getTableProperties()), style);
		cell.init(merged, 0);
		// The spanning cell is as wide as both grid columns, 2880000; the "R" cell at 5 + 2 = 7,
		// after "Wide\n" and "L\n", is one column, 1440000, so each column is 1440000.
		assertEquals(2880000, cell.getWidth());
		assertEquals(2, ((IntProperty) merged.getPropertiesAt(0, ElementPropertiesType.TableCellProperties)
				.getProperty(TableCellProperties.GridSpan)).getValue());
		cell.init(merged, 7);
		assertEquals(1440000, cell.getWidth());
	}

	@Test
	public void takesTheTableStylesOuterAndFirstColumnRightBorders() throws Exception {
		// the whole table's right border made thicker than its inside vertical line: the top cell
		// spanning both grid columns ends at the right edge, so it takes the outer one
		PPTContext context = convert(variant("ppt/tableStyles.xml", "<a:right><a:ln w=\"12700\"",
				"<a:right><a:ln w=\"25400\""));
		// Position 0 is "Wide", whose right edge is the table's edge and so takes the outer 25400;
		// position 5 is "L" in the first column, which takes the inside vertical line of 12700.
		assertEquals(25400, rightBorderWidth(context, 0));
		assertEquals(12700, rightBorderWidth(context, 5));

		// with first-column styling on, the first column's right border is the first-column style's
		context = convert(variant("ppt/(tableStyles|slides/slide1).xml", "<a:tblPr/>", "<a:tblPr firstCol=\"1\"/>",
				"</a:band1H>", "</a:band1H><a:firstCol><a:tcStyle><a:tcBdr><a:right><a:ln w=\"38100\"><a:solidFill>"
						+ "<a:schemeClr val=\"lt1\"/></a:solidFill></a:ln></a:right></a:tcBdr></a:tcStyle></a:firstCol>"));
		// With firstCol on, "L" at position 5 takes the first-column style's 38100 instead of the
		// inside vertical line's 12700.
		assertEquals(38100, rightBorderWidth(context, 5));
	}

	/**
	 * The right border width of the "Merged" table's cell at the given position, in the first table's style.
	 */
	private static int rightBorderWidth(PPTContext context, int position) {
		Slide slide = context.getSlide(1);
		// The style comes from the slide's first table, not from "Merged"'s own properties, so
		// both tables are measured against one style.
		TablePropertiesGetter first = new TablePropertiesGetter(find(slide, TableShape.class).getTableProperties());
		TableStyleGetter style = first.getTableStyle(context, slide.getTheme());
		ListIterator<Shape> it = slide.getRootShape().getChildIterator();
		while (it.hasNext()) {
			Shape shape = it.next();
			if ("Merged".equals(shape.getName())) {
				TableCellPropertiesGetter cell = new TableCellPropertiesGetter(
						new TablePropertiesGetter(((TableShape) shape).getTableProperties()), style);
				cell.init((TableShape) shape, position);
				// The width is read from the right border's line properties, in EMUs.
				return ((WidthProperty) cell.getRightBorder().getProperties().getProperty(LineProperties.Width)).getValue();
			}
		}
		throw new AssertionError("no Merged table");
	}

	@Test
	public void convertsACustomGeometryIntoAFreeform() throws Exception {
		PPTContext context = convert("/pptx/content.pptx");
		TextShape shape = find(context.getSlide(1), TextShape.class);
		Geometry geometry = shape.getGeometry().getGeometry();
		// The geometry is updated at 8001 by 8001 before its paths are read, which the path width
		// of 8001 below reflects.
		geometry.update(8001, 8001);
		List<CommonPath> paths = geometry.getPaths();
		assertEquals(1, paths.size());
		// moveTo, four lineTo and close, at the path's own coordinates
		List<Command> commands = paths.get(0).getCommands();
		// One moveTo, four lineTo and a close make 6 commands, so index 1 is the first lineTo,
		// index 3 the third and index 5 the close.
		assertEquals(6, commands.size());
		assertEquals(4000, ((LineToCommand) commands.get(1)).getX(), 0);
		assertEquals(4801, ((LineToCommand) commands.get(3)).getY(), 0);
		assertTrue(commands.get(5) instanceof CloseCommand);
		assertEquals(8001, paths.get(0).getWidth(), 0);
		assertNotNull(shape.getShapeFillStyle());
	}

	@Test
	public void convertsAChartPartIntoABarChart() throws Exception {
		PPTContext context = convert("/pptx/content.pptx");
		BarChartShape2D chart = find(context.getSlide(2), BarChartShape2D.class);
		assertEquals(BarDirection.Column, chart.getBarDirection());
		assertEquals(100, chart.getGapWidth());
		// the frame lists the series for the legend; its bar group holds them with the axes it names
		assertEquals(2, chart.getSeries().getChartSeries().size());
		// The frame shape carries the legend's series list; the assertions on data and axes go
		// through the group returned here.
		BarChartShape2D group = chart.getMajorAxisShape();
		// Row 0 is series S1 and row 1 is S2, each with one value per category Q1, Q2, Q3.
		assertArrayEquals(new double[] { 4, 6, 8 }, group.getSeries().getSeriesData()[0], 0);
		assertArrayEquals(new double[] { 2, 3, 5 }, group.getSeries().getSeriesData()[1], 0);
		assertArrayEquals(new String[] { "Q1", "Q2", "Q3" }, group.getSeries().getCategoriesData());
		assertArrayEquals(new String[] { "S1", "S2" }, group.getSeries().getSerieData());
		// The group's value and category axes are the ones whose ids it names, 1002 and 1001.
		assertEquals(1002, group.getValueAxis().getAxisID());
		assertEquals(1001, group.getCategoryAxis().getAxisID());
		// the value axis's grid lines, number format and label text
		assertTrue(group.getValueAxis().isDrawMajorGridLines());
		assertEquals("4.0", group.getValueAxis().applyNumberFormat(4));
		// Font size is kept in hundredths of a point, so 1400 is 14 pt.
		assertEquals(1400, ((WidthProperty) group.getValueAxis().getAxisTextStyle().getProperty(SpanProperties.FontSize))
				.getValue());
		assertEquals(LegendPosition.Right, chart.getChartLegend().getLegendPosition());
		assertEquals("Sales", chart.getTitle().getText());
		// The first series keeps its own red fill.
		assertEquals(0xffff0000, ((FillProperty.SolidFill) ((ChartSeries) group.getSeries().getChartSeries().get(0))
				.getSeriesFill()).getFillColor().getARGB(null));
	}

	@Test
	public void chartValuesBelowOneScaleTheAxisToThem() throws Exception {
		// each value a tenth: 0.4, 0.6, 0.8 and 0.2, 0.3, 0.5
		BarChartShape2D group = find(convert(chartVariant("<c:v>(\\d)</c:v>", "<c:v>0.$1</c:v>")).getSlide(2),
				BarChartShape2D.class).getMajorAxisShape();
		assertEquals(0.8, group.getSeries().getMaxSeriesValue(), 1e-9);
		// The axis' top tick, 0.9, sits above the largest value, 0.8.
		assertEquals(0.9, group.getValueAxis().getTick(group.getSeries()).getMaxTick(), 1e-9);
	}

	@Test
	public void convertsHslColours() throws Exception {
		// the series in HSL: hue 60 degrees at full saturation and half lightness is yellow, and full
		// lightness without saturation white
		PPTContext context = convert(chartVariant("<a:srgbClr val=\"ff0000\"/>",
				"<a:hslClr hue=\"3600000\" sat=\"100000\" lum=\"50000\"/>", "<a:srgbClr val=\"0000ff\"/>",
				"<a:hslClr hue=\"0\" sat=\"0\" lum=\"100000\"/>"));
		List<?> series = find(context.getSlide(2), BarChartShape2D.class).getMajorAxisShape().getSeries()
				.getChartSeries();
		assertEquals(0xffffff00, ((FillProperty.SolidFill) ((ChartSeries) series.get(0)).getSeriesFill()).getFillColor()
				.getARGB(null));
		assertEquals(0xffffffff, ((FillProperty.SolidFill) ((ChartSeries) series.get(1)).getSeriesFill()).getFillColor()
				.getARGB(null));
	}

	@Test
	public void convertsBulletsFontsAndLineDetails() throws Exception {
		PPTContext context = convert("/pptx/content.pptx");
		TextShape list = null, arrow = null;
		ListIterator<Shape> it = context.getSlide(1).getRootShape().getChildIterator();
		while (it.hasNext()) {
			Shape shape = it.next();
			// The loop keeps looking after a match, so both named shapes are found in one pass.
			if ("List".equals(shape.getName())) {
				list = (TextShape) shape;
			} else if ("Arrow".equals(shape.getName())) {
				arrow = (TextShape) shape;
			}
		}
		// "Dot item\nNumber item\nPlain\n": a red character bullet at 150 %, an Arial bullet font, a hanging
		// indent and 150 % line spacing; then a number bullet from 3 with 6 points before
		ElementProperties first = list.getPropertiesAt(0, ElementPropertiesType.ParagraphProperties);
		// Position 0 is in "Dot item\n", the first paragraph.
		assertEquals('\u2022', ((TextBulletProperty.CharBullet) first.getProperty(ParagraphProperties.TextBullet))
				.getBulletText());
		assertEquals(0xffff0000, ((ColorProperty) first.getProperty(ParagraphProperties.TextBulletColor)).getARGB(null));
		// The bullet size is in thousandths of a percent, so 150000 is 150%.
		assertEquals(150000, ((WidthProperty) first.getProperty(ParagraphProperties.TextBulletSize)).getValue());
		assertEquals("Arial", ((StringProperty) ((ContainerProperty<?>) first
				.getProperty(ParagraphProperties.TextBulletTypeface)).getProperties().getProperty(FontProperties.TypefaceTypeface))
				.getValue());
		// The margin is 342900 EMUs, 0.375 inch at 914400 per inch; an equal negative first-line
		// indent hangs the bullet into it.
		assertEquals(342900, ((WidthProperty) first.getProperty(ParagraphProperties.LeftMargin)).getValue());
		assertEquals(-342900, ((WidthProperty) first.getProperty(ParagraphProperties.FirstLineIndent)).getValue());
		// Only the unit of the line spacing is checked here: it is a percentage, not points.
		assertEquals(WidthProperty.PROMILS, ((WidthProperty) first.getProperty(ParagraphProperties.LineSpacing)).getType());
		// a right tab stop at 5 cm, half-inch default tabs, lines centred on the font
		TabElement tab = ((TabsProperty) first.getProperty(ParagraphProperties.TabList)).getArrayCopy().get(0);
		// 1800000 EMUs is 5 cm; the default tab space of 457200 is half an inch.
		assertEquals(1800000, tab.getPosition());
		assertEquals(TabElement.Alignment.Right, tab.getAlignment());
		assertEquals(457200, ((WidthProperty) first.getProperty(ParagraphProperties.DefaultTabSpace)).getValue());
		assertEquals(ParagraphStyle.TextAlignment.Center,
				((EnumProperty<?>) first.getProperty(ParagraphProperties.FontAlignment)).getValue());
		// "Dot item\n" is 9 long, so position 9 starts "Number item\n".
		ElementProperties second = list.getPropertiesAt(9, ElementPropertiesType.ParagraphProperties);
		TextBulletProperty.AutoNumberBullet number = (TextBulletProperty.AutoNumberBullet) second
				.getProperty(ParagraphProperties.TextBullet);
		assertEquals(TextBulletNumberType.ArabicPeriod, number.getType());
		assertEquals(3, number.getStartNumber());
		assertEquals(WidthProperty.POINT, ((WidthProperty) second.getProperty(ParagraphProperties.SpaceBefore)).getType());
		// a margin of 0 given is kept (over the list style's), with no bullet
		ElementProperties third = list.getPropertiesAt(21, ElementPropertiesType.ParagraphProperties);
		assertEquals(0, ((WidthProperty) third.getProperty(ParagraphProperties.LeftMargin)).getValue());
		assertTrue(third.getProperty(ParagraphProperties.TextBullet) instanceof TextBulletProperty.NoneBullet);
		// a paragraph without a margin of its own leaves the list style's
		assertNull(find(context.getSlide(1), TableShape.class).getPropertiesAt(0, ElementPropertiesType.ParagraphProperties)
				.getProperty(ParagraphProperties.LeftMargin));

		// an underlined Courier New run, then a struck-through one in the theme's font (left to the default)
		ElementProperties span = list.getPropertiesAt(0, ElementPropertiesType.SpanProperties);
		assertEquals("Courier New", ((StringProperty) ((ContainerProperty<?>) span.getProperty(SpanProperties.LatinFontName))
				.getProperties().getProperty(FontProperties.TypefaceTypeface)).getValue());
		assertEquals(SpanStyle.UnderlineType.SINGLE, ((EnumProperty<?>) span.getProperty(SpanProperties.Underline)).getValue());
		// Position 9 is the second paragraph's first run, the struck-through one.
		span = list.getPropertiesAt(9, ElementPropertiesType.SpanProperties);
		assertEquals(SpanStyle.StrikeThroughType.Single,
				((EnumProperty<?>) span.getProperty(SpanProperties.StrikeThrough)).getValue());
		// The run names no Latin font, so the property is null and the theme's font applies.
		assertNull(span.getProperty(SpanProperties.LatinFontName));

		// a blue dashed double line, round caps and joins, a large triangle at its end
		LinePropertiesGetter line = new LinePropertiesGetter(arrow.getOutlineStyle());
		// Line widths are in EMUs, 12700 per point, so 38100 is 3 pt.
		assertEquals(38100, line.getWidth());
		assertEquals(LineDashProperty.DASH, line.getDashProperty());
		assertEquals(LineCompoundType.DOUBLE_LINES, line.getCompoundType());
		assertEquals(LineStyle.LineCap.Round, line.getLineCap());
		assertEquals(LineStyle.LineJoin.Round, line.getLineJoin());
		assertEquals(LineStyle.EndType.TRIANGLE, line.getTailLineEndType());
		assertEquals(LineStyle.EndWidth.Large, line.getTailLineEndWidth());
		assertEquals(LineStyle.EndLength.Medium, line.getTailLineEndLength());
	}

	@Test
	public void convertsAShapeStyleAndTextBodyProperties() throws Exception {
		PPTContext context = convert("/pptx/content.pptx");
		Slide slide = context.getSlide(2);
		TextShape styled = null;
		ListIterator<Shape> it = slide.getRootShape().getChildIterator();
		while (it.hasNext()) {
			Shape shape = it.next();
			// Found by its name, as slide 2 also holds a chart shape.
			if ("Styled".equals(shape.getName())) {
				styled = (TextShape) shape;
			}
		}
		// no fill or line of its own: the theme's first fill and line in accent 1
		assertNull(styled.getShapeFillStyle());
		assertTrue(styled.getDefaultFillStyle(slide.getTheme()) instanceof FillProperty.SolidFill);
		assertEquals(ColorScheme.ColorSchemeEnum.Accent1,
				((ColorProperty.SchemeColorProperty) styled.getDefaultFillColor()).getColorSchemeIndex());
		assertNotNull(styled.getDefaultOutlineStyle(slide.getTheme()));
		// its own insets and wrapping, and its list style's centred first level
		assertEquals(0, ((WidthProperty) styled.getTextBodyProperties().getProperty(TextBodyProperties.PaddingLeft))
				.getValue());
		// Only the insets written in the file are set; PaddingRight is left null for the default.
		assertNull(styled.getTextBodyProperties().getProperty(TextBodyProperties.PaddingRight));
		assertFalse(((BooleanProperty) styled.getTextBodyProperties().getProperty(TextBodyProperties.AutoWrap))
				.getBooleanValue());
		// Lvl[0] is the list style's first level.
		ParagraphProperties level1 = (ParagraphProperties) ((ContainerProperty<?>) styled.getListProperties()
				.getProperty(ListProperties.Lvl[0])).getProperties();
		assertEquals(ParagraphStyle.Alignment.Center, ((EnumProperty<?>) level1.getProperty(ParagraphProperties.Alignment_2))
				.getValue());
	}

	@Test
	public void convertsThreeDimensionalAndOfPieCharts() throws Exception {
		// view3D is put just after autoTitleDeleted, the place the chart part has for it.
		String view3D = "<c:autoTitleDeleted val=\"0\"/><c:view3D><c:rotX val=\"15\"/><c:rotY val=\"20\"/></c:view3D>";
		// "barChart>" matches both the opening and the closing tag, so the whole element is
		// renamed; overlap is then replaced by gapDepth and shape.
		PPTContext context = convert(chartVariant("<c:autoTitleDeleted val=\"0\"/>", view3D, "barChart>", "bar3DChart>",
				"<c:overlap val=\"0\"/>", "<c:gapDepth val=\"150\"/><c:shape val=\"cylinder\"/>"));
		BarChartShape3D bars = find(context.getSlide(2), BarChartShape3D.class);
		assertEquals(BarChartShape3D.ShapeType.Cylinder, bars.getShapeType());
		assertEquals(150, bars.getGapDepth());
		// The first axis id comes from the chart's first axId, the category axis 1001.
		assertEquals(1001, bars.getFirstAxisID().getValue());
		assertEquals(15, ((IntProperty) bars.getView3DProperties().getProperty(View3DProperties.XRotation)).getValue());
		assertEquals(2, bars.getSeries().getChartSeries().size());

		// the bar chart's group as a bar of a pie putting its last point in the bar
		context = convert(chartVariant("<c:barChart>.*</c:barChart>",
				"<c:ofPieChart><c:ofPieType val=\"bar\"/><c:varyColors val=\"1\"/>"
						+ "<c:ser><c:idx val=\"0\"/><c:order val=\"0\"/><c:val><c:numLit><c:ptCount val=\"3\"/>"
						+ "<c:pt idx=\"0\"><c:v>4</c:v></c:pt><c:pt idx=\"1\"><c:v>6</c:v></c:pt>"
						+ "<c:pt idx=\"2\"><c:v>8</c:v></c:pt></c:numLit></c:val></c:ser>"
						+ "<c:splitType val=\"pos\"/><c:splitPos val=\"1\"/><c:secondPieSize val=\"50\"/></c:ofPieChart>"));
		OfPieChartShape ofPie = find(context.getSlide(2), OfPieChartShape.class);
		assertEquals(OfPieType.Bar, ofPie.getOfPieType());
		assertEquals(SplitType.Position, ofPie.getSplitType());
		assertEquals(1, ofPie.getSplitPosition(), 0);
		assertEquals(50, ofPie.getSecondPieSizeValue());
		assertArrayEquals(new double[] { 4, 6, 8 }, ofPie.getSeries().getSeriesData()[0], 0);
	}

	@Test
	public void takesAChartsManualPlotAreaLayout() throws Exception {
		// Replaces the empty plot-area layout with a manual one giving x, y, w and h as fractions
		// of the chart.
		PPTContext context = convert(chartVariant("<c:plotArea><c:layout/>", "<c:plotArea><c:layout><c:manualLayout>"
				+ "<c:layoutTarget val=\"inner\"/><c:xMode val=\"edge\"/><c:yMode val=\"edge\"/><c:x val=\"0.1\"/>"
				+ "<c:y val=\"0.2\"/><c:w val=\"0.6\"/><c:h val=\"0.7\"/></c:manualLayout></c:layout>"));
		ManualLayoutProperties layout = find(context.getSlide(2), BarChartShape2D.class).getPlotAreaLayout();
		assertEquals(LayoutTargetEnum.Inner, ((EnumProperty<?>) layout.getProperty(ManualLayoutProperties.LayoutTarget))
				.getValue());
		assertEquals(LayoutModeEnum.Edge, ((EnumProperty<?>) layout.getProperty(ManualLayoutProperties.LeftMode)).getValue());
		// Only the x and y modes are given, so the width mode stays unset.
		assertNull(layout.getProperty(ManualLayoutProperties.WidthMode));
		assertEquals(0.6, ((DoubleProperty) layout.getProperty(ManualLayoutProperties.Width)).getValue(), 0);
		// content.pptx's own plot area is laid out automatically
		assertNull(find(convert("/pptx/content.pptx").getSlide(2), BarChartShape2D.class).getPlotAreaLayout());
	}


	@Test
	public void aCancelledLoadClosesThePackage() throws Exception {
		File file = new File(getClass().getResource("/pptx/slides.pptx").toURI());
		// The real package is opened first; the wrapper below hands every call on to it and only
		// adds the record of close.
		final IZipFile zip = IZipFile.open(file);
		final boolean[] closed = { false };
		IZipFile watched = new IZipFile() {
			public ZipEntry getEntry(String name) {
				return zip.getEntry(name);
			}

			public InputStream getInputStream(ZipEntry entry) throws IOException {
				return zip.getInputStream(entry);
			}

			public Enumeration<? extends ZipEntry> entries() {
				return zip.entries();
			}

			public void close() throws IOException {
				// Set before the real close, so it is recorded even if close throws.
				closed[0] = true;
				zip.close();
			}
		};
		try {
			// The extractor is cancelled before loading, so load must end with
			// ExtractCanceledException; fail() catches a load that returns normally.
			load(new PPTContext(file, RuntimeEnvironment.getApplication()), watched, true);
			fail();
		} catch (ExtractCanceledException expected) {
		}
		// The package must be closed on the cancelled path too.
		assertTrue(closed[0]);
	}

	@Test
	public void loadsAMasterThemesImageAfterAnExternalOne() throws Exception {
		File file = File.createTempFile("theme", ".pptx", tmp.getRoot());
		try (ZipFile in = new ZipFile(new File(getClass().getResource("/pptx/slides.pptx").toURI()));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			// Every entry of slides.pptx is copied unchanged, then two more are added.
			for (ZipEntry entry : Collections.list(in.entries())) {
				out.putNextEntry(new ZipEntry(entry.getName()));
				try (InputStream is = in.getInputStream(entry)) {
					byte[] buf = new byte[8192];
					for (int n; (n = is.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
				}
			}
			out.putNextEntry(new ZipEntry("ppt/media/texture.png"));
			// Only the first four bytes of the PNG signature: the test checks that the part is
			// loaded, not that it decodes.
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G' });
			// The theme's relationships list an external image first (rId1) and then the package's
			// texture (rId2).
			out.putNextEntry(new ZipEntry("ppt/theme/_rels/theme1.xml.rels"));
			String image = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";
			out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
					+ "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
					+ "<Relationship Id=\"rId1\" Type=\"" + image + "\" Target=\"http://example.com/a.png\" TargetMode=\"External\"/>"
					+ "<Relationship Id=\"rId2\" Type=\"" + image + "\" Target=\"../media/texture.png\"/>"
					+ "</Relationships>").getBytes("UTF-8"));
		}
		ResourceEntityContainer res = load(new PPTContext(file, RuntimeEnvironment.getApplication()), IZipFile.open(file), false);
		// The internal image must be in the container even though an external image comes before
		// it; paths start with a slash at the package root.
		assertTrue(res.contain(new ResourcePath("/ppt/media/texture.png")));
	}
}
