/*
 * Models a CT_TransitionSoundAction element, which has no attributes. It holds an optional stSnd
 * start-sound child and an optional endSnd child; childElement creates the matching handler, keeps
 * it in a field and returns it.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TransitionSoundAction extends ElementHandler {
	/**
	 * No attributes are read, so this does nothing.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	public TransitionStartSoundAction startSound;
	public TransitionEndSound endSound;

	public TransitionSoundAction() {
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("stSnd".equals(localName)) {
			ret = new TransitionStartSoundAction();
			startSound = (TransitionStartSoundAction)ret;
			return ret;
		}
		if ("endSnd".equals(localName)) {
			ret = new TransitionEndSound();
			endSound = (TransitionEndSound)ret;
			return ret;
		}
		// Any child other than stSnd or endSnd throws a RuntimeException.
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_TransitionSoundAction' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
