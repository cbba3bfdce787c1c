/*
 * Decodes a 44-byte slide info block from the start of data: a 2-byte version, 6 bytes handed to
 * GuidBytes, two single bytes, and 34 property bytes.
 */
package com.lanrobex.office.powerpoint.slideinfo;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.format.binary.records.types.GuidBytes;

public final class SlideInfo {

	private short version;
	private GuidBytes rgchGuid;
	private byte iSlideOrd;
	private byte iSection;
	private byte[] rgSlideInfoProp;

	private SlideInfoProps slideInfoValue;
	private AltSlideInfoProps altInfo;

	public SlideInfo(byte[] data) {
		int offset = 0;
		
		version = LittleEndianReader.readShort(data, offset);
		offset += 2;
		
		byte[] rgchGuidData = new byte[6];
		System.arraycopy(data, offset, rgchGuidData, 0, rgchGuidData.length);
		offset += rgchGuidData.length;
		rgchGuid = new GuidBytes(rgchGuidData);
		
		iSlideOrd = data[offset++];
		
		iSection = data[offset++];
		
		rgSlideInfoProp = new byte[34];
		System.arraycopy(data, offset, rgSlideInfoProp, 0, rgSlideInfoProp.length);
		// The first short of the property bytes selects the parser: 0 builds SlideInfoProps, 1
		// builds AltSlideInfoProps, and any other value leaves both null.
		short slideInfoType = LittleEndianReader.readShort(rgSlideInfoProp, 0);
		if (slideInfoType == 0) {
			slideInfoValue = new SlideInfoProps(rgSlideInfoProp);
			altInfo = null;
		} else if (1 == slideInfoType) {
			slideInfoValue = null;
			altInfo = new AltSlideInfoProps(rgSlideInfoProp);
		}
	}
}
