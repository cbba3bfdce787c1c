/*
 * Keeps an external OLE object storage record for a resource, holding the parsed object only
 * through a weak reference and keeping its record bytes on disk so it can be rebuilt. setEntity
 * stores the object, and setTempFile writes its record data to a file and remembers that file.
 * getResource returns the cached object while it is still reachable; otherwise it reads the whole
 * temp file, parses it into a new ExternalOleObjectStg and caches that. The persist type and
 * offset are plain values stored for callers.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.extobj.ExternalOleObjectStg;
import com.lanrobex.office.powerpoint.extractor.ppt.parser.PersistType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 嵌入OLE对象类
 * 
 */
public class ExOleObjResourceEntity extends ResourceEntity<ExternalOleObjectStg> {
	private static final long serialVersionUID = 7251173381015369868L;
    private PersistType m_type;
    /**
     * Weak, so the parsed record can be reclaimed; getResource then falls back to m_tempFile.
     */
    private WeakReference<ExternalOleObjectStg> m_exOleObjData;
	private File m_tempFile;
    private int m_offset;

	public ExOleObjResourceEntity(ResourcePath path) {
		super(path);
	}

	@Override
	public ExternalOleObjectStg getResource() {

        ExternalOleObjectStg exOleObjStg = m_exOleObjData.get();

        if(exOleObjStg == null) {
            FileInputStream is = null;
            try{
                // The buffer is sized from the file length, and the whole buffer is parsed from
                // offset 0. A missing or unreadable file makes the method return null rather than
                // throw.
                byte[] data = new byte[(int)m_tempFile.length()];
                is = new FileInputStream(m_tempFile);
                is.read(data);
                exOleObjStg = new ExternalOleObjectStg(data,0,data.length);
                // Caches the reloaded object again, so later calls skip the disk until it is
                // collected.
                m_exOleObjData = new WeakReference<>(exOleObjStg);
                is.close();
            }catch(FileNotFoundException e){
                return null;
            }catch(IOException e){
                return null;
            }finally{
                if(is != null){
                    try{
                        is.close();
                    }catch(IOException e){
                    }
                }
            }
        }
        return exOleObjStg;

	}

    public void setEntity(ExternalOleObjectStg exOleObjStg) {

        WeakReference<ExternalOleObjectStg> temp = new WeakReference<>(exOleObjStg);
        m_exOleObjData = temp;
    }

    /**
     * Writes the record bytes to tempFile so a later reload in getResource sees the same data.
     * Write errors are only printed; a partly written file is deleted, so a later reload returns null.
     */
    public void setTempFile(File tempFile,ExternalOleObjectStg exOleObjStg){

        FileOutputStream os = null;
        boolean written = false;
        try {
            os = new FileOutputStream(tempFile);
            os.write(exOleObjStg.getRecordData());
            os.flush();
            os.close();
            written = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (!written) {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                    }
                }
                tempFile.delete();
            }
        }

        // The file is recorded even when the write failed and the file was deleted.
        this.m_tempFile = tempFile;
    }

	public File getTempFile() {
		return this.m_tempFile;
	}

    public PersistType getType(){
        return m_type;
    }

    public void setType(PersistType type){
        m_type = type;
    }

    public int getOffset(){
        return m_offset;
    }

    public void setOffset(int offset){
        m_offset = offset;
    }
}
