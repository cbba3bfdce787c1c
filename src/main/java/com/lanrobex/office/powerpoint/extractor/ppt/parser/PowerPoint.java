/*
 * Reads the records of a PowerPoint binary file through an OLE reader and stores them, along with
 * embedded sounds and pictures, as entities in a shared ResourceEntityContainer. It can also write
 * such a container back out as a new OLE file. extractPPT needs the container, extractor and temp
 * file manager set through the three setters first; it walks every persist object, then the
 * pictures stream, and reports progress to the extractor's listener. writeBackPPT reserialises the
 * container's persist records in their original offset order over two passes, so positions between
 * records can be remapped, and packs them with the CurrentUserAtom, the pictures and optional
 * summary streams. createPPT builds a minimal document from default-constructed records.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.parser;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.drawing.oliveart.blip.OliveArtPicture;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.io.PositionInputStream;
import com.lanrobex.office.powerpoint.extract.OLEReaderWrapper;
import com.lanrobex.office.powerpoint.extract.OLEStream;
import com.lanrobex.office.powerpoint.extract.PPT2003Extractor;
import com.lanrobex.office.powerpoint.extract.PersistObjectStream;
import com.lanrobex.office.powerpoint.extract.PersistResourceEntity;
import com.lanrobex.office.powerpoint.extract.PictureResourceEntity;
import com.lanrobex.office.powerpoint.extract.ResourceEntity;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.SoundResourceEntity;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PersistRecord;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PositionDependentRecord;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PositionDependentRecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.DocumentContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.sound.SoundCollectionAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.sound.SoundCollectionContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.sound.SoundContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.sound.SoundData;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.extobj.ExternalOleObjectStg;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct.CurrentUserAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct.PersistDirectoryAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct.UserEditAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;
import com.lanrobex.olewriter.OleOutputStream;
import com.lanrobex.olewriter.OleWriter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class PowerPoint {

	/**
	 * Output paths for writeBackPPT and createPPT must end with this or WPS_POWERPOINT_EXTENSION,
	 * compared case-insensitively after trimming.
	 */
	public static final String MS_POWERPOINT_EXTENSION = ".ppt";

	public static final String MS_POWERPOINT_PPS = ".pps";

	public static final String WPS_POWERPOINT_EXTENSION = ".dps";

	/**
	 * Suffix appended to the output path to name the scratch file that holds the pictures stream
	 * while writeBackPPT builds it; that file is deleted once copied.
	 */
	public static final String pictureStreamExt = ".pictures";

	/**
	 * Maps each picture record type in the pictures stream to its layout: which instance values
	 * carry one 16-byte UID and which carry two, how many header bytes follow the UIDs, and the
	 * file extension.
	 */
	public enum BLIP {
		EMF(0xF01A, 0x03D4, 0x03D5, 0x22, ".emf"),

		WMF(0xF01B, 0x0216, 0x0217, 0x22, ".wmf"),

		PICT(0xF01C, 0x0542, 0x0543, 0x22, ".pict"),

		/**
		 * The longer constructor lists two instance values for each UID count, so both pairs are
		 * accepted for this type.
		 */
		JPEG(0xF01D, 0x046A, 0x06E2, 0x046B, 0x06E3, 0x01, ".jpeg"),

		PNG(0xF01E, 0x06e0, 0x06e1, 0x01, ".png"),

		DIB(0xF01F, 0x07a8, 0x07a9, 0x01, ".dib"),

		TIFF(0xF029, 0x06E4, 0x06E5, 0x01, ".tiff"),

		JPEG2(0xF02A, 0x046A, 0x06E2, 0x046B, 0x06E3, 0x01, ".jpeg");

		/**
		 * Record type that get matches against the type read from each picture record header.
		 */
		private int recType;

		private int oneUID[];

		private int twoUID[];

		/**
		 * Bytes of per-format header that getPictureRecord copies after the UID area and before
		 * the image bytes, for example 0x22, which is 34, for the metafile types and 1 for the
		 * bitmap types.
		 */
		public final int headerSize;

		public final String ext;

		BLIP(int recType, int oneUID, int twoUID, int headerSize, String ext) {
			this.recType = recType;
			this.oneUID = new int[] { oneUID };
			this.twoUID = new int[] { twoUID };
			this.headerSize = headerSize;
			this.ext = ext;
		}

		BLIP(int recType, int oneUID1, int oneUID2, int twoUID1, int twoUID2,
				int headerSize, String ext) {
			this.recType = recType;
			this.oneUID = new int[] { oneUID1, oneUID2 };
			this.twoUID = new int[] { twoUID1, twoUID2 };
			this.headerSize = headerSize;
			this.ext = ext;
		}

		/**
		 * Returns true when the instance names a one-UID layout and false for two UIDs, checking
		 * oneUID first. An instance in neither list throws IllegalArgumentException, which
		 * propagates out of getPictureRecord and ends extraction. For PNG, instance 0x6E0 gives
		 * true and 0x6E1 gives false.
		 */
		public boolean isOneUID(int instance) {
			for (int one : oneUID)
				if (one == instance)
					return true;
			for (int two : twoUID)
				if (two == instance)
					return false;

			throw new IllegalArgumentException();
		}

		/**
		 * Linear search that returns the first constant with a matching record type; an unlisted
		 * type throws NoSuchElementException rather than returning null.
		 */
		public static BLIP get(int type) {
			for (BLIP blip : BLIP.values())
				if (blip.recType == type)
					return blip;
			throw new NoSuchElementException();
		}
	}

	/** 抽取完成标记 */
	private boolean m_extracted = false;

	/** 存放抽取后的资源 */
	private ResourceEntityContainer m_entities;

	/** 抽取器 */
	private PPT2003Extractor m_extractor;

	/** 临时的文件管理 */
	private TempFileManager m_tempFileManager;

	/**
	 * Raw bytes for the summary information stream; writeBackPPT adds that stream only when this
	 * is non-null.
	 */
	private byte[] sumInfoStream;

	/**
	 * Raw bytes for the document summary information stream, written by writeBackPPT only when
	 * non-null.
	 */
	private byte[] docSumInfoStream;

	/**
	 * 抽取PPT中的对象资源，包括图片、声音、OLE对象、SmartArt等等
	 * 
	 * @param oleReader
	 * @throws IOException
	 */
	public void extractPPT(OLEReaderWrapper oleReader) throws IOException {
		// When any collaborator is missing, nothing is read, no progress is reported and
		// m_extracted is set to false; no exception signals this.
		if (prepareParse()) {
			// Progress goes to the extractor's listener at fixed milestones from 0 to 10000;
			// persist records are read between 1000 and 7000, and pictures after 8000.
			setProgress(0);

			// /////////////////////抽取PPT中的对象资源，包括图片、声音、OLE对象、SmartArt等等//////////////////////////

			// 1. 抽取PPT中的Document级对象，例如MainMasterRecord 、SlideRecord、NoteRecord
			setProgress(1000);
			// Persist objects come first, because a DocumentContainer found here also yields the
			// sound entities.
			getPersistObjectRecord(oleReader);

			// 2. 抽取Documnet级的图片资源
			setProgress(7000);
			OLEStream pictures = null;
			// A file without a pictures stream counts as having no pictures rather than as an
			// error; only FileNotFoundException is absorbed, and other IOExceptions propagate.
			try {
				pictures = oleReader.getPictures();
			} catch (FileNotFoundException e) {
				pictures = null;
			}
			if (pictures != null) {
				setProgress(8000);
				getPictureRecord(pictures);
				pictures = null;
			}

			setProgress(9000);
			// Set only after both steps finish; an exception thrown earlier leaves the flag
			// unchanged.
			m_extracted = true;
			setProgress(10000);
		} else {
			m_extracted = false;
		}
	}

	/**
	 * Checks the three collaborators set through the setters; extractPPT uses all of them,
	 * including m_extractor for progress, so it must not run without them.
	 */
	private boolean prepareParse() {
		if (m_entities == null)
			return false;
		if (m_extractor == null)
			return false;
		if (m_tempFileManager == null)
			return false;
		return true;
	}

	/**
	 * 完成记录释放工作
	 */
	public static void clear() {
		System.gc();
	}

	/**
	 * Reads every persist object listed by the reader, parses the single top-level record at the
	 * start of each stream, and registers it as a PersistResourceEntity when its type is one of
	 * six handled kinds; other types are dropped. Each entity keeps the persist object's stream
	 * offset, which writeBackPPT later uses to restore the original record order.
	 */
	private void getPersistObjectRecord(OLEReaderWrapper oleReader)
			throws IOException {
		Integer[] persistIds = oleReader.getAllPersistIds();
		for (int persistId : persistIds) {
			// Cancellation is checked once per persist object, before its stream is opened.
			m_extractor.checkCancel();

			PersistObjectStream stream = oleReader.openPersistObject(persistId);
			int persistOffset = (int) stream.getPersistOffset();// 获取PersistObject在Stream中的Offset

			// The whole stream is buffered so it can be closed before parsing; parsing always
			// starts at byte 0.
			byte[] streamData = getStreamData(stream);
			stream.close();

			// A null result means the bytes did not form a known record, and the persist object is
			// skipped.
			Record record = Record.buildRecordAtOffset(streamData, 0);
			if (record != null) {

				// Records that carry an id are tagged with the persist id, so they agree with the
				// resource paths built below.
				if (record instanceof PersistRecord) { // 获取PersistObject在文件中的persistId
					((PersistRecord) record).setPersistId(persistId);
				} else if (record instanceof PositionDependentRecordContainer) {
					((PositionDependentRecordContainer) record)
							.setSheetId(persistId);
				}

				// Only one DocumentContainer is kept because its path carries no persist id; a
				// later one is ignored, and so are its sounds.
				if (1000 == record.getType()) {// DocumentContainer

					ResourcePath documentPath = new ResourcePath("/",
							"DocumentContainer");
					if (!m_entities.contain(documentPath)) {
						PersistResourceEntity documentEntity = new PersistResourceEntity(
								documentPath);
						documentEntity.setEntity(record);
						documentEntity.setType(PersistType.DocumentContainer);
						documentEntity.setOffset(persistOffset);
						m_entities.add(documentEntity);
						dispatchSound((DocumentContainer) record);// 抽取出DocumentContainer中的声音文件
					}

				} else if (1016 == record.getType()) {// MainMasterContainer
														// 1016
					ResourcePath mainMasterPath = new ResourcePath("/",
							"MainMasterContainer",
							persistId);
					// Paths for these container kinds include the persist id, so each distinct
					// persist object gets its own entity, while a repeated path keeps the first.
					if (!m_entities.contain(mainMasterPath)) {
						PersistResourceEntity mainMasterEntity = new PersistResourceEntity(
								mainMasterPath);
						mainMasterEntity.setEntity(record);
						mainMasterEntity
								.setType(PersistType.MainMasterContainer);
						mainMasterEntity.setOffset(persistOffset);
						m_entities.add(mainMasterEntity);
					}
				} else if (1008 == record.getType()) {// NotesContainer 1008
					ResourcePath notesPath = new ResourcePath("/",
							"NotesContainer", persistId);
					if (!m_entities.contain(notesPath)) {
						PersistResourceEntity notesEntity = new PersistResourceEntity(
								notesPath);
						notesEntity.setEntity(record);
						notesEntity.setType(PersistType.NotesContainer);
						notesEntity.setOffset(persistOffset);
						m_entities.add(notesEntity);
					}
				} else if (1006 == record.getType()) {// SlideContainer
					ResourcePath slidePath = new ResourcePath("/",
							"SlideContainer", persistId);
					if (!m_entities.contain(slidePath)) {
						PersistResourceEntity slideEntity = new PersistResourceEntity(
								slidePath);
						slideEntity.setEntity(record);
						slideEntity.setType(PersistType.SlideContainer);
						slideEntity.setOffset(persistOffset);
						m_entities.add(slideEntity);
					}
				} else if (4041 == record.getType()) {// HandoutContainer
					ResourcePath handoutPath = new ResourcePath("/",
							"HandoutContainer", persistId);
					if (!m_entities.contain(handoutPath)) {
						PersistResourceEntity handoutEntity = new PersistResourceEntity(
								handoutPath);
						handoutEntity.setEntity(record);
						handoutEntity.setType(PersistType.HandoutContainer);
						handoutEntity.setOffset(persistOffset);
						m_entities.add(handoutEntity);
					}
				} else if (4113 == record.getType()) {// ExternalOleObjectStg
					ExternalOleObjectStg exOleObjStg = (ExternalOleObjectStg) record;
					// The persist id is set on this record explicitly before it is stored.
					exOleObjStg.setPersistId(persistId);

					ResourcePath exOleObjPath = new ResourcePath("/",
							"ExternalOleObjectStg",
							persistId);
					if (!m_entities.contain(exOleObjPath)) {
						PersistResourceEntity exOleObjEntity = new PersistResourceEntity(
								exOleObjPath);
						exOleObjEntity.setEntity(exOleObjStg);
						exOleObjEntity
								.setType(PersistType.ExternalOleObjectStg);
						exOleObjEntity.setOffset(persistOffset);
						m_entities.add(exOleObjEntity);
					}
				}// end for document persist object
			}// end if
		}
	}

	/**
	 * 抽取DocumentContainer中的声音资源，包括PowerPoint中的音频和视频
	 * 
	 * @param documentContainer
	 */
	private void dispatchSound(DocumentContainer documentContainer)
			throws IOException {
		// Returns quietly when the document has no sound collection, no collection atom or no
		// sound containers.
		if (documentContainer == null)
			return;
		SoundCollectionContainer soundCollectionContainer = documentContainer
				.getSoundCollectionContainer();
		if (soundCollectionContainer == null)
			return;
		SoundCollectionAtom soundCollectionAtom = soundCollectionContainer
				.getSoundCollectionAtom();
		SoundContainer[] soundContainers = soundCollectionContainer
				.getSoundContainers();
		if (soundCollectionAtom == null || soundContainers == null
				|| soundContainers.length <= 0)
			return;

		@SuppressWarnings("unused")
		int soundIdSeed = soundCollectionAtom.getSoundIdSeed();
		for (int i = 0; i != soundContainers.length; i++) {
			// The sound id is stored as text and parsed here; non-numeric text throws
			// NumberFormatException and stops extraction.
			int soundId = Integer.parseInt(soundContainers[i].getSoundIdAtom()
					.getTextString());
			String soundName = soundContainers[i].getSoundNameAtom()
					.getTextString();
			String soundExtension = soundContainers[i].getSoundExtensionAtom()
					.getTextString();
			byte[] soundData = soundContainers[i].getSoundData()
					.getSoundData();

			m_extractor.checkCancel();
			// Empty or null sound data is skipped entirely, with no temp file and no entity.
			if (soundData != null && soundData.length > 0) {
				// The temp file name joins "Sound", the name trimmed by SoundData.cutExtension,
				// and the id, so sounds sharing a name still get distinct files when their ids
				// differ.
				File tempSoundFile = m_tempFileManager.createTempFile(
						"SoundObject",
						"Sound" + SoundData.cutExtension(soundName, soundExtension)
								+ String.valueOf(soundId), soundExtension);

				// Sounds are keyed by id alone; a second container with the same id does not
				// replace the first entity.
				ResourcePath soundPath = new ResourcePath("/",
						"Sound", soundId);
				if (!m_entities.contain(soundPath)) {
					SoundResourceEntity soundEntity = new SoundResourceEntity(
							soundPath);
					soundEntity.setTempFile(tempSoundFile, soundData);
					soundEntity.setEntity(soundData);
					m_entities.add(soundEntity);
				}
			}
		}
	}

	/**
	 * Walks the pictures stream record by record. Each header holds, little-endian, a 2-byte
	 * version and instance, a 2-byte type and a 4-byte length, followed by that many bytes of
	 * UIDs, format header and image data. Each picture becomes an OliveArtPicture entity keyed by
	 * the stream offset of its header, the same offset writeBackPPT sorts by.
	 */
	private void getPictureRecord(OLEStream pictureStream) throws IOException {
		while (pictureStream.position() < pictureStream.size()) {
			m_extractor.checkCancel();
			// Captured before the header is read, so it names the start of the record.
			int offset = (int) pictureStream.position();
			pictureStream.nextBlock();

			int verInst = LittleEndian.readShort(pictureStream);
			@SuppressWarnings("unused")
			int ver = verInst & 0x000F;
			// The low 4 bits are the version and the upper 12 bits the instance; for example,
			// 0x6E00 gives version 0 and instance 0x6E0, which BLIP.PNG treats as one UID.
			int instance = (verInst & 0xFFF0) >> 4;

			// Masking makes the type unsigned so it can be compared with constants such as 0xF01E.
			int type = LittleEndian.readShort(pictureStream) & 0xFFFF;
			int length = LittleEndian.readInt(pictureStream);
			// Any type outside this test ends the walk without error, so data after the last
			// picture is ignored; a type inside the range but absent from BLIP makes BLIP.get
			// throw NoSuchElementException.
			if (type == 0xF007 || (0xF018 <= type && type <= 0xF117)) {

				BLIP blip = BLIP.get(type);
				int uidSize = blip.isOneUID(instance) ? 16 : 32;
				// Rejects a length too short for the UIDs and header, or longer than what remains
				// in the stream, so the array below is bounded by the stream size. For PNG with
				// one UID the minimum is 16 + 1 = 17; for EMF with two UIDs it is 32 + 34 = 66.
				if (length < uidSize + blip.headerSize
						|| length > pictureStream.size() - pictureStream.position())
					throw new FileCorruptedException();
				// The array holds the whole record body, UID area included, as the picture's raw
				// data.
				byte[] imgData = new byte[length];

				int innerOffset = 0;

				if (blip.isOneUID(instance)) {
					pictureStream.nextBlock();
					if (pictureStream.read(imgData, innerOffset, 16) != 16)
						throw new FileCorruptedException();
					innerOffset += 16;
				} else {
					pictureStream.nextBlock();
					pictureStream.skip(16); // Pic0UID
					pictureStream.nextBlock();
					if (pictureStream.read(imgData, innerOffset, 16) != 16)
						throw new FileCorruptedException();
					// In the two-UID layout, innerOffset advances by 32 so the header is placed
					// after the full UID area.
					innerOffset += 32;
				}

				pictureStream.nextBlock();
				if (pictureStream.read(imgData, innerOffset, blip.headerSize) != blip.headerSize)
					throw new FileCorruptedException();
				innerOffset += blip.headerSize;

				// Whatever remains after the UIDs and header is image data; a PNG record of length
				// 1017 with one UID leaves 1017 - 16 - 1 = 1000 bytes.
				int realDataLength = length - innerOffset;
				pictureStream.nextBlock();
				if (pictureStream.read(imgData, innerOffset, realDataLength) != realDataLength)
					throw new FileCorruptedException();

				// Picture kinds are numbered from 0xF018, so EMF (0xF01A) becomes 2 and PNG
				// (0xF01E) becomes 6; the same number picks the extension below.
				OliveArtPicture pict = OliveArtPicture
						.create(type - 0xF018);
				pict.setRawData(imgData);
				pict.setOffset(offset);

				m_extractor.checkCancel();
				// Both temp file names are built from the record offset, one with the format's
				// extension and one with .picture, so each record gets its own pair.
				File tempPictureFile = m_tempFileManager.createTempFile(
						"PersistPicture",
						"OliveArtPicture" + String.valueOf(offset),
						OliveArtPicture.typeToExtension(type - 0xF018));
				File pictureRawDataFile = m_tempFileManager
						.createTempFile("PersistPicture", "OliveArtPicture"
								+ String.valueOf(offset), ".picture");

				ResourcePath picturePath = new ResourcePath("/",
						"OliveArtPicture", offset);
				// An entity already registered at this offset is kept unchanged.
				if (!m_entities.contain(picturePath)) {
					PictureResourceEntity pictureEntity = new PictureResourceEntity(
							picturePath);
					pictureEntity.setFile(tempPictureFile, pictureRawDataFile,
							pict);
					pictureEntity.setEntity(pict);
					pictureEntity.setExtension(OliveArtPicture
							.typeToExtension(type - 0xF018));
					m_entities.add(pictureEntity);
				}

			} else {
				break;
			}
		}
	}

	/**
	 * Rebuilds an OLE file from the container's entities: persist records go to the "PowerPoint
	 * Document" stream, the CurrentUserAtom to "Current User" and pictures to "Pictures". A path
	 * not ending in .ppt or .dps, ignoring case and surrounding spaces, returns without writing
	 * anything; an existing file at the path is deleted first.
	 */
	public void writeBackPPT(String outputFilePath) throws IOException {
		if (outputFilePath == null || outputFilePath.trim().length() == 0
				|| !(outputFilePath.trim().toLowerCase().endsWith(MS_POWERPOINT_EXTENSION) || outputFilePath
						.trim().toLowerCase().endsWith(WPS_POWERPOINT_EXTENSION)))
			return;

		File file = new File(outputFilePath);
		if (file.exists()) {
			file.delete();
		}

		// Keyed by original offset so both kinds can be written in ascending file order, whatever
		// the container's iteration order; entities sharing an offset overwrite each other, and
		// only the last one seen is written.
		Map<Integer, Record> offsetToRecords = new HashMap<Integer, Record>();
		Map<Integer, OliveArtPicture> offsetToPictures = new HashMap<Integer, OliveArtPicture>();

		CurrentUserAtom currentUserAtom = null;
		Set<ResourcePath> allResourcePath = m_entities.getAllResourcePath();
		if (!allResourcePath.isEmpty()) {
			for (Iterator<ResourcePath> itor = allResourcePath.iterator(); itor
					.hasNext();) {

				ResourcePath resourcePath = itor.next();
				ResourceEntity<?> entity = m_entities.get(resourcePath);

				if (entity instanceof PersistResourceEntity) {
					PersistResourceEntity persistEntity = (PersistResourceEntity) entity;
					Record record = persistEntity.getResource();
					// The CurrentUserAtom is held apart because it goes in its own stream and must
					// be patched after the document positions are known.
					if (record instanceof CurrentUserAtom) {
						currentUserAtom = (CurrentUserAtom) record;
					} else {
						offsetToRecords
								.put(persistEntity.getOffset(), record);
					}
				} else if (entity instanceof PictureResourceEntity) {
					PictureResourceEntity pictureEntity = (PictureResourceEntity) entity;
					OliveArtPicture picture = pictureEntity
							.getResource();
					offsetToPictures.put(picture.getOffset(), picture);
				}
			}
		}

		// Maps each position-dependent record's previous on-disk offset to its offset in the
		// rebuilt stream.
		Hashtable<Integer, Integer> oldToNewPositions = new Hashtable<Integer, Integer>();

		ByteArrayOutputStream ppt_doc_baos = new ByteArrayOutputStream();
		BufferedOutputStream ppt_doc_bos = new BufferedOutputStream(ppt_doc_baos);
		// Two passes: serialise once to record the new positions,
		// then update position references and serialise again
		for (int i = 0; i != offsetToRecords.keySet().toArray(new Integer[0]).length; i++) {
			Integer[] recordOffsets = offsetToRecords.keySet().toArray(
					new Integer[0]);
			// Sorting in ascending order keeps the records in their original relative order.
			Arrays.sort(recordOffsets);

			Record record = offsetToRecords.get(recordOffsets[i]);

			if (record instanceof PositionDependentRecord) {
				PositionDependentRecord pdr = (PositionDependentRecord) record;
				// Grab its old position, and record where it is now
				int oldPos = pdr.getLastOnDiskOffset();
				// The buffer size before writing is where this record starts; for instance, if the
				// records before it now take 480 bytes and it was last at 500, the map gains 500
				// to 480.
				int newPos = ppt_doc_baos.size();
				pdr.setLastOnDiskOffset(newPos);
				oldToNewPositions.put(new Integer(oldPos),
						new Integer(newPos));
			}
			record.writeOut(ppt_doc_bos);
			// Flushing after each record keeps the ByteArrayOutputStream size current for the next
			// record's position.
			ppt_doc_bos.flush();

		}

		// Now go back through the records that need to update references
		ppt_doc_baos.reset();
		// The first pass only measured positions, so its bytes were discarded. Closing
		// ByteArrayOutputStream has no effect, so the same buffer can be wrapped again below.
		ppt_doc_bos.close();

		// Now do a second round of positions checking, to
		// serialise the bits which had to move
		ppt_doc_bos = new BufferedOutputStream(ppt_doc_baos);
		// The second pass writes the records in the same sorted order, after each
		// position-dependent record rewrites its references to other records through the map.
		for (int i = 0; i != offsetToRecords.keySet().toArray(new Integer[0]).length; i++) {
			Integer[] recordOffsets = offsetToRecords.keySet().toArray(
					new Integer[0]);
			Arrays.sort(recordOffsets);

			Record record = offsetToRecords.get(recordOffsets[i]);
			if (record instanceof PositionDependentRecord) {
				PositionDependentRecord pdr = (PositionDependentRecord) record;
				pdr.updateOtherRecordReferences(oldToNewPositions);
			}
			record.writeOut(ppt_doc_bos);
			ppt_doc_bos.flush();
		}
		offsetToRecords.clear();

		// section write Current User
		ByteArrayOutputStream cur_user_baos = new ByteArrayOutputStream();
		// A container without a CurrentUserAtom cannot be written, since nothing would point at
		// the current edit.
		if (currentUserAtom == null) {
			throw new RuntimeException("Can't find Current User in this ppt!");
		}

		// Grab the new location of the UserEditAtom that
		// CurrentUserAtom points to
		int oldLastUserEditAtomPos = currentUserAtom.getOffsetToCurrentEdit();
		// The atom's offset to the current edit must be one of the old positions recorded above;
		// otherwise a RuntimeException names the old offset.
		Integer newLastUserEditAtomPos = oldToNewPositions
				.get(oldLastUserEditAtomPos);
		if (newLastUserEditAtomPos == null) {
			throw new RuntimeException(
					"Couldn't find the new location of the UserEditAtom that used to be at "
							+ oldLastUserEditAtomPos);
		}

		currentUserAtom.setOffsetToCurrentEdit(newLastUserEditAtomPos);
		// Save the new CurrentUserAtom
		currentUserAtom.writeOut(cur_user_baos);

		// section write pictures
		FileOutputStream pict_fos = new FileOutputStream(outputFilePath
				+ pictureStreamExt);

		// Pictures are spooled to a side file named after the output path plus .pictures, in
		// ascending original offset order, and copied into the OLE stream below.
		BufferedOutputStream pict_bos = new BufferedOutputStream(pict_fos);

		for (int i = 0; i != offsetToPictures.keySet().toArray(new Integer[0]).length; i++) {
			Integer[] pictOffsets = offsetToPictures.keySet().toArray(
					new Integer[0]);
			Arrays.sort(pictOffsets);

			OliveArtPicture picture = offsetToPictures.get(pictOffsets[i]);
			picture.write(pict_bos);
			pict_bos.flush();
		}
		offsetToPictures.clear();
		pict_bos.close();

		// The document and Current User bytes are already complete in memory when these streams
		// are created and filled.
		OleWriter oleWriter = new OleWriter(file);

		OleOutputStream powerPointDocument = oleWriter
				.createStream("PowerPoint Document");
		OleOutputStream currentUser = oleWriter.createStream("Current User");
		OleOutputStream pictures = oleWriter.createStream("Pictures");

		powerPointDocument.write(ppt_doc_baos.toByteArray());
		currentUser.write(cur_user_baos.toByteArray());

		FileInputStream pict_fis = new FileInputStream(outputFilePath
				+ pictureStreamExt);
		BufferedInputStream pict_bis = new BufferedInputStream(pict_fis);

		// Copies the side file in 1024-byte chunks, trimming each chunk to the count actually
		// read.
		byte[] buffer = new byte[1024];
		int readLength;
		// copy only the bytes actually read
		while (-1 != (readLength = pict_bis.read(buffer)))
			pictures.write(Arrays.copyOf(buffer, readLength));
		pict_bis.close();

		// The side file is removed once its bytes are in the Pictures stream.
		File pict_file = new File(outputFilePath + pictureStreamExt);
		if (pict_file.exists()) {
			pict_file.delete();
		}

		if (sumInfoStream != null) {
			OleOutputStream sumInfo = oleWriter
					.createStream("\005SummaryInformation");
			sumInfo.write(sumInfoStream);
		}

		if (docSumInfoStream != null) {
			OleOutputStream docSumInfo = oleWriter
					.createStream("\005DocumentSummaryInformation");
			docSumInfo.write(docSumInfoStream);
		}

		oleWriter.close();
	}

	/**
	 * Writes a minimal new presentation: a default DocumentContainer, MainMasterContainer and
	 * SlideContainer, a persist directory listing their offsets, and a UserEditAtom that the
	 * CurrentUserAtom points to. It uses the same path rule as writeBackPPT, deletes any existing
	 * file first, and writes no pictures or summary streams.
	 */
	public void createPPT(String newFilePath) throws IOException {
		if (newFilePath == null || newFilePath.trim().length() == 0
				|| !(newFilePath.trim().toLowerCase().endsWith(MS_POWERPOINT_EXTENSION) || newFilePath
						.trim().toLowerCase().endsWith(WPS_POWERPOINT_EXTENSION)))
			return;

		File file = new File(newFilePath);
		if (file.exists()) {
			file.delete();
		}

		ByteArrayOutputStream cur_user_baos = new ByteArrayOutputStream();
		CurrentUserAtom currentUserAtom = new CurrentUserAtom();

		ByteArrayOutputStream ppt_doc_baos = new ByteArrayOutputStream();
		// Counts the persist objects written, ending at 3 for the three containers; the count
		// becomes the UserEditAtom's seed.
		int persistIdSeed = 0;

		DocumentContainer doucmentContainer = new DocumentContainer();
		// Each record's offset is the buffer size just before it is written, so the first is 0 and
		// each later one starts where the previous one ended.
		doucmentContainer.setLastOnDiskOffset(ppt_doc_baos.size());
		doucmentContainer.writeOut(ppt_doc_baos);
		++persistIdSeed;

		MainMasterContainer mainMasterContainer = new MainMasterContainer();
		mainMasterContainer.setLastOnDiskOffset(ppt_doc_baos.size());
		mainMasterContainer.writeOut(ppt_doc_baos);
		++persistIdSeed;

		SlideContainer slideContainer = new SlideContainer();
		slideContainer.setLastOnDiskOffset(ppt_doc_baos.size());
		slideContainer.writeOut(ppt_doc_baos);
		++persistIdSeed;

		int[] offsets = new int[] { doucmentContainer.getLastOnDiskOffset(),
				mainMasterContainer.getLastOnDiskOffset(),
				slideContainer.getLastOnDiskOffset(), };
		PersistDirectoryAtom persistDirectoryAtom = new PersistDirectoryAtom(1,
				offsets);
		persistDirectoryAtom.setLastOnDiskOffset(ppt_doc_baos.size());
		persistDirectoryAtom.writeOut(ppt_doc_baos);

		// The UserEditAtom is not yet written, so the current size is exactly where it will start,
		// right after the persist directory.
		currentUserAtom.setOffsetToCurrentEdit(ppt_doc_baos.size());
		// Create a new UserEditAtom, pointing at the persist directory
		UserEditAtom userEditAtom = new UserEditAtom();
		userEditAtom
				.setOffsetPersistDirectory(persistDirectoryAtom.getLastOnDiskOffset());
		userEditAtom.setPersistIdSeed(persistIdSeed);

		// record CurrentUserAtom
		cur_user_baos.reset();
		currentUserAtom.writeOut(cur_user_baos);

		// / record ppt_doc
		ppt_doc_baos.reset();
		doucmentContainer.writeOut(ppt_doc_baos);
		mainMasterContainer.writeOut(ppt_doc_baos);
		slideContainer.writeOut(ppt_doc_baos);
		persistDirectoryAtom.writeOut(ppt_doc_baos);
		userEditAtom.writeOut(ppt_doc_baos);

		OleWriter oleWriter = new OleWriter(file);

		OleOutputStream powerPointDocument = oleWriter
				.createStream("PowerPoint Document");
		OleOutputStream currentUser = oleWriter.createStream("Current User");
		powerPointDocument.write(ppt_doc_baos.toByteArray());
		currentUser.write(cur_user_baos.toByteArray());

		oleWriter.close();
	}

	/**
	 * Reads the stream into an array sized to its full length with a single read call; a null
	 * stream yields null.
	 */
	private byte[] getStreamData(PositionInputStream oleInputStream)
			throws IOException {
		if (oleInputStream != null) {
			byte[] streamData = new byte[(int) oleInputStream.size()];
			oleInputStream.read(streamData);
			return streamData;
		} else {
			return null;
		}
	}

	/**
	 * 向抽取监听器发送抽取比例
	 * 
	 * @param newProgress
	 */
	private void setProgress(int newProgress) {
		// Forwards to the extractor's listener; m_extractor must be set, which extractPPT ensures
		// through prepareParse.
		m_extractor.getExtractStatusListener().onExtractProgressChanged(
				newProgress);
	}

	/**
	 * 设置存放抽取后资源的容器
	 * 
	 * @param entities
	 */
	public void setEntities(ResourceEntityContainer entities) {
		m_entities = entities;
	}

	/**
	 * 设置抽取器
	 * 
	 * @param extractor
	 */
	public void setExtractor(PPT2003Extractor extractor) {
		m_extractor = extractor;
	}

	/**
	 * 设置临时文件管理器
	 * 
	 * @param tempFileManager
	 */
	public void setTempFileManager(TempFileManager tempFileManager) {
		m_tempFileManager = tempFileManager;
	}

}
