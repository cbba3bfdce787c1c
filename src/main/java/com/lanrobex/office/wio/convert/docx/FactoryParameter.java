/*
 * Pairs one VmlType constant with a string-keyed parameter map. Both are set only in the
 * constructor, and getParams returns the same map reference it was given.
 */
package com.lanrobex.office.wio.convert.docx;

import java.util.Map;

public class FactoryParameter {

	public enum VmlType{
		CT_Arc,
		CT_Curve,
		CT_Group,
		CT_Image,
		CT_Line,
		CT_Oval,
		CT_PolyLine,
		CT_Rect,
		CT_RoundRect,
		CT_Shape_Custom,
		CT_Shape_Preset,
	};
	
	private VmlType vmlType;
	
	private Map<String,Object> params;
	
	public FactoryParameter(VmlType vmlType,Map<String,Object> params){
		this.vmlType=vmlType;
		this.params=params;
	}
	
	public VmlType getVmlType() {
		return vmlType;
	}
	
	public Map<String, Object> getParams() {
		return params;
	}
}
