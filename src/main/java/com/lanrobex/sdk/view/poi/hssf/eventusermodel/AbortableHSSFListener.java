package com.lanrobex.sdk.view.poi.hssf.eventusermodel;

import com.lanrobex.sdk.view.poi.hssf.record.Record;

/**
 * Listener whose record processing goes through {@link #abortableProcessRecord(Record)},
 * which may stop the processing of events.
 */
public abstract class AbortableHSSFListener implements HSSFListener {
    /**
     * Does nothing; subclasses receive records through abortableProcessRecord instead.
     */
    @Override
    public void processRecord(Record record) {
        /* do nothing */
    }

    /**
     * Per-record handling belongs here.
     */
    public abstract short abortableProcessRecord(Record record) throws HSSFUserException;
}
