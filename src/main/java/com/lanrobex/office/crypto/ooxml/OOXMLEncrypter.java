package com.lanrobex.office.crypto.ooxml;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.olewriter.OleOutputStream;
import com.lanrobex.olewriter.OleWriter;
import com.lanrobex.util.ProgressObserver;

import java.io.File;
import java.io.IOException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public class OOXMLEncrypter extends CipherOutputStream {

    private static final byte[] ENCRYPTION_INFO_HEADER;
    private static final byte[] VERSION;
    private static final byte[] DATASPACEMAP;
    private static final byte[] PRIMARY;
    private static final byte[] STRONGENCRYPTIONDATASPACE;

    private OleWriter _writer;

    private OleOutputStream _encryptedPackageStream;
    private long _size;
    private int _writeCallCounter;

    public static OOXMLEncrypter create(String password, File out, ProgressObserver progressObserver) throws Exception {
        OleWriter write = new OleWriter(out);
        try {
        OleOutputStream info = write.createStream("EncryptionInfo");
        info.write(ENCRYPTION_INFO_HEADER);

        byte[] salt = new byte[16];
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);
        info.write(salt);

        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        byte[] key = OOXMLStandardKeyGenerator.GenerateKey(salt, sha1, password, null, 20, 16);

        Key secretkey = new SecretKeySpec(key, "AES");
        aes.init(Cipher.ENCRYPT_MODE, secretkey);

        byte[] plain = new byte[16];
        random.nextBytes(plain);
        byte[] encrypedPlain = new byte[16];
        int len = aes.doFinal(plain, 0, 16, encrypedPlain);
        if (len != 16) {
            throw new UnsupportedAddressTypeException();
        }
        info.write(encrypedPlain, 0, len);

        byte[] verifierHashSize = new byte[4];
        LittleEndian.putInt(verifierHashSize, 0, 20);
        info.write(verifierHashSize, 0, 4);

        byte[] verifierHash = new byte[20];
        sha1.update(plain);
        len = sha1.digest(verifierHash, 0, 20);
        if (len != 20) {
            throw new UnsupportedAddressTypeException();
        }
        // the 20-byte hash is padded to two AES blocks (32 bytes)
        byte[] encryptedVerifierHash = new byte[32];
        len = aes.update(verifierHash, 0, 20, encryptedVerifierHash);
        byte[] padding = new byte[12];
        len += aes.doFinal(padding, 0, 12, encryptedVerifierHash, len);
        if (len != 32) {
            throw new UnsupportedAddressTypeException();
        }
        info.write(encryptedVerifierHash);
        info.close();

        write.createStorage("\u0006DataSpaces");
        write.openStorage("\u0006DataSpaces");

        OleOutputStream version = write.createStream("Version");
        version.write(VERSION);
        version.close();

        OleOutputStream map = write.createStream("DataSpaceMap");
        map.write(DATASPACEMAP);
        map.close();

        write.createStorage("DataSpaceInfo");
        write.openStorage("DataSpaceInfo");
        OleOutputStream def = write.createStream("StrongEncryptionDataSpace");
        def.write(STRONGENCRYPTIONDATASPACE);
        def.close();

        write.goBack();

        write.createStorage("TransformInfo");
        write.openStorage("TransformInfo");
        write.createStorage("StrongEncryptionTransform");
        write.openStorage("StrongEncryptionTransform");
        OleOutputStream transform = write.createStream("\u0006Primary");
        transform.write(PRIMARY);
        transform.close();

        write.goBack();

        write.goBack();

        write.goBack();

        OleOutputStream pack = write.createStream("EncryptedPackage");
        pack.write(STRONGENCRYPTIONDATASPACE, 0, 8);

        return new OOXMLEncrypter(write, pack, aes);
        } catch (Exception e) {
            try {
                write.close();
            } catch (Exception ignored) {
            }
            throw e;
        }
    }

    private OOXMLEncrypter(OleWriter _writer, OleOutputStream _encryptedPackageStream, Cipher aes) {
        super(_encryptedPackageStream, aes);
        this._writer = _writer;
        this._encryptedPackageStream = _encryptedPackageStream;

    }

    @Override
    public void close() throws IOException {
        try {
            int padding = ((16 - (int) _size) & (1024 - 1)) & (16 - 1);
            if (padding != 0) {
                SecureRandom random = new SecureRandom();
                byte[] bytes = new byte[padding];
                random.nextBytes(bytes);
                _writeCallCounter++;
                super.write(bytes);
            }

            byte[] bytes = new byte[8];
            LittleEndian.putLong(bytes, 0, _size);
            _encryptedPackageStream.seek(0);
            _encryptedPackageStream.write(bytes);

        } finally {
            try {
                super.close();
            } finally {
                try {
                    _writer.close();
                } finally {
                    _encryptedPackageStream = null;
                }
            }
        }
    }

    @Override
    public void write(int b) throws IOException {
        _writeCallCounter++;
        super.write(b);
        _writeCallCounter--;

        if (_writeCallCounter == 0) {
            _size++;
        }
    }

    @Override
    public void write(byte[] data) throws IOException {
        _writeCallCounter++;
        super.write(data);
        _writeCallCounter--;

        if (_writeCallCounter == 0) {
            _size += data.length;
        }
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        _writeCallCounter++;
        super.write(data, off, len);
        _writeCallCounter--;

        if (_writeCallCounter == 0) {
            _size += len;
        }
    }

    static {
        int i = 0;

        byte[] bytes = new byte[180];
        bytes[i++] = 0x03; // major
        bytes[i++] = 0x00;
        bytes[i++] = 0x02; // minor
        bytes[i++] = 0x00;
        bytes[i++] = 0x24; // flag
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        // ENCRYPTION HEADER
        bytes[i++] = (byte) 0xA4; // header size
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = 0x24; // flag
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        i += 4; // size extra

        bytes[i++] = 0x0E; // algorithm id
        bytes[i++] = 0x66;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = 0x04; // hash algorithm id
        bytes[i++] = (byte) 0x80;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = (byte) 0x80; // key size
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = 0x18; // provider type
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = 0x00; // reserved 1
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = 0x00; // reserved 2
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = 'M'; // name
        bytes[i++] = 0x00;
        bytes[i++] = 'i';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 's';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'f';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = ' ';
        bytes[i++] = 0x00;
        bytes[i++] = 'E';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'h';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'e';
        bytes[i++] = 0x00;
        bytes[i++] = 'd';
        bytes[i++] = 0x00;
        bytes[i++] = ' ';
        bytes[i++] = 0x00;
        bytes[i++] = 'R';
        bytes[i++] = 0x00;
        bytes[i++] = 'S';
        bytes[i++] = 0x00;
        bytes[i++] = 'A';
        bytes[i++] = 0x00;
        bytes[i++] = ' ';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'd';
        bytes[i++] = 0x00;
        bytes[i++] = ' ';
        bytes[i++] = 0x00;
        bytes[i++] = 'A';
        bytes[i++] = 0x00;
        bytes[i++] = 'E';
        bytes[i++] = 0x00;
        bytes[i++] = 'S';
        bytes[i++] = 0x00;
        bytes[i++] = ' ';
        bytes[i++] = 0x00;
        bytes[i++] = 'C';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'y';
        bytes[i++] = 0x00;
        bytes[i++] = 'p';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'g';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'p';
        bytes[i++] = 0x00;
        bytes[i++] = 'h';
        bytes[i++] = 0x00;
        bytes[i++] = 'i';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = ' ';
        bytes[i++] = 0x00;
        bytes[i++] = 'P';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'v';
        bytes[i++] = 0x00;
        bytes[i++] = 'i';
        bytes[i++] = 0x00;
        bytes[i++] = 'd';
        bytes[i++] = 0x00;
        bytes[i++] = 'e';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = ' ';
        bytes[i++] = 0x00;
        bytes[i++] = '(';
        bytes[i++] = 0x00;
        bytes[i++] = 'P';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'y';
        bytes[i++] = 0x00;
        bytes[i++] = 'p';
        bytes[i++] = 0x00;
        bytes[i++] = 'e';
        bytes[i++] = 0x00;
        bytes[i++] = ')';
        bytes[i++] = 0x00;

        bytes[i++] = 0x00; // name end
        bytes[i++] = 0x00;

        bytes[i++] = 0x10; // salt size
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        ENCRYPTION_INFO_HEADER = bytes;
    }

    static {
        int i = 0;

        byte[] bytes = new byte[76];

        bytes[i++] = 0x3C; // name length in bytes

        i += 3;

        bytes[i++] = 'M';
        bytes[i++] = 0x00;
        bytes[i++] = 'i';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 's';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'f';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = '.';
        bytes[i++] = 0x00;
        bytes[i++] = 'C';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'i';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'e';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = '.';
        bytes[i++] = 0x00;
        bytes[i++] = 'D';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'S';
        bytes[i++] = 0x00;
        bytes[i++] = 'p';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'e';
        bytes[i++] = 0x00;
        bytes[i++] = 's';
        bytes[i++] = 0x00;

        bytes[i++] = 0x01;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = 0x01;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = 0x01;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        VERSION = bytes;
    }

    static {
        int i = 0;

        byte[] bytes = new byte[112];
        bytes[i++] = 0x08; // header length
        i += 3;

        bytes[i++] = 0x01; // entry
        i += 3;

        bytes[i++] = 0x68; // element length
        i += 3;

        bytes[i++] = 0x01; // reference component count
        i += 3;

        i += 4; // reference component type

        bytes[i++] = 0x20; // reference component length
        i += 3;

        bytes[i++] = 'E'; // reference component string
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'y';
        bytes[i++] = 0x00;
        bytes[i++] = 'p';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'e';
        bytes[i++] = 0x00;
        bytes[i++] = 'd';
        bytes[i++] = 0x00;
        bytes[i++] = 'P';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'k';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'g';
        bytes[i++] = 0x00;
        bytes[i++] = 'e';
        bytes[i++] = 0x00;

        bytes[i++] = 0x32; // data space name length
        i += 3;

        bytes[i++] = 'S'; // data space name
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'g';
        bytes[i++] = 0x00;
        bytes[i++] = 'E';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'y';
        bytes[i++] = 0x00;
        bytes[i++] = 'p';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'i';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'D';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'S';
        bytes[i++] = 0x00;
        bytes[i++] = 'p';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'e';
        bytes[i++] = 0x00;

        i += 2;

        DATASPACEMAP = bytes;
    }

    static {
        int i = 0;
        byte[] bytes = new byte[64];
        bytes[i++] = 0x08; // header length
        i += 3;

        bytes[i++] = 0x01; // transform count
        i += 3;

        bytes[i++] = 0x32; // transform name length
        i += 3;

        bytes[i++] = 'S'; // transform name
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'g';
        bytes[i++] = 0x00;
        bytes[i++] = 'E';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'y';
        bytes[i++] = 0x00;
        bytes[i++] = 'p';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'i';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'T';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 's';
        bytes[i++] = 0x00;
        bytes[i++] = 'f';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'm';
        bytes[i++] = 0x00;

        i += 2;

        STRONGENCRYPTIONDATASPACE = bytes;
    }

    static {
        int i = 0;
        byte[] bytes = new byte[208];
        bytes[i++] = 0x58; // header length
        i += 3;

        bytes[i++] = 0x01;
        i += 3;

        bytes[i++] = 0x4C; // length prefix
        i += 3;

        bytes[i++] = '{';
        bytes[i++] = 0x00;
        bytes[i++] = 'F';
        bytes[i++] = 0x00;
        bytes[i++] = 'F';
        bytes[i++] = 0x00;
        bytes[i++] = '9';
        bytes[i++] = 0x00;
        bytes[i++] = 'A';
        bytes[i++] = 0x00;
        bytes[i++] = '3';
        bytes[i++] = 0x00;
        bytes[i++] = 'F';
        bytes[i++] = 0x00;
        bytes[i++] = '0';
        bytes[i++] = 0x00;
        bytes[i++] = '3';
        bytes[i++] = 0x00;
        bytes[i++] = '-';
        bytes[i++] = 0x00;
        bytes[i++] = '5';
        bytes[i++] = 0x00;
        bytes[i++] = '6';
        bytes[i++] = 0x00;
        bytes[i++] = 'E';
        bytes[i++] = 0x00;
        bytes[i++] = 'F';
        bytes[i++] = 0x00;
        bytes[i++] = '-';
        bytes[i++] = 0x00;
        bytes[i++] = '4';
        bytes[i++] = 0x00;
        bytes[i++] = '6';
        bytes[i++] = 0x00;
        bytes[i++] = '1';
        bytes[i++] = 0x00;
        bytes[i++] = '3';
        bytes[i++] = 0x00;
        bytes[i++] = '-';
        bytes[i++] = 0x00;
        bytes[i++] = 'B';
        bytes[i++] = 0x00;
        bytes[i++] = 'D';
        bytes[i++] = 0x00;
        bytes[i++] = 'D';
        bytes[i++] = 0x00;
        bytes[i++] = '5';
        bytes[i++] = 0x00;
        bytes[i++] = '-';
        bytes[i++] = 0x00;
        bytes[i++] = '5';
        bytes[i++] = 0x00;
        bytes[i++] = 'A';
        bytes[i++] = 0x00;
        bytes[i++] = '4';
        bytes[i++] = 0x00;
        bytes[i++] = '1';
        bytes[i++] = 0x00;
        bytes[i++] = 'C';
        bytes[i++] = 0x00;
        bytes[i++] = '1';
        bytes[i++] = 0x00;
        bytes[i++] = 'D';
        bytes[i++] = 0x00;
        bytes[i++] = '0';
        bytes[i++] = 0x00;
        bytes[i++] = '7';
        bytes[i++] = 0x00;
        bytes[i++] = '2';
        bytes[i++] = 0x00;
        bytes[i++] = '4';
        bytes[i++] = 0x00;
        bytes[i++] = '6';
        bytes[i++] = 0x00;
        bytes[i++] = '}';
        bytes[i++] = 0x00;

        bytes[i++] = 'N'; // length prefix
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = 'M'; // transform name
        bytes[i++] = 0x00;
        bytes[i++] = 'i';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 's';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'f';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = '.';
        bytes[i++] = 0x00;
        bytes[i++] = 'C';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'i';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'e';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = '.';
        bytes[i++] = 0x00;
        bytes[i++] = 'E';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'c';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'y';
        bytes[i++] = 0x00;
        bytes[i++] = 'p';
        bytes[i++] = 0x00;
        bytes[i++] = 't';
        bytes[i++] = 0x00;
        bytes[i++] = 'i';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 'T';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'a';
        bytes[i++] = 0x00;
        bytes[i++] = 'n';
        bytes[i++] = 0x00;
        bytes[i++] = 's';
        bytes[i++] = 0x00;
        bytes[i++] = 'f';
        bytes[i++] = 0x00;
        bytes[i++] = 'o';
        bytes[i++] = 0x00;
        bytes[i++] = 'r';
        bytes[i++] = 0x00;
        bytes[i++] = 'm';
        bytes[i++] = 0x00;

        bytes[i++] = 0x00;
        bytes[i++] = 0x00;

        bytes[i++] = 0x01; // reader version
        i += 3;

        bytes[i++] = 0x01; // updater version
        i += 3;

        bytes[i++] = 0x01; // writer version
        i += 3;

        bytes[i++] = 0x07; // secret exchange id length
        i += 3;

        bytes[i++] = 'A';
        bytes[i++] = 'E';
        bytes[i++] = 'S';
        bytes[i++] = ' ';
        bytes[i++] = '1';
        bytes[i++] = '2';
        bytes[i++] = '8';

        i += 1;

        bytes[i++] = 0x10;

        i += 7;

        bytes[i++] = 0x04;

        PRIMARY = bytes;
    }
}
