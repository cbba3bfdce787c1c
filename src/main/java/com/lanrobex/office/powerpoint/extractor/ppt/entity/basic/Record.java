package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A record of the PowerPoint Document stream. Every record starts with an 8-byte header:
 * options (version in the low 4 bits, instance in the high 12), type, and the length of the
 * body that follows. A container's body is a run of child records.
 */
public abstract class Record implements Serializable {
	private short m_options;
	private short m_type;
	private int m_length;

	/** Record type, as the subclass defines it. */
	public abstract long getRecordType();

	/** True for an atom (a record without children). */
	public abstract boolean isAnAtom();

	/** The child records, or null for an atom. */
	public abstract Record[] getChildRecords();

	/** Writes the record, header included. */
	public abstract void writeOut(OutputStream out) throws IOException;

	/**
	 * Reads the 8-byte header at start.
	 */
	protected void readHeader(byte[] source, int start) {
		m_options = LittleEndian.getShort(source, start);
		m_type = LittleEndian.getShort(source, start + 2);
		m_length = LittleEndian.getInt(source, start + 4);
	}

	/**
	 * Reads the 8-byte header from a stream.
	 */
	protected void readHeader(InputStream in) throws IOException {
		m_options = LittleEndian.readShort(in);
		m_type = LittleEndian.readShort(in);
		m_length = LittleEndian.readInt(in);
	}

	/**
	 * Writes the header as it stands (options, type, length).
	 */
	protected void writeOutHeader(OutputStream out) throws IOException {
		writeLittleEndian(m_options, out);
		writeLittleEndian(m_type, out);
		writeLittleEndian(m_length, out);
	}

	public short getOptions() {
		return m_options;
	}

	public void setOptions(short options) {
		m_options = options;
	}

	public short getType() {
		return m_type;
	}

	public void setType(short type) {
		m_type = type;
	}

	/** The instance, the high 12 bits of the options. */
	public short getInstance() {
		return (short) ((m_options >> 4) & 0x0FFF);
	}

	public void setInstance(int instance) {
		m_options = (short) ((m_options & 0x0F) | (instance << 4));
	}

	/** The length of the body, the header not counted. */
	public int getLength() {
		return m_length;
	}

	public void setLength(int length) {
		m_length = length;
	}

	/** A container has version 0xF. */
	public boolean isContainer() {
		return (m_options & 0x0F) == 0x0F;
	}

	public static void writeLittleEndian(int i, OutputStream out) throws IOException {
		LittleEndian.putInt(i, out);
	}

	public static void writeLittleEndian(short s, OutputStream out) throws IOException {
		LittleEndian.putShort(s, out);
	}

	/**
	 * Builds the record whose header is at offset.
	 */
	public static Record buildRecordAtOffset(byte[] b, int offset) {
		long type = LittleEndian.getUShort(b, offset + 2);
		long rlen = LittleEndian.getUInt(b, offset + 4);
		// The body cannot run past the data.
		int rleni = (int) Math.min(rlen, b.length - offset - 8);
		return createRecordForType(type, b, offset, 8 + rleni);
	}

	/**
	 * Builds the records that follow one another in len bytes from start. A record whose stated
	 * length runs past the end is cut to what is there.
	 */
	public static Record[] findChildRecords(byte[] b, int start, int len) {
		ArrayList<Record> children = new ArrayList<Record>(5);
		int pos = start;
		int end = Math.min(start + len, b.length);
		while (pos <= end - 8) {
			long type = LittleEndian.getUShort(b, pos + 2);
			long rlen = LittleEndian.getUInt(b, pos + 4);
			int rleni = (int) Math.min(rlen, end - pos - 8);
			Record r = createRecordForType(type, b, pos, 8 + rleni);
			if (r != null) {
				children.add(r);
			}
			pos += 8 + rleni;
		}
		return children.toArray(new Record[children.size()]);
	}

	/**
	 * Builds the record of the given type from len bytes at start (header included), through the
	 * class that handles the type; an unhandled type gives an UnknownRecord.
	 */
	public static Record createRecordForType(long type, byte[] b, int start, int len) {
		Constructor<? extends Record> c = constructorForType((int) type);
		if (c == null) {
			return new UnknownRecord(b, start, len);
		}
		try {
			return c.newInstance(b, start, len);
		} catch (Exception e) {
			throw new IllegalStateException("Record type " + type + " at " + start, e);
		}
	}

	/** Record classes by record type, as names, so that a class left out does not stop the rest. */
	private static final Map<Integer, String> CLASSES = new HashMap<Integer, String>();

	private static final Map<Integer, Constructor<? extends Record>> CONSTRUCTORS = new HashMap<Integer, Constructor<? extends Record>>();

	private static synchronized Constructor<? extends Record> constructorForType(int type) {
		if (CONSTRUCTORS.containsKey(type)) {
			return CONSTRUCTORS.get(type);
		}
		Constructor<? extends Record> c = null;
		String name = CLASSES.get(type);
		if (name != null) {
			try {
				Class<? extends Record> clazz = Class.forName(
						"com.lanrobex.office.powerpoint.extractor.ppt.entity." + name).asSubclass(Record.class);
				c = clazz.getDeclaredConstructor(byte[].class, int.class, int.class);
				c.setAccessible(true);
			} catch (Exception e) {
				// No class (or no parsing constructor) for it: read as an unknown record.
				c = null;
			}
		}
		CONSTRUCTORS.put(type, c);
		return c;
	}

	private static void put(int type, String name) {
		CLASSES.put(type, name);
	}

	static {
		put(1000, "document.DocumentContainer");
		put(1001, "document.DocumentAtom");
		put(1006, "slide.SlideContainer");
		put(1007, "slide.SlideAtom");
		put(1008, "slide.NotesContainer");
		put(1009, "slide.NotesAtom");
		put(1010, "text.DocumentTextInfoContainer");
		put(1011, "document.slidelist.SlidePersistAtom");
		put(1016, "slide.MainMasterContainer");
		put(1017, "slideshow.SlideShowSlideInfoAtom");
		put(1030, "other.DocRoutingSlipAtom");
		put(1036, "slide.DrawingContainer");
		put(1038, "other.RoundTripThemeAtom");
		put(1039, "other.RoundTripColorMappingAtom");
		put(1052, "other.RoundTripOriginalMainMasterId12Atom");
		put(1053, "other.RoundTripCompositeMasterId12Atom");
		put(1054, "other.RoundTripContentMasterInfo12Atom");
		put(1055, "other.RoundTripShapeId12Atom");
		put(1056, "other.RoundTripHFPlaceholder12Atom");
		put(3037, "other.RoundTripNewPlaceholderId12Atom");
		put(1058, "other.RoundTripContentMasterId12Atom");
		put(1059, "other.RoundTripOArtTextStyles12Atom");
		put(1062, "other.RoundTripShapeCheckSumForCustomLayouts12Atom");
		put(1035, "document.DrawingGroupContainer");
		put(2000, "document.DocInfoListContainer");
		put(2005, "text.FontCollectionContainer");
		put(2006, "text.FontCollection10Container");
		put(2020, "document.sound.SoundCollectionContainer");
		put(2021, "document.sound.SoundCollectionAtom");
		put(2022, "document.sound.SoundContainer");
		put(2023, "other.SoundDataBlob");
		put(2032, "slide.SlideSchemeColorSchemeAtom");
		put(2040, "text.BlipCollection9Container");
		put(2041, "text.BlipEntityAtom");
		put(3009, "shape.ExObjRefAtom");
		put(3011, "shape.PlaceholderAtom");
		put(3035, "shape.ShapeFlagsAtom");
		put(3036, "shape.ShapeFlags10Atom");
		put(3998, "text.OutlineTextRefAtom");
		put(3999, "text.TextHeaderAtom");
		put(4000, "text.TextCharsAtom");
		put(4001, "text.StyleTextPropAtom");
		put(4002, "text.MasterTextPropAtom");
		put(4003, "text.TextMasterStyleAtom");
		put(4005, "text.TextPFExceptionAtom");
		put(4006, "text.TextRulerAtom");
		put(4007, "text.TextBookmarkAtom");
		put(4008, "text.TextBytesAtom");
		put(4004, "text.TextCFExceptionAtom");
		put(4009, "text.TextSIExceptionAtom");
		put(4010, "text.TextSpecialInfoAtom");
		put(4011, "text.DefaultRulerAtom");
		put(4012, "text.StyleTextProp9Atom");
		put(4013, "text.TextMasterStyle9Atom");
		put(4014, "text.OutlineTextProps9Container");
		put(4015, "text.OutlineTextPropsHeaderExAtom");
		put(4017, "text.StyleTextProp10Atom");
		put(4022, "text.StyleTextProp11Atom");
		put(4023, "text.FontEntityAtom");
		put(4024, "other.FontEmbedDataBlob");
		put(4026, "basic.CString");
		put(4033, "other.MetafileBlob");
		put(4040, "text.KinsokuContainer");
		put(4041, "slide.HandoutContainer");
		put(4050, "text.KinsokuAtom");
		put(4056, "text.SlideNumberMCAtom");
		put(4063, "text.TextInteractiveInfoAtom");
		put(4071, "shape.RecolorInfoAtom");
		put(4080, "document.slidelist.SlideListWithTextContainer");
		put(4087, "text.DateTimeMCAtom");
		put(4088, "text.GenericDateMCAtom");
		put(4089, "text.HeaderMCAtom");
		put(4090, "text.FooterMCAtom");
		put(4113, "extobj.ExternalOleObjectStg");
		put(4117, "text.RTFDateTimeMCAtom");
		put(4085, "filestruct.UserEditAtom");
		put(4086, "filestruct.CurrentUserAtom");
		put(4082, "slideshow.InteractiveInfoContainer");
		put(4116, "animation.AnimationInfoContainer");
		put(4057, "document.headerfooter.HeadersFootersContainer");
		put(4058, "document.headerfooter.HeadersFootersAtom");
		put(5000, "document.taginfo.ProgTagsContainer");
		put(5001, "other.ProgStringTagContainer");
		put(5002, "document.taginfo.ProgBinaryTagContainer");
		put(5003, "other.BinaryTagDataBlob");
		put(6002, "filestruct.PersistDirectoryAtom");
		put(6020, "other.EnvelopeFlags9Atom");
		put(6021, "other.EnvelopeData9Atom");
		put(11003, "animation.VisualShapeAtom");
		put(11019, "other.RoundTripAnimationAtom");
		put(11021, "other.RoundTripAnimationHashAtom");
		put(12000, "slide.Comment10Container");
		put(12001, "slide.Comment10Atom");
		put(12006, "slide.LinkedShape10Atom");
		put(12007, "slide.LinkedSlide10Atom");
		put(12010, "slide.SlideFlags10Atom");
		put(12011, "slide.SlideTime10Atom");
		put(12052, "filestruct.CryptSession10Container");
		put(13000, "text.FontEmbedFlags10Atom");
		put(14003, "other.SmartTagStore11Container");
		put(14100, "other.RoundTripSlideSyncInfo12Container");
		put(14101, "other.SlideSyncInfoAtom12");
	}
}
