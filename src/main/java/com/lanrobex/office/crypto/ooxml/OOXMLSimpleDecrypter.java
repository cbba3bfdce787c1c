/*
 * Static helpers around OOXMLDecrypter: a one-byte check of whether a file starts with the value
 * 208, a password check that only tries to build a decrypter, and a full decryption that streams
 * the decrypted package into an output file.
 */
package com.lanrobex.office.crypto.ooxml;

import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class OOXMLSimpleDecrypter {
    public static boolean isEncrypted(File inFile) throws IOException {
        FileInputStream fileStream = new FileInputStream(inFile);
        int firstByte = fileStream.read();
        fileStream.close();

        // An empty file makes read return -1, so it reports false.
        if (firstByte == 208) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean verifyPassword(String file, String password)
            throws UnsupportedCryptographyException, FileCorruptedException, IOException {
        // The decrypter built here is discarded; only PasswordInvalidException becomes false,
        // while unsupported or corrupted input still throws.
        try {
            OOXMLDecrypter.createDecrypter(new File(file), password, null);
            return true;
        } catch (PasswordInvalidException pie) {
            return false;
        }
    }

    public static void decrypt(File inFile, File outFile, String password)
            throws UnsupportedCryptographyException, FileCorruptedException, IOException, PasswordInvalidException {
        OOXMLDecrypter decrypter = OOXMLDecrypter.createDecrypter(inFile, password, null);

        InputStream inputStream = decrypter.getInputStream();
        RandomAccessFile out = null;
        try {
            out = new RandomAccessFile(outFile, "rw");
            // Mode rw keeps any existing content, so the file is cut to zero length before
            // copying.
            out.setLength(0);

            byte[] buffer = new byte[1024];
            int read = 0;
            // Copies in 1024-byte chunks until read returns 0 or -1.
            while ((read = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } finally {
                if (out != null)
                    out.close();
            }
        }

    }
}
