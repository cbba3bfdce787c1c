/*
 * Resolves paragraph and default-span properties for a given list level from a ListProperties set.
 * Levels 0 to 8 select the nine per-level containers, and any other level selects the default
 * level. Each lookup first rebuilds the paragraph and span caches for the requested level. A
 * property not found there is looked up through a bound fallback getter, which starts at the
 * shared default.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.SpanProperties;

import javax.annotation.CheckForNull;

public class ListPropertiesGetter {

	private ListProperties props;

	private ListPropertiesGetter binding;

	/**
	 * Sentinel level meaning no cache has been built; it also falls outside 0..8, so it maps to
	 * DefaultLvl.
	 */
	private static final int SpecialLevel = Integer.MAX_VALUE;

	private int currentLevel = SpecialLevel;
	private ParagraphProperties paraCache;
	/**
	 * Default span properties of the cached paragraph level; null when the level or its span
	 * container is missing.
	 */
	private SpanProperties spanCache;

	public ListPropertiesGetter(ListProperties props) {
		this.props = props;
		this.binding = ListProperties.DEFAULT_GETTER;
	}

	public void bind(ListPropertiesGetter getter) {
		binding = getter;
	}

	public void unbind() {
		binding = ListProperties.DEFAULT_GETTER;
	}

	/**
	 * some paragraph run at foreach span, it may get one property many times
	 * 
	 * cache it when request in one paragraph
	 */
	private void buildLevelCachIfNeed(int level) {
		// Rebuilds both caches whenever currentLevel is the sentinel or differs from the requested
		// level.
		if (currentLevel == SpecialLevel || currentLevel != level) {
			ContainerProperty<ParagraphProperties> p = getParagraphProperties(level);
			// A missing level container clears both caches, so lookups go straight to the binding.
			if (p == null) {
				paraCache = null;
				spanCache = null;
			} else {
				paraCache = p.getProperties();
				@SuppressWarnings("unchecked")
				ContainerProperty<SpanProperties> spanContainer = (ContainerProperty<SpanProperties>) paraCache
						.getProperty(ParagraphProperties.DefaultSpanProperties);
				if (spanContainer == null) {
					spanCache = null;
				} else {
					spanCache = spanContainer.getProperties();
				}
			}
		}
	}

	public Property getParagraphProperty(int level, int name) {
		// Refreshes the level cache first, so the result always reflects the requested level.
		buildLevelCachIfNeed(level);
		Property result = null;
		if (paraCache != null)
			result = paraCache.getProperty(name);
		// Falls back recursively through the binding chain; the result is null when no getter has
		// the property.
		if (result == null && binding != null) {
			result = binding.getParagraphProperty(level, name);
		}
		return result;
	}

	public Property getSpanProperty(int level, int name) {
		// Same resolution as getParagraphProperty, but it reads the level's default span
		// properties instead.
		buildLevelCachIfNeed(level);
		Property result = null;
		if (spanCache != null)
			result = spanCache.getProperty(name);
		if (result == null && binding != null) {
			result = binding.getSpanProperty(level, name);
		}
		return result;
	}

	@CheckForNull
	@SuppressWarnings("unchecked")
	private ContainerProperty<ParagraphProperties> getParagraphProperties(int level) {
		// Maps a zero-based level to a one-based container, e.g. level 2 to Lvl3; negative levels
		// or levels of 9 and above fall to DefaultLvl. The result may be null.
		switch (level) {
		case 0:
			return (ContainerProperty<ParagraphProperties>) props.getProperty(ListProperties.Lvl1);
		case 1:
			return (ContainerProperty<ParagraphProperties>) props.getProperty(ListProperties.Lvl2);
		case 2:
			return (ContainerProperty<ParagraphProperties>) props.getProperty(ListProperties.Lvl3);
		case 3:
			return (ContainerProperty<ParagraphProperties>) props.getProperty(ListProperties.Lvl4);
		case 4:
			return (ContainerProperty<ParagraphProperties>) props.getProperty(ListProperties.Lvl5);
		case 5:
			return (ContainerProperty<ParagraphProperties>) props.getProperty(ListProperties.Lvl6);
		case 6:
			return (ContainerProperty<ParagraphProperties>) props.getProperty(ListProperties.Lvl7);
		case 7:
			return (ContainerProperty<ParagraphProperties>) props.getProperty(ListProperties.Lvl8);
		case 8:
			return (ContainerProperty<ParagraphProperties>) props.getProperty(ListProperties.Lvl9);
		default:
			return (ContainerProperty<ParagraphProperties>) props.getProperty(ListProperties.DefaultLvl);
		}
	}
}
