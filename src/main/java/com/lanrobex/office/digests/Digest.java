package com.lanrobex.office.digests;

/**
 * Interface for a digest algorithm.
 */
public interface Digest {
    /**
     * Retrieve the name of the algorithm
     * @return the name of the algorithm
     */
    public String getAlgorithmName();

	
    /**
     * update the message digest with a single byte
     * @param data 	 incoming byte to be included in md calculation
     */
    public void update(byte data);
	
    /**
     * update the message digest with a subset of a byte array
     * @param data byte data to be included in md calculation
     * @param offset the position the update should start at
     * @param len how much data has to be included
     */
    public void update(byte[] data, int offset, int len);
	
    /**
     * close the digest, producing the final digest value.
     * @param digest byte array to store the final digest value
     * @param offset the offset within 'digest' where the digest state should be copied to
     * @return the length of the final digest value
     */
    public  int doFinal(byte[] digest, int offset);
	
    /**
     * @return  the size, in bytes, of the digest produced by this message digest.
     */
    public int getDigestSize();
	
    /**
     * reset the digest back to its initial state.
     */
    public void reset();
	
}
