/*
 * JPEG picture: reports the JPEG blip type and its fixed signature.
 */
package com.lanrobex.office.drawing.oliveart.blip;

public class OliveArtJPEG extends OliveArtBitmap {

	@Override
	public int getType() {
		return oliveblipJPEG;
	}

	@Override
	public int getSignature() {
		return 18080;
	}

}
