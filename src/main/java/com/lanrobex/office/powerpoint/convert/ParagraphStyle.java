/*
 * Loads a SlideLayout part from an EntityManager into this converter. applyFrom copies the
 * layout's flags and names into fields, then builds a background holder, either from inline fill
 * properties or from a theme reference wrapped in ParagraphStyleValue. Last, it converts the shape
 * tree into the inherited value. The getters only reflect a layout after applyFrom has found the
 * part. Before that, they return false or null.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.animation.CommonSlideData;
import com.lanrobex.office.powerpoint.animation.SlideLayout;
import com.lanrobex.office.powerpoint.drawingml.StyleReference;
import com.lanrobex.office.powerpoint.elements.ShapeStyleHolder;
import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RelationshipPart;
import com.lanrobex.office.powerpoint.fonts.StyleKind;
import com.lanrobex.office.powerpoint.style.BaseProperty;

import java.util.HashMap;

public final class ParagraphStyle extends ElementConverter {
	
	private int index;
	
	private boolean visible;
	private boolean locked;
	
	private String text;
	private String altText;
	
	private StyleKind color;
	
	private boolean flipH;
	private boolean flipV;
	
	/**
	 * Runs the shared constructor first and then stores the index. The other constructor leaves
	 * index at 0.
	 */
	public ParagraphStyle(int index,
			PPTContext context, Class elements,
			String name,
			PartName self,
			RelationshipPart target,
			HashMap uuidLookup) {
		this(context, elements, name, self, target, uuidLookup);
		this.index = index;
	}

	public ParagraphStyle(PPTContext context, Class elements,
			String name,
			PartName self,
			RelationshipPart target,
			HashMap uuidLookup) {
		super(context, elements, name, self, target, uuidLookup);
	}

	/**
	 * Does nothing when the manager has no part under uri, so every field keeps its earlier value.
	 * The part's content must be a SlideLayout, or the cast throws ClassCastException.
	 */
	public final void applyFrom(EntityManager manager, PartName uri) {
		if(manager.containsPartName(uri)) {
			SlideLayout layout = (SlideLayout) ((RelationshipPart) manager.getEntity(uri)).getContent();
			visible = layout.showMasterShapes;
			locked = layout.showMasterAnimations;
			// A null matchingName or type leaves the earlier altText or color in place instead of
			// clearing it.
			if(layout.matchingName != null) {
				altText = layout.matchingName;
			}
			if(layout.type != null) {
				color = EnumConverter.toStyleKind(layout.type);
			}
			flipH = layout.preserve;
			flipV = layout.userDrawn;
			CommonSlideData commonData;
			// The assignment inside the test needs commonSlideData to be non-null, or a
			// NullPointerException is thrown. A null name keeps the previous text.
			if((commonData = layout.commonSlideData).name != null) {
				text = commonData.name;
			}
			// With no background, styleHolder is left untouched. A background that has neither
			// properties nor a reference sets styleHolder to null.
			if(commonData.background != null) {
				ShapeStyleHolder holder = null;
				if(commonData.background.properties != null) {
					BaseProperty  prop = new FillConverter(context, elementClass, map).convert(
							commonData.background.properties
							);
					// Inline properties take precedence over a reference. Only this branch carries
					// the shadeToTitle flag; the reference branch passes false.
					holder = new ShapeStyleHolder(name, commonData.background.properties.shadeToTitle);
					holder.setShape(prop);
				} else if(commonData.background.reference != null) {
					// the background is taken from the theme by index
					holder = new ShapeStyleHolder(name, false);
					int styleIndex = (int) commonData.background.reference.index;
					StyleReference source = commonData.background.reference;
					holder.setValues(new ParagraphStyleValue(this, styleIndex, source));
				}
				this.styleHolder = holder;
			}
			// This runs whenever the part exists, whether or not a background was found.
			this.value = convertShapeTree(commonData.spTree);
		}
	}

	public final boolean isVisible() {
		return visible;
	}
	
	public final boolean isLocked() {
		return locked;
	}

	public final String getAltText() {
		return altText;
	}

	public final StyleKind getColor() {
		return color;
	}
	
	public final boolean isFlipH() {
		return flipH;
	}

	public final boolean isFlipV() {
		return flipV;
	}
	
}
