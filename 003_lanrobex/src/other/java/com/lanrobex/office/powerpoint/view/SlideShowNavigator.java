/*
 * Builds a SlideView for one slide number by stacking three layers: the shapes of `layout` (the
 * item of the page's item) at the bottom, the shapes of `theme` (the page's item) in the middle,
 * and the page's own shapes on top. Placeholder shapes in the lower layers are indexed both by id
 * and by a type key. A matching placeholder in a higher layer then copies their settings through
 * updateFrom. After the layers are built, the most specific background that is set is resolved and
 * handed to the view.
 */
package com.lanrobex.office.powerpoint.view;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.elements.Shape;
import com.lanrobex.office.powerpoint.elements.ShapeStyleHolder;
import com.lanrobex.office.powerpoint.elements.ThemeRef;
import com.lanrobex.office.powerpoint.fonts.StyleItem;
import com.lanrobex.office.powerpoint.fonts.StyleRecord;
import com.lanrobex.office.powerpoint.fonts.ThemeStyle;
import com.lanrobex.office.powerpoint.properties.HyperlinkGetter;
import com.lanrobex.office.powerpoint.properties.ParagraphResolver;
import com.lanrobex.office.powerpoint.properties.TextRunGetter;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.styles.values.PlaceholderType;
import com.lanrobex.office.powerpoint.view.text.TextHost;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Helper for navigating a slide show
 * 
 * <br/><br/>
 * Builds the view of a single slide from its layers
 * 
 */
public class SlideShowNavigator {

	private PPTContext context;
	/**
	 * Shape-tree object read once at construction; getFirstSlideNumber returns its getCharSpacing
	 * value.
	 */
	private TextRunGetter firstSlideInfo;

	public SlideShowNavigator(PPTContext context) {
		this.context = context;
		firstSlideInfo = this.context.getShapeTree();
	}

	public int getFirstSlideNumber() {
		return firstSlideInfo.getCharSpacing();
	}

	public int getSlideCount() {
		return context.getSlideCount();
	}

	/**
	 * Call to change to another slide
	 */
	public SlideView navigateToSlide(TextHost textHost, int slideNumber) {
		// get the new slide
		ThemeStyle page = context.getSlide(slideNumber);

		// When the context has no slide for this number, null is returned instead of a view, so
		// callers must check the result.
		if (page == null) {
			return null;
		}

		// Both parents are required: checkNotNull throws NullPointerException if the page has no
		// item or that item has none.
		StyleItem theme = (StyleItem) Preconditions.checkNotNull(page.getItem());

		StyleRecord layout = (StyleRecord) Preconditions.checkNotNull(theme.getItem());
		ParagraphResolver parentProperties = Outline.DEFAULTS;

		ParagraphResolver rootProperties = new ParagraphResolver(context
				.getShapeTree().getDefaultTextProperties());
		rootProperties.setParent(parentProperties);

		// build layers
		{
			Layer slideLayer;
			Layer themeLayer;
			Layer styleLayer;

			// Bottom-layer placeholders are indexed twice, by numeric id and by type key, so
			// higher layers can find a parent either way.
			Map<String, ShapeView> slidePlaceHolderToShape = new HashMap<String, ShapeView>();
			Map<Integer, ShapeView> slidePlaceHolderIdToShape = new HashMap<Integer, ShapeView>();

			// bottom layer
			ThemeRef slideShapes = layout.getShapes();
			ShapeView slideShapeView;
			slideLayer = new Layer(textHost, layout, slideShapes);
			Iterator<Shape> it = slideShapes.iterator();
			while (it.hasNext()) {
				Shape shape = it.next();
				slideShapeView = ViewFactory.createView(textHost, layout, shape, slideLayer);
				// Placeholder shapes here are only registered as parents for later layers and are
				// not added to the bottom layer itself.
				if (shape.hasStyle()) {
					HyperlinkGetter phi = shape.getStyleRef();
					slidePlaceHolderToShape.put(
							buildSlideKey(phi.getHyperlinkRun(),
									phi.getLanguageId()), slideShapeView);
					if (phi.getLanguageId() != null) {
						slidePlaceHolderIdToShape.put(phi.getLanguageId(),
								slideShapeView);
					}

				} else {
					// unbound views must be added directly to the layer.
					if (page.isEnabled() && theme.isVisible()) {
						slideLayer.addView(slideShapeView);
					}

				}
			}
			Map<String, ShapeView> themePlaceHolderToShape = new HashMap<String, ShapeView>();
			Map<Integer, ShapeView> themePlaceHolderIdToShape = new HashMap<Integer, ShapeView>();

			// middle layer
			ThemeRef themeRef = theme.getShapes();
			ShapeView themeShapeView;
			themeLayer = new Layer(textHost, theme, themeRef);
			it = themeRef.iterator();
			while (it.hasNext()) {
				Shape shape = (Shape) it.next();
				themeShapeView = ViewFactory.createView(textHost, theme, shape, themeLayer);
				if (shape.hasStyle()) {
					HyperlinkGetter phi = shape.getStyleRef();
					Integer id = phi.getLanguageId();
					String key = buildSlideKey(phi.getHyperlinkRun(), id);

					// The id match is tried first and the type key is the fallback; e.g. a theme
					// placeholder with id 3 inherits from the bottom shape with id 3 even if
					// another bottom shape shares its key.
					ShapeView parent = null;
					if (id != null) {
						parent = slidePlaceHolderIdToShape.get(id);
					}
					if (parent == null) {
						parent = slidePlaceHolderToShape.get(key);
					}
					if (parent != null) {
						themeShapeView.updateFrom(parent);
					}
					// Theme placeholders are registered whether or not a parent was found, so the
					// page's shapes can still inherit from them.
					themePlaceHolderToShape.put(key, themeShapeView);
					if (id != null) {
						themePlaceHolderIdToShape.put(id, themeShapeView);
					}

				} else {
					// unbound views must be added directly to the layer.
					if (page.isEnabled()) {
						themeLayer.addView(themeShapeView);
					}
				}
			}

			// top layer, the slide's own shapes
			ThemeRef styleVars = page.getShapes();
			ShapeView styleShapeView;
			styleLayer = new Layer(textHost, page, styleVars);
			it = styleVars.iterator();
			while (it.hasNext()) {
				Shape shape = it.next();
				styleShapeView = ViewFactory.createView(textHost, page, shape, styleLayer);

				if (shape.hasStyle()) {
					HyperlinkGetter phi = shape.getStyleRef();
					Integer id = phi.getLanguageId();
					String key = buildSlideKey(phi.getHyperlinkRun(), id);

					// Lookup order is theme by id, bottom by id, theme by key, then bottom by key,
					// so the nearest layer wins within each kind of match.
					ShapeView parent = null;
					if (id != null) {
						parent = themePlaceHolderIdToShape.get(id);
						if (parent == null) {
							parent = slidePlaceHolderIdToShape.get(id);
						}
					}
					if (parent == null) {
						parent = themePlaceHolderToShape.get(key);
						if (parent == null) {
							parent = slidePlaceHolderToShape.get(key);
						}
					}
					if (parent != null) {
						styleShapeView.updateFrom(parent);
					} else {
						// An unmatched placeholder only logs its key; it is still added below with
						// its own settings.
						Log.w("SlideShow", key);
					}
				}
				// Every top-layer shape is added, placeholder or not.
				styleLayer.addView(styleShapeView);
			}

			SlideView view = new SlideView(context, slideLayer,
					themeLayer, styleLayer);

			// setup background
			ShapeStyleHolder sfh = layout.getBackground();

			if (theme.getBackground() != null) {
				sfh = theme.getBackground();
			}
			if (page.getBackground() != null) {
				sfh = page.getBackground();
			}
			if (sfh != null) {
				// The winning fill is always resolved against the bottom object's theme, whichever
				// source it came from.
				BaseProperty bg = sfh.getShape(layout.getTheme());
				view.setBackground(bg, sfh.getKeys());
			}

			return view;
		}
	}

	/**
	 * The key is the type's string plus "_0"; the id only takes part in the null check. A shape
	 * with neither type nor id throws IllegalArgumentException, and one with only an id gets the
	 * key "null_0".
	 */
	private static String buildSlideKey(PlaceholderType type, Integer id) {
		if (type == null && id == null) {
			throw new IllegalArgumentException();
		}
		return String.valueOf(type) + "_0";
	}
}
