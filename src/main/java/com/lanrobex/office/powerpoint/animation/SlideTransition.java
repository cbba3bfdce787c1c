/*
 * Holds a slide transition: the speed, advance-on-click and advance-time attributes, a sound
 * action, an extension list and one field per transition kind. openChild creates the handler that
 * matches the child name and stores it in that kind's field. Several kinds share a handler class;
 * for example, blinds, checker, comb and randomBar all use OrientationTransition. After parsing,
 * the transitions present are the non-null fields, and every other transition field stays null.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class SlideTransition extends XmlElementHandler {

	public CornerDirectionTransition strips;

	public WheelTransition wheel;

	public InOutTransition zoom;

	public EmptyElement newsflash;

	public SplitTransition split;

	public ExtensionListModify extensionList;

	public EmptyElement circle;

	public EmptyElement diamond;

	public EightDirectionTransition cover;

	public SideDirectionTransition wipe;

	public EmptyElement plus;

	public EmptyElement wedge;

	public EightDirectionTransition pull;


	/**
	 * Default: fast
	 */
	public String speed = "fast";

	public SoundAction soundAction;

	/**
	 * Starts true; an advClick attribute with any value other than "1" or case-insensitive "true",
	 * such as "0", turns it off.
	 */
	public boolean advanceOnClick = true;
	/**
	 * Stays 0 when advTm is absent. A present value goes through Long.parseLong, so advTm="2000"
	 * gives 2000 and non-numeric text throws NumberFormatException.
	 */
	public long advanceAfterTime;

	public EmptyElement random;
	public EmptyElement dissolve;

	public OrientationTransition checker;
	public OrientationTransition blinds;
	public OrientationTransition comb;
	public OptionalBlackTransition cut;
	public OptionalBlackTransition fade;
	public OrientationTransition randomBar;
	public SideDirectionTransition push;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("spd")) != null)
			speed = new String(attr);

		if ((attr = attributes.getValue("advClick")) != null)
			advanceOnClick = Boolean.parseBoolean(attr) || "1".equals(attr);

		if ((attr = attributes.getValue("advTm")) != null)
			advanceAfterTime = Long.parseLong(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		// Each branch replaces its field on repeat, so two blinds children keep only the second;
		// nothing here stops different transition kinds from being set together.
		if ("blinds".equals(qName)) {
			blinds = new OrientationTransition();
			return blinds;
		} else if ("checker".equals(qName)) {
			checker = new OrientationTransition();
			return checker;
		} else if ("circle".equals(qName)) {
			circle = new EmptyElement();
			return circle;
		} else if ("dissolve".equals(qName)) {
			dissolve = new EmptyElement();
			return dissolve;
		} else if ("comb".equals(qName)) {
			comb = new OrientationTransition();
			return comb;
		} else if ("cover".equals(qName)) {
			cover = new EightDirectionTransition();
			return cover;
		} else if ("cut".equals(qName)) {
			cut = new OptionalBlackTransition();
			return cut;
		} else if ("diamond".equals(qName)) {
			diamond = new EmptyElement();
			return diamond;
		} else if ("fade".equals(qName)) {
			fade = new OptionalBlackTransition();
			return fade;
		} else if ("newsflash".equals(qName)) {
			newsflash = new EmptyElement();
			return newsflash;
		} else if ("plus".equals(qName)) {
			plus = new EmptyElement();
			return plus;
		} else if ("pull".equals(qName)) {
			pull = new EightDirectionTransition();
			return pull;
		} else if ("push".equals(qName)) {
			push = new SideDirectionTransition();
			return push;
		} else if ("random".equals(qName)) {
			random = new EmptyElement();
			return random;
		} else if ("randomBar".equals(qName)) {
			randomBar = new OrientationTransition();
			return randomBar;
		} else if ("split".equals(qName)) {
			split = new SplitTransition();
			return split;
		} else if ("strips".equals(qName)) {
			strips = new CornerDirectionTransition();
			return strips;
		} else if ("wedge".equals(qName)) {
			wedge = new EmptyElement();
			return wedge;
		} else if ("wheel".equals(qName)) {
			wheel = new WheelTransition();
			return wheel;
		} else if ("wipe".equals(qName)) {
			wipe = new SideDirectionTransition();
			return wipe;
		} else if ("zoom".equals(qName)) {
			zoom = new InOutTransition();
			return zoom;
		} else if ("sndAc".equals(qName)) {
			soundAction = new SoundAction();
			return soundAction;
		} else if ("extLst".equals(qName)) {
			extensionList = new ExtensionListModify();
			return extensionList;
		}
		throw new RuntimeException("Element 'CT_SlideTransition' sholdn't have child element '" + qName + "'!");
	}

}
