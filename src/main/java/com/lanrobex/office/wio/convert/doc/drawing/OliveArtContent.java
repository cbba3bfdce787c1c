package com.lanrobex.office.wio.convert.doc.drawing;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtDgg;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The drawing content of a Word document: the drawing group container
 * followed by the drawings.
 */
public class OliveArtContent {
	public static final int NOT_FOUND = -1;
	/**
	 * A shared instance; calling addDrawing, addBSE or addShapeContainer on it changes it for
	 * every user.
	 */
	public static final OliveArtContent EMPTY = new OliveArtContent();

	// The single drawing group container of the document.
	private OliveArtContainer dggContainer;
	// The drawings of the document parts; the first one belongs to the main document.
	private OliveArtWordDrawing[] drawings;

	private List<OliveArtContainer> masterShapeContainer;

	/**
	 * A new content holds an empty drawing group container and a single empty drawing for the main
	 * document.
	 */
	public OliveArtContent() {
		createOfficeArtContent();
	}

	/**
	 * Loads OliveArtContent fields from the specified stream .
	 * @param stream
	 * 			The stream to read.
	 * @param offset
	 * 			The offset of the content in the stream
	 * @param len
	 * 			The length in the stream.
	 * @throws IOException
	 */
	public OliveArtContent(IOLEDataStream stream, int offset, int len)
			throws IOException {
		// Rejected before the buffer is allocated, since a negative array size would throw a
		// different exception.
		if (len < 0) {
			throw new IOException("The length[" + len
					+ " bytes] of the OfficeArtContent is wrong!");
		}
		byte[] data = new byte[len];
		// The stream is positioned absolutely at offset, and the buffer is then parsed from index
		// 0.
		stream.seek(OLEOutputStream2.SeekType.begin, offset);
		stream.read(data);
		fillFields(data, 0, len);
		// Collected only after all drawings are read, because masters are looked up across every
		// drawing.
		masterShapeContainer = getMasterSpContainers();
	}

	/**
	 * This constructor reads OliveArtContent from the byte array.
	 * The data holds the drawing group container followed by the drawings.
	 * @param data
	 * 			The byte array containing the record.
	 * @param offset
	 * 			The offset in the byte array for the record.
	 * @param len 
	 * 			The total length of the OliveArtContent record.
	 * @throws Exception
	 */
	public OliveArtContent(byte[] data, int offset, int len) throws Exception {
		fillFields(data, offset, len);
		masterShapeContainer = getMasterSpContainers();
	}

	/**
	 * Reads the drawing group container and the drawings from the byte array.
	 * @param data 
	 * 			The byte array containing the content.
	 * @param offset 
	 * 			The offset of the content in the byte array.
	 * @param len 
	 * 			The total length of the content.
	 * @return 
	 * 			The number of bytes read.
	 * @throws IOException 
	 * 			If the read length does not match the given length.
	 */
	public int fillFields(byte[] data, int offset, int len) throws IOException {
		OliveArtRecordFactory recordFactory = new OliveArtRecordFactoryWord();
		
		dggContainer = new OliveArtContainer();
		int lenDggContainer = dggContainer.fillFields(data, offset,
				recordFactory);
		offset = offset + lenDggContainer;
		
		// Fill drawings
		int lenDrawings = len - lenDggContainer;
		int pLen = 0;
		int eachLen = 0;
		List<OliveArtWordDrawing> list = new ArrayList<OliveArtWordDrawing>();
		OliveArtWordDrawing drawing = null;
		// Drawings are read back to back until the bytes after the group container are used up. A
		// length of zero or less throws, since the loop would otherwise never advance.
		while (pLen < lenDrawings) {
			drawing = new OliveArtWordDrawing();
			eachLen = drawing.fillFields(data, offset, recordFactory);
			if (eachLen <= 0) {
				throw new IOException("The length["
						+ eachLen
						+ " bytes] of a drawing in the OfficeArtContent is wrong!");
			}
			offset = offset + eachLen;
			pLen += eachLen;
			list.add(drawing);
		}
		drawings = list.toArray(new OliveArtWordDrawing[list.size()]);

		// Also catches a last drawing running past len. For example, len 100, group container 40
		// and drawings 30 + 35 give 105, which throws.
		if (lenDggContainer + pLen != len) {
			throw new IOException("The length["
					+ (lenDggContainer + pLen)
					+ " bytes] of the OfficeArtContent is wrong!");
		}
		return lenDggContainer + pLen;
	}

	/**
	 * @return 
	 * 			The list of BSEs, or null if there is no BStore container.
	 */
	public List<OliveArtBSE> getAllBSE() {
		if (dggContainer != null) {
			OliveArtContainer bStoreContainer = dggContainer.getBStoreContainerFromDggContainer();
			if (bStoreContainer != null) {
				return bStoreContainer.getBSElistFromBStoreContainer();
			}
		}
		return null;
	}

	/**
	 * Get the client anchor index of a shape in the shape container.
	 * @param shapeId
	 * 			The shape id of a shape in the shape container.
	 * @return 
	 * 			Client anchor.
	 */
	public int getClientAnchorIndex(int shapeId) {
		// getShapeContainer returns null for master shapes, so a master shape id yields NOT_FOUND.
		OliveArtContainer spContainer = getShapeContainer(shapeId);
		OliveArtClientAnchorWord clientAnchorWord;
		if (spContainer != null) {
			if (-4092 == spContainer
					.getType()) {
				// The cast relies on the anchor having been built by OliveArtRecordFactoryWord,
				// which creates OliveArtClientAnchorWord for type -4080.
				clientAnchorWord = (OliveArtClientAnchorWord) spContainer
						.getClientAnchorFromSpContainer();
				if (clientAnchorWord != null) {
					return clientAnchorWord.getClientAnchor();
				}
			} else if (-4093 == spContainer
					.getType()) {
				// For a -4093 container, the anchor is taken from the first shape container inside
				// it.
				OliveArtContainer firstContainer = spContainer
						.getFirstSpContainerFromSpgrContainer();
				clientAnchorWord = (OliveArtClientAnchorWord) firstContainer
						.getClientAnchorFromSpContainer();
				if (clientAnchorWord != null) {
					return clientAnchorWord.getClientAnchor();
				}
			}
		}
		return NOT_FOUND;
	}

	/**
	 * Checks if a shape is master Sp container or not.
	 * @param shapeId
	 * 			The shape id of a shape container.
	 * @return 
	 * 			Whether a shape is master Sp container or not.
	 */
	public boolean isMasterSpContainer(int shapeId) {

		if (masterShapeContainer == null || masterShapeContainer.isEmpty()) {
			return false;
		}

		for (OliveArtContainer oac : masterShapeContainer) {
			if (shapeId == oac.getShapeId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets a shape Sp container by shape id.
	 * @param shapeId
	 * 			The shape id of a shape container.
	 * @return 
	 * 			Sp container of the shape.
	 */
	public OliveArtContainer getMasterSpContainer(int shapeId) {

		if (masterShapeContainer == null || masterShapeContainer.isEmpty()) {
			return null;
		}

		for (OliveArtContainer oac : masterShapeContainer) {
			if (shapeId == oac.getShapeId()) {
				return oac;
			}
		}
		return null;
	}

	/**
	 * Gets all master shape Sp containers in all the drawings.
	 * @return 
	 * 			All master shape Sp container.
	 */
	List<OliveArtContainer> getMasterSpContainers() {

		// A master referenced by several shapes is added once per reference, so the list can hold
		// duplicates. Ids with no container in any drawing are skipped.
		List<OliveArtContainer> masterSpContainers = new ArrayList<OliveArtContainer>();

		Map<Integer, OliveArtContainer> spMap = getAllSpContainers();
		// HashMap order is unspecified, so the order of the resulting list is not stable.
		Iterator<Integer> itor = spMap.keySet().iterator();
		while (itor.hasNext()) {
			Integer shapeId = itor.next();
			OliveArtContainer container = spMap.get(shapeId);

			if (container != null
					&& -4092 == container
							.getType()) {
				OliveArtOPT opt = container.getOPTfromSpContainer();
				if (opt != null) {
					// Property 769 holds the id of the master shape
					OliveArtSimpleProperty shapeMasterProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById(769);
					if (shapeMasterProp != null) {
						Integer masterShapeId = shapeMasterProp.getValue();
						OliveArtContainer masterSpContainer = spMap
								.get(masterShapeId);
						if (masterSpContainer != null) {
							masterSpContainers.add(masterSpContainer);
						}
					}
				}
			}
		}

		return masterSpContainers;
	}

	/**
	 * Get all Sp containers in all the drawings.
	 * @return
	 * 			All Sp container.
	 */
	Map<Integer, OliveArtContainer> getAllSpContainers() {
		Map<Integer, OliveArtContainer> spMap = new HashMap<Integer, OliveArtContainer>();
		if (drawings == null || drawings.length <= 0) {
			return spMap;
		}
		for (int i = 0; i != drawings.length; i++) {
			OliveArtContainer dgContainer = drawings[i].getDgContainer();
			Map<Integer, OliveArtContainer> allShapeContainers = dgContainer
					.getAllSpContainersFromDgContainer();
			if (allShapeContainers != null && !allShapeContainers.isEmpty()) {
				// When a shape id occurs in more than one drawing, the later drawing's container
				// replaces the earlier one.
				spMap.putAll(allShapeContainers);
			}
		}
		return spMap;
	}

	/**
	 * Get a shape container by a specified shape id.
	 * @param shapeId
	 * @return 
	 * 			The shape container conforming to the specified shape id.
	 */
	public OliveArtContainer getShapeContainer(int shapeId) {

		// Master shapes are hidden from this lookup even when a drawing holds them.
		if (isMasterSpContainer(shapeId)){
			return null;
		}

		if (drawings == null || drawings.length <= 0) {
			return null;
		}
		// Drawings are searched in order, and the first one containing the id wins.
		for (int i = 0; i != drawings.length; i++) {
			OliveArtContainer dgContainer = drawings[i].getDgContainer();
			if (dgContainer == null)
				continue;
			OliveArtContainer shapeContainer = dgContainer
					.getShapeContainerFromDgContainer(shapeId);
			if (shapeContainer != null) {
				return shapeContainer;
			}
		}
		return null;
	}

	void createOfficeArtContent() {
		dggContainer = createEmptyDggContainer();
		addDrawing(createEmptyDrawingInMainDocument());
	}

	OliveArtContainer createEmptyDggContainer() {
		OliveArtContainer dggContainer = new OliveArtContainer(
				(short) -4096);
		OliveArtDgg dgg = new OliveArtDgg();
		dgg.setShapeIdMax(0x03ffd7fe);
		dggContainer.addChildRecord(dgg);

		return dggContainer;
	}

	OliveArtWordDrawing createEmptyDrawingInMainDocument() {
		OliveArtWordDrawing drawing = new OliveArtWordDrawing(
				(byte) 0x00);

		return drawing;
	}

	OliveArtWordDrawing createEmptyDrawingInHeaderDocument() {
		OliveArtWordDrawing drawing = new OliveArtWordDrawing(
				(byte) 0x01);

		return drawing;
	}

	/**
	 * Grows the array by one on each call, keeping the existing order, so the drawing added first
	 * stays at index 0.
	 */
	public void addDrawing(OliveArtWordDrawing drawing) {
		if (null == drawings) {
			drawings = new OliveArtWordDrawing[1];
			drawings[0] = drawing;
		} else {
			OliveArtWordDrawing[] newDrawings = new OliveArtWordDrawing[drawings.length + 1];
			System.arraycopy(drawings, 0, newDrawings, 0, drawings.length);
			newDrawings[drawings.length] = drawing;
			drawings = newDrawings;
		}
	}

	/**
	 * Adds a shape Sp container to the first OfficeArtSpgrContainer of the drawings.
	 * @param shapeContainer
	 */
	public void addShapeContainer(OliveArtContainer shapeContainer) {
		if (drawings == null || drawings.length <= 0)
			return;
		// New shapes always go into the first group container of the first drawing.
		OliveArtWordDrawing drawing = drawings[0];
		OliveArtContainer dgContainer = drawing.getDgContainer();
		OliveArtContainer firstSpgrContainer = dgContainer
				.getFirstSpgrContainerFromDgContainer();
		firstSpgrContainer.addChildRecord(shapeContainer);
	}

	/**
	 * Adds a OfficeArtBSE record to the content.
	 * @param bse
	 * @return
	 * 			The index of the BSE in the BStoreContainer of the OfficeArtDggContainer.
	 */
	public int addBSE(OliveArtBSE bse) {
		if (dggContainer != null) {
			OliveArtContainer bStoreContainer = dggContainer
					.getBStoreContainerFromDggContainer();
			if (bStoreContainer == null) {
				bStoreContainer = new OliveArtContainer(
						(short) -4095);
				dggContainer.addChildRecord(bStoreContainer);
				// Get again
				bStoreContainer = dggContainer
						.getBStoreContainerFromDggContainer();
			}
			bStoreContainer.addChildRecord(bse);
			// Zero-based index of the new BSE: after the first add, the size is 1, giving index 0.
			return bStoreContainer.getSizeOfChildRecords() - 1;
		}
		return NOT_FOUND;
	}

	public OliveArtContainer getDggContainer() {
		return dggContainer;
	}
	public OliveArtWordDrawing[] getDrawings() {
		return drawings;
	}
	/**
	 * Must equal the byte count that write returns: the group container followed by every drawing.
	 */
	public int getRecordSize() {
		int length = 0;
		if (dggContainer != null)
			length += dggContainer.getRecordSize();
		if (drawings == null || drawings.length <= 0) {
			return length;
		}
		for (int i = 0; i != drawings.length; i++) {
			length += drawings[i].getRecordSize();
		}
		return length;
	}

	/**
	 * Writes in the order fillFields reads: the group container first, then the drawings.
	 */
	public int write(OLEOutputStream2 oleoutputstream2) throws IOException {
		int bytesWritten = 0;
		if (dggContainer != null) {
			byte[] dataDggContainer = dggContainer.serialize();
			oleoutputstream2.write(dataDggContainer);
			bytesWritten += dataDggContainer.length;
		}

		if (drawings == null || drawings.length <= 0) {
			return bytesWritten;
		}
		for (int i = 0; i != drawings.length; i++) {
			bytesWritten += drawings[i].write(oleoutputstream2);
		}
		return bytesWritten;
	}
}
