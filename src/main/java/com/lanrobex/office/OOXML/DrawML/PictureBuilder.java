package com.lanrobex.office.OOXML.DrawML;

/**
 * Collects what a pic or blipFill element says about a picture: the relationship ID of its image
 * (r:embed of blip).
 */
public class PictureBuilder {

	protected String _pictureRelID;

	public String getPictureRelID() {
		return _pictureRelID;
	}

	public void setPictureRelID(String relID) {
		_pictureRelID = relID;
	}
}
