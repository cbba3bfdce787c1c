package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.opc.vml.word.CT_AnchorLock;
import com.lanrobex.office.opc.vml.word.CT_Wrap;
import com.lanrobex.office.wio.docmodel.geometry.IWrapPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;

/**
 * Builds the wrap of a VML shape: none inside a group, inline unless its style positions it
 * absolutely, else the kind named by its wrap element (in front of the text without one, behind
 * it with a negative z-index).
 */
public class WrapPropertyFactory implements IWrapPropertyFactory {

	private final String _style;
	private final CT_Wrap _wrap;
	private final boolean _inGroup;

	public WrapPropertyFactory(String strStyle, CT_Wrap ct_wrap, CT_AnchorLock ct_anchorLock, boolean isInGroup) {
		_style = strStyle != null ? strStyle.replace(" ", "") : "";
		_wrap = ct_wrap;
		_inGroup = isInGroup;
	}

	@Override
	public WrapProperty getWrapProperty() {
		if (_inGroup)
			return null;
		if (!_style.contains("position:absolute"))
			return new WrapProperty.WrapInline();
		String type = _wrap != null ? _wrap.type : null;
		if ("topAndBottom".equals(type))
			return new WrapProperty.WrapTopAndBottom.Builder().build();
		if ("square".equals(type))
			return new WrapProperty.WrapSquare.Builder().build();
		if ("tight".equals(type))
			return new WrapProperty.WrapTight.Builder().build();
		if ("through".equals(type))
			return new WrapProperty.WrapThrough.Builder().build();
		if (_style.contains("z-index:-"))
			return new WrapProperty.WrapLineInTextBelow.Builder().build();
		return new WrapProperty.WrapFloatOverText.Builder().build();
	}
}
