package com.lanrobex.mfconverter.base;

/**
 * A record or graphics object that acts on the playback device (drawing, or selecting itself).
 */
public interface DrawableObject
{
	public void draw(PlaybackDevice playback);
}
