/*
 * Represents a field character. fldCharType is read as a required attribute, and fldLock and dirty
 * as optional ones. Three kinds of child, fldData, ffData and numberingChange, are each stored as
 * a single record, and a child of any other name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FldChar extends ElementRecord {
  public String fldCharType;
  public String fldLock;
  public String dirty;
  public CT_Text fldData;
  public CT_FFData ffData;
  public CT_TrackChangeNumbering numberingChange;


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fldCharType");
    // There is no null check here, so a missing fldCharType makes new String throw
    // NullPointerException before the optional attributes are read.
    fldCharType = new String(value);
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fldLock");
    if (value!=null) {
      fldLock = new String(value);
    }
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dirty");
    if (value!=null) {
      dirty = new String(value);
    }
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    if ("fldData".equals(uri)) {
      fldData = new CT_Text();
      return fldData;
    }
    if ("ffData".equals(uri)) {
      // ffData returns a CT_FFData whose own children then go into its lists; a second ffData
      // child replaces the first.
      ffData = new CT_FFData();
      return ffData;
    }
    if ("numberingChange".equals(uri)) {
      numberingChange = new CT_TrackChangeNumbering();
      return numberingChange;
    }
    throw new RuntimeException("Element 'CT_FldChar' sholdn't have child element '"+uri+"'!");
  }

}
