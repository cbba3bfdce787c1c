package com.lanrobex.office.wio.docmodel.tree;

import java.io.Serializable;

/**
 * Has no logic of its own. Code in this package reads and writes the fields directly and must keep
 * the size and the window position in step.
 */
class CacheBuffer implements Serializable
{
	/**
	 * 4096 chars, the fixed length of _cacheBuffer.
	 */
	private static final int CACHE_BUFFER_SIZE = 0x1000;

	/**
	 * Cache. In order to speed up the process of set/get elements one by one, while maintain a
	 * exactly one pass of iteration, we use this cache. The cache is shift logged and page aligned.
	 */
	char[] _cacheBuffer = new char[CACHE_BUFFER_SIZE];
	/** Size of the cache. The number of characters cached in _cacheBuffer */
	int _cacheBufferSize;
	/**
	 * Window position of the cache. It is page aligned. -1 when cache is not valid.
	 */
	int _cacheWindowPos = -1;

	CacheBuffer()
	{
		_cacheBufferSize = 0;
	}
}
