package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.compound.exception.OliveException;
import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.crypto.rc4.RC4Base;
import com.lanrobex.office.crypto.rc4.RC4Crypto;
import com.lanrobex.office.crypto.xor.XorCrypto;
import com.lanrobex.office.crypto.xor.XorEncryption;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;
import com.lanrobex.office.exceptions.UnsupportedFileFormatException;
import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.io.PositionInputStream;
import com.lanrobex.office.wio.convert.doc.model.FileInformationBlock;
import com.lanrobex.olereader.OleInputStream;
import com.lanrobex.olereader.OleReader;
import com.lanrobex.olewriter.OleOutputStream;
import com.lanrobex.olewriter.OleWriter;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;

public class CBFWordDocument {
    private OleReader reader;
    /**
     * @see {@link CryptionInfo}
     */
    private CryptionInfo cryptionInfo;
    private String tableStreamName;
    private boolean encrypted;
    private boolean obfuscated;
    private int key;

    public CBFWordDocument(File file) throws IOException, OliveException {
        this(file, false);
    }

    public CBFWordDocument(File file, boolean cache) throws IOException, OliveException {
        reader = OleReader.open(file);
        // Closes the reader only when init throws, so a failed constructor does not leave the file
        // open; on success the reader stays open for the later stream getters.
        boolean initialized = false;
        try {
            init();
            initialized = true;
        } finally {
            if (!initialized) {
                reader.close();
            }
        }
    }

    private void init() throws IOException {
        // Cleared first so the WordDocument stream used to read the header carries no decryption
        // settings.
        cryptionInfo = null;
        FileInformationBlock fib = new FileInformationBlock(getWordDocumentStream());
        tableStreamName = fib.isUse1Table() ? "1Table" : "0Table";
        encrypted = fib.isEncrypted();
        obfuscated = fib.isObfuscated();
        key = fib.getKey();
        if (!encrypted && obfuscated) {
            throw new FileCorruptedException();
        }
    }

    public void setPassword(String password) throws UnsupportedCryptographyException, PasswordInvalidException,
            UnsupportedFileFormatException, IOException {
        // A null password clears cryptionInfo, so streams opened afterwards get no decryption
        // settings.
        if (null != password) {
            if (obfuscated) {
                XorEncryption xor = XorCrypto.create(password, key);
                cryptionInfo = xor.getCryptionInfo();
            } else {
                if (!encrypted) {
                    throw new UnsupportedCryptographyException();
                }
                PositionInputStream table = getRawTableStream();
                int position = (int) table.position();
                RC4Base rc4 = RC4Crypto.create(table, password);
                // Counts the bytes the RC4 header consumed from the raw table stream. They must
                // fit before key, which getTableStream passes as the table's offset argument: with
                // key 52, a 52-byte header passes and a 60-byte one throws.
                int length = (int) (table.position() - position);
                if (length > key) {
                    throw new BadWordFormatException();
                }
                cryptionInfo = rc4.getCryptionInfo();
            }
        } else {
            cryptionInfo = null;
        }

    }

    public OLEStream getWordDocumentStream() throws IOException {
        OLEStream wordDocument = getStream("WordDocument");
        // The WordDocument stream always gets the fixed offset argument 0x44, whatever the cipher.
        wordDocument.setCryptionInfo(cryptionInfo, 0x44);
        return wordDocument;
    }

    public OLEStream getTableStream() throws IOException {
        OLEStream table = getStream(tableStreamName);
        table.setCryptionInfo(cryptionInfo, obfuscated ? 0 : key);
        return table;
    }

    public OLEStream getDataStream() throws IOException {
        OLEStream dataStream = getStream("Data");
        dataStream.setCryptionInfo(cryptionInfo, 0);
        return dataStream;
    }

    private PositionInputStream getRawTableStream() throws IOException {
        return reader.openStream(tableStreamName);
    }

    private OLEStream getStream(String name) throws IOException {
        return new OLEStream(reader.openStream(name));
    }

    public void copyNodesTo(OleWriter writer, HashSet<String> dontCopySet) throws IOException {
        // Maps each entry name at the current reader level to true for a storage and false for a
        // stream; only these top-level names are filtered by dontCopySet.
        Map<String, Boolean> files = reader.listFiles();
        // remove the "don't-copy-set"
        for (String name : dontCopySet) {
            files.remove(name);
        }
        // One sector-sized buffer is shared by every stream copy in the recursion.
        byte[] buffer = new byte[reader.sectorSize];
        copyTo(writer, files, buffer);
    }

    private void copyTo(OleWriter writer, Map<String, Boolean> files, byte[] buffer) throws IOException {
        for (Map.Entry<String, Boolean> entry : files.entrySet()) {
            String name = entry.getKey();
            boolean isDir = entry.getValue();
            // Writer and reader step into the storage together and step back after the recursion,
            // so both stay at the same level for the remaining siblings.
            if (isDir) {
                writer.createStorage(name);
                writer.openStorage(name);

                reader.openStorage(name);
                Map<String, Boolean> subFiles = reader.listFiles();
                copyTo(writer, subFiles, buffer);
                reader.goBackStorage();

                writer.goBack();
            } else {
                OleInputStream in = reader.openStream(name);
                OleOutputStream out = writer.createStream(name);
                int readed = -1;
                // Copies the stream in chunks no larger than the buffer until read returns -1.
                while ((readed = in.read(buffer)) != -1) {
                    out.write(buffer, 0, readed);
                }
                in.close();
                out.close();
            }
        }
    }
}
