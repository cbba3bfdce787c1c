/*
 * Maps the header at an offset to an empty record object of the matching class, with options and
 * type copied from that header. It reads only the first four bytes and leaves the body to the
 * caller. Containers are checked first, then the blip type range, then single atom types; anything
 * else becomes an unknown record.
 */
package com.lanrobex.office.wio.convert.doc.drawing;

import com.lanrobex.office.drawing.oliveart.record.OliveArtArcRule;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBlip;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBlipBitmap;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBlipMetafile;
import com.lanrobex.office.drawing.oliveart.record.OliveArtCalloutRule;
import com.lanrobex.office.drawing.oliveart.record.OliveArtChildAnchor;
import com.lanrobex.office.drawing.oliveart.record.OliveArtColorMRU;
import com.lanrobex.office.drawing.oliveart.record.OliveArtConnectorRule;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtDGSL;
import com.lanrobex.office.drawing.oliveart.record.OliveArtDg;
import com.lanrobex.office.drawing.oliveart.record.OliveArtDgg;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtPSPL;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRIT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSecondaryOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSpgr;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSplitMenuColor;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.drawing.oliveart.record.UnknownOliveArtRecord;
import com.lanrobex.office.drawing.util.LittleEndian;

/**
 * Records factory.
 */
public class OliveArtRecordFactoryWord implements OliveArtRecordFactory {
	@Override
	public OliveArtRecord createRecord(byte[] data, int offset) {
		// Both values are signed little-endian shorts, so types appear as negative numbers in the
		// checks below.
		short options = LittleEndian.getShort(data, offset);
		short type = LittleEndian.getShort(data, offset + 2);

		//
		// Check for a container
		//
		if (((options & 0xF) == 0xF) && (type != -4083) && (type != -4079)) {
			OliveArtContainer r = new OliveArtContainer();
			r.setType(type);
			r.setOptions(options);
			return r;
		}

		//
		// Check for a BLIP
		//
		if (type >= -4072 && type <= -3817) // Blip range
		{
			OliveArtBlip r;
			if (type == -4065 || type == -4067 || type == -4066)
				r = new OliveArtBlipBitmap();
			else if (type == -4070 || type == -4069 || type == -4068)
				r = new OliveArtBlipMetafile();
			else
				r = new OliveArtBlip();
			r.setType(type);
			r.setOptions(options);
			return r;
		}

		//
		// Single atom record
		//
		OliveArtRecord oliveArtRecord = null;
		// Each case only picks the class; options and type are set after the switch.
		switch (type) {
		case -4090:
			oliveArtRecord = new OliveArtDgg();
			break;
		case -4089:
			oliveArtRecord = new OliveArtBSE();
			break;
		case -4088:
			oliveArtRecord = new OliveArtDg();
			break;
		case -4087:
			oliveArtRecord = new OliveArtSpgr();
			break;
		case -4086:
			oliveArtRecord = new OliveArtSp();
			break;
		case -4085:
			oliveArtRecord = new OliveArtOPT();
			break;
		case -4083:
			oliveArtRecord = new OliveArtClientTextBoxWord();
			break;
		case -4081:
			oliveArtRecord = new OliveArtChildAnchor();
			break;
		case -4080:
			// Type -4080 reaches the Word anchor only when options lacks the 0xF nibble, because
			// this type is not excluded from the container check.
			oliveArtRecord = new OliveArtClientAnchorWord();
			break;
		case -4079:
			oliveArtRecord = new OliveArtClientDataWord();
			break;
		case -4078:
			oliveArtRecord = new OliveArtConnectorRule();
			break;
		case -4076:
			oliveArtRecord = new OliveArtArcRule();
			break;
		case -4073:
			oliveArtRecord = new OliveArtCalloutRule();
			break;
		case -3816:
			oliveArtRecord = new OliveArtRIT();
			break;
		case -3815:
			oliveArtRecord = new OliveArtDGSL();
			break;
		case -3814:
			oliveArtRecord = new OliveArtColorMRU();
			break;
		case -3811:
			oliveArtRecord = new OliveArtPSPL();
			break;
		case -3810:
			oliveArtRecord = new OliveArtSplitMenuColor();
			break;
		case -3807:
			oliveArtRecord = new OliveArtSecondaryOPT();
			break;
		case -3806:
			oliveArtRecord = new OliveArtTertiaryOPT();
			break;
		// Unknown types receive options and type through the constructor and return here, which
		// skips the setters below.
		default:
			oliveArtRecord = new UnknownOliveArtRecord(
					options, type);
			return oliveArtRecord;
		}
		oliveArtRecord.setOptions(options);
		oliveArtRecord.setType(type);
		return oliveArtRecord;
	}
}
