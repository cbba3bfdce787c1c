/*
 * Encrypts or decrypts byte ranges with RC4, re-initialising the engine every 1024 bytes from the
 * current block number. It keeps its place across calls, so a stream can be processed in chunks of
 * any size. Skipped bytes must still go through skip to keep the keystream aligned.
 */
package com.lanrobex.office.crypto;

import com.lanrobex.office.crypto.rc4.RC4Encryption;
import com.lanrobex.office.crypto.rc4.RC4EncryptionHeader;

/**
 * Encrypt or decrypt xls file's streams using the RC4 crypto algorithm.
 *
 *
 */
public class XlsCrypter {
    private static final short BLOCK_SIZE = 1024;      // The block size is 1024 bytes.
    private byte[] tempOneByteArray = new byte[1];
    
    private RC4Encryption rc4;
    private int block;
    private short tillEndOfBlock;

    public XlsCrypter(String password, RC4EncryptionHeader eh, boolean encrypt) {
    	this.rc4 = new RC4Encryption(password, eh, !encrypt);
        this.reset();
    }

    public void reset() {
        block = 0;
        initBlock();
    }

    /**
     * Splits the range at block boundaries. From a fresh state, len 1500 crypts 1024 bytes, rekeys
     * for block 1, then crypts 476 more, leaving 548 until the next boundary.
     */
    public void crypt(byte[] data, int off, int len) {
    	while (len > 0) {
            int actChunkLen = Math.min(len, tillEndOfBlock);

            rc4.crypt(data, off, actChunkLen);
            off += actChunkLen;
            len -= actChunkLen;
            tillEndOfBlock -= actChunkLen;

            if (tillEndOfBlock <= 0) {
                block++;
                initBlock();
            }            
        }
    }

    public void initBlock() {
    	rc4.initBlock(block);
        tillEndOfBlock = BLOCK_SIZE;
    }
    
    /**
     * Advances one scratch byte at a time so that block counting and rekeying happen exactly as if
     * the bytes had been crypted.
     */
    public void skip(final int len) {
    	int skip = len;
    	while (skip > 0) {
    		skip--;
    		crypt(tempOneByteArray, 0, 1);
    	}
    }
}
