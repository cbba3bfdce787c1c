/*
 * Collects the settings of a form field, storing every accepted child kind in a list. This
 * includes kinds that other records hold as a single value. For each child,
 * getHandlerWithSetMember builds an empty record of the matching type, appends it to the list and
 * returns it so the caller can fill it. Nothing is read from attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FFData extends ElementRecord {
  public List<CT_FFName> name = new ArrayList<>();
  public List<CT_OnOff> enabled = new ArrayList<>();
  public List<CT_OnOff> calcOnExit = new ArrayList<>();
  public List<CT_MacroName> entryMacro = new ArrayList<>();
  public List<CT_MacroName> exitMacro = new ArrayList<>();
  public List<CT_FFHelpText> helpText = new ArrayList<>();
  public List<CT_FFStatusText> statusText = new ArrayList<>();
  public List<CT_FFCheckBox> checkBox = new ArrayList<>();
  public List<CT_FFDDList> ddList = new ArrayList<>();
  public List<CT_FFTextInput> textInput = new ArrayList<>();


  
  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;
  }

  
  @Override
  public ElementRecord getHandlerWithSetMember(String uri) {
    // Every branch appends rather than assigns, so a name child appearing twice yields two entries
    // in name, and the first one stays at index 0.
    if ("name".equals(uri)) {
      CT_FFName tmp = new CT_FFName();
      name.add(tmp);
      return tmp;
    }
    if ("enabled".equals(uri)) {
      CT_OnOff tmp = new CT_OnOff();
      enabled.add(tmp);
      return tmp;
    }
    // enabled and calcOnExit share the CT_OnOff type and are told apart only by the child's name;
    // entryMacro and exitMacro share CT_MacroName in the same way.
    if ("calcOnExit".equals(uri)) {
      CT_OnOff tmp = new CT_OnOff();
      calcOnExit.add(tmp);
      return tmp;
    }
    if ("entryMacro".equals(uri)) {
      CT_MacroName tmp = new CT_MacroName();
      entryMacro.add(tmp);
      return tmp;
    }
    if ("exitMacro".equals(uri)) {
      CT_MacroName tmp = new CT_MacroName();
      exitMacro.add(tmp);
      return tmp;
    }
    if ("helpText".equals(uri)) {
      CT_FFHelpText tmp = new CT_FFHelpText();
      helpText.add(tmp);
      return tmp;
    }
    if ("statusText".equals(uri)) {
      CT_FFStatusText tmp = new CT_FFStatusText();
      statusText.add(tmp);
      return tmp;
    }
    if ("checkBox".equals(uri)) {
      CT_FFCheckBox tmp = new CT_FFCheckBox();
      checkBox.add(tmp);
      return tmp;
    }
    if ("ddList".equals(uri)) {
      CT_FFDDList tmp = new CT_FFDDList();
      ddList.add(tmp);
      return tmp;
    }
    if ("textInput".equals(uri)) {
      CT_FFTextInput tmp = new CT_FFTextInput();
      textInput.add(tmp);
      return tmp;
    }
    // Names are compared exactly, so a child whose name differs in case or is not listed throws.
    throw new RuntimeException("Element 'CT_FFData' sholdn't have child element '"+uri+"'!");
  }

}
