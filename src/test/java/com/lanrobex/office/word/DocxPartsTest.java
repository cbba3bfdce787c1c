package com.lanrobex.office.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.WordViewController;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.impl.IndexedTextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.word.content.GroupShape;
import com.lanrobex.office.word.content.Paragraph;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.rendering.paragraph.ListItem;
import com.lanrobex.office.word.resource.ResourceCenter;
import com.lanrobex.office.word.resource.ResourceCenterImpl;
import com.lanrobex.office.word.view.WordViewImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The .docx text box, VML shape and field handlers, from DocumentViewFactory. word/textbox.docx
 * (LibreOffice; its text box then given a bold run, a FORMTEXT form field, a hyperlink, a VML
 * picture and a table by hand) holds a VML text box (v:shape with v:textbox, the fallback of a
 * wps shape), a PAGE field, a hyperlink, a text box neither filled nor stroked, with an inset, a
 * smart tag, a DrawingML picture and content controls (v:rect), and a group (v:group) of two
 * text boxes and a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h600dp-mdpi")
public class DocxPartsTest {
	static final int W = 400, H = 600;
	/** The text box's fill colour (fillcolor="#729fcf"). */
	static final int BOX = Color.rgb(0x72, 0x9f, 0xcf);
	/** The fill of the text boxes of the group (fillcolor="#f0c000"). */
	static final int AMBER = Color.rgb(0xf0, 0xc0, 0x00);

	DocumentView view;
	WordViewController controller;

	/** Opens the file as WordViewTest does and takes its view. */
	void open(String name) throws Exception {
		WordViewTest word = new WordViewTest();
		word.open(name);
		view = word.view;
		controller = word.controller;
	}

	void open(File f) throws Exception {
		WordViewTest word = new WordViewTest();
		word.openFile(f);
		view = word.view;
		controller = word.controller;
	}

	/** A copy of the test file whose part has each text of fromTo replaced by the text after it. */
	static File edited(String name, String part, String... fromTo) throws Exception {
		return edited(WordViewTest.resource(name), part, fromTo);
	}

	static File edited(File f, String part, String... fromTo) throws Exception {
		byte[] docx = java.nio.file.Files.readAllBytes(f.toPath());
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(docx));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				byte[] data = in.readAllBytes();
				if (e.getName().equals(part)) {
					String xml = new String(data, "UTF-8");
					for (int i = 0; i < fromTo.length; i += 2) {
						assertTrue(fromTo[i], xml.contains(fromTo[i]));
						xml = xml.replace(fromTo[i], fromTo[i + 1]);
					}
					data = xml.getBytes("UTF-8");
				}
				out.putNextEntry(new ZipEntry(e.getName()));
				out.write(data);
			}
		}
		return f;
	}

	WordDocument document() {
		return ((WordViewImpl) view.asView()).getWordDoc().wordDocument();
	}

	static String boxText(Shape shape) {
		IndexedTextDocument box = shape.getShapeText().getTxbxContent();
		return box.getText(0, box.getTextLength()).toString();
	}

	/** The text box shape whose text holds that. */
	Shape textBox(String text) {
		WordDocument doc = document();
		for (int i = 0; i < doc.getShapesCount(); i++)
			if (doc.getShape(i).hasShapeText() && boxText(doc.getShape(i)).contains(text))
				return doc.getShape(i);
		throw new AssertionError("no text box with " + text);
	}

	@Test
	public void textBoxTextIsImportedAndDrawn() throws Exception {
		open("word/textbox.docx");
		String text = WordViewTest.text(controller);
		assertTrue(text, text.contains("Before the box"));
		// the PAGE field shows its result
		assertTrue(text, text.contains("Page 1 here"));

		// the VML text box and the VML picture in it became shapes (with the plain box, its
		// picture and the group below: five); the box's text holds its paragraphs, form field
		// result, hyperlink, the picture's mark and its table's cells
		assertEquals(5, document().getShapesCount());
		String boxText = boxText(textBox("Text in the box"));
		assertTrue(boxText, boxText.contains("Text in the box"));
		assertTrue(boxText, boxText.contains("Filled and linked\ue008"));
		assertTrue(boxText, boxText.contains("C1") && boxText.contains("C2"));

		// drawn: the box's fill, with the dark text of its first line (above the table) inside it
		Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.WHITE);
		view.asView().draw(new Canvas(bmp));
		int left = W, top = H, right = -1, bottom = -1, fill = 0;
		for (int y = 0; y < H; y++)
			for (int x = 0; x < W; x++)
				if (bmp.getPixel(x, y) == BOX) {
					fill++;
					left = Math.min(left, x);
					right = Math.max(right, x);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
		assertTrue("box fill pixels " + fill, fill > 2000);
		int dark = 0;
		for (int y = top; y <= top + 40; y++)
			for (int x = left; x <= right; x++) {
				int p = bmp.getPixel(x, y);
				if (Color.red(p) < 80 && Color.green(p) < 80 && Color.blue(p) < 80)
					dark++;
			}
		assertTrue("dark pixels in the box " + dark, dark > 30);
	}

	@Test
	public void textBoxFillOutlineAndInsetFollowTheShape() throws Exception {
		open("word/textbox.docx");
		// fillcolor and a v:stroke colour
		Shape blue = textBox("Text in the box");
		assertEquals(BOX, ((FillProperty.SolidFill) blue.getShapeFill()).getFillColor().getARGB(null));
		assertEquals(Color.rgb(0x34, 0x65, 0xa4),
				((FillProperty.SolidFill) blue.getShapeOutline().getFill()).getFillColor().getARGB(null));
		// filled="f" stroked="f", its text inset 0.25in (360 twips) left and right, 0 top
		Shape plain = textBox("Plain box");
		// its smart tag and content control (block-level, holding a run-level one) keep their text
		assertTrue(boxText(plain), boxText(plain).contains("Plain box in Paris"));
		// and its DrawingML picture its mark
		assertTrue(boxText(plain), boxText(plain).contains("in Paris\ue001"));
		assertTrue(boxText(plain), boxText(plain).contains("Tagged"));
		assertTrue(plain.getShapeFill() instanceof FillProperty.NoFill);
		assertTrue(plain.getShapeOutline().getFill() instanceof FillProperty.NoFill);
		assertEquals(360, plain.getShapeText().getLeftMargin().getValue());
		assertEquals(0, plain.getShapeText().getTopMargin().getValue());
	}

	/** A table grid column without a width (0 wide) leaves the table's text, in the body and in a text box. */
	@Test
	public void gridColumnWithoutAWidthKeepsTheTable() throws Exception {
		open(edited("word/textbox.docx", "word/document.xml", "<w:gridCol w:w=\"1400\"/><w:gridCol",
				"<w:gridCol/><w:gridCol"));
		String boxText = boxText(textBox("Text in the box"));
		assertTrue(boxText, boxText.contains("C1") && boxText.contains("C2"));
		open(edited("word/marks.docx", "word/document.xml", "<w:gridCol w:w=\"421\"/>", "<w:gridCol/>"));
		String text = WordViewTest.text(controller);
		assertTrue(text, text.contains("B1"));
	}

	/** Saved and opened again, the text box keeps its fill colour; its outline colour is written. */
	@Test
	public void textBoxKeepsItsColoursWhenSaved() throws Exception {
		WordSaveTest save = new WordSaveTest();
		save.saveAndReopen("word/textbox.docx", null);
		view = save.view;
		assertEquals(BOX, ((FillProperty.SolidFill) textBox("Text in the box").getShapeFill()).getFillColor().getARGB(null));
		try (ZipFile zip = new ZipFile(save.saved)) {
			String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), "UTF-8");
			assertTrue(xml, xml.contains("strokecolor=\"#3465a4\""));
		}
	}

	/** Text that the parser hands over in pieces, around an entity, is kept whole in a text box. */
	@Test
	public void textBoxKeepsTextAroundAnEntity() throws Exception {
		open(edited("word/textbox.docx", "word/document.xml", "<w:t>Plain box</w:t>", "<w:t>Fish &amp; Chips box</w:t>"));
		String boxText = boxText(textBox("Chips"));
		assertTrue(boxText, boxText.contains("Fish & Chips box"));
	}

	/** A struck run whose double strike is then turned off stays struck, in the body and in a text box. */
	@Test
	public void struckRunStaysStruck() throws Exception {
		String strike = "<w:strike/><w:dstrike w:val=\"0\"/>";
		open(edited("word/textbox.docx", "word/document.xml", "<w:b/></w:rPr><w:t>Text in the box",
				strike + "</w:rPr><w:t>Text in the box", "<w:rPr></w:rPr><w:t>Before the box",
				"<w:rPr>" + strike + "</w:rPr><w:t>Before the box"));
		assertTrue(((WordViewImpl) view.asView()).document.getSpan(0).singleStrikeThough());
		IndexedTextDocument box = textBox("Text in the box").getShapeText().getTxbxContent();
		assertTrue(WordDoc.wrap(document(), box).getSpan(0).singleStrikeThough());
	}

	@Test
	public void groupOfTextBoxesIsPlacedByItsCoordinates() throws Exception {
		open("word/textbox.docx");
		GroupShape group = null;
		for (int i = 0; i < document().getShapesCount(); i++)
			if (document().getShape(i) instanceof GroupShape)
				group = (GroupShape) document().getShape(i);
		assertEquals(3, group.getChildren().size());
		assertTrue(boxText(group.getChildren().get(0)).contains("Left part"));
		assertTrue(boxText(group.getChildren().get(1)).contains("Right part"));
		// the picture between them
		assertTrue(group.getChildren().get(2).isInlineImage());

		// drawn: two boxes of the group's 2000 wide space, 0-900 and 1100-2000, a gap between
		Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.WHITE);
		view.asView().draw(new Canvas(bmp));
		int left = W, right = -1, row = -1;
		for (int y = 0; y < H; y++)
			for (int x = 0; x < W; x++)
				if (bmp.getPixel(x, y) == AMBER) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					row = y;
				}
		assertTrue("group box pixels from " + left + " to " + right, right - left > 200);
		int middle = (left + right) / 2;
		assertTrue(bmp.getPixel(left + 5, row) == AMBER && bmp.getPixel(right - 5, row) == AMBER);
		assertTrue("a gap between the boxes", bmp.getPixel(middle, row) != AMBER);
	}

	/** A sub-list entered after an item of its parent level starts at its level's start number. */
	@Test
	public void subListStartsAtItsStartNumber() throws Exception {
		File f = edited("word/sample.docx", "word/numbering.xml", "<w:lvl w:ilvl=\"1\"><w:start w:val=\"1\"/>",
				"<w:lvl w:ilvl=\"1\"><w:start w:val=\"5\"/>");
		open(edited(f, "word/document.xml", "<w:ilvl w:val=\"0\"/><w:numId w:val=\"1\"/></w:numPr><w:tabs><w:tab w:val=\"clear\" w:pos=\"1134\"/><w:tab w:val=\"left\" w:pos=\"709\" w:leader=\"none\"/></w:tabs><w:bidi w:val=\"0\"/><w:ind",
				"<w:ilvl w:val=\"1\"/><w:numId w:val=\"1\"/></w:numPr><w:tabs><w:tab w:val=\"clear\" w:pos=\"1134\"/><w:tab w:val=\"left\" w:pos=\"709\" w:leader=\"none\"/></w:tabs><w:bidi w:val=\"0\"/><w:ind"));
		WordDoc doc = ((WordViewImpl) view.asView()).getWordDoc();
		String text = doc.getText(0, doc.end()).toString();
		Paragraph first = doc.getParagraph(text.indexOf("first item"));
		Paragraph second = doc.getParagraph(text.indexOf("second item"));
		assertEquals(1, second.listLevel());
		ListItem.Calculator numbers = new ListItem.Calculator();
		numbers.update(first);
		numbers.update(second);
		assertEquals(1, numbers.getListNumbers(first.listId())[0]);
		assertEquals(5, numbers.getListNumbers(second.listId())[1]);
	}

	/** The label of a bulleted item, neither highlighted nor shaded, has a white back colour. */
	@Test
	public void listLabelBackColourIsWhite() throws Exception {
		open("word/sample.docx");
		WordDoc doc = ((WordViewImpl) view.asView()).getWordDoc();
		ParagraphPropertiesGetter props = new ParagraphPropertiesGetter();
		props.init(document(), doc.mainTextDocument(), doc.getText(0, doc.end()).toString().indexOf("first item"));
		assertEquals(Color.WHITE, props.getListProps().getBackColor());
	}

	/** A cursor past the laid-out paragraphs of a layout still being built comes back to the last one. */
	@Test
	public void cursorPastThePartLaidOutComesBack() throws Exception {
		open("word/sample.docx");
		WordViewImpl impl = (WordViewImpl) view.asView();
		WordDoc doc = impl.getWordDoc();
		final WordLayout layout = WordLayout.newWebLayout(0, doc.end(), 0);
		layout.setWidth(W);
		final int firstEnd = layout.appendBlock(0, doc, impl.imageLoader).end();
		final int[] cursor = { -1 };
		Thread t = new Thread(() -> cursor[0] = layout.normalizeCursor(doc.end() - 1, true));
		t.setDaemon(true);
		t.start();
		t.join(20000);
		assertEquals(firstEnd - 1, cursor[0]);
	}

	/** The bottom toolbar switch shows its checked images when checked. */
	@Test
	public void toolbarSwitchShowsTheCheckedState() {
		StateListDrawable sl = (StateListDrawable) new ResourceCenterImpl().getDrawableResource(
				RuntimeEnvironment.getApplication(), ResourceCenter.DRAWABLE_BOTTOM_TOOLBAR_SWITCH);
		int[] checked = { android.R.attr.state_checked };
		int[] pressedChecked = { android.R.attr.state_pressed, android.R.attr.state_checked };
		assertTrue(java.util.Arrays.equals(checked, sl.getStateSet(sl.findStateDrawableIndex(checked))));
		assertTrue(java.util.Arrays.equals(pressedChecked, sl.getStateSet(sl.findStateDrawableIndex(pressedChecked))));
	}
}
