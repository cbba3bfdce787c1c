/*
 * Collects the math paragraphs found under a container element and turns every math child into a
 * CT_OMathPara. An oMathPara child is stored as it is. A bare oMath child gets a synthetic
 * paragraph around it with centerGroup justification, so a reader only has to walk oMathParas.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_14M extends ElementRecord {

	public List<CT_OMathPara> oMathParas;

	public CT_14M() {
		this.oMathParas = new ArrayList<>();
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("oMathPara".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			CT_OMathPara mathPara=new CT_OMathPara();
			oMathParas.add(mathPara);
			return mathPara;
		}else if("oMath".equals(localName)&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_OMathPara mathPara=new CT_OMathPara();
			CT_OMath omath=new CT_OMath();
			mathPara.oMath.add(omath);
			CT_OMathParaPr oMathParaPr=new CT_OMathParaPr();
			CT_OMathJc jc=new CT_OMathJc();
			jc.val="centerGroup";
			oMathParaPr.jc=jc;
			mathPara.oMathParaPr=oMathParaPr;
			oMathParas.add(mathPara);
			return omath;
		}
		// An unexpected child is handed to an UnknowElementRecord instead of raising an exception,
		// so parsing carries on past it.
		return new UnknowElementRecord();
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
