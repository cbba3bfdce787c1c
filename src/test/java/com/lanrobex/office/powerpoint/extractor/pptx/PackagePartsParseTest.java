/*
 * Checks the .pptx part parsers against one test package, opened fresh by each test and closed in
 * a finally block. The first test follows the loader's path. The root relationships give the
 * presentation part and core properties. The presentation's own relationships list the slide
 * parts. Each slide's shape tree is then walked to count ellipses, pictures and tables and to
 * gather the text of its runs. The second test checks what the slide parser does with a part the
 * package lacks.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GraphicalObjectData;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_RegularTextRun;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Table;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.DocumentParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.PresentationParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.SlideParser;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_GraphicalObjectFrame;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Picture;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Presentation;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Shape;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Slide;
import com.lanrobex.office.powerpoint.extractor.pptx.rel.CT_Relationship;
import com.lanrobex.office.powerpoint.extractor.pptx.rel.CT_Relationships;
import com.lanrobex.zip.IZipFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The part parsers the .pptx loader calls read a package made by LibreOffice (three slides: title
 * and bullets; a filled ellipse and a picture; a table) into the CT_ record trees.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagePartsParseTest {

	private static IZipFile open() throws Exception {
		// The package is looked up from the test classpath root, so the file must sit under the
		// test resources at pptx/slides.pptx.
		return IZipFile.open(new File(PackagePartsParseTest.class.getResource("/pptx/slides.pptx").toURI()));
	}

	@Test
	public void readsPresentationAndSlidesThroughTheRelationships() throws Exception {
		IZipFile zip = open();
		try {
			DocumentParser doc = new DocumentParser(zip);
			// Both getOfficeDocument and getCoreProperties read their targets from these root
			// relationships.
			RelationshipsHandler rootRels = (RelationshipsHandler) doc.getDocumentRels();
			String presentationPath = doc.getOfficeDocument(rootRels);
			assertEquals("ppt/presentation.xml", presentationPath);
			assertNotNull(doc.getCoreProperties(rootRels));

			PresentationParser presentationParser = new PresentationParser(zip);
			CT_Presentation presentation = (CT_Presentation) presentationParser.parse(presentationPath).getRoot();
			assertEquals(3, presentation.sldIdLst.sldId.size());
			CT_Relationships rels = (CT_Relationships) presentationParser.parseRel(presentationPath).getRoot();
			List<String> slides = new ArrayList<String>();
			for (CT_Relationship rel : rels.Relationship) {
				// Only slide relationships end in "/slide"; slide master and layout types end
				// differently and are skipped.
				if (rel.Type.endsWith("/slide")) {
					// A target such as slides/slide1.xml becomes ppt/slides/slide1.xml, the path
					// form that parse is given.
					slides.add("ppt/" + rel.Target);
				}
			}
			assertEquals(3, slides.size());

			SlideParser slideParser = new SlideParser(zip);
			String all = "";
			int ellipses = 0, pictures = 0, tables = 0;
			for (String slide : slides) {
				CT_Slide root = (CT_Slide) slideParser.parse(slide).getRoot();
				assertNotNull(slideParser.parseRel(slide));
				for (ElementRecord record : root.cSld.spTree.shapeList) {
					if (record instanceof CT_Shape) {
						CT_Shape sp = (CT_Shape) record;
						if (sp.spPr.prstGeom != null && "ellipse".equals(sp.spPr.prstGeom.prst)) {
							ellipses++;
							// The colour value is lowercased so the hex digits match whatever case
							// the file uses.
							assertEquals("ff0000", new String(sp.spPr.solidFill.srgbClr.val).toLowerCase());
							assertNotNull(sp.spPr.ln);
						}
						if (sp.txBody != null) {
							for (com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextParagraph p : sp.txBody.paragraphs) {
								for (ElementRecord r : p.textList) {
									if (r instanceof CT_RegularTextRun) {
										// Each run ends with "|", so the check below can match
										// whole runs, such as "Title One|".
										all += ((CT_RegularTextRun) r).t.value + "|";
									}
								}
							}
						}
					} else if (record instanceof CT_Picture) {
						pictures++;
					} else if (record instanceof CT_GraphicalObjectFrame) {
						CT_GraphicalObjectData data = ((CT_GraphicalObjectFrame) record).graphic.graphicData;
						// The frame is taken to hold a table as its first graphic-data element;
						// anything else fails the cast.
						CT_Table table = (CT_Table) data.elements.get(0);
						assertEquals(2, table.tr.size());
						tables++;
					}
				}
			}
			// On failure, the message shows all the gathered run text.
			assertTrue(all, all.contains("Title One|") && all.contains("First bullet|") && all.contains("Second bullet|"));
			assertEquals(1, ellipses);
			assertEquals(1, pictures);
			assertEquals(1, tables);
		} finally {
			// Closing in finally releases the zip even when an assertion throws.
			zip.close();
		}
	}

	@Test
	public void aMissingPartThrowsAndAMissingRelationshipsPartIsNull() throws Exception {
		IZipFile zip = open();
		try {
			SlideParser parser = new SlideParser(zip);
			// A part with no relationships entry gives null, not an exception.
			assertNull(parser.parseRel("ppt/slides/slide9.xml"));
			try {
				parser.parse("/ppt/slides/slide9.xml");
				// Reached only if parse returns for a part that is not in the package.
				fail();
			} catch (FileNotFoundException expected) {
			}
		} finally {
			zip.close();
		}
	}
}
