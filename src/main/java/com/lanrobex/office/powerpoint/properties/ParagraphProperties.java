/*
 * Defines the paragraph formatting keys 201–221, the value class each key must have, and DEFAULTS,
 * a shared instance holding a value for every key. Margins and spacing use WidthProperty, flags
 * use BooleanProperty, and alignments use EnumProperty. Bullet color, size, typeface and kind each
 * have their own key, as do the tab list and nested containers for span and end-of-paragraph
 * settings. isValidProperty admits a value only if its key is registered and the value is an
 * instance of that key's class.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.properties.ext.ParagraphStyle;

import java.util.ArrayList;

public class ParagraphProperties extends HashMapElementProperties{

	private static final long serialVersionUID = 7902328278466495872L;

	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();
	public static final ParagraphProperties DEFAULTS = new ParagraphProperties();

	public static final int LeftMargin = 201;
	public static final int RightMargin = 202;
	public static final int ListLevel = 203;
	public static final int FirstLineIndent = 204;
	public static final int Alignment_2 = 205;
	public static final int DefaultTabSpace = 206;
	public static final int RightToLeft = 207;
	public static final int EastAsianLineBreak = 208;
	public static final int FontAlignment = 209;
	public static final int LatinLineBreak = 210;
	public static final int HangingPunctuation = 211;
	public static final int LineSpacing = 212;
	public static final int SpaceBefore = 213;
	public static final int SpaceAfter = 214;
	public static final int TextBulletColor = 215;
	public static final int TextBulletSize = 216;
	public static final int TextBulletTypeface = 217;
	public static final int TextBullet = 218;
	public static final int TabList = 219;
	public static final int DefaultSpanProperties = 220;
	public static final int EndParagraphProperties = 221;
	
	/**
	 * Supplies the amount DEFAULTS stores for DefaultTabSpace, in the EMUS unit.
	 */
	public static final int getDefaultTabWidth(){
		return 376300;
	}

	static {
		PropertyNames.getInstance().addFromClass(
				ParagraphProperties.class, 200);
		
		// Every width-like key takes WidthProperty, and the unit travels with each value: margins
		// and tab space use EMUS, line spacing uses PROMILS, and the spaces before and after use
		// POINT.
		ValidPropertyTypes.append(LeftMargin, WidthProperty.class);
		ValidPropertyTypes.append(RightMargin, WidthProperty.class);
		ValidPropertyTypes.append(ListLevel, IntProperty.class);
		ValidPropertyTypes.append(FirstLineIndent, WidthProperty.class);
		ValidPropertyTypes.append(Alignment_2, EnumProperty.class);
		ValidPropertyTypes.append(DefaultTabSpace, WidthProperty.class);
		ValidPropertyTypes.append(RightToLeft, BooleanProperty.class);
		ValidPropertyTypes.append(EastAsianLineBreak, BooleanProperty.class);
		ValidPropertyTypes.append(FontAlignment, EnumProperty.class);
		ValidPropertyTypes.append(LatinLineBreak, BooleanProperty.class);
		ValidPropertyTypes.append(HangingPunctuation, BooleanProperty.class);
		ValidPropertyTypes.append(LineSpacing, WidthProperty.class);
		ValidPropertyTypes.append(SpaceBefore, WidthProperty.class);
		ValidPropertyTypes.append(SpaceAfter, WidthProperty.class);
		ValidPropertyTypes.append(TextBulletColor, ColorProperty.class);
		ValidPropertyTypes.append(TextBulletSize, WidthProperty.class);
		// The bullet typeface is a container property; DEFAULTS fills it with
		// FontProperties.AUTO_FONT.
		ValidPropertyTypes.append(TextBulletTypeface, ContainerProperty.class);
		ValidPropertyTypes.append(TextBullet, TextBulletProperty.class);
		ValidPropertyTypes.append(TabList, TabsProperty.class);
		ValidPropertyTypes.append(DefaultSpanProperties, ContainerProperty.class);
		ValidPropertyTypes.append(EndParagraphProperties, ContainerProperty.class);
		
	
		
		
		DEFAULTS.setProperty(LeftMargin, WidthProperty.create(WidthProperty.EMUS, 0));
		DEFAULTS.setProperty(RightMargin, WidthProperty.create(WidthProperty.EMUS, 0));
		// IntProperty.ZERO is the shared zero list level.
		DEFAULTS.setProperty(ListLevel, IntProperty.ZERO);
		DEFAULTS.setProperty(FirstLineIndent, WidthProperty.create(WidthProperty.EMUS, 0));
		DEFAULTS.setProperty(Alignment_2, EnumProperty.create(ParagraphStyle.Alignment.Left));
		DEFAULTS.setProperty(DefaultTabSpace, WidthProperty.create(WidthProperty.EMUS, ParagraphProperties.getDefaultTabWidth()));
		DEFAULTS.setProperty(RightToLeft, BooleanProperty.FALSE);
		DEFAULTS.setProperty(EastAsianLineBreak, BooleanProperty.TRUE);
		DEFAULTS.setProperty(FontAlignment, EnumProperty.create(ParagraphStyle.TextAlignment.Automatic));
		DEFAULTS.setProperty(LatinLineBreak, BooleanProperty.TRUE);
		DEFAULTS.setProperty(HangingPunctuation, BooleanProperty.FALSE);
		DEFAULTS.setProperty(LineSpacing, WidthProperty.create(WidthProperty.PROMILS, 100000));
		DEFAULTS.setProperty(SpaceBefore, WidthProperty.create(WidthProperty.POINT, 0));
		DEFAULTS.setProperty(SpaceAfter, WidthProperty.create(WidthProperty.POINT, 0));
		DEFAULTS.setProperty(TextBulletColor, ColorProperty.fromColorScheme(ColorScheme.ColorSchemeEnum.TextColor));
		// WidthProperty.AUTO_WIDTH is stored here, not a fixed size.
		DEFAULTS.setProperty(TextBulletSize, WidthProperty.AUTO_WIDTH);
		DEFAULTS.setProperty(TextBulletTypeface, new ContainerProperty<FontProperties>(FontProperties.AUTO_FONT));
		DEFAULTS.setProperty(TextBullet, TextBulletProperty.NoneBullet.getInstance());
		// The tab list starts as a TabsProperty over a newly created empty ArrayList.
		DEFAULTS.setProperty(TabList, new TabsProperty(new ArrayList<>()));
		// Span and end-of-paragraph settings start as Property.NULL rather than as a built
		// container.
		DEFAULTS.setProperty(DefaultSpanProperties, Property.NULL);
		DEFAULTS.setProperty(EndParagraphProperties, Property.NULL);
		
	}
	
	@Override
	public boolean isValidProperty(int propertyName, Property property) {
		Class<?> property_class = ValidPropertyTypes.get(propertyName);
		if ((property_class != null) && property_class.isInstance(property)) {
			return true;
		}
		return false;
	}
	
}
