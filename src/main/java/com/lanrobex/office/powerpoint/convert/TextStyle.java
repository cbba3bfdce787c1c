/*
 * Loads a Slide part from an EntityManager. It copies three of the slide's flags and its
 * common-data name into fields, then builds the background holder as the other slide converters
 * do, using TextStyleValue for theme references, and converts the shape tree. The getters return
 * false until applyFrom has found a part.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.animation.CommonSlideData;
import com.lanrobex.office.powerpoint.animation.Slide;
import com.lanrobex.office.powerpoint.drawingml.StyleReference;
import com.lanrobex.office.powerpoint.elements.ShapeStyleHolder;
import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RelationshipPart;
import com.lanrobex.office.powerpoint.style.BaseProperty;

import java.util.HashMap;

public final class TextStyle extends ElementConverter {
	
	private int count;
	private int index;
	
	private boolean bold;
	private boolean underline;
	private boolean italic;
	
	private String fontName;
	
	/**
	 * Unlike the other converters, this takes count as well as index, and sets both after the
	 * superclass is initialised.
	 */
	public TextStyle(int index, int count,
			PPTContext context, Class elements,
			String name,
			PartName self,
			RelationshipPart target,
			HashMap uuidLookup) {
		super(context, elements, name, self, target, uuidLookup);
		this.index = index;
		this.count = count;
	}

	/**
	 * Calls only the superclass's no-argument constructor, so index and count stay 0.
	 */
	public TextStyle() {

	}

	/**
	 * A missing part leaves every field unchanged. The content must be a Slide, or the cast throws
	 * ClassCastException.
	 */
	public final void applyFrom(EntityManager manager, PartName uri) {
		if(manager.containsPartName(uri)) {
			Slide slide = (Slide) ((RelationshipPart) manager.getEntity(uri)).getContent();
			bold = slide.showMasterAnimations;
			underline = slide.show;
			italic = slide.showMasterShapes;
			CommonSlideData commonData;
			// commonSlideData must be non-null. A null name keeps the previous fontName.
			if((commonData = slide.commonSlideData).name != null) {
				fontName = commonData.name;
			}
			// Inline background properties take precedence over a reference. With neither,
			// styleHolder becomes null, and with no background it is left as it was.
			if(commonData.background != null) {
				ShapeStyleHolder holder = null;
				if(commonData.background.properties != null) {
					BaseProperty  prop = new FillConverter(context, elementClass, map).convert(
							commonData.background.properties
							);
					holder = new ShapeStyleHolder(name, commonData.background.properties.shadeToTitle);
					holder.setShape(prop);
				} else if(commonData.background.reference != null) {
					// the background is taken from the theme by index
					holder = new ShapeStyleHolder(name, false);
					int styleIndex = (int) commonData.background.reference.index;
					StyleReference source = commonData.background.reference;
					holder.setValues(new TextStyleValue(this, styleIndex, source));
				}
				this.styleHolder = holder;
			}
			// Runs for every slide that is found, whether or not it has a background.
			this.value = convertShapeTree(commonData.spTree);
		}
	}

	public final boolean isItalic() {
		return italic;
	}

	public final boolean isBold() {
		return bold;
	}

	public final boolean isUnderline() {
		return underline;
	}
	
	
}
