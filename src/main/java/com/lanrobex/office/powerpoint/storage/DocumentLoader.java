package com.lanrobex.office.powerpoint.storage;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.compression.ByteSource;
import com.lanrobex.office.powerpoint.legacy.binary.cfb.stream.StreamException;
import com.lanrobex.office.powerpoint.legacy.binary.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.legacy.binary.records.document.DocumentContainer;
import com.lanrobex.office.powerpoint.core.ppt.records.document.sound.SoundCollectionAtom;
import com.lanrobex.office.powerpoint.core.ppt.records.document.sound.SoundCollectionContainer;
import com.lanrobex.office.powerpoint.core.ppt.records.document.sound.SoundDataAtom;
import com.lanrobex.office.powerpoint.core.ppt.records.document.sound.FileNameUtil;
import com.lanrobex.office.powerpoint.core.ppt.records.external.BinaryDataAtom;
import com.lanrobex.office.powerpoint.format.binary.records.persist.PersistDirectoryAtom;
import com.lanrobex.office.powerpoint.format.binary.records.persist.PersistDirectoryEntry;
import com.lanrobex.office.powerpoint.format.binary.records.persist.UserEditAtom;
import com.lanrobex.office.powerpoint.legacy.binary.records.persist.CurrentUserRecord;
import com.lanrobex.office.powerpoint.legacy.binary.records.slide.HandoutContainer;
import com.lanrobex.office.powerpoint.legacy.binary.records.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.legacy.binary.records.slide.NotesContainer;
import com.lanrobex.office.powerpoint.legacy.binary.records.slide.SlideContainer;
import com.lanrobex.office.powerpoint.legacy.binary.util.BinaryReader;
import com.lanrobex.office.powerpoint.legacy.binary.cfb.CompoundFile;
import com.lanrobex.office.powerpoint.extractor.ByteEntity;
import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.NamedByteEntity;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.PartWrapper;
import com.lanrobex.office.powerpoint.extractor.PptExtractor;
import com.lanrobex.office.powerpoint.extractor.SoundEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 读流信息
 * 
 *
 */
public final class DocumentLoader {
	/**
	 * 持久化目录记录列表（沿用户编辑链表依次读取）
	 */
    private ArrayList/* <PersistDirectoryAtom> */containers;
    private EntityManager recordStore;
    private PptExtractor progressTracker;
    private TempFileManager tempFiles;
    /** DESC: 保存持久化ID和偏移量的映射 * */
    private Map/* <Integer,Integer> */offsetMap;
    private boolean loaded = false;
    
    public static String currentFilePath = "";
    
    public DocumentLoader() {
        super();
        offsetMap = new HashMap();
        containers = new ArrayList();
    }
    
    /**
     * 清空所有数据。
     */
    public static void reset(){
    	currentFilePath ="";
    	CompoundStreams.pptStreamBytes = null;
    	CompoundStreams.currentUserBytes = null;
    	CompoundStreams.picturesBytes = null;
    	CompoundStreams.summaryBytes = null;
    	CompoundStreams.docSummaryBytes = null;
    	System.gc();
    }
   
    /**
     * 加载文档
     * @param file
     * @throws StreamException 
     */
    public final void load(File file) throws StreamException {

    	if (!((null != offsetMap) && (null != containers) && (null != recordStore) && (null != progressTracker) && (null != tempFiles))) {
    		loaded = false;
    		return;
    	}
    	final String filePath = file.getAbsolutePath();
    	if(filePath.equals(currentFilePath) && loaded)
    		return;
    	currentFilePath = filePath;
    	
    /*
     * 基本加载流程如下：
     * 1. 加载compound document中的各个流
     * 2. 解析“当前用户流”（CurrentUserAtom）并加入EntityManager
     * 3. 沿链表加载并解析UserEdit和持久化目录
     * 4. 解析DocumentContainer、MainMaster、Note、Slide等容器
     * 5. 导出图片
     */
    	final CompoundFile cfbDoc = new CompoundFile(new File(filePath));
        cfbDoc.open();
        try {
        //首先加载整个compound流中的内容。
        CompoundStreams.pptStreamBytes = CompoundStreams.readStream(cfbDoc, "PowerPoint Document");
        CompoundStreams.currentUserBytes = CompoundStreams.readStream(cfbDoc,"Current User");
        CompoundStreams.picturesBytes = CompoundStreams.readStream(cfbDoc,"Pictures");
        CompoundStreams.summaryBytes = CompoundStreams.readStream(cfbDoc,"\u0005SummaryInformation");
        CompoundStreams.docSummaryBytes = CompoundStreams.readStream(cfbDoc,"\u0005DocumentSummaryInformation");
        } finally {
        cfbDoc.close();
        }
        progressTracker.reportProgress();
    
        //DESC: 加载并解析“当前用户流”
        CurrentUserRecord currentUserAtom = null;
        if ((null != CompoundStreams.currentUserBytes) && (CompoundStreams.currentUserBytes.length > 0)) {
    		final int currentUserSize = BinaryReader.readInt(CompoundStreams.currentUserBytes, 4);
    		currentUserAtom = new CurrentUserRecord(CompoundStreams.currentUserBytes, 0, currentUserSize + 8);
    		final PartName currentUserAtomName = new PartName("/", "CurrentUserAtom", 0);
    		if (!recordStore.containsPartName(currentUserAtomName)) {
    			final PartWrapper currentUserAtomEntity = new PartWrapper(currentUserAtomName);
    			currentUserAtomEntity.setRecord(currentUserAtom);
    			currentUserAtomEntity.setPartType(PartType.CurrentUserAtom);
    			this.recordStore.addEntity(currentUserAtomEntity);
            }
		}
	
        //接着从“当前用户流”中读到偏移量。
        final int currentUserOffset = currentUserAtom != null ? currentUserAtom.getOffsetToCurrentEdit() : 0;
        
        //DESC: 加载并解析“用户编辑流”
        this.readUserEdits(currentUserOffset);

        this.buildOffsetMap();

        this.processDocumentContainers();

        this.exportPictures();

        this.loaded = true;
    }

    /**
     * 读UserEdit流信息
     */
    private void readUserEdits(int currentUserOffset) {
		for (int editOffset = currentUserOffset; ; ) {
			progressTracker.reportProgress();
			if (editOffset > 0 && (null != CompoundStreams.pptStreamBytes) && (CompoundStreams.pptStreamBytes.length > 0)) {
	    		final int userEditSize = BinaryReader.readInt(CompoundStreams.pptStreamBytes, editOffset + 4);
	    		final UserEditAtom userEditAtom = new UserEditAtom(CompoundStreams.pptStreamBytes, editOffset, userEditSize + 8);
	    		final PartName userEditAtomName = new PartName("/", "UserEditAtom", editOffset);
	    		if (!this.recordStore.containsPartName(userEditAtomName)) {
	    			final PartWrapper userEditAtomEntity = new PartWrapper(userEditAtomName);
	    			userEditAtomEntity.setRecord(userEditAtom);
	    			userEditAtomEntity.setPartType(PartType.UserEditAtom);
	    			this.recordStore.addEntity(userEditAtomEntity);
	    		}
	    		
	    		
	    		//DESC: 之后对“用户编辑列表”记录进行解析，得到类型的类型信息偏移量信息
	    		final int offset = userEditAtom.getOffsetPersistDirectory();
	    		final int persistDirectorySize = BinaryReader.readInt(CompoundStreams.pptStreamBytes,
						offset + 4);
	    		final PersistDirectoryAtom persistDirectoryAtom = new PersistDirectoryAtom(
						CompoundStreams.pptStreamBytes, offset, persistDirectorySize + 8);
	    		this.containers.add(persistDirectoryAtom);
	    		
	    		//DESC: 继续进行该链表的下一个用户编辑的操作持久化信息
	    	    editOffset = userEditAtom.getOffsetLastEdit();
	    	}else{
	    		break;
	    	}
		}
	}

	/**
     * 通过用户编辑列表，把所有的类型信息放入Hash表中
     */
    private void buildOffsetMap() {
    	PersistDirectoryAtom atom = null;
        for (int j = 0; j != containers.size(); j++) {
        	atom = ((PersistDirectoryAtom) containers.get(j));
        	
            final PersistDirectoryEntry[] persistDirectoryEntries = atom.getEntries();
            for (int k = 0; k != persistDirectoryEntries.length; k++) {
                final int numberOfEntries = persistDirectoryEntries[k].getCount();
                final int persistId = persistDirectoryEntries[k].getPersistId();
                final int[] offsetsBetweenEntries = persistDirectoryEntries[k].getOffsets();

                for (int t = 0; t != numberOfEntries; t++) {
                    Object offset =  offsetMap.get(persistId + t);
                    if (null == offset) {
                    	offsetMap.put(Integer.valueOf(persistId + t), Integer.valueOf(offsetsBetweenEntries[t]));
                    }
                }
            }
        }
    }

	/**
     * 处理DocumentContainer
     */
    private void processDocumentContainers() {
    	DocumentContainer container = null;
        SoundCollectionContainer sndContainer = null;
        SoundCollectionAtom sndAtom = null;
    	
    	/* 遍历类型信息表 */
        /*
         * DESC: 使用containsPartName()判定实体PartWrapper是否已加入EntityManager
         */
        for (Iterator iterator = offsetMap.keySet().iterator(); iterator.hasNext();) {
        	Integer ID= Integer.valueOf(0);
        	Integer offset= Integer.valueOf(0);
        	
            progressTracker.reportProgress();
            
            //offset ：类型信息的偏移量。
            ID = (Integer) iterator.next();
            offset = (Integer) offsetMap.get(ID);
            
            /*
             * HINT: 每次循环处理一条类型映射（类型偏移量）
             */
            
            final BlipEntry blp = BlipEntry.createRecord(CompoundStreams.pptStreamBytes, offset.intValue());
            
            if (1000 == blp.getRecordType()) {
                PartName n = new PartName("/", "DocumentContainer");
                if (!this.recordStore.containsPartName(n)) {
                    PartWrapper de = new PartWrapper(n);
                    container = (DocumentContainer) blp;
                    de.setRecord(container);
                    de.setPartType(PartType.DocumentContainer);
                    this.recordStore.addEntity(de);

                    // save Sound objects
                    if (container != null && (null != (sndContainer = container.getSoundCollection()))) {
                    	
                        sndAtom = sndContainer.getAtom();
                        SoundDataAtom[] sndData = sndContainer.getSounds();
                        
                        if (sndAtom != null && sndData != null && sndData.length > 0) {
                        	sndAtom.getValue();
                        	int nPersistId = 0;
                        	String extName = null;
                        	String sndName = null;
                        	byte[] sndContent = null;
                            for (int p = 0; p != sndData.length; p++) {
                            	nPersistId = Integer.parseInt(sndData[p].getIdAtom().getText());
                            	sndName = sndData[p].getNameAtom().getText();
                            	extName = sndData[p].getExtensionAtom().getText();
                            	sndContent = sndData[p].getDataAtom().getData();
                                
                                progressTracker.reportProgress();
                                
                                if ((null != sndContent) && (sndContent.length > 0)) {
                                	final String generateFileName = toFileNamePart(FileNameUtil.stripExtension(sndName, extName)+String.valueOf(nPersistId));
                                	File sndFile = tempFiles.createTempFile("SoundObject",
                                							generateFileName, toFileNamePart(extName));
                                    PartName soundName = new PartName("/", "Sound", nPersistId);
                                    if (!this.recordStore.containsPartName(soundName)) {
                                        SoundEntity soundEntity = new SoundEntity(soundName);
                                        soundEntity.writeFile(sndFile, sndContent);
                                        soundEntity.setCachedBytes(sndContent);
                                        this.recordStore.addEntity(soundEntity);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (1016 == blp.getRecordType()) {
                PartName n = new PartName("/", "MainMasterContainer", ID.intValue());
                if (!this.recordStore.containsPartName(n)) {
                    PartWrapper de = new PartWrapper(n);
                    final MainMasterContainer mainMasterContainer = (MainMasterContainer) blp;
                    de.setRecord(mainMasterContainer);
                    de.setPartType(PartType.MainMasterContainer);
                    this.recordStore.addEntity(de);
                }
            } else if (1008 == blp.getRecordType()) {
                PartName n = new PartName("/", "NotesContainer", ID.intValue());
                if (!this.recordStore.containsPartName(n)) {
                    PartWrapper de = new PartWrapper(n);
                    final NotesContainer notesContainer = (NotesContainer) blp;
                    de.setRecord(notesContainer);
                    de.setPartType(PartType.NotesContainer);
                    this.recordStore.addEntity(de);
                }
            } else if (1006 == blp.getRecordType()) {
                PartName n = new PartName("/", "SlideContainer", ID.intValue());
                if (!this.recordStore.containsPartName(n)) {
                    PartWrapper de = new PartWrapper(n);
                    final SlideContainer slideContainer = (SlideContainer) blp;
                    de.setRecord(slideContainer);
                    de.setPartType(PartType.SlideContainer);
                    this.recordStore.addEntity(de);
                }
            } else if (4041 == blp.getRecordType()) {
                PartName n = new PartName("/", "HandoutContainer", ID.intValue());
                if (!this.recordStore.containsPartName(n)) {
                    PartWrapper de = new PartWrapper(n);
                    HandoutContainer handoutContainer = (HandoutContainer) blp;
                    de.setRecord(handoutContainer);
                    de.setPartType(PartType.HandoutContainer);
                    this.recordStore.addEntity(de);
                }
            }else if (4113 == blp.getRecordType()) {
                BinaryDataAtom binData = (BinaryDataAtom) blp;
                binData.setTag(ID.intValue());
                final byte[] boData = binData.getData();
                
                progressTracker.reportProgress();
                
                if ((null != boData) && boData.length > 0) {
                    final String extName = ".obj";
                    final String generateFileName = "ExtOleObj" + String.valueOf(ID);                    
                    File oleFile = tempFiles.createTempFile("ExternalOleObject",
                    						generateFileName,extName);
                    PartName n = new PartName("/", "ExternalOleObject", ID.intValue());
                    if (!this.recordStore.containsPartName(n)) {
                        ByteEntity boEntity = new ByteEntity(n);
                        boEntity.writeFile(oleFile, boData);
                        boEntity.setCachedBytes(boData);
                        this.recordStore.addEntity(boEntity);
                    }
                }
            }
        }
    }

	/**
     * 导出所有的图片数据
     */
    private void exportPictures() {
        if ((null != CompoundStreams.picturesBytes) && (CompoundStreams.picturesBytes.length > 0)) {
        	byte[] vData = null;
        	File pictFile = null;
        	int blipLength;
        	for (int pos = 0, recID = 0x00; pos <= CompoundStreams.picturesBytes.length - 8; pos += blipLength) {

                progressTracker.reportProgress();
        		
        		//读记录类型和长度（跳过前两个字节）
        		final int nOffset = pos;
        		pos += 2;
        		recID = BinaryReader.readUShort(CompoundStreams.picturesBytes, pos);
        		pos += 2;
            	if (61447 == recID || (61464 <= recID && recID <= 61719)) {
            	} else {
            		/* Unknown Blip */
            		break;
            	}
            	blipLength = BinaryReader.readInt(CompoundStreams.picturesBytes, pos);
            	pos += 4;
            	
            	//读记录区域
                final byte[] blipData = new byte[blipLength];
                System.arraycopy(CompoundStreams.picturesBytes, pos, blipData, 0, blipData.length);

                final ByteSource blipByteSource = ByteSource.forType(recID - 61464);
                blipByteSource.load(blipData);
                vData = blipByteSource.getBytes();
                
                progressTracker.reportProgress();
                
                if ((null != vData) && vData.length > 0) {
                	final String extName = ByteSource.getExtension(recID - 61464);
                    final String generateFileName = "OliveArtPicture" + String.valueOf(nOffset);
                    pictFile = tempFiles.createTempFile("PersistPicture",
                    						generateFileName, extName);
                    PartName n = new PartName("/", "OliveArtPicture", nOffset);
                    if (!recordStore.containsPartName(n)) {
                        NamedByteEntity nameEntity = new NamedByteEntity(n);
                        nameEntity.writeFile(pictFile, vData);
                        nameEntity.setCachedBytes(vData);
                        nameEntity.setName(extName);
                        recordStore.addEntity(nameEntity);
                    }
                }
            }
        }
    }

    /**
     * 把名称中的路径分隔符替换掉，使其只作为单个文件名的一部分
     */
    private static String toFileNamePart(String part) {
        if (part == null) {
            return null;
        }
        return part.replace('/', '_').replace('\\', '_');
    }

    public final void setRecordStore(EntityManager records) {
        this.recordStore = records;
    }

    public final void setProgressTracker(PptExtractor gen) {
        this.progressTracker = gen;
    }

    public final void setTempFileManager(TempFileManager manager) {
        this.tempFiles = manager;
    }
}
