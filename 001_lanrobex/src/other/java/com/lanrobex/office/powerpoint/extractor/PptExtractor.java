/*
 * Extractor for binary PPT files. doExtract sets up a PresentationLoader with the entity store,
 * this extractor as progress monitor and the temp file manager, then loads the source file.
 * dispose clears the loader's static state.
 */
package com.lanrobex.office.powerpoint.extractor;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.importer.AbstractExtractor;
import com.lanrobex.office.powerpoint.importer.DocumentExtractor;
import com.lanrobex.office.powerpoint.format.binary.compound.storage.SectorException;
import com.lanrobex.office.powerpoint.io.PresentationLoader;
import com.lanrobex.office.powerpoint.format.binary.reader.StorageReader;

import java.io.File;

public class PptExtractor extends Extractor {
    private File source;

    public PptExtractor(File source) {
        super();
        this.source = source;
    }

    @Override
    public final AbstractExtractor createDocument() {
        return new DocumentExtractor();
    }

    @Override
    public final void doExtract(EntityStore entityStore,
                                   TempFileManager tempFileManager) throws SectorException {
        StorageReader storageRdr = new StorageReader();

        PresentationLoader loader = new PresentationLoader();
        loader.setStorage(entityStore);
        // The extractor itself is handed over as the progress monitor.
        loader.setProgressMonitor(this);
        loader.setTempFileManager(tempFileManager);

        loader.load(source);
    }

    @Override
    public final void dispose() {
        // reset is a static call on PresentationLoader, not on a loader instance. It runs from
        // extract's finally block after both successful and failed loads.
        PresentationLoader.reset();
    }
}
