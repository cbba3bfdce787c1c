/*
 * Creates temporary files in the provider's temp directory, or in a named subdirectory of it, and
 * records each one in tempFiles so they can be deleted later. clearPackage deletes only the
 * recorded files whose parent is the named subdirectory, and clearTempFiles deletes every recorded
 * file. Files created outside these methods are never tracked.
 */
package com.lanrobex.office;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * file's temp manager
 *
 */
public class TempFileManager
{
    private FileDirProvider provider;
    protected List tempFiles;
    
    public TempFileManager(FileDirProvider aProvider)
    {
        super();
        this.provider = aProvider;
        this.tempFiles = new ArrayList();
    }
    
    public void clearPackage(String aPackageName)
    {
        File dir = new File(provider.getTempFileDir(), aPackageName);

        Iterator itor = tempFiles.iterator();
        while (itor.hasNext())
        {
            File f = (File)itor.next();
            if (dir.equals(f.getParentFile()))
            {
                f.delete();
                // Removing through the iterator drops the entry without a
                // ConcurrentModificationException.
                itor.remove();
            }
        }
    }
    
    public void clearTempFiles()
    {
        Iterator itor = tempFiles.iterator();
        while (itor.hasNext())
        {
            File f = (File)itor.next();
            // The entry is dropped even when delete fails, so that file is no longer tracked.
            f.delete();
            itor.remove();
        }
    }
    
    public File createTempFile(String aPrefix, String aSuffix) throws IOException
    {
        File result = File.createTempFile(aPrefix, aSuffix, provider.getTempFileDir());
        tempFiles.add(result);
        return result;
    }
    
    public File createTempFile(String dirName, String aPrefix, String aSuffix) 
    {
        File result = null;
        try {
            // get tempfile's dir
            Log.d("DocViewer", provider.getTempFileDir().toString());
            Log.d("DocViewer", dirName);
            Log.d("DocViewer", aPrefix);
            Log.d("DocViewer", aSuffix);
            File dir = new File(provider.getTempFileDir(), dirName);
            if(!dir.exists()) {
            	// mkdir creates only the last level, so the provider's temp directory must already
            	// exist.
            	dir.mkdir();
            }
	        result = File.createTempFile(aPrefix, aSuffix, dir);
	        tempFiles.add(result);
        } catch (IOException e) {
            // passed on to the caller without being declared
            throw sneakyThrow(e);
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original IOException is thrown unwrapped; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
