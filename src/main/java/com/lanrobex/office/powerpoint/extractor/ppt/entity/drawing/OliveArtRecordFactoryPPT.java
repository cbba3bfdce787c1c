/*
 * Picks the record class for a drawing record from its 4-byte header, which is a little-endian
 * options short followed by a type short. The checks run in a fixed order: container options
 * first, then a range of types, then a switch of single types. Anything unmatched becomes an
 * unknown record. Each branch returns a new, empty record with only options and type set, and the
 * factory reads nothing past the header. Three types get classes from this package (client text
 * box, client anchor and client data); the rest come from the shared drawing library.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing;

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

public class OliveArtRecordFactoryPPT implements OliveArtRecordFactory {

	@Override
	public OliveArtRecord createRecord(byte[] data, int offset) {
		// Options occupy bytes 0–1 and type bytes 2–3 of the header, so offset must leave at least
		// four bytes in data.
		final short options = LittleEndian.getShort(data, offset);
		final short type = LittleEndian.getShort(data,offset + 2 );


        // A low nibble of 0x0f in options marks a container; for example, options 0x000F & 0x0f
        // gives 0x0f. Types -4083 and -4079 are excluded so they fall through to the switch and
        // get their own client classes instead of the generic container. Because this test comes
        // first, a container-flagged record whose type lies in the blip range below also becomes a
        // generic container.
        if ((options & 0x0f) == 0x0f  && type != -4083 && type != -4079) {
			// Containers other than client text box and client data are handled generically
            final OliveArtContainer r = new OliveArtContainer();
            r.setType(type);
            r.setOptions(options);
            return r;
        } else if (type >= -4072 && type <= -3817) {
			final OliveArtBlip r;

            // Within the blip range [-4072, -3817], three types map to bitmap blips and three to
            // metafile blips. Any other type in the range, such as -4071, gets the base blip
            // class.
            if (type == -4065 || type == -4067 || type == -4066 ) {
                r = new OliveArtBlipBitmap();
            } else if (type == -4070 || type == -4069 || type == -4068) {
                r = new OliveArtBlipMetafile();
            } else {
                r = new OliveArtBlip();
            }

            r.setType(type);
            r.setOptions(options);

            return r;
        } else {
			
			final OliveArtRecord r;

            // Types reaching this switch lie outside the blip range; -3816 sits just above its
            // upper bound of -3817.
            switch (type) {
            case -3816:
                r = new OliveArtRIT();
                break;
	        case -4090:
	            r = new OliveArtDgg();
	            break;
	        case -4088:
	            r = new OliveArtDg();
	            break;
	        case -4087:
	            r = new OliveArtSpgr();
	            break;
	        case -4086:
	            r = new OliveArtSp();
	            break;
	        case -4085:
	            r = new OliveArtOPT();
	            break;
	        case -4083:
	        	r = new OliveArtClientTextBoxPPT();
	        	break;
	        case -4081:
	            r = new OliveArtChildAnchor();
	            break;
	        case -4080:
	            r = new OliveArtClientAnchorPPT();
	            break;
	        case -4079:
	        	r = new OliveArtClientDataPPT();
	        	break;
	        case -4078:
                r = new OliveArtConnectorRule();
	        	break;
	        case -4076:
                r = new OliveArtArcRule();
                break;
            case -4073:
                r = new OliveArtCalloutRule();
                break;
	        case -4089:
	            r = new OliveArtBSE();
	            break;
            case -3814:
                r = new OliveArtColorMRU();
                break;
            case -3811:
                r = new OliveArtPSPL();
                break;
            case -3810:
                r = new OliveArtSplitMenuColor();
                break;
            case -3807:
                r = new OliveArtSecondaryOPT();
                break;
            case -3806:
                r = new OliveArtTertiaryOPT();
                break;
            case -3815:
                r = new OliveArtDGSL();
                break;
            default:
                // Unknown records take options and type through the constructor, so this return
                // skips the setters below.
                return new UnknownOliveArtRecord(options, type);
            }

            // Every other switch case reaches these setters, since each one assigns r and breaks.
            r.setOptions(options);
            r.setType(type);

            return r;
        }
	}

}
