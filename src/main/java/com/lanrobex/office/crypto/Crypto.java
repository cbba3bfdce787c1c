package com.lanrobex.office.crypto;

/**
 * Engine that crypts data in place block by block; initBlock selects the block and skip advances
 * without data.
 */
public interface Crypto {
	/**
	 * Crypt data in place.
	 * @param data
	 * 		bytes to crypt.
	 * @param off
	 * 		The start offset in array data.
	 * @param len
	 * 		the length to crypt.
	 */
	public void crypt(byte[] data, final int off, final int len);
	/**
	 * Skip data.
	 * @param len
	 * 		the length to skip.
	 */
	public void skip(final int len);
	/**
	 * Init a block to decrypt.
	 * @param block
	 * 		block index. start from 0 as the first block.
	 */
	public void initBlock(final int block);
	/**
	 * get the {@link CryptionInfo} of this crypto engine.
	 * @return the {@link CryptionInfo} of this crypto engine.
	 */
	public CryptionInfo getCryptionInfo();
}
