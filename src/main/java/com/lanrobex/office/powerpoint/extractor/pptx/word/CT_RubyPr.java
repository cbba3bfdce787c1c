package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 *
 * <br>
 * CT_RubyPr is the custom element type that goes with ruby.<br>
 * Example:
 * 
 *      <ruby>
 *         <rubyPr>
 *           <rubyAlign … w:val=”distributeSpace”/>
 *           <hps … w:val=”14”/>
 *           <hpsRaise … w:val=”27”/>
 *           <hpsBaseText … w:val=”27”/>
 *           <lid … w:val=”ja-JP”/>
 *         </rubyPr>
 *         <rt>
 *           <r>
 *             <t>かんばつ</t>
 *           </r>
 *         </rt>
 *         <rubyBase>
 *           <r>
 *             <t>干ばつ</t>
 *           </r>
 *         </rubyBase>
 *       </ruby>
 */
public class CT_RubyPr extends ElementRecord {

	/**
	 * Each property stays null until its element appears, so readers must check for null before
	 * use.
	 */
	public CT_RubyAlign rubyAlign;
	
	/**
	 * hps, hpsRaise and hpsBaseText share CT_HpsMeasure. The field, not the type, tells which
	 * measure a record holds.
	 */
	public CT_HpsMeasure hps;
	
	public CT_HpsMeasure hpsRaise;

	public CT_HpsMeasure hpsBaseText;
	
	public CT_Lang lid;
	
	public CT_OnOff dirty;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;

	}

	/**
	 * Each child gets a fresh record assigned to its field, so a repeated child replaces the
	 * earlier one and the last occurrence wins. Any other name throws a RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("rubyAlign".equals(name)){
			rubyAlign = new CT_RubyAlign();
			return rubyAlign;
		}else if("hps".equals(name)){
			hps = new CT_HpsMeasure();
			return hps;
		}else if("hpsRaise".equals(name)){
			hpsRaise = new CT_HpsMeasure();
			return hpsRaise;
		}else if("hpsBaseText".equals(name)){
			hpsBaseText = new CT_HpsMeasure();
			return hpsBaseText;
		}else if("lid".equals(name)){
			lid = new CT_Lang();
			return lid;
		}else if("dirty".equals(name)){
			dirty = new CT_OnOff();
			return dirty;
		}else{
		throw new RuntimeException("Element 'CT_RubyPr' sholdn't have child element '"+name+"'!");
		}
	}
	
}
