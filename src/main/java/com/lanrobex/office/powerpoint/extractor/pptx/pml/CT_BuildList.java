/*
 * Collects the build entries of a build list read from XML. The element has no attributes, and
 * each child element adds a new record to one of four lists according to its name, so order within
 * each list follows document order while the order between kinds is not kept.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BuildList extends ElementRecord {
	public List<CT_TLBuildParagraph> bldP = new ArrayList<CT_TLBuildParagraph>();

	public List<CT_TLBuildDiagram> bldDgm = new ArrayList<CT_TLBuildDiagram>();

	public List<CT_TLOleBuildChart> bldOleChart = new ArrayList<CT_TLOleBuildChart>();

	public List<CT_TLGraphicalObjectBuild> bldGraphic = new ArrayList<CT_TLGraphicalObjectBuild>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Unlike single-valued records, repeated children are appended, never replaced; the lists
		// start empty, so an element with no children yields four empty lists.
		if ("bldP".equals(localName)) {
			CT_TLBuildParagraph tmp = new CT_TLBuildParagraph();
			bldP.add(tmp);
			return tmp;
		} else if ("bldDgm".equals(localName)) {
			CT_TLBuildDiagram tmp = new CT_TLBuildDiagram();
			bldDgm.add(tmp);
			return tmp;
		} else if ("bldOleChart".equals(localName)) {
			CT_TLOleBuildChart tmp = new CT_TLOleBuildChart();
			bldOleChart.add(tmp);
			return tmp;
		} else if ("bldGraphic".equals(localName)) {
			CT_TLGraphicalObjectBuild tmp = new CT_TLGraphicalObjectBuild();
			bldGraphic.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_BuildList' sholdn't have child element '" + localName + "'!");
	}

}
