/*
 * Reads, holds and writes a container record, one whose body is nothing but other records.
 * fillFields reads the 8-byte header and then repeatedly asks the record factory to build and fill
 * the next child until the header's byte count is used up. serialize recomputes the length from
 * the children's current sizes and writes each child in list order. The typed accessors check this
 * container's own type first and then take the first direct child of the wanted record type,
 * returning null otherwise. The shape helpers walk group containers recursively to find, count or
 * index shape containers by id. The child list is owned here: getChildRecords hands out a copy and
 * getChildIterator a read-only view.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.oliveart.property.OliveArtProperty;
import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.drawing.util.RecordFormatException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The container record is a special record that has no data of its own but holds other records internal to the record.
 */
public class OliveArtContainer extends OliveArtRecord {

	/**
	 * OfficeArtDggContainer
	 */
	public static final short DGG_CONTAINER = (short) 0xF000;
	/**
	 * OfficeArtBStoreContainer
	 */
	public static final short BSTORE_CONTAINER = (short) 0xF001;
	/**
	 * OfficeArtDgContainer
	 */
	public static final short DG_CONTAINER = (short) 0xF002;
	/**
	 * OfficeArtSpgrContainer
	 */
	public static final short SPGR_CONTAINER = (short) 0xF003;
	/**
	 * OfficeArtSpContainer
	 */
	public static final short SP_CONTAINER = (short) 0xF004;
	/**
	 * OfficeArtSolverContainer
	 */
	public static final short SOLVER_CONTAINER = (short) 0xF005;

	/**
	 * Walks the live child list by index, so children added while iterating are still reached;
	 * remove always throws, which keeps callers from changing the list through it.
	 */
	private static final class ReadOnlyIterator implements Iterator<OliveArtRecord> {
		private final List<OliveArtRecord> m_list;
		private int m_index;

		public ReadOnlyIterator(List<OliveArtRecord> list) {
			m_list = list;
			m_index = 0;
		}

		/**
		 * Returns <tt>true</tt> if the iteration has more elements. (In other words, returns <tt>true</tt> if <tt>next</tt>
		 * would return an element rather than throwing an exception.)
		 *
		 * @return <tt>true</tt> if the iterator has more elements.
		 */
		@Override
		public boolean hasNext() {
			if (m_index < m_list.size()) {
				return true;
			}
			return false;
		}

		/**
		 * Returns the next element in the iteration.
		 *
		 * @return the next element in the iteration. @exception NoSuchElementException iteration has no more elements.
		 */
		@Override
		public OliveArtRecord next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}

			// Post-increment hands back the current element and moves on, so the index ends equal
			// to size() once the last child is returned.
			return m_list.get(m_index++);
		}

		/**
		 * Removal is not supported by this read-only iterator.
		 *
		 * @exception UnsupportedOperationException
		 *                always.
		 */
		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Final, so setChildRecords and the other mutators change its contents in place rather than
	 * replacing the list.
	 */
	private final List<OliveArtRecord> m_childRecords = new ArrayList<OliveArtRecord>();
	/**
	 * Filled from getRecordName by the typed constructor and by fillFields; setContainerName can
	 * overwrite it afterwards.
	 */
	private String m_containerName;

	/**
	 * Leaves the header fields and name at their defaults; fillFields fills them in from the data.
	 */
	public OliveArtContainer() {

	}

	/**
	 * Constructs a new container record record and sets its fields to reasonable defaults.
	 *
	 * @param type
	 *            type
	 */
	public OliveArtContainer(final short type) {
		// A type other than the six container constants is ignored without error, leaving the
		// header fields and name unset.
		if (DGG_CONTAINER == type || BSTORE_CONTAINER == type || DG_CONTAINER == type || SPGR_CONTAINER == type || SP_CONTAINER == type
				|| SOLVER_CONTAINER == type) {
			setVer((short) 0xF);
			setInstance((short) 0);
			setType(type);
			m_containerName = getRecordName();
		}
	}

	/**
	 * Recounts the children into the header's instance field, so the instance matches the current
	 * child list. A store container counts BSE records plus any record whose type lies in the blip
	 * range; a solver container counts its three kinds of rule record; any other type leaves the
	 * instance unchanged. The count is a short, so more than 32767 matches would wrap.
	 */
	public void updateInstance() {
		if (BSTORE_CONTAINER == getType()) {
			short itemCount = 0;
			final Iterator<OliveArtRecord> iterator = m_childRecords.iterator(); // OliveArtBSE and blip children
			while (iterator.hasNext()) {
				final OliveArtRecord r = iterator.next();
				if (r.getType() == OliveArtBSE.TYPE || (r.getType() >= OliveArtBlip.RECORD_ID_START && r.getType() <= OliveArtBlip.RECORD_ID_END)) {
					itemCount++;
				}
			}
			setInstance(itemCount);
		} else if (SOLVER_CONTAINER == getType()) {
			short itemCount = 0;
			final Iterator<OliveArtRecord> iterator = m_childRecords.iterator(); // rule records
			while (iterator.hasNext()) {
				final OliveArtRecord r = iterator.next();
				if (r.getType() == OliveArtArcRule.TYPE || r.getType() == OliveArtCalloutRule.TYPE
						|| r.getType() == OliveArtConnectorRule.TYPE) {
					itemCount++;
				}
			}
			setInstance(itemCount);
		}
	}

	/**
	 * Returns the bytes consumed, header included. Example: if readHeader reports 24 and the
	 * factory yields children of 16 and 8 bytes, pos goes 8, 24, 32, bytesRemaining goes 24, 8, 0,
	 * and 32 is returned. A child that runs past the reported length drives bytesRemaining
	 * negative and ends the loop with the overshoot counted in pos.
	 */
	@Override
	public int fillFields(final byte[] data, int offset, final OliveArtRecordFactory recordFactory) {

		int bytesRemaining = readHeader(data, offset);
		// Taken from the type just read, because this container may have been built with the
		// no-argument constructor.
		m_containerName = getRecordName();

		// pos counts relative to the record start, so it begins after the 8-byte header, while
		// offset tracks the absolute position in data.
		int pos = 8;
		offset += 8;

		while (bytesRemaining > 0 && offset < data.length) {
			final OliveArtRecord child = recordFactory.createRecord(data, offset);
			final int bytesWritten = child.fillFields(data, offset, recordFactory);

			pos += bytesWritten;
			offset += bytesWritten;
			bytesRemaining -= bytesWritten;
			// The child is attached, with its parent set, before the end-of-data check, so it is
			// already in the list if the exception below is thrown.
			addChildRecord(child);

			// Reaching the end of the array while the header still claims bytes means the data is
			// shorter than the declared length.
			if (offset >= data.length && bytesRemaining > 0) {
				throw new RecordFormatException("WARNING: " + bytesRemaining + " bytes remaining but no space left");
			}
		}

		return pos;
	}

	/**
	 * Sets the parent link before appending; nothing stops the same record from being added twice.
	 */
	public void addChildRecord(final OliveArtRecord record) {
		record.setParent(this);
		m_childRecords.add(record);
	}

	/**
	 * Returns a new list of the BSE children in child order, leaving out the blip records, or null
	 * when this is not a store container.
	 */
	public ArrayList<OliveArtBSE> getBSElistFromBStoreContainer() {
		if (BSTORE_CONTAINER == getType()) {
			final ArrayList<OliveArtBSE> bseList = new ArrayList<OliveArtBSE>();

			final Iterator<OliveArtRecord> iter = m_childRecords.iterator();
			while (iter.hasNext()) {
				final OliveArtRecord record = iter.next();

				if (record.getType() == OliveArtBSE.TYPE) {
					bseList.add((OliveArtBSE) record);
				}
			}

			return bseList;
		}
		else {
			return null;
		}
	}

	/**
	 * This and each typed getter below follow one pattern: null unless this container has the
	 * expected type, otherwise the first direct child with the requested type, and null again if
	 * that child is not of the expected class.
	 */
	public OliveArtDgg getDggFromDggContainer() {
		if (DGG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtDgg.TYPE);
			if (record != null && record instanceof OliveArtDgg) {
				return (OliveArtDgg) record;
			}
		}

		return null;
	}

	public OliveArtContainer getBStoreContainerFromDggContainer() {
		if (DGG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtContainer.BSTORE_CONTAINER);
			if (record != null && record instanceof OliveArtContainer) {
				return (OliveArtContainer) record;
			}
		}

		return null;
	}

	public OliveArtOPT getOPTfromDggContainer() {
		if (DGG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtOPT.TYPE);
			if (record != null && record instanceof OliveArtOPT) {
				return (OliveArtOPT) record;
			}
		}

		return null;
	}

	public OliveArtTertiaryOPT getTertiaryOPTfromDggContainer() {
		if (DGG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtTertiaryOPT.TYPE);
			if (record != null && record instanceof OliveArtTertiaryOPT) {
				return (OliveArtTertiaryOPT) record;
			}
		}

		return null;
	}

	public OliveArtColorMRU getColorMRUfromDggContainer() {
		if (DGG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtColorMRU.TYPE);
			if (record != null && record instanceof OliveArtColorMRU) {
				return (OliveArtColorMRU) record;
			}
		}

		return null;
	}

	public OliveArtSplitMenuColor getSplitMenuColorFromDggContainer() {
		if (DGG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtSplitMenuColor.TYPE);
			if (record != null && record instanceof OliveArtSplitMenuColor) {
				return (OliveArtSplitMenuColor) record;
			}
		}

		return null;
	}

	/**
	 * Only the first group child of a drawing container is returned; the shape helpers below start
	 * from it and ignore any later group.
	 */
	public OliveArtContainer getFirstSpgrContainerFromDgContainer() {
		if (DG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtContainer.SPGR_CONTAINER);
			if (record != null && record instanceof OliveArtContainer) {
				return (OliveArtContainer) record;
			}
		}

		return null;
	}

	public OliveArtContainer getFirstSpContainerFromDgContainer() {
		if (DG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtContainer.SP_CONTAINER);
			if (record != null && record instanceof OliveArtContainer) {
				return (OliveArtContainer) record;
			}
		}

		return null;
	}

	public OliveArtDg getDgFromDgContainer() {
		if (DG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtDg.TYPE);
			if (record != null && record instanceof OliveArtDg) {
				return (OliveArtDg) record;
			}
		}

		return null;
	}

	public OliveArtRIT getRITfromDgContainer() {
		if (DG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtRIT.TYPE);
			if (record != null && record instanceof OliveArtRIT) {
				return (OliveArtRIT) record;
			}
		}

		return null;
	}

	public OliveArtContainer getSolverContainer() {
		if (DG_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtContainer.SOLVER_CONTAINER);
			if (record != null && record instanceof OliveArtContainer) {
				return (OliveArtContainer) record;
			}
		}

		return null;
	}

	/**
	 * Looks only at the direct children of the first group. A nested group matches through
	 * getShapeId, that is, by the id of its own first shape, and its inner shapes are not
	 * searched. Returns null when nothing matches or this is not a drawing container.
	 */
	public OliveArtContainer getShapeContainerFromDgContainer(final int shapeId) {
		if (DG_CONTAINER == getType()) {
			final OliveArtContainer spgrContainer = getFirstSpgrContainerFromDgContainer();

			if (spgrContainer != null) {
				final Iterator<OliveArtRecord> iter = spgrContainer.m_childRecords.iterator();
				while (iter.hasNext()) {
					final OliveArtRecord record = iter.next();

					if (SP_CONTAINER == record.getType() || SPGR_CONTAINER == record.getType()) {
						final OliveArtContainer container = (OliveArtContainer) record;
						if (shapeId == container.getShapeId()) {
							return container;
						}
					}
				}

				return null;
			}
		}

		return null;
	}

	/**
	 * Has no type check of its own; it returns null whenever getFirstSpgrContainerFromDgContainer
	 * does, which includes every non-drawing container.
	 */
	public Map<Integer, OliveArtContainer> getAllSpContainersFromDgContainer() {
		final OliveArtContainer spgrContainer = getFirstSpgrContainerFromDgContainer();

		if (spgrContainer != null) {
			final Map<Integer, OliveArtContainer> spMap = new HashMap<Integer, OliveArtContainer>();

			// The map is keyed by shape id. With duplicate ids the container visited last wins,
			// and shapes without an Sp child all share the key -1.
			extractSpFromSpgrContainer(spgrContainer, spMap);

			return spMap;
		}

		return null;
	}

	/**
	 * Depth first: nested groups are flattened into the same map in child order.
	 */
	public void extractSpFromSpgrContainer(final OliveArtContainer spgrContainer, final Map<Integer, OliveArtContainer> spMap) {
		final Iterator<OliveArtRecord> iter = spgrContainer.m_childRecords.iterator();
		while (iter.hasNext()) {
			final OliveArtRecord record = iter.next();

			if (SP_CONTAINER == record.getType()) {
				final OliveArtContainer spContainer = (OliveArtContainer) record;

				spMap.put(spContainer.getShapeId(), spContainer);
			} else if (SPGR_CONTAINER == record.getType()) {
				extractSpFromSpgrContainer((OliveArtContainer) record, spMap);
			}
		}
	}

	/**
	 * Gives -1 for a shape container without an Sp child and for any other container type. For a
	 * group it reuses the id of the shape container that is its first child.
	 */
	public int getShapeId() {
		if (SP_CONTAINER == getType()) {
			final OliveArtSp sp = (OliveArtSp) getChildByType(OliveArtSp.TYPE);
			if (sp != null) {
				return sp.getShapeId();
			}
		} else if (SPGR_CONTAINER == getType()) {
			// getFirstSpContainerFromSpgrContainer returns null unless child 0 is a shape
			// container, so the group's first child must be one here.
			final OliveArtContainer firstSpContainer = getFirstSpContainerFromSpgrContainer();
			return firstSpContainer.getShapeId();
		}

		return -1;
	}

	public short getShapeType() {
		if (SP_CONTAINER == getType()) {
			final OliveArtSp sp = (OliveArtSp) getChildByType(OliveArtSp.TYPE);
			if (sp != null) {
				return sp.getShapeType();
			}
		}

		return -1;
	}

	public String getShapeName() {
		if (SP_CONTAINER == getType()) {
			final OliveArtSp sp = (OliveArtSp) getChildByType(OliveArtSp.TYPE);
			if (sp != null) {
				return sp.getShapeName();
			}
		}

		return null;
	}

	/**
	 * True only when the tertiary property record holds property 927 with a positive value; a
	 * missing record, a missing property or a value of zero or below all give false.
	 */
	public boolean isTable() {
		if (SP_CONTAINER == getType()) {
			final OliveArtTertiaryOPT tertiaryOPT = (OliveArtTertiaryOPT) getChildByType(OliveArtTertiaryOPT.TYPE);
			if (tertiaryOPT != null) {
				final OliveArtProperty prop = tertiaryOPT.getOliveArtPropertyById(927);

				if (prop != null && (prop.getValue() > 0)) {
					return true;
				} else {
					return false;
				}
			}
		}

		return false;
	}

	public OliveArtContainer getFirstSpContainerFromSpgrContainer() {
		if (SPGR_CONTAINER == getType()) {
			// Only child 0 is inspected; on an empty group ArrayList.get throws
			// IndexOutOfBoundsException.
			final OliveArtRecord firstRecord = getChild(0);

			if (SP_CONTAINER == firstRecord.getType()) {
				return (OliveArtContainer) firstRecord;
			}
		}

		return null;
	}

	public OliveArtSpgr getSpgrFromSpContainer() {
		if (SP_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtSpgr.TYPE);
			if (record != null && record instanceof OliveArtSpgr) {
				return (OliveArtSpgr) record;
			}
		}

		return null;
	}

	public OliveArtSp getSpFromSpContainer() {
		if (SP_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtSp.TYPE);
			if (record != null && record instanceof OliveArtSp) {
				return (OliveArtSp) record;
			}
		}

		return null;
	}

	/**
	 * Zero when this is not a drawing container or it has no group child.
	 */
	public int getNumOfSpFromDgContainer() {
		int numOfSp = 0;

		if (DG_CONTAINER == getType()) {
			final OliveArtContainer spgrContainer = getFirstSpgrContainerFromDgContainer();
			if (spgrContainer != null) {
				numOfSp = getNumOfSpFromSpgrContainer(spgrContainer);
			}
		}

		return numOfSp;
	}

	/**
	 * Counts shape containers that have an Sp child, descending into nested groups. Example: a
	 * group holding two shapes and a nested group with one more gives 2 + 1 = 3. A non-group
	 * argument yields 0.
	 */
	public int getNumOfSpFromSpgrContainer(final OliveArtContainer spgrContainer) {
		int spNum = 0;

		if (SPGR_CONTAINER == spgrContainer.getType()) {
			final Iterator<OliveArtRecord> iter = spgrContainer.m_childRecords.iterator();
			while (iter.hasNext()) {
				final OliveArtRecord record = iter.next();

				if (SP_CONTAINER == record.getType()) {
					final OliveArtContainer spContainer = (OliveArtContainer) record;
					final OliveArtSp sp = spContainer.getSpFromSpContainer();
					if (sp != null) {
						spNum++;
					}
				} else if (SPGR_CONTAINER == record.getType()) {
					spNum += getNumOfSpFromSpgrContainer((OliveArtContainer) record);
				}
			}
		}

		return spNum;
	}

	public int getMaxShapeIdFromDgContainer() {
		int maxShapeId = -1;

		if (DG_CONTAINER == getType()) {
			final OliveArtContainer spgrContainer = getFirstSpgrContainerFromDgContainer();
			if (spgrContainer != null) {
				maxShapeId = getMaxShapeIdFromSpgrContainer(spgrContainer);
			}
		}

		return maxShapeId;
	}

	/**
	 * Highest shape id found at any depth, or -1 if there are no shapes. Example: shapes 1025 and
	 * 1030 plus a nested group holding 1027 give 1030. A shape with no Sp child contributes -1 and
	 * so never raises the result.
	 */
	public int getMaxShapeIdFromSpgrContainer(final OliveArtContainer spgrContainer) {
		int maxShapeId = -1;

		if (SPGR_CONTAINER == spgrContainer.getType()) {
			final Iterator<OliveArtRecord> iter = spgrContainer.m_childRecords.iterator();
			while (iter.hasNext()) {
				final OliveArtRecord record = iter.next();

				if (SP_CONTAINER == record.getType()) {
					final OliveArtContainer spContainer = (OliveArtContainer) record;
					final int shapeId = spContainer.getShapeId();
					maxShapeId = (maxShapeId > shapeId) ? maxShapeId : shapeId;
				} else if (SPGR_CONTAINER == record.getType()) {
					final int shapeId = getMaxShapeIdFromSpgrContainer((OliveArtContainer) record);
					maxShapeId = (maxShapeId > shapeId) ? maxShapeId : shapeId;
				}
			}
		}

		return maxShapeId;
	}

	public OliveArtPSPL getPSPLfromSpContainer() {
		if (SP_CONTAINER == getType()) {

			final OliveArtRecord record = getChildByType(OliveArtPSPL.TYPE);
			if (record != null && record instanceof OliveArtPSPL) {
				return (OliveArtPSPL) record;
			}
		}

		return null;
	}

	public OliveArtOPT getOPTfromSpContainer() {
		if (SP_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtOPT.TYPE);
			if (record != null && record instanceof OliveArtOPT) {
				return (OliveArtOPT) record;
			}
		}

		return null;
	}

	public OliveArtSecondaryOPT getSecondaryOPTfromSpContainer() {
		if (SP_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtSecondaryOPT.TYPE);
			if (record != null && record instanceof OliveArtSecondaryOPT) {
				return (OliveArtSecondaryOPT) record;
			}
		}

		return null;
	}

	public OliveArtTertiaryOPT getTertiaryOPTfromSpContainer() {
		if (SP_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtTertiaryOPT.TYPE);
			if (record != null && record instanceof OliveArtTertiaryOPT) {
				return (OliveArtTertiaryOPT) record;
			}
		}

		return null;
	}

	public OliveArtChildAnchor getChildAnchorFromSpContainer() {
		if (SP_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtChildAnchor.TYPE);
			if (record != null && record instanceof OliveArtChildAnchor) {
				return (OliveArtChildAnchor) record;
			}
		}

		return null;
	}

	public OliveArtClientAnchor getClientAnchorFromSpContainer() {
		if (SP_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtClientAnchor.TYPE);
			if (record != null && record instanceof OliveArtClientAnchor) {
				return (OliveArtClientAnchor) record;
			}
		}

		return null;
	}

	public OliveArtClientTextBox getClientTextboxFromSpContainer() {
		if (SP_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtClientTextBox.TYPE);
			if (record != null && record instanceof OliveArtClientTextBox) {
				return (OliveArtClientTextBox) record;
			}
		}

		return null;
	}

	public OliveArtClientData getClientDataFromSpContainer() {
		if (SP_CONTAINER == getType()) {
			final OliveArtRecord record = getChildByType(OliveArtClientData.TYPE);
			if (record != null && record instanceof OliveArtClientData) {
				return (OliveArtClientData) record;
			}
		}

		return null;
	}

	/**
	 * Returns the name of this container's record type.
	 */
	@Override
	public String getRecordName() {
		switch (getType()) {
			case DGG_CONTAINER:
				return "OliveArtDggContainer";
			case BSTORE_CONTAINER:
				return "OliveArtBStoreContainer";
			case DG_CONTAINER:
				return "OliveArtDgContainer";
			case SPGR_CONTAINER:
				return "OliveArtSpgrContainer";
			case SP_CONTAINER:
				return "OliveArtSpContainer";
			case SOLVER_CONTAINER:
				return "OliveArtSolverContainer";
			default:
				return "UnknownContainer";
		}
	}

	/**
	 * The size of all child records plus the 8 byte header.
	 *
	 * @return The number of bytes from the beginning of the record header to the end of all of its children.
	 */
	@Override
	public int getRecordSize() {
		int childRecordsSize = 0;
		final Iterator<OliveArtRecord> iterator = m_childRecords.iterator();
		while (iterator.hasNext()) {
			final OliveArtRecord r = iterator.next();
			childRecordsSize += r.getRecordSize();
		}

		return 8 + childRecordsSize;
	}

	@Override
	public int getRecordLength() {
		// The body length alone, without the 8-byte header; with the children above it is 40.
		return getRecordSize() - 8;
	}

	/**
	 * Checks direct children only, not grandchildren.
	 */
	public boolean hasChildOfType(final short type) {
		final Iterator<OliveArtRecord> iterator = m_childRecords.iterator();
		while (iterator.hasNext()) {
			final OliveArtRecord r = iterator.next();
			if (r.getType() == type) {
				return true;
			}
		}
		return false;
	}

	@Override
	public OliveArtRecord getChild(final int index) {
		return m_childRecords.get(index);
	}

	/**
	 * First match in list order among direct children, or null.
	 */
	public OliveArtRecord getChildByType(final short type) {
		final Iterator<OliveArtRecord> iterator = m_childRecords.iterator();
		while (iterator.hasNext()) {
			final OliveArtRecord r = iterator.next();
			if (r.getType() == type) {
				return r;
			}
		}
		return null;
	}

	@Override
	public List<OliveArtRecord> getChildRecords() {
		// A copy, so changes by the caller do not reach this container's list.
		return new ArrayList<OliveArtRecord>(m_childRecords);
	}
	
	public int getSizeOfChildRecords(){
		return m_childRecords.size();
	}

	/**
	 * Return an iterator over the children, which cannot be modified.
	 *
	 * @return iterator
	 */
	public Iterator<OliveArtRecord> getChildIterator() {
		return new ReadOnlyIterator(m_childRecords);
	}

	/**
	 * Passing the internal list itself is rejected because clear() would empty it before addAll
	 * copied anything. Parent links of the new children are left as they are.
	 */
	@Override
	public void setChildRecords(final List<OliveArtRecord> childRecords) {
		if (childRecords == m_childRecords) {
			throw new IllegalStateException("Child records private data member has escaped");
		}
		m_childRecords.clear();
		m_childRecords.addAll(childRecords);
	}

	public boolean removeChildRecord(final OliveArtRecord toBeRemoved) {
		// Removes only the first element equal to the argument; the removed record's parent link
		// is not touched.
		return m_childRecords.remove(toBeRemoved);
	}

	/**
	 * Selects by class rather than by type code, so any container child is included whatever its
	 * type value.
	 */
	public List<OliveArtContainer> getChildContainers() {
		final List<OliveArtContainer> containers = new ArrayList<OliveArtContainer>();
		final Iterator<OliveArtRecord> iterator = m_childRecords.iterator();
		while (iterator.hasNext()) {
			final OliveArtRecord r = iterator.next();
			if (r instanceof OliveArtContainer) {
				containers.add((OliveArtContainer) r);
			}
		}
		return containers;
	}

	/**
	 * Inserts before the first child of the given type; if no child has that type, the record is
	 * not added at all. The parent link is not set here.
	 */
	public void addChildBefore(final OliveArtRecord record, final int insertBeforeRecordType) {
		for (int i = 0; i < m_childRecords.size(); i++) {
			final OliveArtRecord rec = m_childRecords.get(i);
			if (rec.getType() == insertBeforeRecordType) {
				m_childRecords.add(i, record);
				break;
			}
		}
	}

	public String getContainerName() {
		return m_containerName;
	}

	public void setContainerName(final String containerName) {
		m_containerName = containerName;
	}

	/**
	 * Writes options, type and a length equal to the sum of the children's current sizes, then
	 * each child at the running position. Returns 8 plus that sum, so data must have room for
	 * getRecordSize() bytes from offset.
	 */
	@Override
	public int serialize(final byte[] data, final int offset) {
		int pos = offset;

		LittleEndian.putShort(data, pos, getOptions());
		pos += 2;
		LittleEndian.putShort(data, pos, getType());
		pos += 2;

		int remainingBytes = 0;
		Iterator<OliveArtRecord> iterator = m_childRecords.iterator();
		while (iterator.hasNext()) {
			final OliveArtRecord r = iterator.next();
			remainingBytes += r.getRecordSize();
		}

		// This length comes from the current children, so an edited tree serializes with a
		// consistent header.
		LittleEndian.putInt(data, pos, remainingBytes);
		pos += 4;

		iterator = m_childRecords.iterator();
		while (iterator.hasNext()) {
			final OliveArtRecord r = iterator.next();
			pos += r.serialize(data, pos);
		}

		return pos - offset;
	}

	/**
	 * MASTER_DPI is six times POINT_DPI, so 576 / 96 = 6.
	 */
	public static final int POINT_DPI = 96;
	public static final int MASTER_DPI = 576;
}
