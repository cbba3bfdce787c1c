/*
 * Holds the timing data shared by time nodes; sequences and media nodes each keep it as their cTn
 * child. readAttributes copies each attribute it knows into a field: numbers are parsed with
 * Integer.parseInt or Long.parseLong, flags accept "true" or "1", and the rest are kept as raw
 * strings. childElement then creates handlers for the start and end condition lists, the end sync
 * condition, the iteration data and the child and sub time node lists, so the parsed timing tree
 * hangs off these fields.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLCommonTimeNodeData
 * </p>
 * 
 */
public final class CommonTimeNodeData extends ElementHandler {
  /**
   * <p>
   * stCondLst
   * </p>
   * 
   */
  public CondList startConditions;
  /**
   * <p>
   * endCondLst
   * </p>
   * 
   */
  public CondList endConditions;
  /**
   * <p>
   * endSync
   * </p>
   * 
   */
  public TimeCondition endSync;
  /**
   * <p>
   * iterate
   * </p>
   * 
   */
  public IterateData iterate;
  /**
   * <p>
   * childTnLst
   * </p>
   * 
   */
  public TimeNodeList childTimeNodes;
  /**
   * <p>
   * subTnLst
   * </p>
   * 
   */
  public TimeNodeList subTimeNodes;
  /**
   * <p>
   * id
   * </p>
   * 
   */
  public long nodeId;
  /**
   * <p>
   * presetID
   * </p>
   * 
   */
  public int presetId;
  /**
   * <p>
   * presetClass
   * </p>
   * 
   */
  public String presetClass;
  /**
   * <p>
   * presetSubtype
   * </p>
   * 
   */
  public int presetSubtype;
  /**
   * <p>
   * dur
   * </p>
   * 
   */
  public String duration;
  /**
   * <p>
   * repeatCount
   * </p>
   * 
   */
  public String repeatCount = "1000";
  /**
   * <p>
   * repeatDur
   * </p>
   * 
   */
  public String repeatDur;
  /**
   * <p>
   * spd
   * </p>
   * 
   */
  public int speed = 100000;
  /**
   * <p>
   * accel
   * </p>
   * 
   */
  public int accelerate = 0;
  /**
   * <p>
   * decel
   * </p>
   * 
   */
  public int decelerate = 0;
  /**
   * <p>
   * autoRev
   * </p>
   * 
   */
  public boolean autoReverse = false;
  /**
   * <p>
   * restart
   * </p>
   * 
   */
  public String restart;
  /**
   * <p>
   * fill
   * </p>
   * 
   */
  public String fill;
  /**
   * <p>
   * syncBehavior
   * </p>
   * 
   */
  public String syncBehavior;
  /**
   * <p>
   * tmFilter
   * </p>
   * 
   */
  public String timeFilter;
  /**
   * <p>
   * evtFilter
   * </p>
   * 
   */
  public String eventFilter;
  /**
   * <p>
   * display
   * </p>
   * 
   */
  public boolean display;
  /**
   * <p>
   * masterRel
   * </p>
   * 
   */
  public String masterRelation;
  /**
   * <p>
   * bldLvl
   * </p>
   * 
   */
  public int buildLevel;
  /**
   * <p>
   * grpId
   * </p>
   * 
   */
  public long groupId;
  /**
   * <p>
   * afterEffect
   * </p>
   * 
   */
  public boolean afterEffect;
  /**
   * <p>
   * nodeType
   * </p>
   * 
   */
  public String nodeType;
  /**
   * <p>
   * nodePh
   * </p>
   * 
   */
  public boolean placeholder;

  /**
   * Every attribute is optional. An absent one leaves its field at the initialiser or the Java
   * default (0, false or null), so an absent id or presetID cannot be told apart from an explicit
   * 0.
   */
  @Override
  public final void readAttributes(Attributes attributes) {
    String val = null;
    val = attributes.getValue("id");
    if (val != null) {
      this.nodeId = Long.parseLong(val);
    }
    // presetID, presetSubtype, spd, accel, decel and bldLvl are parsed as int, so a value beyond
    // the int range throws NumberFormatException even though the text is numeric; id and grpId are
    // parsed as long.
    val = attributes.getValue("presetID");
    if (val != null) {
      this.presetId = Integer.parseInt(val);
    }
    val = attributes.getValue("presetClass");
    if (val != null) {
      this.presetClass = new String(val);
    }
    val = attributes.getValue("presetSubtype");
    if (val != null) {
      this.presetSubtype = Integer.parseInt(val);
    }
    // dur is kept as a raw string and not parsed, so non-numeric values pass through unchanged to
    // whoever reads duration.
    val = attributes.getValue("dur");
    if (val != null) {
      this.duration = new String(val);
    }
    // repeatCount is also a string, and the initialiser "1000" stays when the attribute is
    // missing.
    val = attributes.getValue("repeatCount");
    if (val != null) {
      this.repeatCount = new String(val);
    }
    val = attributes.getValue("repeatDur");
    if (val != null) {
      this.repeatDur = new String(val);
    }
    // spd, accel and decel keep their initialisers when absent; a present value such as "50000"
    // replaces speed with 50000.
    val = attributes.getValue("spd");
    if (val != null) {
      this.speed = Integer.parseInt(val);
    }
    val = attributes.getValue("accel");
    if (val != null) {
      this.accelerate = Integer.parseInt(val);
    }
    val = attributes.getValue("decel");
    if (val != null) {
      this.decelerate = Integer.parseInt(val);
    }
    val = attributes.getValue("autoRev");
    if (val != null) {
      // Like the other flags here, autoRev is true for "true" in any case or for "1"; "0", "false"
      // or anything else leaves it false.
      this.autoReverse = (Boolean.parseBoolean(val) || ("1".equals(val)));
    }
    val = attributes.getValue("restart");
    if (val != null) {
      this.restart = new String(val);
    }
    val = attributes.getValue("fill");
    if (val != null) {
      this.fill = new String(val);
    }
    val = attributes.getValue("syncBehavior");
    if (val != null) {
      this.syncBehavior = new String(val);
    }
    val = attributes.getValue("tmFilter");
    if (val != null) {
      this.timeFilter = new String(val);
    }
    val = attributes.getValue("evtFilter");
    if (val != null) {
      this.eventFilter = new String(val);
    }
    // display has no initialiser, so an absent attribute reads as false, the same as display="0".
    val = attributes.getValue("display");
    if (val != null) {
      this.display = (Boolean.parseBoolean(val) || "1".equals(val));
    }
    val = attributes.getValue("masterRel");
    if (val != null) {
      this.masterRelation = new String(val);
    }
    val = attributes.getValue("bldLvl");
    if (val != null) {
      this.buildLevel = Integer.parseInt(val);
    }
    val = attributes.getValue("grpId");
    if (val != null) {
      this.groupId = Long.parseLong(val);
    }
    val = attributes.getValue("afterEffect");
    if (val != null) {
      this.afterEffect = (Boolean.parseBoolean(val) || "1".equals(val));
    }
    val = attributes.getValue("nodeType");
    if (val != null) {
      this.nodeType = new String(val);
    }
    // nodePh maps to placeholder; an absent value, or any value other than "true" or "1", gives
    // false.
    val = attributes.getValue("nodePh");
    if (val != null) {
      this.placeholder = (Boolean.parseBoolean(val) || "1".equals(val));
    }
  }

  /**
   * Each recognised child gets a new handler that is stored in its field and returned; a repeated
   * child name replaces the earlier handler.
   */
  @Override
  public final ElementHandler childElement(String elementName) {
    ElementHandler handler = null;
    if ("stCondLst".equals(elementName)) {
      this.startConditions = new CondList();
      handler = this.startConditions;
    } else if ("endCondLst".equals(elementName)) {
      this.endConditions = new CondList();
      handler = this.endConditions;
    } else if ("endSync".equals(elementName)) {
      this.endSync = new TimeCondition();
      handler = this.endSync;
    } else if ("iterate".equals(elementName)) {
      this.iterate = new IterateData();
      handler = this.iterate;
    } else if ("childTnLst".equals(elementName)) {
      this.childTimeNodes = new TimeNodeList();
      handler = this.childTimeNodes;
    } else if ("subTnLst".equals(elementName)) {
      this.subTimeNodes = new TimeNodeList();
      handler = this.subTimeNodes;
    } else {
      // An unknown child name throws an unchecked exception instead of being skipped.
      throw new RuntimeException(
          "Element 'CT_TLCommonTimeNodeData' sholdn't have child element '"
              + elementName + "'!");
    }
    return handler;
  }
}
