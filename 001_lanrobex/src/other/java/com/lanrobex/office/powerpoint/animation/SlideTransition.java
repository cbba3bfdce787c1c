/*
 * Parses a slide-transition element into public fields. readAttributes copies the speed,
 * click-advance and timed-advance attributes over the field defaults. childElement creates one
 * handler for each recognised child element, stores it in the field for that element and returns
 * it, so the child's own attributes and content go to that object. Each transition kind, the sound
 * action and the extension list has its own field, so several kinds can be set if several children
 * appear. A repeated child name replaces the earlier object, and any other name raises a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideTransition extends ElementHandler {

	public ShapeTransition circle;
	public ShapeTransition diamond;
	public EightDirectionTransition cover;
	public EightDirectionTransition pull;
	public SplitTransition split;
	public OptionalBlackTransition fade;
	public SideDirectionTransition push;
	public OptionalBlackTransition cut;
	public SideDirectionTransition wipe;
	/**
	 * Kept as raw attribute text. "fast" is used only when spd is absent, and the value is not
	 * checked against a set of allowed speeds.
	 */
	public String speed = "fast";
	public ShapeTransition wedge;
	public ShapeTransition plus;
	public TransitionSoundAction sndAc;
	public WheelTransition wheel;
	public InOutTransition zoom;
	public ShapeTransition newsflash;
	public OrientationTransition randomBar;
	/**
	 * Stays true unless an advClick attribute is present and parses as false.
	 */
	public boolean advanceOnClick = true;
	public ShapeTransition dissolve;
	public ExtensionListModify extLst;
	public OrientationTransition comb;
	public ShapeTransition random;
	/**
	 * Zero when advTm is absent, so an absent attribute cannot be told apart from an explicit "0".
	 */
	public long advanceTime = 0;
	public OrientationTransition checker;
	public CornerDirectionTransition strips;
	public OrientationTransition blinds;

	@Override
	public final void readAttributes(Attributes attrs) {
		String spdStr = attrs.getValue("spd");
		if (spdStr != null) {
			this.speed = new String(spdStr);
		}
		String advClickStr = attrs.getValue("advClick");
		// Boolean.parseBoolean accepts "true" in any letter case, and the second check also
		// accepts "1". For example, "TRUE" and "1" give true, while "0", "false" and any other
		// text give false.
		if (advClickStr != null) {
			boolean advClickVal = Boolean.parseBoolean(advClickStr);
			if (!advClickVal) {
				advClickVal = "1".equals(advClickStr);
			}
			this.advanceOnClick = advClickVal;
		}
		String advTmStr = attrs.getValue("advTm");
		// advTm must be a decimal integer within long range. For example, "3000" gives 3000, but
		// "3.5" makes Long.parseLong throw NumberFormatException.
		if (advTmStr != null) {
			this.advanceTime = Long.parseLong(advTmStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		if ("blinds".equals(localName)) {
			this.blinds = new OrientationTransition();
			ret = this.blinds;
		} else if ("checker".equals(localName)) {
			this.checker = new OrientationTransition();
			ret = this.checker;
		} else if ("circle".equals(localName)) {
			this.circle = new ShapeTransition();
			ret = this.circle;
		} else if ("dissolve".equals(localName)) {
			this.dissolve = new ShapeTransition();
			ret = this.dissolve;
		} else if ("comb".equals(localName)) {
			this.comb = new OrientationTransition();
			ret = this.comb;
		} else if ("cover".equals(localName)) {
			this.cover = new EightDirectionTransition();
			ret = this.cover;
		} else if ("cut".equals(localName)) {
			this.cut = new OptionalBlackTransition();
			ret = this.cut;
		} else if ("diamond".equals(localName)) {
			this.diamond = new ShapeTransition();
			ret = this.diamond;
		} else if ("fade".equals(localName)) {
			this.fade = new OptionalBlackTransition();
			ret = this.fade;
		} else if ("newsflash".equals(localName)) {
			this.newsflash = new ShapeTransition();
			ret = this.newsflash;
		} else if ("plus".equals(localName)) {
			this.plus = new ShapeTransition();
			ret = this.plus;
		} else if ("pull".equals(localName)) {
			this.pull = new EightDirectionTransition();
			ret = this.pull;
		} else if ("push".equals(localName)) {
			this.push = new SideDirectionTransition();
			ret = this.push;
		} else if ("random".equals(localName)) {
			this.random = new ShapeTransition();
			ret = this.random;
		} else if ("randomBar".equals(localName)) {
			this.randomBar = new OrientationTransition();
			ret = this.randomBar;
		} else if ("split".equals(localName)) {
			this.split = new SplitTransition();
			ret = this.split;
		} else if ("strips".equals(localName)) {
			this.strips = new CornerDirectionTransition();
			ret = this.strips;
		} else if ("wedge".equals(localName)) {
			this.wedge = new ShapeTransition();
			ret = this.wedge;
		} else if ("wheel".equals(localName)) {
			this.wheel = new WheelTransition();
			ret = this.wheel;
		} else if ("wipe".equals(localName)) {
			this.wipe = new SideDirectionTransition();
			ret = this.wipe;
		} else if ("zoom".equals(localName)) {
			this.zoom = new InOutTransition();
			ret = this.zoom;
		} else if ("sndAc".equals(localName)) {
			this.sndAc = new TransitionSoundAction();
			ret = this.sndAc;
		} else if ("extLst".equals(localName)) {
			this.extLst = new ExtensionListModify();
			ret = this.extLst;
		} else {
			// The message names the schema type and the offending child. Nothing is stored, so
			// earlier fields are kept.
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_SlideTransition' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
