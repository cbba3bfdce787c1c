package com.lanrobex.mfconverter.emf;

import com.lanrobex.mfconverter.base.BasePlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.common.MetafileConverterUserDataInterface;

/**
 * Plays EMF records; EMF text comes decoded, so the base device does all the work.
 */
public class EMFPlaybackDevice extends BasePlaybackDevice {

	public EMFPlaybackDevice(InputStreamWrapper stream, MetafileConverterUserDataInterface userData) {
		super(stream, userData);
	}
}
