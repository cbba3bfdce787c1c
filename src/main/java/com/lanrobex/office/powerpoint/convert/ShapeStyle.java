/*
 * Loads a SlideMaster part from an EntityManager. The master's preserve flag and common data go
 * into fields, and the background and shape tree are handled as in the layout and slide
 * converters, using ShapeStyleValue for theme references. If the master has text styles, each of
 * its three style lists becomes an Outline. In that Outline, every level that is present is stored
 * under its own id. Before applyFrom, the getters return false or null.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.animation.CommonSlideData;
import com.lanrobex.office.powerpoint.animation.SlideMaster;
import com.lanrobex.office.powerpoint.drawingml.LevelStyleList;
import com.lanrobex.office.powerpoint.drawingml.StyleReference;
import com.lanrobex.office.powerpoint.elements.ShapeStyleHolder;
import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RelationshipPart;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.LevelProperties;
import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.style.PropertyValue2;

import java.util.HashMap;

public final class ShapeStyle extends ElementConverter {
	
	private int index;

	private boolean enabled;

	private String text;
	
	private Outline lineProps;
	private Outline fillProps;
	private Outline shadowProps;
	
	/**
	 * The argument order differs from the superclass: the Class parameter is passed as the element
	 * class and styleName as the name.
	 */
	public ShapeStyle(PPTContext context, PartName self, RelationshipPart target,
			HashMap uuidLookup, Class name, String styleName) {
		super(context, name, styleName, self, target, uuidLookup);
	}
	
	/**
	 * Delegates first and then stores index. The other constructor leaves it at 0.
	 */
	public ShapeStyle(int index, PPTContext context, PartName self, RelationshipPart target,
			HashMap uuidLookup, Class name, String styleName) {
		this(context, self, target, uuidLookup, name, styleName);
		this.index = index;
	}

	/**
	 * A missing part leaves all fields unchanged. The content must be a SlideMaster, or the cast
	 * throws ClassCastException.
	 */
	public final void applyFrom(EntityManager manager, PartName uri) {
		if(manager.containsPartName(uri)) {
			SlideMaster master = (SlideMaster) ((RelationshipPart) manager.
					getEntity(uri)).getContent();
			enabled = master.preserve;
			CommonSlideData commonData;
			// Requires commonSlideData to be non-null. A null name keeps the earlier text.
			if((commonData = master.commonSlideData).name != null) {
				text = commonData.name;
			}
			// A missing background leaves styleHolder as it was. A background with neither
			// properties nor a reference sets it to null.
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
					holder.setValues(new ShapeStyleValue(this, styleIndex, source));
				}
				this.styleHolder = holder;
			}
			// Runs for every master that is found, before the text styles are converted.
			this.value = convertShapeTree(commonData.spTree);
			// Each Outline is replaced only when its list is present. A second applyFrom on a
			// master without, say, lineStyle keeps the lineProps from the first call.
			if(master.textStyles != null) {
				if(master.textStyles.lineStyle != null) {
					this.lineProps = new Outline();
					convertProps(lineProps, master.textStyles.lineStyle);
				}
				if(master.textStyles.fillStyle != null) {
					this.fillProps = new Outline();
					convertProps(fillProps, master.textStyles.fillStyle);
				}
				if(master.textStyles.shadowStyle != null) {
					this.shadowProps = new Outline();
					convertProps(shadowProps, master.textStyles.shadowStyle);
				}
			}
		}
	}
	
	// each level is stored under its own property id, 804 to 813
	private void convertProps(Outline refs, LevelStyleList style) {
		// Each level that is present gets a fresh LevelProperties, filled by convertEntry and
		// wrapped in PropertyValue2. For example, level3 is stored under 806.
		if(style.level1 != null) {
			LevelProperties props = new LevelProperties();
			convertEntry(style.level1, props);
			refs.setProperty(804, PropertyValue2.of(props));
		}
		if(style.level2 != null) {
			LevelProperties props = new LevelProperties();
			convertEntry(style.level2, props);
			refs.setProperty(805, PropertyValue2.of(props));
		}
		if(style.level3 != null) {
			LevelProperties props = new LevelProperties();
			convertEntry(style.level3, props);
			refs.setProperty(806, PropertyValue2.of(props));
		}
		if(style.level4 != null) {
			LevelProperties props = new LevelProperties();
			convertEntry(style.level4, props);
			refs.setProperty(807, PropertyValue2.of(props));
		}
		if(style.level5 != null) {
			LevelProperties props = new LevelProperties();
			convertEntry(style.level5, props);
			refs.setProperty(808, PropertyValue2.of(props));
		}
		if(style.level6 != null) {
			LevelProperties props = new LevelProperties();
			convertEntry(style.level6, props);
			refs.setProperty(809, PropertyValue2.of(props));
		}
		if(style.level7 != null) {
			LevelProperties props = new LevelProperties();
			convertEntry(style.level7, props);
			refs.setProperty(810, PropertyValue2.of(props));
		}
		if(style.level8 != null) {
			LevelProperties props = new LevelProperties();
			convertEntry(style.level8, props);
			refs.setProperty(811, PropertyValue2.of(props));
		}
		if(style.level9 != null) {
			LevelProperties props = new LevelProperties();
			convertEntry(style.level9, props);
			refs.setProperty(812, PropertyValue2.of(props));
		}
		// Level 10 is the last one, at id 813. Absent levels leave their ids unset in refs.
		if(style.level10 != null) {
			LevelProperties props = new LevelProperties();
			convertEntry(style.level10, props);
			refs.setProperty(813, PropertyValue2.of(props));
		}
	}

	public final boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Returns null until a master with a lineStyle has been applied. The same holds for the fill
	 * and shadow getters below.
	 */
	public final Outline getLineProps() {
		return lineProps;
	}
	
	public final Outline getFillProps() {
		return fillProps;
	}
	
	public final Outline getShadowProps() {
		return shadowProps;
	}
	
	
}
