package com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing;

import com.lanrobex.office.drawing.oliveart.record.OliveArtClientData;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.animation.AnimationInfoContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.taginfo.ProgBinaryTagContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.taginfo.ProgTagsContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.BinaryTagDataBlob;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripHFPlaceholder12Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripNewPlaceholderId12Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripShapeCheckSumForCustomLayouts12Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripShapeId12Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.shape.ExObjRefAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.shape.PlaceholderAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.shape.RecolorInfoAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.shape.ShapeFlags10Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.shape.ShapeFlagsAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slideshow.InteractiveInfoContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.StyleTextProp9Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.ArrayUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Client-data record of a PowerPoint drawing. It keeps the raw body bytes and the parsed child
 * records, and caches the children that callers look up often.
 */
public class OliveArtClientDataPPT extends OliveArtClientData {
	/**
	 * Boolean.TRUE is a single JVM-wide object, so every instance synchronizes on the same monitor
	 * when editing its child list.
	 */
	private Boolean m_changingChildRecordsLock;

	/** Client Data (in bytes) */
	private byte[] m_clientData;
	/** Child Records */
	private Record[] m_clientDataChild;
	/** Subrecords of interest */
	private ShapeFlagsAtom m_shapeFlagsAtom;
	private ShapeFlags10Atom m_shapeFlags10Atom;
	private ExObjRefAtom m_exObjRefAtom;
	private AnimationInfoContainer m_animationInfoContainer;
	private InteractiveInfoContainer m_mouseClickInteractiveInfoContainer;
	private InteractiveInfoContainer m_mouseOverInteractiveInfoContainer;
	private PlaceholderAtom m_placeholderAtom;
	private RecolorInfoAtom m_recolorInfoAtom;
	private Record[] m_shapeClientRoundtripDataRecords;
	
	public OliveArtClientDataPPT()
	{
		m_changingChildRecordsLock = Boolean.TRUE;
		m_clientData = new byte[0];
		m_clientDataChild = new Record[0];
	}

	@Override
	public int fillFields(final byte[] data, int pos, OliveArtRecordFactory recordFactory) {
		// The 8-byte header is consumed here and skipped below; bytesRemaining is the length the
		// header declares.
		int bytesRemaining = readHeader(data, pos);
		pos += 8;
		// A negative length, or one that runs past the array, is clamped to the bytes actually
		// present. For example, with data.length 20 and pos 8, available is 12, so a declared 100
		// is read as 12. If pos is already past the end, the body is empty.
		int available = Math.max(0, data.length - pos);
		if (bytesRemaining < 0 || bytesRemaining > available)
			bytesRemaining = available;

		// Grab the record data
		m_clientData = new byte[bytesRemaining];
		System.arraycopy(data, pos, m_clientData, 0, bytesRemaining);
		// Children are parsed from the copy, so their offsets start at 0 rather than at pos.
		m_clientDataChild = Record.findChildRecords(m_clientData, 0, m_clientData.length);
		ArrayList<Record> lst = new ArrayList<Record>();
		// If the same type appears more than once, the later child overwrites the earlier cached
		// one. Every child stays in m_clientDataChild.
		for (int i = 0; i != m_clientDataChild.length; i++)
		{
			if (m_clientDataChild[i] instanceof ShapeFlagsAtom)
				m_shapeFlagsAtom = (ShapeFlagsAtom) m_clientDataChild[i];
			else if (m_clientDataChild[i] instanceof ShapeFlags10Atom)
				m_shapeFlags10Atom = (ShapeFlags10Atom) m_clientDataChild[i];
			else if (m_clientDataChild[i] instanceof ExObjRefAtom)
				m_exObjRefAtom = (ExObjRefAtom) m_clientDataChild[i];
			else if (m_clientDataChild[i] instanceof AnimationInfoContainer)
				m_animationInfoContainer = (AnimationInfoContainer) m_clientDataChild[i];
			else if (m_clientDataChild[i] instanceof InteractiveInfoContainer)
			{
				InteractiveInfoContainer info = (InteractiveInfoContainer) m_clientDataChild[i];
				short instance = info.getInstance();
				// Only instances 0 and 1 are cached; any other instance is reachable only through
				// the child list.
				switch (instance)
				{
				case 0: // mouse click
					m_mouseClickInteractiveInfoContainer = info;
					break;
				case 1: // mouse over
					m_mouseOverInteractiveInfoContainer = info;
					break;
				}
			}
			else if (m_clientDataChild[i] instanceof PlaceholderAtom)
				m_placeholderAtom = (PlaceholderAtom) m_clientDataChild[i];
			else if (m_clientDataChild[i] instanceof RecolorInfoAtom)
				m_recolorInfoAtom = (RecolorInfoAtom) m_clientDataChild[i];
			else if (m_clientDataChild[i] instanceof ProgTagsContainer)
				lst.add(m_clientDataChild[i]);
			else if (m_clientDataChild[i] instanceof RoundTripNewPlaceholderId12Atom)
				lst.add(m_clientDataChild[i]);
			else if (m_clientDataChild[i] instanceof RoundTripShapeId12Atom)
				lst.add(m_clientDataChild[i]);
			else if (m_clientDataChild[i] instanceof RoundTripHFPlaceholder12Atom)
				lst.add(m_clientDataChild[i]);
			else if (m_clientDataChild[i] instanceof RoundTripShapeCheckSumForCustomLayouts12Atom)
				lst.add(m_clientDataChild[i]);
		}
		// Only the five record types collected above end up here, in file order. The getters below
		// return the first match of each type.
		m_shapeClientRoundtripDataRecords = new Record[lst.size()];
		for (int i = 0; i != lst.size(); i++)
			m_shapeClientRoundtripDataRecords[i] = lst.get(i);
		// Bytes consumed: the header plus the clamped body, which may be less than the declared
		// length.
		return 8 + bytesRemaining;
	}
	

	/**
	 * Returns null before fillFields has run, or when no ProgTagsContainer was collected.
	 */
	public ProgTagsContainer getProgTagsContainer()
	{
		if (m_shapeClientRoundtripDataRecords == null || m_shapeClientRoundtripDataRecords.length <= 0)
			return null;
		for (int i = 0; i != m_shapeClientRoundtripDataRecords.length; i++)
		{
			if (m_shapeClientRoundtripDataRecords[i] instanceof ProgTagsContainer)
				return (ProgTagsContainer) m_shapeClientRoundtripDataRecords[i];
		}
		return null;
	}
	
	/**
	 * Returns the StyleTextProp9Atom from the first tag named "___PPT9" that has a data blob. A
	 * matching tag without a blob is skipped and the search continues.
	 */
	public StyleTextProp9Atom getStyleTextProp9Atom()
	{
		ProgTagsContainer progTagsContainer = getProgTagsContainer();
		if (progTagsContainer == null)
			return null;
		ProgBinaryTagContainer[] progBinaryTagContainers = progTagsContainer.getProgBinaryTagContainers();
		ProgBinaryTagContainer progBinaryTagContainer =  null;
		for (int i = 0; i != progBinaryTagContainers.length; i++)
		{
			progBinaryTagContainer = progBinaryTagContainers[i];
			CString tagName = progBinaryTagContainer.getTagNameAtom();
			if (tagName != null && "___PPT9".equals(tagName.getTextString()))
			{
				BinaryTagDataBlob binaryTagDataBlob = progBinaryTagContainer.getBinaryTagDataBlob();
				if (binaryTagDataBlob != null)
				{
					return binaryTagDataBlob.getStyleTextProp9Atom();
				}
			}
		}
		return null;
	}
	
	public RoundTripNewPlaceholderId12Atom getRoundTripNewPlaceholderId12Atom()
	{
		if (m_shapeClientRoundtripDataRecords == null || m_shapeClientRoundtripDataRecords.length <= 0)
			return null;
		for (int i = 0; i != m_shapeClientRoundtripDataRecords.length; i++)
		{
			if (m_shapeClientRoundtripDataRecords[i] instanceof RoundTripNewPlaceholderId12Atom)
				return (RoundTripNewPlaceholderId12Atom) m_shapeClientRoundtripDataRecords[i];
		}
		return null;
	}
	
	public RoundTripHFPlaceholder12Atom getRoundTripHFPlaceholder12Atom()
	{
		if (m_shapeClientRoundtripDataRecords == null || m_shapeClientRoundtripDataRecords.length <= 0)
			return null;
		for (int i = 0; i != m_shapeClientRoundtripDataRecords.length; i++)
		{
			if (m_shapeClientRoundtripDataRecords[i] instanceof RoundTripHFPlaceholder12Atom)
				return (RoundTripHFPlaceholder12Atom) m_shapeClientRoundtripDataRecords[i];
		}
		return null;
	}
	
	public RoundTripShapeCheckSumForCustomLayouts12Atom getRoundTripShapeCheckSumForCustomLayouts12Atom()
	{
		if (m_shapeClientRoundtripDataRecords == null || m_shapeClientRoundtripDataRecords.length <= 0)
			return null;
		for (int i = 0; i != m_shapeClientRoundtripDataRecords.length; i++)
		{
			if (m_shapeClientRoundtripDataRecords[i] instanceof RoundTripShapeCheckSumForCustomLayouts12Atom)
				return (RoundTripShapeCheckSumForCustomLayouts12Atom) m_shapeClientRoundtripDataRecords[i];
		}
		return null;
	}
	
	public RoundTripShapeId12Atom getRoundTripShapeId12Atom()
	{
		if (m_shapeClientRoundtripDataRecords == null || m_shapeClientRoundtripDataRecords.length <= 0)
			return null;
		for (int i = 0; i != m_shapeClientRoundtripDataRecords.length; i++)
		{
			if (m_shapeClientRoundtripDataRecords[i] instanceof RoundTripShapeId12Atom)
				return (RoundTripShapeId12Atom) m_shapeClientRoundtripDataRecords[i];
		}
		return null;
	}

	@Override
	public int getRecordSize() {
		// Measured from m_clientData, not from the children. It differs from what serialize writes
		// until updateClientData has been called after child edits.
		return 8 + (m_clientData == null ? 0 : m_clientData.length);
	}

	@Override
	public int getRecordLength() {
		return m_clientData == null ? 0 : m_clientData.length;
	}

	/**
	 * @return the m_clientData
	 */
	public byte[] getClientData() {
		return m_clientData;
	}
	/**
	 * @param clientData the m_clientData to set
	 */
	public void setClientData(byte[] clientData) {
		// Child records are not re-parsed from these bytes. serialize writes the children, not
		// this array.
		this.m_clientData = clientData;
	}
	/**
	 * @return the m_shapeFlagsAtom
	 */
	public ShapeFlagsAtom getShapeFlagsAtom() {
		return m_shapeFlagsAtom;
	}
	/**
	 * @param shapeFlagsAtom the m_shapeFlagsAtom to set
	 */
	public void setShapeFlagsAtom(ShapeFlagsAtom shapeFlagsAtom) {
		this.m_shapeFlagsAtom = shapeFlagsAtom;
	}
	/**
	 * @return the m_shapeFlags10Atom
	 */
	public ShapeFlags10Atom getShapeFlags10Atom() {
		return m_shapeFlags10Atom;
	}
	/**
	 * @param shapeFlags10Atom the m_shapeFlags10Atom to set
	 */
	public void setShapeFlags10Atom(ShapeFlags10Atom shapeFlags10Atom) {
		this.m_shapeFlags10Atom = shapeFlags10Atom;
	}
	/**
	 * @return the m_exObjRefAtom
	 */
	public ExObjRefAtom getExObjRefAtom() {
		return m_exObjRefAtom;
	}
	/**
	 * @param exObjRefAtom the m_exObjRefAtom to set
	 */
	public void setExObjRefAtom(ExObjRefAtom exObjRefAtom) {
		this.m_exObjRefAtom = exObjRefAtom;
	}
	/**
	 * @return the m_animationInfoContainer
	 */
	public AnimationInfoContainer getAnimationInfoContainer() {
		return m_animationInfoContainer;
	}
	/**
	 * @param animationInfoContainer the m_animationInfoContainer to set
	 */
	public void setAnimationInfoContainer(
			AnimationInfoContainer animationInfoContainer) {
		this.m_animationInfoContainer = animationInfoContainer;
	}
	/**
	 * @return the m_mouseClickInteractiveInfoContainer
	 */
	public InteractiveInfoContainer getMouseClickInteractiveInfoContainer() {
		return m_mouseClickInteractiveInfoContainer;
	}
	/**
	 * @param mouseClickInteractiveInfoContainer the m_mouseClickInteractiveInfoContainer to set
	 */
	public void setMouseClickInteractiveInfoContainer(
			InteractiveInfoContainer mouseClickInteractiveInfoContainer) {
		this.m_mouseClickInteractiveInfoContainer = mouseClickInteractiveInfoContainer;
	}
	/**
	 * @return the m_mouseOverInteractiveInfoContainer
	 */
	public InteractiveInfoContainer getMouseOverInteractiveInfoContainer() {
		return m_mouseOverInteractiveInfoContainer;
	}
	/**
	 * @param mouseOverInteractiveInfoContainer the m_mouseOverInteractiveInfoContainer to set
	 */
	public void setMouseOverInteractiveInfoContainer(
			InteractiveInfoContainer mouseOverInteractiveInfoContainer) {
		this.m_mouseOverInteractiveInfoContainer = mouseOverInteractiveInfoContainer;
	}
	/**
	 * @return the m_placeholderAtom
	 */
	public PlaceholderAtom getPlaceholderAtom() {
		return m_placeholderAtom;
	}
	/**
	 * @param placeholderAtom the m_placeholderAtom to set
	 */
	public void setPlaceholderAtom(PlaceholderAtom placeholderAtom) {
		this.m_placeholderAtom = placeholderAtom;
	}
	/**
	 * @return the m_recolorInfoAtom
	 */
	public RecolorInfoAtom getRecolorInfoAtom() {
		return m_recolorInfoAtom;
	}
	/**
	 * @param recolorInfoAtom the m_recolorInfoAtom to set
	 */
	public void setRecolorInfoAtom(RecolorInfoAtom recolorInfoAtom) {
		this.m_recolorInfoAtom = recolorInfoAtom;
	}
	/**
	 * @return the m_shapeClientRoundtripDataRecords
	 */
	public Record[] getShapeClientRoundtripDataRecords() {
		return m_shapeClientRoundtripDataRecords;
	}
	/**
	 * @param shapeClientRoundtripDataRecords the m_shapeClientRoundtripDataRecords to set
	 */
	public void setShapeClientRoundtripDataRecords(
			Record[] shapeClientRoundtripDataRecords) {
		this.m_shapeClientRoundtripDataRecords = shapeClientRoundtripDataRecords;
	}

	/**
	 * Matches with equals(); removeChild, by contrast, matches by reference.
	 */
	private int findChildLocation(Record child) {
		synchronized (m_changingChildRecordsLock)
		{
			for (int i = 0; i < m_clientDataChild.length; i++)
			{
				if (m_clientDataChild[i].equals(child))
					return i;
			}
			return -1;
		}
	}

	private void appendChild(Record newChild) {
		synchronized (m_changingChildRecordsLock) {
			// Each append copies the whole array, growing it by exactly one slot.
			Record[] nc = new Record[m_clientDataChild.length + 1];
			System.arraycopy(m_clientDataChild, 0, nc, 0, m_clientDataChild.length);
			nc[m_clientDataChild.length] = newChild;
			m_clientDataChild = nc;
		}
	}

	private void addChildAt(Record newChild, int position) {
		synchronized (m_changingChildRecordsLock) {
			// Append to the end, then move
			appendChild(newChild);
			moveChildRecords((m_clientDataChild.length - 1), position, 1);
		}
	}

	private void moveChildRecords(int oldLoc, int newLoc, int number) {
		// Check there really is work to do
		if (oldLoc == newLoc)
			return;

		// Check we're not doing something daft
		if (number == 0) return;
		// Only the upper end of the source range is checked here; oldLoc and newLoc are taken as
		// valid indices.
		if (oldLoc + number > m_clientDataChild.length) {
			throw new IllegalArgumentException("Asked to move more records than there are!");
		}
		ArrayUtil.arrayMoveWithin(m_clientDataChild, oldLoc, newLoc, number);
	}


	/**
	 * Finds the first of the container's children of the given type, or null if it doesn't have any of that type.
	 */
	public Record findFirstOfType(long type) {
		for (int i = 0; i < m_clientDataChild.length; i++)
		{
			if (m_clientDataChild[i].getType() == type)
				return m_clientDataChild[i];
		}
		return null;
	}
	
	
	/**
	 * Removes the given child record from the list of children
	 */
	public Record removeChild(Record ch) {
		Record rm = null;
		ArrayList<Record> lst = new ArrayList<Record>();
		for (Record r : m_clientDataChild)
		{
			if (r != ch)
				lst.add(r);
			else
				rm = r;
		}
		m_clientDataChild = lst.toArray(new Record[lst.size()]);
		return rm;
	}

	/**
	 * Append a child Record to the end of this container
	 */
	public void appendChildRecord(Record newChild) {
		synchronized (m_changingChildRecordsLock) {
			appendChild(newChild);
		}
	}

	/**
	 * Add a child Record after the supplied child Record. Throws
	 * IllegalArgumentException if the supplied child is not currently one of
	 * our children.
	 */
	public void addChildAfter(Record newChild, Record after) {
		synchronized (m_changingChildRecordsLock) {
			// findChildLocation matches by equals(), so an equal but distinct record also counts
			// as "after".
			int loc = findChildLocation(after);
			if (loc == -1) {
				throw new IllegalArgumentException(
						"Asked to add a new child after another record, but that record wasn't one of our children!");
			}
			addChildAt(newChild, loc + 1);
		}
	}

	/**
	 * Add a child Record before the supplied child Record. Throws
	 * IllegalArgumentException if the supplied child is not currently one of
	 * our children.
	 */
	public void addChildBefore(Record newChild, Record before) {
		synchronized (m_changingChildRecordsLock) {
			int loc = findChildLocation(before);
			if (loc == -1) {
				throw new IllegalArgumentException(
						"Asked to add a new child before another record, but that record wasn't one of our children!");
			}
			addChildAt(newChild, loc);
		}
	}

	/**
	 * Moves the supplied child to the position of the given record within the
	 * children list. If before is not already a child of this record, throws
	 * IllegalArgumentException
	 */
	public void moveChildBefore(Record child, Record before) {
		moveChildrenBefore(child, 1, before);
	}

	/**
	 * Moves the n supplied child records to the position of the given record within the children list.
	 * <p/>
	 * If before is not already a child of this record, or the records of interest aren't both already children, throws
	 * IllegalArgumentException
	 */
	public void moveChildrenBefore(Record firstChild, int number, Record before) {
		// A count below 1 is a no-op and does not check whether the records are children.
		if (number < 1) return;

		synchronized (m_changingChildRecordsLock) {
			// Find the new location
			int newLoc = findChildLocation(before);
			if (newLoc == -1) {
				throw new IllegalArgumentException("Asked to move children before another record, but that record wasn't one of our children!");
			}

			// Find the old location
			int oldLoc = findChildLocation(firstChild);
			if (oldLoc == -1) {
				throw new IllegalArgumentException("Asked to move a record that wasn't a child!");
			}
			moveChildRecords(oldLoc, newLoc, number);
		}
	}

	/**
	 * Moves the n supplied child records to the slot after the given record within the children list.
	 * <p/>
	 * If after is not already a child of this record, or the records of interest aren't both already children, throws
	 * IllegalArgumentException
	 */
	public void moveChildrenAfter(Record firstChild, int number, Record after) {
		if (number < 1) return;

		synchronized (m_changingChildRecordsLock) {
			// Find the new location
			// Tweak it, so we go after them, not before them
			int newLoc = findChildLocation(after);
			if (newLoc == -1) {
				throw new IllegalArgumentException("Asked to move children before another record, but that record wasn't one of our children!");
			}
			// Target the slot after the found record, so the moved block lands behind it rather
			// than in front of it.
			newLoc++;

			// Find the old location
			int oldLoc = findChildLocation(firstChild);
			if (oldLoc == -1) {
				throw new IllegalArgumentException("Asked to move a record that wasn't a child!");
			}
			moveChildRecords(oldLoc, newLoc, number);
		}
	}
	
	/**
	 * Rebuilds m_clientData from the current children so that getRecordSize/getRecordLength match
	 * them. With no children the old bytes are kept.
	 */
	public void updateClientData() throws IOException
	{
		if (m_clientDataChild == null || m_clientDataChild.length <= 0)
			return;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for (int i = 0; i != m_clientDataChild.length; i++)
		{
			m_clientDataChild[i].writeOut(baos);
		}
		m_clientData = baos.toByteArray();
	}

	/**
	 * Writes the header and then every child. The length field is patched last, as total bytes
	 * minus the 8-byte header. For example, children of 10 and 6 bytes give 24 bytes in total and
	 * a length of 16. data must have room from offset onward. Returns -1 if writing a child throws
	 * IOException.
	 */
	@Override
	public int serialize(byte[] data, int offset) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try
		{
			// Header layout: options (2 bytes), type (2 bytes), length (4 bytes), all
			// little-endian.
			LittleEndian.putShort(getOptions(), baos);
			LittleEndian.putShort(getType(), baos);
			// Length placeholder, filled in once the children are written
			baos.write(new byte[4]);
			if (m_clientDataChild != null && m_clientDataChild.length > 0)
			{
				for (int i = 0; i != m_clientDataChild.length; i++)
				{
					m_clientDataChild[i].writeOut(baos);
				}
			}
			byte[] toWrite = baos.toByteArray();
			LittleEndian.putInt(toWrite, 4, (toWrite.length - 8));
			System.arraycopy(toWrite, 0, data, offset, toWrite.length);
			return toWrite.length;
		}
		catch (IOException exception)
		{
			return -1;
		}
	}

}
