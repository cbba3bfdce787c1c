/*
 * Builds a SlideView for a given slide number by walking three levels in a fixed order: master,
 * then layout, then slide. Each level gets its own ColorConverter, and every shape becomes a
 * ShapeView via ShapeViewFactory. Placeholder views are indexed both by a string key and by an
 * integer id, so each lower-level placeholder can merge settings from the closest matching
 * placeholder above it. The master and layout converters, and the layout placeholder maps, must be
 * filled before the slide loop reads them. The three converters become the back, middle and front
 * layers of the returned view, and a background is chosen from the most specific level that
 * defines one.
 */
package com.lanrobex.office.powerpoint.view;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.picture.LayoutSlide;
import com.lanrobex.office.powerpoint.picture.MasterSheet;
import com.lanrobex.office.powerpoint.picture.ShapeImpl;
import com.lanrobex.office.powerpoint.properties.ChartProperties;
import com.lanrobex.office.powerpoint.properties.types.BulletColor;
import com.lanrobex.office.powerpoint.tablestyle.BulletProperties;
import com.lanrobex.office.powerpoint.tablestyle.CharacterFontProperties;
import com.lanrobex.office.powerpoint.tablestyle.LevelStyleChain;
import com.lanrobex.office.powerpoint.text.element.Background;
import com.lanrobex.office.powerpoint.text.element.ColorMap;
import com.lanrobex.office.powerpoint.text.element.Shape;
import com.lanrobex.office.powerpoint.view.text.ViewContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SlideShowNavigator {

	/**
	 * Source of slides, slide count and picture data, and of the document view read in the
	 * constructor.
	 */
	private PPTContext context;

	/**
	 * Read once at construction. getFirstSlideNumber answers from this cached object.
	 */
	private CharacterFontProperties slideInfo;

	public SlideShowNavigator(PPTContext context) {
		this.context = context;
		slideInfo = context.getDocumentView();
	}

	/**
	 * 生成Key
	 */
	private static String slideKey(BulletColor bulletColor, Integer id) {
		// Throws only when both parts are null. A single null part becomes the text "null", so an
		// id of 3 with a null color yields "null_3".
		if (bulletColor == null && id == null) {
			throw new IllegalArgumentException();
		}
		return String.valueOf(bulletColor) + "_" + String.valueOf(id);
	}

	/**
	 * 获取第一页id
	 */
	public int getFirstSlideNumber() {
		return slideInfo.getFirstSlideNumber();
	}

	/**
	 * 获取总共页数
	 */
	public int getSlideCount() {
		return context.getSlideCount();
	}

	/**
	 * Returns null when the context has no slide for slideNumber. The container chain is enforced
	 * with checkNotNull, so a slide without a layout, or a layout without a master, throws
	 * NullPointerException.
	 */
	public SlideView navigateToSlide(ViewContext viewContext, int slideNumber) {
		ShapeImpl slide = context.getSlide(slideNumber);
		if (slide == null) {
			return null;
		}
		// 根据模板获取母版对象
		LayoutSlide layout = Preconditions.checkNotNull(slide.getContainer());
		// 获取母版对象
		MasterSheet master = (MasterSheet) Preconditions.checkNotNull(layout.getContainer());
		LevelStyleChain endChain;
		{
			endChain = ChartProperties.defaultStyleChain;
			LevelStyleChain mainChain = new LevelStyleChain(context.getDocumentView().getDefaultTextStyle());
			mainChain.setParent(endChain);
		}
		// Two indexes let later levels look a placeholder up by id first and fall back to the
		// string key. A repeated key or id keeps only the last view put.
		Map<String, ShapeView> masterPlaceholders = new HashMap<String, ShapeView>();
		Map<Integer, ShapeView> masterPlaceholdersById = new HashMap<Integer, ShapeView>();

		ColorMap masterColorMap = master.getColorMap();
		ColorConverter masterConverter = new ColorConverter(viewContext,
				master, masterColorMap);

		Iterator<Shape> shapeIterator = masterColorMap.iterator();
		while (shapeIterator.hasNext()) {
			Shape shape = shapeIterator.next();
			ShapeView sv = ShapeViewFactory.createShape(viewContext, master,
					shape, masterConverter);
			if (shape.isPlaceholder()) {
				BulletProperties placeholder = shape.getGeometry();
				masterPlaceholders.put(slideKey(placeholder.getBulletColor(),
						placeholder.getBulletSize()), sv);
				if (placeholder.getBulletSize() != null) {
					masterPlaceholdersById.put(placeholder.getBulletSize(), sv);
				}
			} else {
				// A non-placeholder master shape is added to the master layer only when both the
				// slide and the layout report isLocked; otherwise it is created but never drawn.
				if (slide.isLocked() && layout.isLocked()) {
					masterConverter.addShape(sv);
				}
			}
		}

		Map<String, ShapeView> layoutPlaceholders = new HashMap<String, ShapeView>();
		Map<Integer, ShapeView> layoutPlaceholdersById = new HashMap<Integer, ShapeView>();
		ColorMap layoutColorMap = layout.getColorMap();
		ColorConverter layoutConverter = new ColorConverter(viewContext, layout,
				layoutColorMap);
		Iterator<Shape> layoutShapeIterator = layoutColorMap.iterator();
		while (layoutShapeIterator.hasNext()) {
			Shape shape = layoutShapeIterator.next();
			ShapeView sv = ShapeViewFactory.createShape(viewContext, layout,
					shape, layoutConverter);
			if (shape.isPlaceholder()) {
				BulletProperties placeholder = shape.getGeometry();
				Integer bulletSize = placeholder.getBulletSize();
				String key = slideKey(placeholder.getBulletColor(), bulletSize);
				ShapeView parent = null;
				// Lookup order for a layout placeholder: master by id, then master by key. A match
				// is merged into the new view, and an unmatched view is kept as it is.
				if (bulletSize != null) {
					parent = masterPlaceholdersById.get(bulletSize);
				}
				if (parent == null) {
					parent = masterPlaceholders.get(key);
				}
				if (parent != null) {
					sv.merge(parent);
				}
				// The merged layout view is what gets indexed, so slide placeholders that match it
				// inherit master settings through the layout.
				layoutPlaceholders.put(key, sv);
				if (bulletSize != null) {
					layoutPlaceholdersById.put(bulletSize, sv);
				}
			} else {// Slide 中没有写，就按母版中的画上去
				// Layout shapes that are not placeholders are drawn only when the slide reports
				// isLocked.
				if (slide.isLocked()) {
					layoutConverter.addShape(sv);
				}
			}
		}

		ColorMap slideColorMap = slide.getColorMap();
		ColorConverter slideConverter = new ColorConverter(viewContext, slide,
				slideColorMap);
		Iterator<Shape> slideShapeIterator = slideColorMap.iterator();
		while (slideShapeIterator.hasNext()) {
			Shape shape = slideShapeIterator.next();
			ShapeView sv = ShapeViewFactory.createShape(viewContext, slide,
					shape, slideConverter);
			if (shape.isPlaceholder()) {
				BulletProperties placeholder = shape.getGeometry();
				Integer bulletSize = placeholder.getBulletSize();
				String key = slideKey(placeholder.getBulletColor(), bulletSize);
				ShapeView parent = null;
				// Lookup order for a slide placeholder: layout by id, master by id, layout by key,
				// then master by key. Example: with id 2 absent from the layout but present in the
				// master, the master's view is used before any key match is tried.
				if (bulletSize != null) {
					parent = layoutPlaceholdersById.get(bulletSize);
					if (parent == null) {
						parent = masterPlaceholdersById.get(bulletSize);
					}
				}
				if (parent == null) {
					parent = layoutPlaceholders.get(key);
					if (parent == null) {
						parent = masterPlaceholders.get(key);
					}
				}
				if (parent != null) {
					sv.merge(parent);
				} else {
					// An unmatched placeholder is only logged with its key. It is still added to
					// the slide layer below, without any inherited settings.
					Log.w("Acmesoft", key);
				}
			}
			// Every slide shape is added, placeholder or not, so the front layer always holds the
			// full slide content.
			slideConverter.addShape(sv);
		}

		// The master becomes the back layer, the layout the middle layer and the slide the front
		// layer, which sets their drawing order.
		SlideView view = new SlideView(context, masterConverter,
				layoutConverter, slideConverter);
		// The slide background overrides the layout's, which overrides the master's. If all three
		// are null, no fill is set and SlideView draws no background.
		Background fill = master.getBackground();
		if (layout.getBackground() != null) {
			fill = layout.getBackground();
		}
		if (slide.getBackground() != null) {
			fill = slide.getBackground();
		}
		if (fill != null) {
			// The fill is resolved against the master's theme even when the background comes from
			// the layout or the slide.
			view.setFill(fill.getFillShape(master.getTheme()), fill.getFillColor());
		}

		return view;
	}
}
