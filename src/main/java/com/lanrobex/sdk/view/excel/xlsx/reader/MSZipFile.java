/*
 * Opens a zip package and exposes one entry at a time as an InputStream, so a parser can read an
 * entry straight from the archive. load reads the entry list into m_entries sorted by name.
 * openStream finds an entry by binary search, closes the previous entry stream and makes the new
 * one current. The read and skip methods then forward to it while counting the bytes consumed, and
 * that count, set against the entry size, drives an optional ProgressHandler. load must run before
 * openStream, and openStream before a read returns data.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MSZipFile extends InputStream
{
    /**
     * Receiver of progress reports: it supplies a range and its current value, and updateProgress
     * maps the read position of the open entry onto that range.
     */
    public interface ProgressHandler {
        int getProgress();
        void setProgress(int value);
        int getRangeStart();
        int getRangeEnd();
    }
    
    protected ZipFile      m_file = null;
    protected ArrayList<ZipEntry> m_entries;
    protected InputStream  m_istream = null;
    /**
     * Size reported by the open entry; ZipEntry.getSize gives -1 when unknown, and any value of
     * zero or less turns progress reporting off.
     */
    protected long         m_streamSize = 0;
    protected String       m_DocName;
    /**
     * Bytes consumed from the open entry, counted by the read and skip methods and reset to 0 by
     * openStream.
     */
    protected long         m_streamPos = 0;
    protected ProgressHandler m_progressHandler = null;
    
    public MSZipFile()
    {
        
    }
    
    /**
     * An IOException from opening the archive reaches the caller. A RuntimeException for one entry
     * is printed, that entry is left out, and the rest still load.
     */
    public void load(String docName) throws IOException
    {
        m_DocName = docName;
        m_file = new ZipFile(docName);

        m_entries = new ArrayList<ZipEntry>();
        ZipEntry entry;
        Enumeration<? extends ZipEntry> entries = m_file.entries();
        while (entries.hasMoreElements())
        {
            try
            {
                entry = entries.nextElement();
                addEntry(entry);
            }
            catch (RuntimeException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /// Insert a new element in order in ArrayList
    protected void addEntry(ZipEntry entry)
    {
        // A linear scan finds the first entry whose name sorts after this one, and the entry goes
        // in front of it. Entries with equal names therefore keep their load order, and a name
        // larger than all goes at the end; null entries are ignored.
        if (entry != null)
        {
            // Search right sorted position
            int len = m_entries.size();
            boolean added = false;
            if (len > 0)
            {
                String entryName = entry.getName();
                for (int i = 0; i < len; ++i)
                {
                    if (entryName.compareTo(m_entries.get(i).getName()) < 0)
                    {
                        m_entries.add(i, entry);
                        added = true;
                        break;
                    }
                }
                if (!added)
                {
                    m_entries.add(len, entry);
                }
            }
            else {
                m_entries.add(entry);
            }
        }
    }
    
    /**
     * Closes the current entry stream and sets the size to 0, which stops progress reports; if
     * close throws, the stream reference is dropped instead.
     */
    public void closeStream()
    {
        if (m_istream != null)
        {
            try
            {
                m_istream.close();
                m_streamSize = 0;
            }
            catch (IOException ex)
            {
                m_istream = null;
            }
        }
    }
    
    /**
     * Binary search over m_entries, which addEntry keeps in String.compareTo order; it returns
     * null for a null name, an empty list or no match. Each probe moves one bound onto the
     * midpoint until imin and imax are adjacent or equal.
     */
    protected ZipEntry findEntry(String fileName) 
    {
        ZipEntry entry = null;
        if (fileName != null)
        {
            int count = m_entries.size();
            if (count > 0)
            {
                boolean bFound = false;
                int    imid, imin = 0, imax = count - 1;
                ZipEntry midEntry;
                String s;
                int    resStr;

                do
                {
                    imid = (imax + imin) / 2;
                    midEntry = m_entries.get(imid);
                    s = midEntry.getName();
                    // Backslashes in the probed name are turned into '/' before comparing, so the
                    // caller's name is expected with '/' separators.
                    if (s.contains("\\"))
                        s = s.replaceAll("\\\\", "/");
                    resStr = fileName.compareTo(s); 
                    if (resStr == 0)
                    {
                        entry = midEntry;
                        bFound = true;
                        break;                    
                    }
                    else if (resStr < 0)
                    {
                        imax = imid;
                    }
                    else
                        imin = imid;
                }
                while (imax - imin > 1);
                
                // The loop can stop with imin and imax adjacent without having matched either, so
                // both are checked by exact name here. A one-entry list gets here after a single
                // probe at index 0.
                if (!bFound)
                {
                    midEntry = m_entries.get(imin);
                    if (fileName.compareTo(midEntry.getName()) == 0)
                    {
                        entry = midEntry;
                    }
                    else {
                        midEntry = m_entries.get(imax);
                        if (fileName.compareTo(midEntry.getName()) == 0)
                        {
                            entry = midEntry;
                        }
                    }
                }
            }
        }
        return entry;
    }

    /**
     * Replaces the current entry stream with the named one. It returns false, with no stream open,
     * when the name is not found or the archive cannot open the entry.
     */
    public boolean openStream(String fileName)
    {
        boolean res;
        
        closeStream();
        
        ZipEntry zipEntry = findEntry(fileName);
        res = (zipEntry != null);
        if (res)
        {
            m_streamSize = zipEntry.getSize();
            m_streamPos = 0;
            try
            {
                m_istream = m_file.getInputStream(zipEntry);
                res = true;
            }
            catch (IOException ex) 
            {
                m_istream = null;
                res = false;
            }
        }
        return res;
    }

    public void setProgressHandler(ProgressHandler ph)
    {
        m_progressHandler = ph;
    }
    
    /**
     * Maps the read position linearly onto the handler's range: with range 0 to 1000 and 500 of
     * 2000 bytes read, 0 + 1000 * 500 / 2000 = 250. The product is computed as long because
     * m_streamPos is long. Nothing happens for an empty range or a size of zero or less, and
     * progress is never lowered.
     */
    protected void updateProgress()
    {
        if (m_progressHandler != null && m_streamSize > 0)
        {
            int rangeStart = m_progressHandler.getRangeStart();
            int rangeEnd = m_progressHandler.getRangeEnd();
            if (rangeEnd > rangeStart)
            {
                int current = m_progressHandler.getProgress();
                int progress = (int)(rangeStart + (rangeEnd - rangeStart) * m_streamPos / m_streamSize);
                if (progress > current) 
                {
                    m_progressHandler.setProgress(progress);
                }
            }
        }
    }

    /**
     * Releases the entry stream and then the archive when finalized; a failure to close the
     * archive is ignored.
     */
    @Override
    protected void finalize()
    {
        closeStream();
        try
        {
            m_file.close();
        }
        catch (IOException ex)
        {
            
        }
    }
    
    @Override
    public void mark(int readlimit)
    {
        super.mark(readlimit);
    }

    /**
     * Reports no mark support, so a reader needing mark and reset must buffer on its own side.
     */
    @Override
    public boolean markSupported() 
    {
        return false;
    }
    
    /**
     * Returns one byte of the open entry, or -1 at the end, with no open entry, or when the entry
     * stream throws. The position grows on every call, and this path does not call updateProgress.
     */
    public int read() throws IOException 
    {
        int res = -1;
        if (m_istream != null)
        {
            try
            {
                res = m_istream.read();
                ++m_streamPos;
            }
            catch (IOException ex) 
            {
                res = -1;
            }
        }
        return res;
    }

    /**
     * Delegates to read(b, b.length) so the whole buffer may be filled; a null buffer gives -1.
     */
    public int read(byte[] b) throws IOException
    {
        int res = 0;
        if (b != null)
        {
            res = read(b, b.length);
        }
        else {
            res = -1;
        }
        return res;
    }
    
    /**
     * Fills b from index 0. This overload does not override InputStream.read(byte[], int, int);
     * calls with an offset use the inherited method, which goes through read() one byte at a time.
     * Returns 0 for a null buffer, a length of zero or less, or no open entry; an IOException from
     * the entry is passed on to the caller.
     */
    public int read(byte b[], int nByteLen) throws IOException
    {
        int res = 0;
        if (b != null)
        {
            if (nByteLen <= 0)
            {
                res = 0;
            }
            else {
                if (m_istream != null)
                {
                    try
                    {
                        res = m_istream.read(b, 0, nByteLen);
                        m_streamPos += res;
                        updateProgress();
                    } 
                    catch (IOException ex)
                    {
                        throw ex;
                    }
                }
                else
                    res = 0;
            }
        }
        else
            res = 0;
        return res;
    }

    @Override
    public synchronized void reset() throws IOException
    {
        super.reset();
    }

    /**
     * Forwards to the entry stream and adds the bytes actually skipped to the position; with no
     * open entry it returns 0.
     */
    @Override
    public long skip(long _n) throws IOException
    {
        long count = 0;
        if (m_istream != null)
        {
            count = m_istream.skip(_n);
            m_streamPos += count;
        }
        return count;
    }
}
