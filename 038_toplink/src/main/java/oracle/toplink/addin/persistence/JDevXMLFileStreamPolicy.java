/*
 * Routes the XML data store's file reads, writes and deletes through the IDE's URLFileSystem,
 * using the IDE's configured text encoding. The file comes from the superclass through getFile.
 * Each stream is buffered with a size computed by the superclass helpers.
 */
package oracle.toplink.addin.persistence;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.MalformedURLException;
import java.util.Vector;

import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;
import oracle.toplink.internal.databaseaccess.Accessor;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.xml.XMLDataStoreException;
import oracle.toplink.xml.XMLFileStreamPolicy;

public class JDevXMLFileStreamPolicy extends XMLFileStreamPolicy {
    public JDevXMLFileStreamPolicy(File file) {
        super(file);
    }

    protected Writer getWriteStream(boolean fileShouldExist) throws XMLDataStoreException {
        boolean fileActuallyExists = getFile().exists();
        // A mismatch between expected and actual existence fails before any stream is opened.
        // Passing true when there is no file gives fileNotFound; passing false when the file
        // exists gives fileAlreadyExists.
        if (fileShouldExist != fileActuallyExists) {
            if (fileActuallyExists) {
                throw XMLDataStoreException.fileAlreadyExists(getFile());
            } else {
                throw XMLDataStoreException.fileNotFound(getFile(), null);
            }
        }

        int writeBufferSize = calculateWriteBufferSize(getFile(), fileActuallyExists);

        try {
            return new BufferedWriter(new OutputStreamWriter(URLFileSystem.openOutputStream(getFile().toURL()),
			                                     Ide.getEnvironOptions().getEncoding()), writeBufferSize);
        } catch (IOException ex) {
            throw XMLDataStoreException.unableToCreateWriteStream(getFile(), ex);
        }
    }

    public Integer deleteStream(String rootElementName, DatabaseRow rowUsedToLocate, Vector orderedPrimaryKeyElements, Accessor accessor) throws XMLDataStoreException {
        // The returned count depends only on whether the file exists: 1 after deleting it, 0 when
        // there was nothing to delete. The row, key and accessor arguments play no part.
        if (getFile().exists()) {
            try {
                URLFileSystem.delete(getFile().toURL());
            } catch (MalformedURLException ex) {
                // The checked exception from toURL is rethrown unchecked, because this method
                // declares only XMLDataStoreException.
                throw new RuntimeException(ex);
            }
            return new Integer(1);
        } else {
            return new Integer(0);
        }
    }

    protected Reader buildReadStream(File file) {
        Reader reader;
        int readBufferSize;
        readBufferSize = calculateReadBufferSize(file);
        try {
            reader = new BufferedReader(new InputStreamReader(URLFileSystem.openInputStream(file.toURL()),
                                                              Ide.getEnvironOptions().getEncoding()),
                                        readBufferSize);
        } catch (Exception ex) {
            // Any failure to open the file yields a null reader rather than an exception, so
            // callers must check for null.
            reader = null;
        }
        return reader;
    }
}
