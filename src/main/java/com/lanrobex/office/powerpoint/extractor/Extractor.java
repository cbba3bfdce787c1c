/*
 * Base class for format-specific readers. run calls onStart, then the subclass's doExtract, routes
 * any failure to onError or onDispose, and always finishes with dispose followed by onFinish.
 * Cancellation is cooperative: cancel only sets a flag, and extraction stops when code inside
 * doExtract calls checkCancelled and the resulting exception reaches run. Loading this class
 * registers the ppt and pptx extractors with ExtractorRegistry.
 */
package com.lanrobex.office.powerpoint.extractor;

import android.util.Log;

import com.lanrobex.office.FileType;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.loader.Exporter;
import com.lanrobex.office.powerpoint.format.ppt.binary.cfb.StreamException;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public abstract class Extractor {

    static {
        // Registers both formats by the extension strings that FileType provides.
        ExtractorRegistry.register(FileType.PPT.getExtension(), PptExtractor.class);
        ExtractorRegistry.register(FileType.PPTX.getExtension(), PptxExtractor.class);
    }

    /**
     * Volatile so that a cancel from another thread is seen by checkCancelled on the extracting
     * thread.
     */
    private volatile boolean cancelled = false;

    protected Extractor() {
    }

    /**
     * 开启文件解析.
     *
     * @param context  上下文
     * @param context2 条目管理
     */
    public final void run(PPTContext context, EntityManager context2) {
        try {
            try {
                if (this.listener != null) {
                    this.listener.onStart();
                }
                doExtract(context2, context.getTempFileManager());
            } catch (ExtractCancelledException e) {
                // A cancel exception counts as a dispose only if the flag is set. Otherwise it is
                // reported as an error wrapped in IllegalStateException.
                if (cancelled) {
                    if (this.listener != null) {
                        this.listener.onDispose();
                    }
                } else {
                    if (this.listener != null) {
                        try {
                            // Listener failures are logged so they cannot escape run.
                            this.listener.onError(new IllegalStateException(e));
                        } catch (Exception ex) {
                            Log.e("Lanrobex", null, ex);
                        }
                    }
                }
            } catch (Exception e) {
                if (this.listener != null) {
                    try {
                        this.listener.onError(e);
                    } catch (Exception ex) {
                        Log.e("Lanrobex", null, ex);
                    }
                }
            }
        } finally {
            // Runs after success, error or cancel alike. A failing dispose is logged and does not
            // stop onFinish.
            try {
                dispose();
            } catch (Exception e) {
                Log.e("Lanrobex", "Extract dispose", e);
            }
            if (this.listener != null) {
                try {
                    this.listener.onFinish();
                } catch (Exception ex) {
                    Log.e("Lanrobex", "Extract finish but some problems..", ex);
                }
            }
        }
    }

    protected abstract void doExtract(EntityManager context, TempFileManager manager) throws StreamException, IOException, ParserConfigurationException, SAXException;

    protected void dispose() {
    }

    /** 监听对象 */
    protected ExtractListener listener;

    /**
     * 监听解析文件.
     *
     * @param listener 监听器
     */
    public final void setListener(ExtractListener listener) {
        this.listener = listener;
    }

    /**
     * 创建对应的写出器
     */
    public abstract Exporter createWriter();

    /**
     * 取消导入过程
     */
    public final void cancel() {
        this.cancelled = true;
    }

    /**
     * 已取消时抛出异常以中断解析
     */
    public final void checkCancelled() {
        if (this.cancelled) {
            // An unchecked exception, which lets any code inside doExtract abort the whole
            // extraction, caught in run.
            throw new ExtractCancelledException();
        }
    }
}
