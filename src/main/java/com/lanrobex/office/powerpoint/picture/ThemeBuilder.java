/*
 * Collects theme data through chainable methods that each return this builder: theme colors, a
 * script-to-typeface map, a font substitution map, and lists of effect styles, shapes, fill styles
 * and pictures. build creates a ShapeContext and assigns the builder's own ColorBuilder, maps and
 * lists to its fields. Plain field assignment shares these objects rather than copying them. So
 * anything added through the builder after build also shows up in contexts already built, and the
 * calls may come in any order.
 */
package com.lanrobex.office.powerpoint.picture;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.text.ColorBuilder;
import com.lanrobex.office.powerpoint.text.ColorSlot;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.LineEnds;
import com.lanrobex.office.powerpoint.properties.PictureData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ThemeBuilder {

	/**
	 * Raw collection types: elements are whatever the add methods receive, so readers must cast
	 * them back to LineEnds, Fill or PictureData.
	 */
	private List effectStyles, pictures;
	private Map fontMap;

	/**
	 * Created once per builder and handed to every ShapeContext that build produces, so color
	 * changes made later reach all of them.
	 */
	private ColorBuilder colorBuilder = new ColorBuilder();

	private List fillStyles;

	private Map fontSubstitutions;

	private List shapes;

	public ThemeBuilder() {
		this.fontMap = new HashMap();
		this.fontSubstitutions = new HashMap();
		this.effectStyles = new ArrayList();
		this.shapes = new ArrayList();
		this.fillStyles = new ArrayList();
		this.pictures = new ArrayList();
	}

	public final ShapeContext build(final PPTContext context) {
		final ShapeContext ctx = new ShapeContext(context);
		ctx.colorBuilder = colorBuilder;
		ctx.fontMap = fontMap;
		ctx.fontSubstitutions = fontSubstitutions;
		ctx.effectStyles = effectStyles;
		ctx.shapes = shapes;
		ctx.fillStyles = fillStyles;
		ctx.pictures = pictures;
		return ctx;
	}

	public final ThemeBuilder setThemeColor(final ColorSlot slot,
			final ColorValue value) {
		// Each ColorSlot constant listed here routes to its own ColorBuilder setter; any other
		// constant reaches default, changes nothing and still returns this.
		switch (slot) {
		case Dark1:
			colorBuilder.setDark1(value);
			break;
		case Dark2:
			colorBuilder.setDark2(value);
			break;
		case Light1:
			colorBuilder.setLight1(value);
			break;
		case Light2:
			colorBuilder.setLight2(value);
			break;
		case Accent1:
			colorBuilder.setAccent1(value);
			break;
		case Accent2:
			colorBuilder.setAccent2(value);
			break;
		case Accent3:
			colorBuilder.setAccent3(value);
			break;
		case Accent4:
			colorBuilder.setAccent4(value);
			break;
		case Accent5:
			colorBuilder.setAccent5(value);
			break;
		case Accent6:
			colorBuilder.setAccent6(value);
			break;
		case Hyperlink:
			colorBuilder.setHyperlink(value);
			break;
		case HyperlinkFollowed:
			colorBuilder.setHyperlinkFollowed(value);
			break;
		default:
			break;
		}
		return this;
	}

	/**
	 * A second call with the same script replaces the earlier typeface, as HashMap.put does;
	 * HashMap also accepts a null script or typeface.
	 */
	public final ThemeBuilder putFont(final String script,
			final String typeface) {
		fontMap.put(script, typeface);
		return this;
	}

	public final ThemeBuilder addEffectStyle(final LineEnds createEffectStyle) {
		effectStyles.add(createEffectStyle);
		return this;
	}

	public final ThemeBuilder addShape(final Fill shape) {
		shapes.add(shape);
		return this;
	}

	public final ThemeBuilder addFillStyle(final Fill fillStyle) {
		fillStyles.add(fillStyle);
		return this;
	}

	public final ThemeBuilder addPicture(final PictureData data) {
		pictures.add(data);
		return this;
	}

	/**
	 * Same replacement rule as putFont: the last substitution given for a name wins.
	 */
	public final ThemeBuilder putFontSubstitution(final String name,
			final String subst) {
		this.fontSubstitutions.put(name, subst);
		return this;
	}
}
