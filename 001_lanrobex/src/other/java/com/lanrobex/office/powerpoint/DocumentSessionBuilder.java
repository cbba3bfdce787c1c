/*
 * Collects a file and the providers a DocumentSession needs into a PPTContext, then builds the
 * session after checking them. Setters return the builder for chaining and must come before build,
 * which throws NullPointerException when the message provider, temp file manager or color provider
 * is missing.
 */
package com.lanrobex.office.powerpoint;

import com.google.common.base.Preconditions;
import com.lanrobex.office.TempFileManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DocumentSessionBuilder {

    private PPTContext context;
    private DocumentSessionStatusListener listener;

    public DocumentSessionBuilder(File file) {
        context = new PPTContext(file);
    }

    public DocumentSession build() throws IOException {
        File file = context.getFile();
        Preconditions.checkNotNull(file);
        Preconditions.checkNotNull(context.getMessageProvider());
        Preconditions.checkNotNull(context.getTempFileManager());
        Preconditions.checkNotNull(context.getSystemColorProvider());
        // A missing file gives FileNotFoundException with message 101; a file that is not both
        // readable and writable gives IOException with message 102.
        if (!file.exists()) {
            throw new FileNotFoundException(context.getMessageProvider().getMessage(101));
        }
        if (!file.canRead() || !file.canWrite()) {
            throw new IOException(context.getMessageProvider().getMessage(102));
        }
        DocumentSession session = new DocumentSession(context);
        // The listener is attached only after construction; the session constructor can still
        // throw IOException when no extractor fits the file.
        session.listener = listener;
        return session;
    }

    public DocumentSessionBuilder setSessionStatusListener(DocumentSessionStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public DocumentSessionBuilder setMessageProvider(IMessageProvider provider) {
        context.setMessageProvider(provider);
        return this;
    }

    public DocumentSessionBuilder setSystemColorProvider(ISystemColorProvider provider) {
        context.setSystemColorProvider(provider);
        return this;
    }

    public DocumentSessionBuilder setTempFileManager(TempFileManager manager) {
        context.setTempFileManager(manager);
        return this;
    }
}
