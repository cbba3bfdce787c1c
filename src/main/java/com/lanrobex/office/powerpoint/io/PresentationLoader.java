package com.lanrobex.office.powerpoint.io;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.compound.CompoundDocument;
import com.lanrobex.office.powerpoint.binary.ppt.compound.stream.SectorException;
import com.lanrobex.office.powerpoint.binary.ppt.records.base.Record;
import com.lanrobex.office.powerpoint.binary.ppt.records.document.DocumentContainer;
import com.lanrobex.office.powerpoint.format.binary.record.document.sound.FileExtensionStripper;
import com.lanrobex.office.powerpoint.format.binary.record.document.sound.SoundCollectionAtom;
import com.lanrobex.office.powerpoint.format.binary.record.document.sound.SoundCollectionRecord;
import com.lanrobex.office.powerpoint.format.binary.record.document.sound.SoundRecord;
import com.lanrobex.office.powerpoint.format.binary.record.external.CompressedBinaryRecord;
import com.lanrobex.office.powerpoint.format.binary.record.persist.DocumentHeaderRecord;
import com.lanrobex.office.powerpoint.format.binary.record.persist.MetadataRecord;
import com.lanrobex.office.powerpoint.binary.ppt.records.persist.PersistDirectoryAtom;
import com.lanrobex.office.powerpoint.binary.ppt.records.persist.PersistDirectoryEntry;
import com.lanrobex.office.powerpoint.container.ExtensionContainer;
import com.lanrobex.office.powerpoint.binary.ppt.records.slide.NotesContainer;
import com.lanrobex.office.powerpoint.binary.ppt.records.slide.SlideContainer;
import com.lanrobex.office.powerpoint.container.SlideListContainer;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.OleObjectEntity;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.PictureEntity;
import com.lanrobex.office.powerpoint.extractor.PptExtractor;
import com.lanrobex.office.powerpoint.extractor.RecordWrapper;
import com.lanrobex.office.powerpoint.extractor.SoundEntity;
import com.lanrobex.office.shared.drawing.blip.BlipDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PresentationLoader {

    public static String currentPath = "";

    private boolean loaded = false;

    private EntityStore storage;

    private PptExtractor progress;

    private TempFileManager tempFiles;

    private Map persistMap = new HashMap();

    private ArrayList persistRecords = new ArrayList();

    /**
     * Clear loaded streams and the remembered file path.
     */
    public static void reset() {
    	PresentationLoader.currentPath = "";
    	OleStreams.powerPointDocument = null;
    	OleStreams.currentUser = null;
    	OleStreams.pictures = null;
    	OleStreams.summaryInformation = null;
    	OleStreams.documentSummaryInformation = null;
    	System.gc();
    }

    /**
     * Parse user edits from document stream.
     */
    private void parseUserEdits(int offset) {
        while (true) {
            progress.checkCancelled();
            if (offset <= 0) {
                break;
            }
            if (OleStreams.powerPointDocument == null
                    || OleStreams.powerPointDocument.length <= 0) {
                break;
            }
            int length = LittleEndianReader.readInt(
                    OleStreams.powerPointDocument, offset + 4);
            MetadataRecord userEdit = new MetadataRecord(
                    OleStreams.powerPointDocument, offset, length
                            + 8);
            PartName name = new PartName("/", "UserEditAtom", offset);
            if (!storage.hasEntity(name)) {
                RecordWrapper entity = new RecordWrapper(name);
                entity.setRecord(userEdit);
                entity.setType(RecordType.UserEditAtom);
                storage.addEntity(entity);
            }
            int persist = userEdit.getHeight();
            int persistHeader = LittleEndianReader.readInt(
                    OleStreams.powerPointDocument, persist + 4);
            PersistDirectoryAtom persistDirectory = new PersistDirectoryAtom(
                    OleStreams.powerPointDocument, persist, persistHeader
                            + 8);
            this.persistRecords.add(persistDirectory);
            offset = userEdit.getWidth();
        }
    }

    /**
     * Builds the map from persist id to stream offset.
     */
    private void buildPersistMap() {
        for (int counter = 0; counter != this.persistRecords.size(); counter++) {
            PersistDirectoryEntry[] entries = ((PersistDirectoryAtom) this.persistRecords
                    .get(counter)).getEntries();
            for (int entryCounter = 0; entryCounter != entries.length; entryCounter++) {
                int count = entries[entryCounter].getCount();
                int firstId = entries[entryCounter].getFirstId();
                int[] offsets = entries[entryCounter].getOffsets();
                for (int i = 0; i != count; i++) {
                    if (this.persistMap.get(firstId + i) == null) {
                        this.persistMap.put(firstId + i, offsets[i]);
                    }
                }
            }
        }
    }

    /**
     * Loads persisted objects of the document stream into the storage.
     */
    private void loadObjects() {
        Iterator persistIds = this.persistMap.keySet().iterator();
        while (persistIds.hasNext()) {
            this.progress.checkCancelled();
            Integer persistId = (Integer) persistIds.next();
            Integer persistOffset = (Integer) this.persistMap.get(persistId);
            Record record = Record.createRecord(OleStreams.powerPointDocument,
                    persistOffset.intValue());
            if (1000 == record.getType()) {
                PartName name = new PartName("/", "DocumentContainer");
                if (!this.storage.hasEntity(name)) {
                    RecordWrapper entity = new RecordWrapper(name);
                    entity.setRecord((DocumentContainer) record);
                    entity.setType(RecordType.DocumentContainer);
                    this.storage.addEntity(entity);
                    DocumentContainer document = (DocumentContainer) record;
                    if (document != null) {
                        SoundCollectionRecord soundCollectionRecord = document
                                .getSoundCollection();
                        if (soundCollectionRecord != null) {
                            SoundCollectionAtom collectionHeader = soundCollectionRecord
                                    .getAtom();
                            SoundRecord[] sounds = soundCollectionRecord
                                    .getSounds();
                            if (collectionHeader != null && sounds != null
                                    && sounds.length > 0) {
                                collectionHeader.getSoundIdSeed();
                                for (int soundCount = 0; soundCount != sounds.length; soundCount++) {
                                    int soundId = Integer.parseInt(sounds[soundCount]
                                            .getSoundId().getText());
                                    String sourceFileName = sounds[soundCount]
                                            .getName().getText();
                                    String extension = sounds[soundCount].getExtension()
                                            .getText();
                                    byte[] soundData = sounds[soundCount]
                                            .getSoundData().getBytes();
                                    this.progress.checkCancelled();
                                    if (soundData != null
                                            && soundData.length > 0) {
                                        File soundFile = this.tempFiles
                                                .createTempFile(
                                                        "SoundObject",
                                                        FileExtensionStripper
                                                                .stripExtension(
                                                                        sourceFileName,
                                                                        extension)
                                                                + String
                                                                        .valueOf(soundId),
                                                        extension);
                                        PartName soundPartName = new PartName(
                                                "/", "Sound", soundId);
                                        if (!this.storage
                                                .hasEntity(soundPartName)) {
                                            SoundEntity soundEntity = new SoundEntity(
                                                    soundPartName);
                                            soundEntity.writeToFile(soundFile, soundData);
                                            soundEntity.setData(soundData);
                                            this.storage.addEntity(soundEntity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (1016 == record.getType()) {
                PartName name = new PartName("/", "MainMasterContainer",
                        persistId.intValue());
                if (!this.storage.hasEntity(name)) {
                    RecordWrapper entity = new RecordWrapper(name);
                    entity.setRecord((SlideListContainer) record);
                    entity.setType(RecordType.MainMasterContainer);
                    this.storage.addEntity(entity);
                }
            } else if (1008 == record.getType()) {
                PartName name = new PartName("/", "NotesContainer",
                        persistId.intValue());
                if (!this.storage.hasEntity(name)) {
                    RecordWrapper entity = new RecordWrapper(name);
                    entity.setRecord((NotesContainer) record);
                    entity.setType(RecordType.NotesContainer);
                    this.storage.addEntity(entity);
                }
            } else if (1006 == record.getType()) {
                PartName name = new PartName("/", "SlideContainer",
                        persistId.intValue());
                if (!this.storage.hasEntity(name)) {
                    RecordWrapper entity = new RecordWrapper(name);
                    entity.setRecord((SlideContainer) record);
                    entity.setType(RecordType.SlideContainer);
                    this.storage.addEntity(entity);
                }
            } else if (4041 == record.getType()) {
                PartName name = new PartName("/", "HandoutContainer",
                        persistId.intValue());
                if (!this.storage.hasEntity(name)) {
                    RecordWrapper entity = new RecordWrapper(name);
                    entity.setRecord((ExtensionContainer) record);
                    entity.setType(RecordType.HandoutContainer);
                    this.storage.addEntity(entity);
                }
            } else if (4113 == record.getType()) {
                CompressedBinaryRecord oleObject = (CompressedBinaryRecord) record;
                oleObject.setFlags(persistId.intValue());
                byte[] oleData = oleObject.getData();
                this.progress.checkCancelled();
                if (oleData != null && oleData.length > 0) {
                    File oleFile = this.tempFiles.createTempFile(
                            "ExternalOleObject",
                            new StringBuilder("ExtOleObj").append(
                                    String.valueOf(persistId)).toString(),
                            ".obj");
                    PartName name = new PartName("/", "ExternalOleObject",
                            persistId.intValue());
                    if (!this.storage.hasEntity(name)) {
                        OleObjectEntity oleObjectEntity = new OleObjectEntity(
                                name);
                        oleObjectEntity.writeToFile(oleFile, oleData);
                        oleObjectEntity.setData(oleData);
                        this.storage.addEntity(oleObjectEntity);
                    }
                }
            }
        }
    }

    /**
     * Extracts the embedded pictures of the Pictures stream into the storage.
     */
    private void loadPictures() {
        if (OleStreams.pictures == null || OleStreams.pictures.length <= 0) {
            return;
        }
        int readPos = 0;
        while (readPos <= OleStreams.pictures.length - 8) {
            this.progress.checkCancelled();
            // the picture is named after the offset of its record header
            int recordStart = readPos;
            readPos += 2;
            int blockType = LittleEndianReader.readUnsignedShort(
                    OleStreams.pictures, readPos);
            readPos += 2;
            if (blockType != 61447 && (61464 > blockType || blockType > 61719)) {
                break;
            }
            int blockSize = LittleEndianReader.readInt(OleStreams.pictures,
                    readPos);
            readPos += 4;
            if (blockSize < 0 || blockSize > OleStreams.pictures.length - readPos) {
                break;
            }
            byte[] blockData = new byte[blockSize];
            System.arraycopy(OleStreams.pictures, readPos, blockData, 0,
                    blockData.length);
            readPos += blockSize;
            BlipDecoder decoder = BlipDecoder.forType(blockType - 61464);
            decoder.decode(blockData);
            byte[] scaledData = decoder.getData();
            this.progress.checkCancelled();
            if (scaledData != null && scaledData.length > 0) {
                File picFile = this.tempFiles.createTempFile(
                        "PersistPicture",
                        new StringBuilder("OliveArtPicture").append(
                                String.valueOf(recordStart)).toString(), BlipDecoder.getExtension(blockType
                                - 61464));
                PartName name = new PartName("/", "OliveArtPicture", recordStart);
                if (!this.storage.hasEntity(name)) {
                    PictureEntity entity = new PictureEntity(name);
                    entity.writeToFile(picFile, scaledData);
                    entity.setData(scaledData);
                    entity.setExtension(BlipDecoder.getExtension(blockType - 61464));
                    this.storage.addEntity(entity);
                }
            }
        }
    }

    /**
     * Sets the file manager that creates the temporary files of extracted parts.
     */
    public final void setTempFileManager(TempFileManager tempFileManager) {
        this.tempFiles = tempFileManager;
    }

    /**
     * Progress reporter. 
     */
    public final void setProgressMonitor(PptExtractor monitor) {
        this.progress = monitor;
    }

    /**
     * Sets storage for all generated parts entities.
     */
    public final void setStorage(EntityStore entityStore) {
        this.storage = entityStore;
    }

    /**
     * Loads PPT file.
     */
    public final void load(File file) throws SectorException {
        if (this.persistMap == null || this.persistRecords == null
                || this.storage == null || this.progress == null
                || this.tempFiles == null) {
            this.loaded = false;
            return;
        }
        String path = file.getAbsolutePath();
        if (path.equals(PresentationLoader.currentPath)) {
            return;
        }
        PresentationLoader.currentPath = path;
        this.persistMap.clear();
        this.persistRecords.clear();
        CompoundDocument compoundDocument = new CompoundDocument(new File(path));
        try {
            compoundDocument.open();
            OleStreams.powerPointDocument = OleStreams.readStream(
                    compoundDocument, "PowerPoint Document");
            OleStreams.currentUser = OleStreams.readStream(compoundDocument,
                    "Current User");
            OleStreams.pictures = OleStreams.readStream(compoundDocument,
                    "Pictures");
            OleStreams.summaryInformation = OleStreams.readStream(compoundDocument,
                    "\u0005SummaryInformation");
            OleStreams.documentSummaryInformation = OleStreams.readStream(
                    compoundDocument, "\u0005DocumentSummaryInformation");
        } finally {
            compoundDocument.close();
        }
        this.progress.checkCancelled();
        DocumentHeaderRecord userRecord = null;
        if (OleStreams.currentUser != null && OleStreams.currentUser.length > 0) {
            int userHeader = LittleEndianReader.readInt(OleStreams.currentUser,
                    4);
            userRecord = new DocumentHeaderRecord(OleStreams.currentUser, 0,
                    userHeader + 8);
            PartName name = new PartName("/", "CurrentUserAtom", 0);
            if (!this.storage.hasEntity(name)) {
                RecordWrapper entity = new RecordWrapper(name);
                entity.setRecord(userRecord);
                entity.setType(RecordType.CurrentUserAtom);
                this.storage.addEntity(entity);
            }
        }
        parseUserEdits(userRecord != null ? userRecord.getLength() : 0);
        buildPersistMap();
        loadObjects();
        loadPictures();
        this.loaded = true;
    }
}
