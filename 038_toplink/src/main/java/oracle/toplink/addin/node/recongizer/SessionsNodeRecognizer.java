/*
 * Claims XML files whose parsed content matches a known document type and maps them to the
 * SessionsNode class, which is loaded by name once and cached in a static field. Directories, and
 * files whose extension is not xml, are rejected before any parsing. A PersistenceException while
 * reading or classifying the file yields null, meaning not recognized.
 */
package oracle.toplink.addin.node.recongizer;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.toplink.tsceditor.model.xml.XMLManager;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.tsceditor.persistence.XMLPersistence;
import oracle.toplink.utility.FileUtility;

import org.w3c.dom.Document;

/**
 * Looks for a correct xml name and content and
 * returns the SessionsNode class as the handler for
 * any sessions.xml file.
 */
public class SessionsNodeRecognizer extends Recognizer {

    @SuppressWarnings("unchecked")
    public Class recognize(URL url) {
        try {
            if (URLFileSystem.isDirectory(url)) return null; // folders are not recognized
            String path = new File(url.getPath()).getName();
            String extension = FileUtility.fileExtension(path);
            if (!"xml".equals(extension)) {
                return null;
            }
            path = FileUtility.removeExtension(path);
            Document document = XMLManager.read(url, null);
            XMLPersistence per = new XMLPersistence();
            // Any non-null document type is enough to claim the file, and its name is not checked
            // beyond the extension.
            String descriptorType = per.findMostSuitableDocumentType(document);
            Class nodeClass = null;
            if (descriptorType != null) {
                if (sessionsNodeClass == null) {
                    sessionsNodeClass = loadClass("oracle.toplink.addin.node.SessionsNode");
                }
                nodeClass = sessionsNodeClass;
            }
            return nodeClass;
        } catch (PersistenceException e) {
            // eat the exception and return null instead
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class sessionsNodeClass;

    @SuppressWarnings("unchecked")
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Wraps ClassNotFoundException in the unchecked NoClassDefFoundError so that recognize
            // does not have to declare it.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
