/*
 * Tracks one parse of a presentation file: an extractor from ExtractorFactory reads the file, and
 * a task it later creates converts the result into the PPTContext through the EntityStore. Both
 * stages run on a two-thread pool. Each extract and convert callback ORs a flag into status under
 * lock, so endSession, SessionStarter and onConvertFinish can tell which stages started, finished,
 * failed or were cancelled. startSession must follow construction, and endSession shuts the pool,
 * clears temp files and reports to the listener.
 */
package com.lanrobex.office.powerpoint;

import android.util.Log;

import com.lanrobex.office.powerpoint.extractor.AppendListener;
import com.lanrobex.office.powerpoint.extractor.ConvertListener;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.Extractor;
import com.lanrobex.office.powerpoint.extractor.ExtractorFactory;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.importer.AbstractExtractor;
import com.lanrobex.office.powerpoint.importer.ExtractListener;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用来表示一个文档解析会话。
 */
public class DocumentSession implements ExtractListener, ConvertListener, AppendListener {

    PPTContext context;
    /**
     * Bit flags: 1 created, 2 extract started, 4 extract failed, 8 extract cancelled, 16 extract
     * finished, 32 conversion task created (set by SessionStarter), 64 convert started, 128
     * convert failed, 256 convert cancelled, 512 convert finished, 1024 session ended.
     */
    int status;
    Extractor extractor;
    /**
     * Conversion task; null until SessionStarter creates it from the extractor, so endSession
     * checks for null before cancelling it.
     */
    AbstractExtractor task;
    EntityStore converter;
    /**
     * Set by DocumentSessionBuilder after construction and may be null, so each use checks it
     * first.
     */
    DocumentSessionStatusListener listener;
    Object lock;
    private ExecutorService executor;
    /**
     * Reset by both onExtractStart and onConvertStart, so each finish log measures only its own
     * stage.
     */
    private long startTime;
    private Exception extractException;
    private Exception convertException;

    DocumentSession(PPTContext context) throws IOException {
        this.context = context;
        this.extractor = ExtractorFactory.getInstance().createExtractor(context.getFile());

        if (extractor == null) {
            // No extractor fits this file, so construction fails with message 103 from the
            // context's provider.
            throw new IOException(context.getMessageProvider().getMessage(103));
        }

        extractor.setCallback(this);

        converter = new EntityStore(this.context);
        converter.setListener(this);

        // Two threads let ExtractTask and SessionStarter run at once, since SessionStarter blocks
        // until extraction finishes.
        executor = Executors.newFixedThreadPool(2);

        lock = new Object();
        status |= 1;
    }

    public void endSession() {
        synchronized (lock) {
            // A second call returns here, so the teardown runs once even when finalize calls it
            // again.
            if ((status & 1024) == 1024) {
                return;
            }
            status |= 1024;
        }
        // Stops new submissions; tasks already running go on until the cancels below make them
        // return.
        executor.shutdown();
        synchronized (lock) {
            // Only stages not yet finished are cancelled; task is still null if SessionStarter has
            // not created it.
            if ((status & 16) != 16) {
                extractor.cancel();
            }
            if ((status & 512) != 512 && task != null) {
                task.cancel();
            }
        }
        // Polls every 100 ms until both pool tasks have ended, swallowing interrupts, so the
        // caller is blocked until then.
        while (true) {
            if (executor.isTerminated()) {
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        // 释放资源
        context.getTempFileManager().clearTempFiles();
        // Cleared after the temp files are removed; getPPTContext returns null from here on.
        context = null;
        if (listener != null) {
            listener.onSessionEnded();
        }
    }

    @Override
    protected void finalize() {
        endSession();
    }

    /**
     * 得到一个与该文档会话相关联的PPTContext对象
     *
     * @return 一个与该文档会话相关联的PPTContext对象
     */
    public PPTContext getPPTContext() {
        return context;
    }

    /**
     * 表示开始对文档进行解析
     */
    public void startSession() {
        synchronized (lock) {
            // Submits only while status is exactly 1, meaning no other flag is set yet, so a call
            // after progress or ending starts nothing; onSessionStarted still fires.
            if (status == 1) {
                executor.submit(new ExtractTask(this));
                executor.submit(new SessionStarter(this));
            }
        }
        if (listener != null) {
            listener.onSessionStarted();
        }
    }

    @Override
    public final void onAppend(PartName name) {
        synchronized (this) {
            Log.i("Lanrobex", "Append : " + name);
        }
    }

    @Override
    public final void onExtractCancel() {
        synchronized (lock) {
            status |= 8;
        }
        Log.i("Lanrobex", "ExtractCancel");
    }

    @Override
    public final void onExtractException(Exception e) {
        synchronized (lock) {
            status |= 4;
        }
        extractException = e;
        Log.i("Lanrobex", "ExtractException");
        Log.e("Lanrobex", null, e);
    }

    @Override
    public final void onExtractFinish() {
        synchronized (lock) {
            status |= 16;
        }
        Log.i("Lanrobex", "ExtractFinish");
        // Wakes SessionStarter, which waits on this same lock until flag 16 is set.
        synchronized (context.getLock()) {
            context.getLock().notifyAll();
        }
        Log.i("Lanrobex", "时间 : " + (System.currentTimeMillis() - startTime));
    }

    @Override
    public final void onExtractStart() {
        synchronized (lock) {
            status |= 2;
        }
        startTime = System.currentTimeMillis();
        Log.i("Lanrobex", "ExtractStart");
    }

    @Override
    public final void onConvertCancel() {
        synchronized (lock) {
            status |= 256;
        }
        Log.i("Lanrobex", "ConvertCancel");
    }

    @Override
    public final void onConvertException(Exception e) {
        synchronized (lock) {
            status |= 128;
        }
        convertException = e;
        Log.i("Lanrobex", "ConvertException");
        Log.e("Lanrobex", null, e);
    }

    @Override
    public final void onConvertFinish() {
        synchronized (lock) {
            status |= 512;
        }
        Log.i("Lanrobex", "ConvertFinish");
        Log.i("Lanrobex", "时间 : " + (System.currentTimeMillis() - startTime));
        // Nothing is reported after endSession or an extract cancel. An extract error wins over a
        // convert error, and ready is sent only when there is neither error nor a convert cancel.
        // Listener calls run while lock is held.
        if (listener != null) {
            synchronized (lock) {
                status |= 512;
                if ((status & 1024) == 1024 ||
                        (status & 8) == 8) {
                    return;
                }
                if ((status & 4) == 4) {
                    listener.onDocumentException(extractException);
                } else if ((status & 128) == 128) {
                    listener.onDocumentException(convertException);
                } else if ((status & 256) != 256) {
                    listener.onDocumentReady();
                }
            }
        }
    }

    @Override
    public final void onConvertStart() {
        synchronized (lock) {
            status |= 64;
        }
        startTime = System.currentTimeMillis();
        Log.i("Lanrobex", "ConvertStart");
    }
}
