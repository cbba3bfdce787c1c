/*
 * Entity that only holds a File; getFile returns null until setFile is called.
 */
package com.lanrobex.office.powerpoint.extractor;

import java.io.File;

/**
 * 文件条目.
 */
public final class FileEntity extends Entity {

    private File file;

    public FileEntity(PartName name) {
        super(name);
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final File getFile() {
        return file;
    }

}
