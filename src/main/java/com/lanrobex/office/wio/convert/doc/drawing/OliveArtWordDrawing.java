/*
 * Holds one Word drawing: a location byte, main document or header, plus a DgContainer tree of
 * OliveArt records. The constructor that takes a location builds a default tree for that location,
 * while fillFields rebuilds both fields from raw bytes. getRecordSize and write both count one
 * byte for the location, then add the container only when it is non-null, so a drawing with no
 * container still produces its location byte.
 */
package com.lanrobex.office.wio.convert.doc.drawing;

import com.lanrobex.office.drawing.oliveart.property.OliveArtBoolProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtDg;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSpgr;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * 
 * the part of document which associate with <i>ArtWordDrawing</i> structure not
 * only in main document but also in <b>headerd document</b>
 * 
 * The following structure stores OfficeArt information for the main document
 * text stream or header text stream.
 * 
 * <p>
 * typedef struct OfficeArtWordDrawing
 * <p>
 * {
 * <p>
 * BYTE anchorLoc;
 * <p>
 * OfficeArtDgContainer dgContainer;
 * <p>
 * } ;
 * 
 */
public class OliveArtWordDrawing {
	/**
	 * Store OfficeArt information for the main document text stream
	 */
	public static final byte IN_MAINDOCUMENT = 0x0;
	/**
	 * Store OfficeArt information for the header text stream.
	 */
	public static final byte IN_HEADERDOCUMENT = 0x1;

	/**
	 * First shape id in the main-document drawing; its shapes take consecutive ids from here, and
	 * the Dg record's last shape id is this plus the shape count minus one (1024 + 2 - 1 = 1025).
	 */
	public static final int START_SHAPEID_IN_MAINDOCUMENT = 1024;
	/**
	 * First shape id in the header drawing; with one shape the Dg record's last shape id works out
	 * to 2048 + 1 - 1 = 2048.
	 */
	public static final int START_SHAPEID_IN_HEADERDOCUMENT = 2048;

	/**
	 * Only IN_MAINDOCUMENT and IN_HEADERDOCUMENT are recognised by isInMainDocument and
	 * isInHeaderDocument; any other value makes both return false.
	 */
	private byte containerLocation;
	/**
	 * Null after the no-argument constructor, or after the byte constructor gets a location other
	 * than the two constants; fillFields always sets it.
	 */
	private OliveArtContainer dgContainer;

	/**
	 * Leaves the location at 0 and the container null until fillFields fills them.
	 */
	public OliveArtWordDrawing() {

	}

	/**
	 * Any byte other than the two constants is kept as the location but leaves the container null,
	 * so only the location byte is counted and written.
	 */
	public OliveArtWordDrawing(byte anchorLoc) {

		this.containerLocation = anchorLoc;
		if (anchorLoc == IN_MAINDOCUMENT) {
			dgContainer = createEmptyDgContainerInMainDocument();
		} else if (IN_HEADERDOCUMENT == anchorLoc) {
			dgContainer = createEmptyDgContainerInHeaderDocument();

		}

	}

	/**
	 * Builds the main-document tree: the Dg record, a SpgrContainer holding one SpContainer with
	 * the group's Spgr and Sp (shape id 1024), then a separate SpContainer for shape 1025 with its
	 * Sp, OPT properties and Word client data.
	 */
	public OliveArtContainer createEmptyDgContainerInMainDocument() {

		final OliveArtContainer dgContainer = new OliveArtContainer(
				(short) -4094);// DgContainer

		final OliveArtDg dg = new OliveArtDg();
		dg.setDrawingId((short) 1);
		// Must match the two Sp records built below; if a shape is added, raise this count so the
		// last shape id still covers the new id.
		dg.setNumShapes(2);
		dg.setLastMSOSPID(START_SHAPEID_IN_MAINDOCUMENT + dg.getNumShapes() - 1);
		dgContainer.addChildRecord(dg);

		final OliveArtContainer firstSpgrContainer = new OliveArtContainer(
				(short) -4093);// SpgrContainer
		final OliveArtContainer spContainer = new OliveArtContainer(
				(short) -4092);// SpContainer

		final OliveArtSpgr spgr = new OliveArtSpgr();
		spContainer.addChildRecord(spgr);

		final OliveArtSp sp = new OliveArtSp((short) 0);
		sp.setShapeId(START_SHAPEID_IN_MAINDOCUMENT);
		sp.setFlags(0x05);
		spContainer.addChildRecord(sp);
		firstSpgrContainer.addChildRecord(spContainer);
		dgContainer.addChildRecord(firstSpgrContainer);

		final OliveArtContainer firstSpContainer = new OliveArtContainer(// 第一个SP
				(short) -4092);
		// Second shape, id 1025, the highest id in this tree, equal to the Dg record's last shape
		// id.
		final OliveArtSp spInFirstSpContainer = new OliveArtSp((short) 1);
		spInFirstSpContainer.setShapeId(START_SHAPEID_IN_MAINDOCUMENT + 1);
		spInFirstSpContainer.setFlags(0x0E00);
		firstSpContainer.addChildRecord(spInFirstSpContainer);

		final OliveArtOPT optInFirstSpContainer = new OliveArtOPT();
		final OliveArtBoolProperty fillStyleBooleans = 
		new OliveArtBoolProperty((short) 447,
				false, false, 1048576);
		optInFirstSpContainer.addOliveArtProperty(fillStyleBooleans);
		
		OliveArtSimpleProperty lineWidth =
		new OliveArtSimpleProperty((short) 459,
				false, false, 0);
		optInFirstSpContainer.addOliveArtProperty(lineWidth);
		
		final OliveArtBoolProperty lineStyleBooleans = 
		new OliveArtBoolProperty((short) 511,
				false, false, 524288);
		optInFirstSpContainer.addOliveArtProperty(lineStyleBooleans);
		
		final OliveArtSimpleProperty blackWhiteMode = 
		new OliveArtSimpleProperty((short) 772,
				false, false, 9);
		optInFirstSpContainer.addOliveArtProperty(blackWhiteMode);
		
		final OliveArtSimpleProperty groupShapeBooleans = 
		new OliveArtSimpleProperty((short) 831,
				false, false, 65537);
		optInFirstSpContainer.addOliveArtProperty(groupShapeBooleans);

		// Keep any new property above these two calls so that both of them see it.
		optInFirstSpContainer.sortProperties();
		optInFirstSpContainer.updateInstance();
		firstSpContainer.addChildRecord(optInFirstSpContainer);

		final OliveArtClientDataWord clientDataInFirstSpContainer = new OliveArtClientDataWord();
		clientDataInFirstSpContainer.setClientData(1);
		firstSpContainer.addChildRecord(clientDataInFirstSpContainer);
		dgContainer.addChildRecord(firstSpContainer);

		return dgContainer;

	}

	/**
	 * Builds the header tree: a Dg record with drawing id 2 and one shape, plus a SpgrContainer
	 * holding only the group shape 2048; unlike the main-document tree it has no second
	 * SpContainer.
	 */
	public OliveArtContainer createEmptyDgContainerInHeaderDocument() {

		final OliveArtContainer dgContainer = new OliveArtContainer(
				(short) -4094);// DgContainer

		final OliveArtDg dg = new OliveArtDg();
		dg.setDrawingId((short) 2);
		dg.setNumShapes(1);
		dg.setLastMSOSPID(START_SHAPEID_IN_HEADERDOCUMENT + dg.getNumShapes()
				- 1);

		dgContainer.addChildRecord(dg);
		final OliveArtContainer firstSpgrContainer = new OliveArtContainer(
				(short) -4093);// 第一个spgrcontainer
		final OliveArtContainer spContainer = new OliveArtContainer(
				(short) -4092);// SpContainer

		final OliveArtSpgr spgr = new OliveArtSpgr();
		spContainer.addChildRecord(spgr);
		final OliveArtSp sp = new OliveArtSp((short) 0);
		sp.setShapeId(START_SHAPEID_IN_HEADERDOCUMENT);
		sp.setFlags(0x05);
		spContainer.addChildRecord(sp);
		firstSpgrContainer.addChildRecord(spContainer);
		dgContainer.addChildRecord(firstSpgrContainer);

		return dgContainer;

	}

	/**
	 * Reads the anchor location byte and the dgContainer.
	 * 
	 * @return the number of bytes consumed
	 */
	public int fillFields(byte[] data, int offset,
			OliveArtRecordFactory factory) {
		// The result is 1 for the location byte plus what the container consumed, so a 120-byte
		// container gives 121; the container is parsed whatever the location byte holds.
		int beginOffset = offset;
		containerLocation = data[offset++];
		int lenDgContainer;
		// A fresh container replaces any tree the constructor built.
		dgContainer = new OliveArtContainer();
		lenDgContainer = dgContainer.fillFields(data, offset, factory);
		offset += lenDgContainer;
		return offset - beginOffset;
	}

	public boolean isInMainDocument() {
		if (containerLocation == IN_MAINDOCUMENT) {
			return true;
		}

		return false;
	}

	public boolean isInHeaderDocument() {
		if (IN_HEADERDOCUMENT == containerLocation) {
			return true;
		}

		return false;

	}

	public byte getContainerLocation() {
		return containerLocation;
	}

	public OliveArtContainer getDgContainer() {
		return dgContainer;
	}

	/**
	 * if the OliveArtWordDrawing has no dgContainer, only the location byte is counted
	 */
	public int getRecordSize() {

		int length = 0;
		length++; // 1 byte for containerLocation
		if (this.dgContainer != null) {
			length += this.dgContainer.getRecordSize();
		}

		return length;

	}

	public int write(OLEOutputStream2 oleOutputStream) throws IOException {

		int bytesWritten = 0;
		oleOutputStream.putByte(containerLocation);
		bytesWritten++;
		// With no container only the location byte goes out, which agrees with getRecordSize.
		if (dgContainer != null) {
			byte[] dataDgContainer = dgContainer.serialize();
			oleOutputStream.write(dataDgContainer);
			bytesWritten += dataDgContainer.length;
		}

		return bytesWritten;

	}

}
