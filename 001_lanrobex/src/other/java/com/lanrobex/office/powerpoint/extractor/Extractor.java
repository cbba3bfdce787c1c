/*
 * Runs one extraction job and reports its progress to an optional ConvertListener. extract calls
 * onStart, then the subclass's doExtract, and in its finally block calls dispose and then
 * onFinish, whether the job worked or not. A CancelledException becomes onCancel only when
 * cancel() set the flag; otherwise it is reported through onError wrapped in an
 * IllegalStateException. Any exception a listener method throws is logged and not passed on. The
 * static block registers PptExtractor and PptxExtractor with ExtractorFactory under the PPT and
 * PPTX extensions.
 */
package com.lanrobex.office.powerpoint.extractor;

import android.util.Log;

import com.lanrobex.office.FileType;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.importer.AbstractExtractor;
import com.lanrobex.office.powerpoint.format.binary.compound.storage.SectorException;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public abstract class Extractor {
    protected ConvertListener callback;
    /**
     * The field is volatile, so a cancel() call from another thread is seen by checkCancelled in
     * the thread running extract.
     */
    private volatile boolean cancelled;

    protected Extractor() {
        this.cancelled = false;
    }

    protected abstract void doExtract(EntityStore paramEntityStore,
                                      TempFileManager paramTempFileManager) throws SectorException,
            IOException, ParserConfigurationException, SAXException;

    public abstract AbstractExtractor createDocument();

    public final void extract(
            PPTContext pptContext,
            EntityStore entityStore) {
        try {
            if (this.callback != null) {
                this.callback.onStart();
            }
            doExtract(entityStore, pptContext.getTempFileManager());
        } catch (CancelledException e) {
            // A CancelledException thrown without cancel() having been called is treated as a
            // failure, not as a cancellation.
            if (this.cancelled) {
                if (this.callback != null) {
                    try {
                        this.callback.onCancel();
                    } catch (Exception e2) {
                        Log.e("PptViewer", null, e2);
                    }
                }
            } else if (this.callback != null) {
                try {
                    this.callback.onError(new IllegalStateException(e));
                } catch (Exception e2) {
                    Log.e("PptViewer", null, e2);
                }
            }
        } catch (Exception e) {
            if (this.callback != null) {
                try {
                    this.callback.onError(e);
                } catch (Exception e2) {
                    Log.e("PptViewer", null, e2);
                }
            }
        } finally {
            // dispose runs before onFinish, so a listener that reacts to onFinish sees the
            // subclass's resources already released.
            try {
                dispose();
            } catch (Exception e) {
                Log.e("PptViewer", "Extract dispose", e);
            }
            if (this.callback != null) {
                try {
                    this.callback.onFinish();
                } catch (Exception e) {
                    Log.e("PptViewer", "Extract finish but some problems..", e);
                }
            }
        }
    }

    public final void setCallback(ConvertListener callback) {
        this.callback = callback;
    }

    protected void dispose() {
    }

    public final void cancel() {
        this.cancelled = true;
    }

    /**
     * Long-running work calls this between steps to stop early; inside doExtract the exception
     * falls through to extract's CancelledException handler.
     */
    public final void checkCancelled() {
        if (this.cancelled)
            throw new CancelledException();
    }

    static {
        // This runs on the first use of Extractor; ExtractorFactory's static block forces that
        // load so the registry is filled before any lookup.
        ExtractorFactory.register(FileType.PPT.getExtension(),
                PptExtractor.class);
        ExtractorFactory.register(FileType.PPTX.getExtension(),
                PptxExtractor.class);
    }
}
