package com.lanrobex.office.powerpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.lanrobex.office.FileStorageProvider;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.convert.DocumentConvertor;
import com.lanrobex.office.powerpoint.extract.ExtractStatusListener;
import com.lanrobex.office.powerpoint.extract.PPT2003Extractor;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.IImageSource;
import com.lanrobex.office.powerpoint.model.objects.Slide;
import com.lanrobex.office.powerpoint.model.shape.GroupShape;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;

import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.StringProperty;
import com.lanrobex.office.powerpoint.properties.TextBulletProperty;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.ext.TextBulletNumberType;
import com.lanrobex.olereader.OleReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.util.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * .ppt files (made by LibreOffice, kept gzipped) read by PPT2003Extractor and turned into slides
 * by PPT2003Convertor: tiny.ppt (a title and a rectangle with text) and slides.ppt (three slides).
 */
@RunWith(RobolectricTestRunner.class)
public class PPT2003ConvertorTest {

	/** The shapes of a slide and of its groups, in order. */
	private static List<Shape> shapes(GroupShape group, List<Shape> out) {
		ListIterator<Shape> it = group.getChildIterator();
		while (it.hasNext()) {
			Shape shape = it.next();
			out.add(shape);
			if (shape instanceof GroupShape) {
				shapes((GroupShape) shape, out);
			}
		}
		return out;
	}

	private static String text(Shape shape) {
		TextShape ts = (TextShape) shape;
		return ts.getText(0, ts.getTextLength()).toString();
	}

	private static ElementProperties at(Shape shape, int position, ElementPropertiesType type) {
		return ((TextShape) shape).getPropertiesAt(position, type);
	}

	private static int rgb(Property fill) {
		return ((FillProperty.SolidFill) fill).getFillColor().getARGB(null) & 0xffffff;
	}

	@Test
	public void convertsThreeSlides() throws Exception {
		// slides.ppt (LibreOffice): a title in 40 pt bold green DejaVu Serif, two bullets (a dark red
		// Wingdings circle) and a paragraph numbered from 3; a red ellipse with a navy line and a
		// green picture; a table
		PPTContext context = convert("slides");
		assertEquals(3, context.getSlideCount());

		List<Shape> first = shapes(context.getSlide(1).getRootShape(), new ArrayList<Shape>());
		assertEquals("Title One\r", text(first.get(0)));
		ElementProperties span = at(first.get(0), 0, ElementPropertiesType.SpanProperties);
		assertEquals(4000, ((WidthProperty) span.getProperty(SpanProperties.FontSize)).getValue());
		assertTrue(((BooleanProperty) span.getProperty(SpanProperties.Bold)).getBooleanValue());
		assertEquals(0x008000, rgb(span.getProperty(SpanProperties.TextFill)));
		assertEquals("DejaVu Serif", typeface(span.getProperty(SpanProperties.LatinFontName)));
		assertEquals("First bullet\rSecond bullet\rNumbered\r", text(first.get(1)));
		for (int position : new int[] { 0, 13 }) {
			ElementProperties paragraph = at(first.get(1), position, ElementPropertiesType.ParagraphProperties);
			assertEquals('\uf06c', ((TextBulletProperty.CharBullet) paragraph.getProperty(ParagraphProperties.TextBullet))
					.getBulletText());
			assertEquals("Wingdings", typeface(paragraph.getProperty(ParagraphProperties.TextBulletTypeface)));
		}
		// the third paragraph is numbered from 3 (the number scheme of the shape's StyleTextProp9Atom)
		TextBulletProperty.AutoNumberBullet number = (TextBulletProperty.AutoNumberBullet) at(first.get(1), 27,
				ElementPropertiesType.ParagraphProperties).getProperty(ParagraphProperties.TextBullet);
		assertEquals(TextBulletNumberType.ArabicPeriod, number.getType());
		assertEquals(3, number.getStartNumber());
		// the title's paragraph says "no bullet" (its bullet flag is off)
		assertTrue(at(first.get(0), 0, ElementPropertiesType.ParagraphProperties)
				.getProperty(ParagraphProperties.TextBullet) instanceof TextBulletProperty.NoneBullet);

		List<Shape> second = shapes(context.getSlide(2).getRootShape(), new ArrayList<Shape>());
		TextShape ellipse = (TextShape) second.get(0);
		assertEquals("Ellipse", ellipse.getName());
		assertNotNull(ellipse.getGeometry());
		assertEquals(0xff0000, rgb(ellipse.getShapeFillStyle()));
		assertEquals(36000, ((WidthProperty) ellipse.getOutlineStyle().getProperty(LineProperties.Width)).getValue());
		assertEquals(0x000080, rgb(ellipse.getOutlineStyle().getProperty(LineProperties.Fill)));
		assertEquals("Shape\r", text(ellipse));
		// the picture's PNG (16 x 16) reaches the model
		IImageSource image = context.getBlipResource(((PictureShape) second.get(1)).getBlipFill().getBlipRef());
		BitmapFactory.Options size = context.getImageLoader().measureBitmap(image);
		assertEquals(16, size.outWidth);
		assertEquals(16, size.outHeight);

		// LibreOffice writes the table as a group of cells
		List<Shape> third = shapes(context.getSlide(3).getRootShape(), new ArrayList<Shape>());
		assertTrue(third.get(0) instanceof GroupShape);
		assertEquals("A1\r|B1\r|A2\r|B2\r", text(third.get(1)) + "|" + text(third.get(2)) + "|" + text(third.get(3)) + "|"
				+ text(third.get(4)));
	}

	@Test
	public void fillsTheMasterFields() throws Exception {
		// the slides show the master's date, footer and slide number placeholders (their header and
		// footer flags); in the text a '*' stands for the field: the user's date (its flag is set, its
		// text empty), the footer, the number
		PPTContext context = convert("slides");
		List<Shape> shapes = shapes(context.getSlide(2).getRootShape(), new ArrayList<Shape>());
		assertEquals("\r|Foot\r|2\r", text(shapes.get(2)) + "|" + text(shapes.get(3)) + "|" + text(shapes.get(4)));
		// the master's placeholders for fields have their bullet flag off
		assertTrue(at(shapes.get(2), 0, ElementPropertiesType.ParagraphProperties)
				.getProperty(ParagraphProperties.TextBullet) instanceof TextBulletProperty.NoneBullet);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void bodyParagraphTakesTheMasterBullet() throws Exception {
		// placeholders.ppt: a body placeholder whose first paragraph carries no bullet flag of its
		// own (the second's is off) under a master whose first body level has its bullet on
		PPTContext context = convert("placeholders");
		TextShape body = (TextShape) shapes(context.getSlide(1).getRootShape(), new ArrayList<Shape>()).get(1);
		assertEquals("Level one\rAnother\r", text(body));
		// the first paragraph leaves its bullet to the list style the master's level gives
		assertNull(at(body, 0, ElementPropertiesType.ParagraphProperties).getProperty(ParagraphProperties.TextBullet));
		ParagraphProperties level = ((ContainerProperty<ParagraphProperties>) body.getListProperties()
				.getProperty(ListProperties.Lvl[0])).getProperties();
		assertEquals('\u2022', ((TextBulletProperty.CharBullet) level.getProperty(ParagraphProperties.TextBullet))
				.getBulletText());
		assertTrue(at(body, 10, ElementPropertiesType.ParagraphProperties)
				.getProperty(ParagraphProperties.TextBullet) instanceof TextBulletProperty.NoneBullet);
	}

	@Test
	public void keepsEveryTitleMasterOfTheMaster() throws Exception {
		// slides.ppt saved once more with two title masters on its one main master: copies of slide 2
		// (at 9854, 1082 bytes; its first shape id at 180 made new) as persist ids 10 and 11, named
		// 0x80000001 and 0x80000002 in the master list; slide 1 uses the second
		PPTContext context = convert(edited("slides", (document, user) -> {
			ByteBuffer out = ByteBuffer.allocate(document.length + 1918 + 2 * 1082 + 28 + 36)
					.order(ByteOrder.LITTLE_ENDIAN);
			out.put(document).putInt(8228, 0x80000002);
			// the DocumentContainer (persist 1, at 0) with two SlidePersistAtoms after the master's (at
			// 1188) in the master list (at 1180)
			int doc = out.position();
			out.put(document, 0, 1216);
			for (int i = 1; i <= 2; i++) {
				out.putInt(0x03F30000).putInt(20).putInt(9 + i).putInt(0).putInt(0).putInt(0x80000000 + i).putInt(0);
			}
			out.put(document, 1216, 1862 - 1216);
			out.putInt(doc + 4, 1854 + 56).putInt(doc + 1184, 28 + 56);
			int[] masters = new int[2];
			for (int i = 0; i < 2; i++) {
				masters[i] = out.position();
				out.put(document, 9854, 1082).putInt(masters[i] + 180, 0x7000 + 0x400 * i);
			}
			// their persist directory and a UserEditAtom leading to the first (at 14714)
			int directory = out.position();
			out.putInt(0x17720000).putInt(20).putInt(1 | 1 << 20).putInt(doc).putInt(10 | 2 << 20).putInt(masters[0])
					.putInt(masters[1]);
			int edit = out.position();
			out.put(document, 14714, 36).putInt(edit + 16, 14714).putInt(edit + 20, directory).putInt(edit + 28, 11);
			ByteBuffer.wrap(user).order(ByteOrder.LITTLE_ENDIAN).putInt(16, edit);
			return out.array();
		}));
		assertEquals(3, context.getSlideCount());
	}

	@Test
	public void spaceAfterIsAShareOfTheLine() throws Exception {
		// slides.ppt with the first body paragraph's space after (at 9136) set to 50: half a line
		PPTContext context = convert(edited("slides", (document, user) -> {
			document[9136] = 50;
			document[9137] = 0;
			return document;
		}));
		WidthProperty after = (WidthProperty) at(shapes(context.getSlide(1).getRootShape(), new ArrayList<Shape>())
				.get(1), 0, ElementPropertiesType.ParagraphProperties).getProperty(ParagraphProperties.SpaceAfter);
		assertEquals(WidthProperty.PROMILS, after.getType());
		assertEquals(50000, after.getValue());
	}

	@Test
	public void undefinedBulletColourLeavesTheTextColour() throws Exception {
		// slides.ppt with the first body paragraph's bullet colour (at 9128) set to 0xFFFFFFFF
		PPTContext context = convert(edited("slides", (document, user) -> {
			ByteBuffer.wrap(document).putInt(9128, -1);
			return document;
		}));
		ColorProperty colour = (ColorProperty) at(shapes(context.getSlide(1).getRootShape(), new ArrayList<Shape>())
				.get(1), 0, ElementPropertiesType.ParagraphProperties).getProperty(ParagraphProperties.TextBulletColor);
		assertEquals(ColorScheme.ColorSchemeEnum.TextColor,
				((ColorProperty.SchemeColorProperty) colour).getColorSchemeIndex());
	}

	private interface Edit {
		/** The new PowerPoint Document stream; the Current User stream is changed in place. */
		byte[] apply(byte[] document, byte[] user) throws Exception;
	}

	/** A test file with its PowerPoint Document and Current User streams as edit leaves them. */
	private static File edited(String name, Edit edit) throws Exception {
		File file = PptViewTest.unzip(name);
		POIFSFileSystem fs;
		try (InputStream in = new FileInputStream(file)) {
			fs = new POIFSFileSystem(in);
		}
		byte[] user = IOUtils.toByteArray(fs.createDocumentInputStream("Current User"));
		byte[] document = edit.apply(IOUtils.toByteArray(fs.createDocumentInputStream("PowerPoint Document")), user);
		fs.getRoot().getEntry("PowerPoint Document").delete();
		fs.getRoot().getEntry("Current User").delete();
		fs.createDocument(new ByteArrayInputStream(document), "PowerPoint Document");
		fs.createDocument(new ByteArrayInputStream(user), "Current User");
		try (OutputStream out = new FileOutputStream(file)) {
			fs.writeFilesystem(out);
		}
		return file;
	}

	@SuppressWarnings("unchecked")
	private static String typeface(Property font) {
		return ((StringProperty) ((ContainerProperty<FontProperties>) font).getProperties()
				.getProperty(FontProperties.TypefaceTypeface)).getValue();
	}

	private PPTContext convert(String name) throws Exception {
		return convert(PptViewTest.unzip(name));
	}

	private PPTContext convert(File file) throws Exception {
		PPTContext context = new PPTContext(file, RuntimeEnvironment.getApplication());
		final File dir = file.getParentFile();
		// as the session builder sets it up
		context.setTempFileManager(new TempFileManager(new FileStorageProvider() {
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
		}));
		ResourceEntityContainer res = new ResourceEntityContainer(context);
		PPT2003Extractor extractor = new PPT2003Extractor();
		extractor.setSource(OleReader.open(file));
		final Exception[] failure = new Exception[1];
		extractor.setExtractStatusListener(new ExtractStatusListener() {
			public void onExtractStart() {
			}

			public void onExtractProgressChanged(int progress) {
			}

			public void onExtractCanceled() {
			}

			public void onExtractException(Exception e) {
				failure[0] = e;
			}

			public void onExtractFinish() {
			}
		});
		extractor.extractContent(context, res);
		if (failure[0] != null) {
			throw failure[0];
		}
		DocumentConvertor convertor = extractor.createConvertor();
		convertor.setConvertStatusListener(new DocumentConvertor.ConvertStatusListener() {
			public void onConvertStart() {
			}

			public void onConvertProgressChanged(int progress) {
			}

			public void onConvertCanceled() {
			}

			public void onConvertException(Exception e) {
				failure[0] = e;
			}

			public void onConvertFinish() {
			}
		});
		// as the document session runs it
		convertor.change(PPTContextAccessor.getInstance(context), res);
		if (failure[0] != null) {
			throw failure[0];
		}
		return context;
	}

	@Test
	public void convertsSlideWithText() throws Exception {
		PPTContext context = convert("tiny");
		assertEquals(1, context.getSlideCount());
		Slide slide = context.getSlide(context.getPresentationProperties().getFirstSlideNumber());
		assertNotNull(slide);
		StringBuilder text = new StringBuilder();
		ListIterator<Shape> it = slide.getRootShape().getChildIterator();
		while (it.hasNext()) {
			Shape shape = it.next();
			if (shape instanceof TextShape) {
				TextShape ts = (TextShape) shape;
				text.append(ts.getContentTree().getText(0, ts.getContentTree().getTextLength())).append('|');
			}
		}
		System.out.println("slide text: " + text);
		assertTrue(text.toString(), text.toString().contains("Hello PPT"));
		assertTrue(text.toString(), text.toString().contains("Box text"));
	}
}
