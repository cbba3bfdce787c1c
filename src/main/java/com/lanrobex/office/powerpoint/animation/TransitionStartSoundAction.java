/*
 * Models CT_TransitionStartSoundAction: an optional loop flag and one snd child parsed by the
 * DrawingML EmbeddedWAVAudioFile handler.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.EmbeddedWAVAudioFile;

import org.xml.sax.Attributes;

public final class TransitionStartSoundAction extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		String attrValue = attributes.getValue("loop");
		if (attrValue != null) {
			// "true" in any case or "1" sets looping; any other present value, such as "0", clears
			// it. An absent attribute keeps the default false.
			loop = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
	}

	public EmbeddedWAVAudioFile sound;
	public boolean loop;

	public TransitionStartSoundAction() {
		loop = false;
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("snd".equals(localName)) {
			ret = new EmbeddedWAVAudioFile();
			sound = (EmbeddedWAVAudioFile)ret;
			return ret;
		}
		// Only snd is allowed; any other child throws a RuntimeException.
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_TransitionStartSoundAction' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
