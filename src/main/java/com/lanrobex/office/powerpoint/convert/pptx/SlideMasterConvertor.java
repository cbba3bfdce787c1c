/*
 * Converts a slide master, then pushes the master's title and body text styles down into its own
 * text placeholders. convertPart reads the preserve flag and the three txStyles lists into fields.
 * convert runs the base conversion first and then walks the root's child shapes, so the style
 * fields are read only after the base conversion has run. The colour map comes directly from the
 * master's clrMap, not from an override.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_CommonSlideData;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_SlideMaster;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ext.PlaceHolderStyle;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Converts a slide master part (p:sldMaster): its shapes, background, colour map and the
 * title, body and other text styles.
 */
public class SlideMasterConvertor extends SheetPartConvertor {

	/**
	 * Ten entries: the default level plus nine outline levels, which are the slots addNotSet is
	 * allowed to fill.
	 */
	private static final int[] LEVELS = { ListProperties.DefaultLvl, ListProperties.Lvl1, ListProperties.Lvl2,
			ListProperties.Lvl3, ListProperties.Lvl4, ListProperties.Lvl5, ListProperties.Lvl6, ListProperties.Lvl7,
			ListProperties.Lvl8, ListProperties.Lvl9 };

	private boolean preserve;
	/**
	 * These start as empty lists, so a master without txStyles keeps empty styles rather than null
	 * ones.
	 */
	private ListProperties titleStyle = new ListProperties();
	private ListProperties bodyStyle = new ListProperties();
	private ListProperties otherStyle = new ListProperties();

	public SlideMasterConvertor(PPTContext context, ResourcePath path, XMLResourceEntity rels,
			HashMap<ResourcePath, Key> imageMap, Class<?> sheetClass, String fileName) {
		super(context, path, rels, imageMap);
	}

	/**
	 * The master's placeholders carry its title or body text style, as the .ppt master's do: the
	 * layouts' and slides' placeholders bound to them read it.
	 */
	@Override
	public void convert(ResourceEntityContainer res, ResourcePath partPath) {
		// This call has to come first, because the loop reads rootShape and the style fields after
		// the base conversion.
		super.convert(res, partPath);
		for (Iterator<Shape> shapes = rootShape.getChildIterator(); shapes.hasNext();) {
			Shape shape = shapes.next();
			// Shapes that are not text shapes, and text shapes that are not placeholders, are left
			// untouched.
			if (shape instanceof TextShape && shape.isPlaceHolder()) {
				PlaceHolderStyle.Type type = shape.getPlaceHolderInfo().getType();
				// Only Title and CenteredTitle placeholders take titleStyle. Every other
				// placeholder type takes bodyStyle, footers and slide numbers included. otherStyle
				// is never applied here.
				ListProperties style = type == PlaceHolderStyle.Type.Title
						|| type == PlaceHolderStyle.Type.CenteredTitle ? titleStyle : bodyStyle;
				// the placeholder's own list style goes before the master's
				((TextShape) shape).getListProperties().addNotSet(style, LEVELS);
			}
		}
	}

	@Override
	protected CT_CommonSlideData convertPart(ElementRecord record) {
		CT_SlideMaster master = (CT_SlideMaster) record;
		preserve = master.preserve;
		// Without txStyles the three style fields keep the values they already hold.
		if (master.txStyles != null) {
			titleStyle = convertListStyle(master.txStyles.titleStyle);
			bodyStyle = convertListStyle(master.txStyles.bodyStyle);
			otherStyle = convertListStyle(master.txStyles.otherStyle);
		}
		return master.cSld;
	}

	@Override
	protected CT_ColorMapping getColorMapping(ElementRecord record) {
		return ((CT_SlideMaster) record).clrMap;
	}

	public boolean isPreserve() {
		return preserve;
	}

	public ListProperties getTitleStyle() {
		return titleStyle;
	}

	public ListProperties getBodyStyle() {
		return bodyStyle;
	}

	public ListProperties getOtherStyle() {
		return otherStyle;
	}
}
