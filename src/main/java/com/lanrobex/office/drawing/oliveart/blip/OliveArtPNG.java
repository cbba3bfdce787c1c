/*
 * PNG picture: reports the PNG blip type and its fixed signature.
 */
package com.lanrobex.office.drawing.oliveart.blip;

public class OliveArtPNG extends OliveArtBitmap {

	@Override
	public int getType() {
		return oliveblipPNG;
	}

	@Override
	public int getSignature() {
		return 28160;
	}

}
