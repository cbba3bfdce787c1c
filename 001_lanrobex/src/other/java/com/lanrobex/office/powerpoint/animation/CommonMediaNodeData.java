package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLCommonMediaNodeData
 * </p>
 * 
 */
public final class CommonMediaNodeData extends ElementHandler {
  /**
   * <p>
   * cTn
   * </p>
   * 
   */
  public CommonTimeNodeData commonTimeNode;
  /**
   * <p>
   * tgtEl
   * </p>
   * 
   */
  public TimeTarget targetElement;
  /**
   * <p>
   * vol
   * </p>
   * 
   */
  public int volume = 50000;
  /**
   * <p>
   * mute
   * </p>
   * muted
   */
  public boolean muted = false;
  /**
   * <p>
   * numSld
   * </p>
   * Numbers of Slides
   */
  public long numSlides = 1L;
  /**
   * <p>
   * showWhenStopped
   * </p>
   * Specifies whether this shape will be drawn when the media content is
   * stopped on this slide.
   */
  public boolean showWhenStopped = true;

  /**
   * Attributes absent from the element keep the field defaults: volume 50000, not muted, one
   * slide, shown when stopped.
   */
  @Override
  public final void readAttributes(Attributes attributes) {
    String val = null;
    val = attributes.getValue("vol");
    if (val != null) {
      this.volume = Integer.parseInt(val);
    }
    val = attributes.getValue("mute");
    if (val != null) {
      // Only "true" in any case or "1" yields true; "0", "false" or any other text yields false,
      // not an error.
      this.muted = (Boolean.parseBoolean(val) || "1".equals(val));
    }
    val = attributes.getValue("numSld");
    if (val != null) {
      this.numSlides = Long.parseLong(val);
    }
    val = attributes.getValue("showWhenStopped");
    if (val != null) {
      this.showWhenStopped = (Boolean.parseBoolean(val) || "1".equals(val));
    }
  }

  /**
   * Each call replaces the previous child object, so a repeated cTn or tgtEl keeps only the last
   * one read.
   */
  @Override
  public final ElementHandler childElement(String elementName) {
    ElementHandler handler = null;
    if ("cTn".equals(elementName)) {
      this.commonTimeNode = new CommonTimeNodeData();
      handler = this.commonTimeNode;
    } else if ("tgtEl".equals(elementName)) {
      this.targetElement = new TimeTarget();
      handler = this.targetElement;
    } else {
      throw new RuntimeException(
          "Element 'CT_TLCommonMediaNodeData' sholdn't have child element '"
              + elementName + "'!");
    }
    return handler;
  }
}
