package com.lanrobex.office.OOXML.DrawML;

import static org.junit.Assert.assertEquals;

import com.lanrobex.office.OOXML.DrawML.handlers.ShapePropertiesHandler;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.DrawMLHandlersTest;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapePropertiesTest {

	@Test
	public void shapePropertiesFillTheShapeBuilder() throws Exception {
		ShapeBuilder shape = new ShapeBuilder(new DrawMLTheme());
		// spPr handlers take their tag name from the parent's sequence, so an sp element holds it.
		final ShapePropertiesHandler spPr = new ShapePropertiesHandler(shape);
		OOXMLSequenceHandler sp = new OOXMLSequenceHandler(-1000, "sp") {
			{
				_sequenceDescription = new OOXMLSequenceDescriptor[] { new OOXMLSequenceDescriptor(-1000, "spPr", spPr) };
			}
		};
		new DrawMLHandlersTest.FragmentParser(sp).parse("<a:sp" + DrawMLHandlersTest.DECL + "><a:spPr><a:xfrm flipH=\"1\"><a:off x=\"0\" y=\"0\"/><a:ext cx=\"914400\" cy=\"457200\"/>"
				+ "</a:xfrm><a:prstGeom prst=\"rightArrow\"><a:avLst><a:gd name=\"adj1\" fmla=\"val 50000\"/></a:avLst></a:prstGeom>"
				+ "<a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill><a:ln w=\"12700\"><a:noFill/></a:ln></a:spPr></a:sp>");
		assertEquals(OliveSpt.Arrow, shape._shapeType);
		assertEquals(true, shape._flipH);
		assertEquals("adj1", shape._adjNames.get(0));
		assertEquals("val 50000", shape._adjValues.get(0));
		assertEquals(0, shape._fill.fillType);
		assertEquals(0xFF0000, shape._fill.foreColor.getRGB() & 0xFFFFFF);
		assertEquals(12700, shape._line.lineWidthEmu);
		assertEquals(0, shape._line.hasLine);
	}

	/** alpha 100000 is fully opaque: the fill keeps alpha 255. */
	@Test
	public void opaqueAlphaKeepsTheFillOpaque() throws Exception {
		ShapeBuilder shape = new ShapeBuilder(new DrawMLTheme());
		final ShapePropertiesHandler spPr = new ShapePropertiesHandler(shape);
		OOXMLSequenceHandler sp = new OOXMLSequenceHandler(-1000, "sp") {
			{
				_sequenceDescription = new OOXMLSequenceDescriptor[] { new OOXMLSequenceDescriptor(-1000, "spPr", spPr) };
			}
		};
		new DrawMLHandlersTest.FragmentParser(sp).parse("<a:sp" + DrawMLHandlersTest.DECL + "><a:spPr>"
				+ "<a:solidFill><a:srgbClr val=\"FF0000\"><a:alpha val=\"100000\"/></a:srgbClr></a:solidFill></a:spPr></a:sp>");
		assertEquals(0xFFFF0000, shape._fill.foreColor.getRGB());
	}

	@Test
	public void presetNamesMapToOfficeArtShapeTypes() {
		assertEquals(OliveSpt.Rectangle, DrawMlShapeTypes.fromString("rect"));
		assertEquals(OliveSpt.RoundRectangle, DrawMlShapeTypes.fromString("roundRect"));
		assertEquals(OliveSpt.Ellipse, DrawMlShapeTypes.fromString("ellipse"));
		assertEquals(OliveSpt.IsocelesTriangle, DrawMlShapeTypes.fromString("triangle"));
		assertEquals(OliveSpt.FlowChartProcess, DrawMlShapeTypes.fromString("flowChartProcess"));
		assertEquals(OliveSpt.NotPrimitive, DrawMlShapeTypes.fromString("noSuchShape"));
		assertEquals(OliveSpt.NotPrimitive, DrawMlShapeTypes.fromString(null));
	}
}
