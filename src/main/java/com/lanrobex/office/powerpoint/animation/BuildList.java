/*
 * Collects the build entries of a build-list element into four lists, one per child kind, in
 * document order. Each recognised child gets a new handler, which is appended to its list and then
 * returned to receive that child's content. Any other child name raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class BuildList extends ElementHandler {

	/**
	 * The raw lists hold, in order, TLBuildParagraph, TLBuildDiagram, OleBuildChart and
	 * GraphicalObjectBuild objects. They start empty, so an element with no children leaves four
	 * empty lists rather than nulls.
	 */
	public List bldP = new ArrayList();
	public List bldDgm = new ArrayList();
	public List bldOleChart = new ArrayList();
	public List bldGraphic = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
		
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		if ("bldP".equals(localName)) {
			TLBuildParagraph bldP = new TLBuildParagraph();
			this.bldP.add(bldP);
			ret = bldP;
		} else if ("bldDgm".equals(localName)) {
			TLBuildDiagram bldDgm = new TLBuildDiagram();
			this.bldDgm.add(bldDgm);
			ret = bldDgm;
		} else if ("bldOleChart".equals(localName)) {
			OleBuildChart bldOleChart = new OleBuildChart();
			this.bldOleChart.add(bldOleChart);
			ret = bldOleChart;
		} else if ("bldGraphic".equals(localName)) {
			GraphicalObjectBuild bldGraphic = new GraphicalObjectBuild();
			this.bldGraphic.add(bldGraphic);
			ret = bldGraphic;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_BuildList' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
