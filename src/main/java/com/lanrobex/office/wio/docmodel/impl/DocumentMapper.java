package com.lanrobex.office.wio.docmodel.impl;

import android.util.SparseIntArray;

import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SingleElementProperties;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.Styles;

/**
 * Maps the style ids of a source document (a clip) to the ids of the document it is pasted into,
 * copying the styles the target lacks.
 */
public class DocumentMapper {

	private final WordDocument _source;
	private final WordDocument _target;
	private final SparseIntArray _styles = new SparseIntArray();

	public DocumentMapper(WordDocument source, WordDocument target) {
		_source = source;
		_target = target;
	}

	/**
	 * Id in the target of the source style id: the target's style of the same name, else a copy.
	 * -1 for an unknown id.
	 */
	public int copyStyle(int sourceId) {
		int mapped = _styles.get(sourceId, -2);
		if (mapped != -2)
			return mapped;
		Styles srcStyles = _source.getStyles();
		Style style = srcStyles == null ? null : srcStyles.getStyle(sourceId);
		if (style == null)
			return -1;
		Styles dstStyles = _target.getStyles();
		int id = dstStyles.getStyleID(style.getName());
		if (id == -1) {
			id = dstStyles.addStyle(style);
			_styles.put(sourceId, id);
			style.initCopy(this);
		} else {
			_styles.put(sourceId, id);
		}
		return id;
	}

	/**
	 * Points the style id (key 0) of the properties at the target's style.
	 */
	public void initProperties(PropertiesHolder holder, int docVersion) {
		int styleId = holder.getIntProperty(0, -1);
		if (styleId != -1) {
			holder.addProperties(new SingleElementProperties(0, IntProperty.create(copyStyle(styleId))), docVersion);
		}
	}

	/**
	 * Points the style id (key 0) of the properties at the target's style.
	 */
	public void initProperties(ElementProperties props) {
		if (props instanceof HashMapElementProperties) {
			int styleId = props.getIntProperty(0, -1);
			if (styleId != -1) {
				((HashMapElementProperties) props).setProperty(0, IntProperty.create(copyStyle(styleId)));
			}
		}
	}
}
