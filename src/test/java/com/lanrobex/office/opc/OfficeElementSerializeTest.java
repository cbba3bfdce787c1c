/*
 * Builds OOXML element trees by hand, writes them through one helper with Android's XmlSerializer,
 * and either compares the XML text or expects a RuntimeException. The helper binds a prefix to the
 * namespace before calling serialize on the root, so the xmlns declaration appears on the root tag
 * and children reuse the prefix. Tests cover member validation by type, default attribute values,
 * boolean and long parsing, text content, omission of null attributes, and elements that must
 * throw because a required attribute is unset or a member fails. tagged, holding and
 * withExtWithoutUri assemble trees in one expression, and withNullableFieldsNull clears optional
 * attributes by reflection.
 */
package com.lanrobex.office.opc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_BaseStyles;
import com.lanrobex.office.opc.dml.CT_GeomGuide;
import com.lanrobex.office.opc.dml.CT_GeomGuideList;
import com.lanrobex.office.opc.dml.CT_GroupLocking;
import com.lanrobex.office.opc.dml.CT_GvmlGroupShape;
import com.lanrobex.office.opc.dml.CT_GvmlShape;
import com.lanrobex.office.opc.dml.CT_HslColor;
import com.lanrobex.office.opc.dml.CT_Hyperlink;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingShapeProps;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtension;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.opc.dml.CT_OfficeStyleSheet;
import com.lanrobex.office.opc.dml.CT_Path2D;
import com.lanrobex.office.opc.dml.CT_Path2DList;
import com.lanrobex.office.opc.dml.CT_PathShadeProperties;
import com.lanrobex.office.opc.dml.CT_PresetGeometry2D;
import com.lanrobex.office.opc.dml.CT_RelativeRect;
import com.lanrobex.office.opc.dml.CT_StretchInfoProperties;
import com.lanrobex.office.opc.dml.CT_TextBodyProperties;
import com.lanrobex.office.opc.dml.CT_TextSpacingPercent;
import com.lanrobex.office.opc.dml.chart.CT_PageSetup;
import com.lanrobex.office.opc.dml.chart.CT_Period;
import com.lanrobex.office.opc.dml.chartDrawing.CT_Marker;
import com.lanrobex.office.opc.dml.chartDrawing.ST_MarkerCoordinateType;
import com.lanrobex.office.opc.dml.diagram.CT_ColorTransformHeader;
import com.lanrobex.office.opc.dml.diagram.CT_ColorTransformHeaderLst;
import com.lanrobex.office.opc.dml.diagram.CT_Constraint;
import com.lanrobex.office.opc.dml.diagram.CT_Constraints;
import com.lanrobex.office.opc.dml.diagram.CT_DiagramDefinitionHeader;
import com.lanrobex.office.opc.dml.diagram.CT_DiagramDefinitionHeaderLst;
import com.lanrobex.office.opc.dml.diagram.CT_StyleDefinitionHeader;
import com.lanrobex.office.opc.dml.theme.CT_Theme;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_EffectExtent;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_Inline;
import com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Empty;
import com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Variant;
import com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Vector;
import com.lanrobex.office.opc.officeDocument.math.CT_Box;
import com.lanrobex.office.opc.officeDocument.math.CT_MR;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathArg;
import com.lanrobex.office.opc.sml.CT_AutoSortScope;
import com.lanrobex.office.opc.sml.CT_CellAlignment;
import com.lanrobex.office.opc.sml.CT_CommentPr;
import com.lanrobex.office.opc.sml.CT_Connection;
import com.lanrobex.office.opc.sml.CT_Dialogsheet;
import com.lanrobex.office.opc.sml.CT_ExtensionList;
import com.lanrobex.office.opc.sml.CT_Macrosheet;
import com.lanrobex.office.opc.sml.CT_OleObject;
import com.lanrobex.office.opc.sml.CT_OleObjects;
import com.lanrobex.office.opc.sml.CT_PivotArea;
import com.lanrobex.office.opc.sml.CT_QueryTableField;
import com.lanrobex.office.opc.sml.CT_RevisionHeader;
import com.lanrobex.office.opc.sml.CT_RevisionHeaders;
import com.lanrobex.office.opc.sml.CT_Scenario;
import com.lanrobex.office.opc.sml.CT_Scenarios;
import com.lanrobex.office.opc.sml.CT_SheetPr;
import com.lanrobex.office.opc.sml.CT_Table;
import com.lanrobex.office.opc.sml.CT_TextPr;
import com.lanrobex.office.opc.sml.CT_Worksheet;
import com.lanrobex.office.opc.sml.CT_Xf;
import com.lanrobex.office.opc.sml.CT_XmlCellPr;
import com.lanrobex.office.opc.sml.CT_XmlColumnPr;
import com.lanrobex.office.opc.sml.CT_XmlPr;
import com.lanrobex.office.opc.sml.CT_colItems;
import com.lanrobex.office.opc.sml.CT_pivotTableDefinition;
import com.lanrobex.office.opc.vml.CT_Arc;
import com.lanrobex.office.opc.vml.CT_Fill;
import com.lanrobex.office.opc.vml.CT_Group;
import com.lanrobex.office.opc.vml.CT_Image;
import com.lanrobex.office.opc.vml.CT_Line;
import com.lanrobex.office.opc.vml.CT_Oval;
import com.lanrobex.office.opc.vml.CT_Path;
import com.lanrobex.office.opc.vml.CT_PolyLine;
import com.lanrobex.office.opc.vml.CT_Rect;
import com.lanrobex.office.opc.vml.CT_RoundRect;
import com.lanrobex.office.opc.vml.CT_Shape;
import com.lanrobex.office.opc.wml.CT_CustomXmlRun;
import com.lanrobex.office.opc.wml.CT_R;
import com.lanrobex.office.opc.wml.CT_Ruby;
import com.lanrobex.office.opc.wml.CT_RubyContent;
import com.lanrobex.office.opc.wml.CT_Spacing;
import com.lanrobex.office.opc.wml.CT_TblLayoutType;
import com.lanrobex.office.opc.wml.CT_TblLook;
import com.lanrobex.office.opc.wml.CT_TblPr;
import com.lanrobex.office.opc.wml.CT_Text;
import com.lanrobex.office.opc.xsd.stringType;

import java.io.StringWriter;
import java.lang.reflect.Field;

import javax.annotation.Nullable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlSerializer;

@RunWith(RobolectricTestRunner.class)
public class OfficeElementSerializeTest {

	/**
	 * Namespace for the WordprocessingML cases; its w prefix appears on their attributes as well
	 * as their tags.
	 */
	private static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	/** Serializes root the way a part writer does: prefixes set, root under its own tag name. */
	private static String write(OfficeElement root, String prefix, String ns) throws Exception {
		// No startDocument call is made, so the result has no XML declaration and starts at the
		// root tag.
		StringWriter out = new StringWriter();
		XmlSerializer s = Xml.newSerializer();
		s.setOutput(out);
		// A null prefix leaves the namespace unbound, which the plain stringType case relies on.
		if (prefix != null) {
			s.setPrefix(prefix, ns);
		}
		// The element passes itself as the object to write and its own tag name as the element
		// name.
		root.serialize(root, s, root.getTagName());
		// flush pushes the serializer's buffered output into the StringWriter before it is read.
		s.flush();
		return out.toString();
	}

	@Test
	public void wordElementWritesAttributesInItsNamespaceAndMembersInAppendOrder() throws Exception {
		CT_TblPr tblPr = new CT_TblPr();
		tblPr.setTagName("tblPr");
		CT_TblLook look = new CT_TblLook();
		look.setTagName("tblLook");
		look.firstRow = "1";
		look.val = "04A0";
		CT_TblLayoutType layout = new CT_TblLayoutType();
		layout.setTagName("tblLayout");
		layout.type = "fixed";
		// Members are written in the order appended: tblLook first, then tblLayout.
		tblPr.appendMember(look);
		tblPr.appendMember(layout);
		// isValidateMember accepts a CT_TblLook under CT_TblPr but rejects a CT_Spacing.
		assertTrue(tblPr.isValidateMember(look));
		assertFalse(tblPr.isValidateMember(new CT_Spacing()));

		// Attributes carry the w prefix too, xmlns:w sits on the root only, and elements without
		// members are self-closed.
		assertEquals("<w:tblPr xmlns:w=\"" + W + "\"><w:tblLook w:firstRow=\"1\" w:val=\"04A0\" />"
				+ "<w:tblLayout w:type=\"fixed\" /></w:tblPr>", write(tblPr, "w", W));
	}

	@Test
	public void elementsAcceptChildrenOfTheirListedTypes() {
		// One CT_Path instance is offered to six VML shape types, and each must accept it.
		CT_Path path = new CT_Path();
		assertTrue(new CT_Arc().isValidateMember(path));
		assertTrue(new CT_Oval().isValidateMember(path));
		assertTrue(new CT_Shape().isValidateMember(path));
		assertTrue(new CT_Image().isValidateMember(path));
		assertTrue(new CT_PolyLine().isValidateMember(path));
		assertTrue(new CT_RoundRect().isValidateMember(path));
		// Ruby nesting is checked link by link: ruby accepts its content element, which accepts a
		// run.
		assertTrue(new CT_Ruby().isValidateMember(new CT_RubyContent()));
		assertTrue(new CT_RubyContent().isValidateMember(new CT_R()));
		assertTrue(new CT_Xf().isValidateMember(new CT_CellAlignment()));
		assertTrue(new CT_XmlCellPr().isValidateMember(new CT_XmlPr()));
		assertTrue(new CT_XmlColumnPr().isValidateMember(new CT_ExtensionList()));
		assertTrue(new CT_XmlPr().isValidateMember(new CT_ExtensionList()));
		// The negative case: a word spacing element is not a valid member of a VML shape.
		assertFalse(new CT_Shape().isValidateMember(new CT_Spacing()));
	}

	@Test
	public void formatterDefaultsAreWrittenAsTheirLexicalForm() throws Exception {
		// val is never set, so "2" is the element's default, written in its lexical form.
		CT_Period period = new CT_Period();
		period.setTagName("period");
		assertEquals("<c:period val=\"2\" xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" />",
				write(period, "c", "http://schemas.openxmlformats.org/drawingml/2006/chart"));

		CT_GroupLocking locks = new CT_GroupLocking();
		locks.setTagName("grpSpLocks");
		// valueOf("1") gives true, written as "true"; the other locks are unset and come out as
		// their default false.
		locks.noGrp = ITypeFormatter.BooleanFormatter.valueOf("1");
		String xml = write(locks, "a", "http://schemas.openxmlformats.org/drawingml/2006/main");
		// Only the start is pinned because more default attributes follow; xml is passed as the
		// failure message.
		assertTrue(xml, xml.startsWith("<a:grpSpLocks noGrp=\"true\" noUngrp=\"false\" noSelect=\"false\""));
	}

	@Test
	public void booleanFormatterReadsSchemaBooleans() {
		assertTrue(ITypeFormatter.BooleanFormatter.valueOf("true"));
		// Surrounding whitespace is ignored, so " 1 " reads as true.
		assertTrue(ITypeFormatter.BooleanFormatter.valueOf(" 1 "));
		assertFalse(ITypeFormatter.BooleanFormatter.valueOf("0"));
		assertFalse(ITypeFormatter.BooleanFormatter.valueOf("false"));
		// LongFormatter returns a boxed Long, hence the comparison with Long.valueOf.
		assertEquals(Long.valueOf(76200), ITypeFormatter.LongFormatter.valueOf("76200"));
	}

	@Test
	public void unsetAttributesAreLeftOutAndTextValuesBecomeText() throws Exception {
		CT_Spacing spacing = new CT_Spacing();
		spacing.setTagName("spacing");
		// Only after is set; every other spacing attribute stays null and is left out.
		spacing.after = "120";
		assertEquals("<w:spacing w:after=\"120\" xmlns:w=\"" + W + "\" />", write(spacing, "w", W));

		// stringType writes its value as element text, and the serializer escapes < as &lt;.
		stringType t = new stringType();
		t.setTagName("t");
		t.value = "a < b";
		// With no prefix bound, the tag is unqualified and no xmlns is written.
		assertEquals("<t>a &lt; b</t>", write(t, null, null));

		CT_Text run = new CT_Text();
		run.setTagName("t");
		run.content = "Hello ";
		// space is written with the xml prefix, and the trailing blank of the content is kept.
		run.space = "preserve";
		assertEquals("<w:t xml:space=\"preserve\" xmlns:w=\"" + W + "\">Hello </w:t>", write(run, "w", W));
	}

	@Test
	public void vmlShapeWithUnsetAttributesIsWrittenWhole() throws Exception {
		CT_Rect rect = new CT_Rect();
		rect.setTagName("rect");
		// Only fillcolor is set among the rect's own attributes.
		rect.fillcolor = "red";
		CT_Fill fill = new CT_Fill();
		fill.setTagName("fill");
		rect.appendMember(fill);
		String xml = write(rect, "v", "urn:schemas-microsoft-com:vml");
		// Only the start, the fillcolor attribute and the closing member are pinned, so default
		// attributes written in between may vary.
		assertTrue(xml, xml.startsWith("<v:rect ") && xml.contains(" fillcolor=\"red\"")
				&& xml.endsWith("><v:fill /></v:rect>"));
	}

	@Test
	public void geometryGuideListAndStretchAreWrittenInTheDrawingmlNamespace() throws Exception {
		String a = "http://schemas.openxmlformats.org/drawingml/2006/main";
		CT_PresetGeometry2D geom = new CT_PresetGeometry2D();
		geom.setTagName("prstGeom");
		geom.prst = "roundRect";
		CT_GeomGuideList avLst = new CT_GeomGuideList();
		avLst.setTagName("avLst");
		CT_GeomGuide gd = new CT_GeomGuide();
		gd.setTagName("gd");
		gd.name = "adj";
		gd.fmla = "val 5000";
		// gd goes into avLst and avLst into prstGeom, giving three levels of nesting.
		avLst.appendMember(gd);
		geom.appendMember(avLst);
		// In DrawingML the attributes stay unprefixed while every element takes a:.
		assertEquals("<a:prstGeom prst=\"roundRect\" xmlns:a=\"" + a + "\"><a:avLst>"
				+ "<a:gd name=\"adj\" fmla=\"val 5000\" /></a:avLst></a:prstGeom>", write(geom, "a", a));

		CT_StretchInfoProperties stretch = new CT_StretchInfoProperties();
		stretch.setTagName("stretch");
		CT_RelativeRect fillRect = new CT_RelativeRect();
		fillRect.setTagName("fillRect");
		stretch.appendMember(fillRect);
		// A stretch whose only member is an empty fillRect writes no attributes of its own.
		assertEquals("<a:stretch xmlns:a=\"" + a + "\"><a:fillRect /></a:stretch>", write(stretch, "a", a));
	}

	@Test
	public void vectorOfVariantsIsWrittenInTheDocPropsVTypesNamespace() throws Exception {
		String vt = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
		CT_Vector vector = new CT_Vector();
		vector.setTagName("vector");
		vector.baseType = "variant";
		// size is a boxed Long and is written as "1".
		vector.size = 1L;
		CT_Variant variant = new CT_Variant();
		variant.setTagName("variant");
		CT_Empty empty = new CT_Empty();
		empty.setTagName("empty");
		// The variant holds an empty element, written as a self-closed vt:empty.
		variant.appendMember(empty);
		vector.appendMember(variant);
		assertEquals("<vt:vector baseType=\"variant\" size=\"1\" xmlns:vt=\"" + vt + "\">"
				+ "<vt:variant><vt:empty /></vt:variant></vt:vector>", write(vector, "vt", vt));
	}

	@Test(expected = RuntimeException.class)
	public void hslColorWithoutHueSatAndLumFailsInsteadOfLeavingItsTagOpen() throws Exception {
		// hue, sat and lum are all unset; writing must throw instead of returning a half-written
		// start tag.
		CT_HslColor hsl = new CT_HslColor();
		hsl.setTagName("hslClr");
		write(hsl, "a", "http://schemas.openxmlformats.org/drawingml/2006/main");
	}

	@Test(expected = RuntimeException.class)
	public void percentSpacingWithoutValFailsInsteadOfLeavingItsTagOpen() throws Exception {
		// val is unset, so writing must throw in the same way as the colour case above.
		CT_TextSpacingPercent spcPct = new CT_TextSpacingPercent();
		spcPct.setTagName("spcPct");
		write(spcPct, "a", "http://schemas.openxmlformats.org/drawingml/2006/main");
	}

	@Test(expected = RuntimeException.class)
	public void groupPassesOnAMemberThatFailsInsteadOfLeavingItsTagOpen() throws Exception {
		CT_GvmlGroupShape grpSp = new CT_GvmlGroupShape();
		grpSp.setTagName("grpSp");
		// Anonymous CT_GvmlShape whose serialize throws IllegalStateException, a RuntimeException
		// that the group is expected to pass up.
		grpSp.appendMember(new CT_GvmlShape() {
			@Override
			public void serialize(OfficeElement me, XmlSerializer s, String name) {
				throw new IllegalStateException("write failed");
			}
		});
		write(grpSp, "a", "http://schemas.openxmlformats.org/drawingml/2006/main");
	}

	/**
	 * Sets the tag name and returns the same object typed as T, so the concrete class's fields
	 * stay reachable from the caller.
	 */
	private static <T extends OfficeElement> T tagged(T element, String tagName) {
		element.setTagName(tagName);
		return element;
	}

	/** Gives parent the one member and its tag name. */
	private static OfficeElement holding(OfficeElement parent, String tagName, OfficeElement member) {
		// member is passed to appendMember as given, null included (see e below).
		parent.appendMember(member);
		return tagged(parent, tagName);
	}

	/** Gives parent an extLst whose ext has no uri, the ext's required attribute. */
	private static OfficeElement withExtWithoutUri(OfficeElement parent, String tagName) {
		// Builds parent, then extLst, then ext, tagging each level; the ext is left without a uri.
		return holding(parent, tagName,
				holding(new CT_OfficeArtExtensionList(), "extLst", tagged(new CT_OfficeArtExtension(), "ext")));
	}

	@Test
	public void elementsWithoutARequiredAttributeOrWithAFailingMemberFailInsteadOfLeavingTheirTagOpen() {
		// e holds a null member and is reused inside CT_MR and CT_Box, so a failing math argument
		// must also fail the containers that hold it.
		OfficeElement e = holding(new CT_OMathArg(), "e", null);
		// Where possible, elements come in pairs: the bare element with a required attribute
		// unset, and a container holding it. This checks that the failure also passes up through
		// the container.
		OfficeElement[] elements = { tagged(new CT_ColorTransformHeader(), "colorsDefHdr"),
				tagged(new CT_DiagramDefinitionHeader(), "layoutDefHdr"),
				tagged(new CT_StyleDefinitionHeader(), "styleDefHdr"),
				holding(new CT_ColorTransformHeaderLst(), "colorsDefHdrLst",
						tagged(new CT_ColorTransformHeader(), "colorsDefHdr")),
				holding(new CT_DiagramDefinitionHeaderLst(), "layoutDefHdrLst",
						tagged(new CT_DiagramDefinitionHeader(), "layoutDefHdr")),
				withExtWithoutUri(new CT_Hyperlink(), "hlinkClick"),
				withExtWithoutUri(new CT_NonVisualDrawingShapeProps(), "cNvSpPr"),
				withExtWithoutUri(new CT_OfficeStyleSheet(), "theme"), withExtWithoutUri(new CT_Theme(), "theme"),
				tagged(new CT_CustomXmlRun(), "customXml"), withExtWithoutUri(new CT_Path2D(), "path"),
				holding(new CT_Path2DList(), "pathLst", withExtWithoutUri(new CT_Path2D(), "path")),
				withExtWithoutUri(new CT_PathShadeProperties(), "path"),
				withExtWithoutUri(new CT_TextBodyProperties(), "bodyPr"),
				withExtWithoutUri(new CT_PageSetup(), "pageSetup"), tagged(new ST_MarkerCoordinateType(), "x"),
				holding(new CT_Marker(), "from", tagged(new ST_MarkerCoordinateType(), "x")),
				tagged(new CT_Constraint(), "constr"),
				holding(new CT_Constraints(), "constrLst", tagged(new CT_Constraint(), "constr")),
				tagged(new CT_EffectExtent(), "effectExtent"),
				holding(new CT_Inline(), "inline", tagged(new CT_EffectExtent(), "effectExtent")), e,
				holding(new CT_MR(), "mr", e), holding(new CT_Box(), "box", e),
				withExtWithoutUri(new CT_CommentPr(), "commentPr"), tagged(new CT_Connection(), "connection"),
				tagged(new CT_OleObject(), "oleObject"),
				holding(new CT_OleObjects(), "oleObjects", tagged(new CT_OleObject(), "oleObject")),
				withExtWithoutUri(new CT_PivotArea(), "pivotArea"),
				holding(new CT_AutoSortScope(), "autoSortScope", withExtWithoutUri(new CT_PivotArea(), "pivotArea")),
				tagged(new CT_QueryTableField(), "queryTableField"), tagged(new CT_RevisionHeaders(), "headers"),
				tagged(new CT_RevisionHeader(), "header"), tagged(new CT_Scenario(), "scenario"),
				holding(new CT_Scenarios(), "scenarios", tagged(new CT_Scenario(), "scenario")),
				withExtWithoutUri(new CT_SheetPr(), "sheetPr"), tagged(new CT_Table(), "table"),
				withExtWithoutUri(new CT_TextPr(), "textPr"), withExtWithoutUri(new CT_Worksheet(), "worksheet"),
				withExtWithoutUri(new CT_Dialogsheet(), "dialogsheet"),
				withExtWithoutUri(new CT_Macrosheet(), "macrosheet"), withExtWithoutUri(new CT_colItems(), "colItems"),
				tagged(new CT_pivotTableDefinition(), "pivotTableDefinition"), withExtWithoutUri(new CT_Fill(), "fill"),
				withExtWithoutUri(new CT_Group(), "group"), withExtWithoutUri(new CT_Image(), "image"),
				withExtWithoutUri(new CT_Line(), "line") };
		// Every element is written under the DrawingML prefix. The namespace does not matter
		// because each is expected to throw, and the class name in the message shows which one did
		// not.
		for (OfficeElement element : elements) {
			// The lambda captures the loop variable, which is effectively final within each pass.
			assertThrows(element.getClass().getSimpleName(), RuntimeException.class,
					() -> write(element, "a", "http://schemas.openxmlformats.org/drawingml/2006/main"));
		}
	}

	@Test
	public void themeNameAndHyperlinkAttributeSetToNullAreLeftOut() throws Exception {
		String a = "http://schemas.openxmlformats.org/drawingml/2006/main";
		CT_OfficeStyleSheet theme = tagged(new CT_OfficeStyleSheet(), "theme");
		// name is cleared explicitly; with only an empty themeElements member, the theme writes no
		// attributes.
		theme.name = null;
		theme.appendMember(tagged(new CT_BaseStyles(), "themeElements"));
		assertEquals("<a:theme xmlns:a=\"" + a + "\"><a:themeElements /></a:theme>", write(theme, "a", a));

		CT_Hyperlink hlinkClick = tagged(new CT_Hyperlink(), "hlinkClick");
		// With tooltip null it is left out, while the other attributes still appear with their
		// defaults: empty strings and booleans.
		hlinkClick.tooltip = null;
		assertEquals("<a:hlinkClick invalidUrl=\"\" action=\"\" tgtFrame=\"\" history=\"true\" highlightClick=\"false\""
				+ " endSnd=\"false\" xmlns:a=\"" + a + "\" />", write(hlinkClick, "a", a));
	}

	/** Sets every public @Nullable field of element to null. */
	private static <T extends OfficeElement> T withNullableFieldsNull(T element) throws Exception {
		// getFields lists public fields only, inherited ones included. isAnnotationPresent sees
		// the annotation only if it is retained at run time.
		for (Field field : element.getClass().getFields()) {
			if (field.isAnnotationPresent(Nullable.class)) {
				field.set(element, null);
			}
		}
		return element;
	}

	@Test
	public void optionalAttributesSetToNullAreLeftOut() throws Exception {
		String c = "http://schemas.openxmlformats.org/drawingml/2006/chart";
		// With every optional attribute null, pageSetup writes only its tag and the namespace.
		assertEquals("<c:pageSetup xmlns:c=\"" + c + "\" />",
				write(withNullableFieldsNull(tagged(new CT_PageSetup(), "pageSetup")), "c", c));

		String dgm = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
		CT_Constraint constr = withNullableFieldsNull(tagged(new CT_Constraint(), "constr"));
		// type is set back after the nulling, so it is the only attribute written.
		constr.type = "w";
		assertEquals("<dgm:constr type=\"w\" xmlns:dgm=\"" + dgm + "\" />", write(constr, "dgm", dgm));

		String x = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
		assertEquals("<x:pivotArea xmlns:x=\"" + x + "\" />",
				write(withNullableFieldsNull(tagged(new CT_PivotArea(), "pivotArea")), "x", x));
		assertEquals("<x:sheetPr xmlns:x=\"" + x + "\" />",
				write(withNullableFieldsNull(tagged(new CT_SheetPr(), "sheetPr")), "x", x));
		assertEquals("<x:textPr xmlns:x=\"" + x + "\" />",
				write(withNullableFieldsNull(tagged(new CT_TextPr(), "textPr")), "x", x));
		// colItems is written without nulling and still has no attributes.
		assertEquals("<x:colItems xmlns:x=\"" + x + "\" />", write(tagged(new CT_colItems(), "colItems"), "x", x));

		CT_QueryTableField queryTableField = withNullableFieldsNull(tagged(new CT_QueryTableField(), "queryTableField"));
		// Required attributes are set back after the clearing; id is a boxed Long written as "1".
		queryTableField.id = 1L;
		assertEquals("<x:queryTableField id=\"1\" xmlns:x=\"" + x + "\" />", write(queryTableField, "x", x));

		CT_RevisionHeaders headers = withNullableFieldsNull(tagged(new CT_RevisionHeaders(), "headers"));
		// guid is the one required attribute of headers and is written unchanged.
		headers.guid = "{00000000-0000-0000-0000-000000000001}";
		assertEquals("<x:headers guid=\"{00000000-0000-0000-0000-000000000001}\" xmlns:x=\"" + x + "\" />",
				write(headers, "x", x));

		CT_Scenario scenario = withNullableFieldsNull(tagged(new CT_Scenario(), "scenario"));
		scenario.name = "Best case";
		assertEquals("<x:scenario name=\"Best case\" xmlns:x=\"" + x + "\" />", write(scenario, "x", x));

		CT_Table table = withNullableFieldsNull(tagged(new CT_Table(), "table"));
		// id, displayName and ref are set back and come out in that order, ahead of the xmlns
		// declaration.
		table.id = 1L;
		table.displayName = "Table1";
		table.ref = "A1:B2";
		assertEquals("<x:table id=\"1\" displayName=\"Table1\" ref=\"A1:B2\" xmlns:x=\"" + x + "\" />",
				write(table, "x", x));

		CT_pivotTableDefinition pivot = withNullableFieldsNull(tagged(new CT_pivotTableDefinition(), "pivotTableDefinition"));
		// name, cacheId and dataCaption are the only attributes set back, and they are the only
		// ones written.
		pivot.name = "PivotTable1";
		pivot.cacheId = 1L;
		pivot.dataCaption = "Values";
		assertEquals("<x:pivotTableDefinition name=\"PivotTable1\" cacheId=\"1\" dataCaption=\"Values\" xmlns:x=\"" + x
				+ "\" />", write(pivot, "x", x));
	}

	@Test
	public void markerCoordinateIsWrittenAsTheElementText() throws Exception {
		String cdr = "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing";
		ST_MarkerCoordinateType x = tagged(new ST_MarkerCoordinateType(), "x");
		// unnamed holds the coordinate and is written as element text in its double form, 0.5.
		x.unnamed = 0.5;
		assertEquals("<cdr:x xmlns:cdr=\"" + cdr + "\">0.5</cdr:x>", write(x, "cdr", cdr));
	}
}
