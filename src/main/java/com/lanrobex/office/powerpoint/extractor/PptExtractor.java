/*
 * Reads a binary ppt file by handing a DocumentLoader the entity manager, this extractor and the
 * temp file manager, then loading the file. createWriter pairs this format with a
 * PresentationBuilder. dispose calls DocumentLoader.reset on the class itself, and run calls
 * dispose after every extraction, even a failed one.
 */
package com.lanrobex.office.powerpoint.extractor;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.loader.Exporter;
import com.lanrobex.office.powerpoint.loader.PresentationBuilder;
import com.lanrobex.office.powerpoint.format.ppt.binary.cfb.StreamException;
import com.lanrobex.office.powerpoint.storage.DocumentLoader;
import com.lanrobex.office.powerpoint.format.ppt.storage.StorageInitializer;

import java.io.File;

/**
 * 读cfb结构的ppt文档.
 * 
 */
public class PptExtractor extends Extractor {

	/** 要读取的ppt文件 */
	private File file;

	public PptExtractor(File file) {
		this.file = file;
	}

	protected final void doExtract(EntityManager context, TempFileManager manager)
			throws StreamException {
		new StorageInitializer();
		DocumentLoader loader = new DocumentLoader();
		loader.setEntityManager(context);
		// Gives the loader access to this extractor, which carries checkCancelled.
		loader.setExtractor(this);
		loader.setTempFileManager(manager);
		loader.load(this.file);
	}

	public final Exporter createWriter() {
		return new PresentationBuilder();
	}

	public final void dispose() {
		DocumentLoader.reset();
	}
}
