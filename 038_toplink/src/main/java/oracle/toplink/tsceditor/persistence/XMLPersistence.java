package oracle.toplink.tsceditor.persistence;

import java.net.URL;
import java.util.Iterator;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.xml.XMLManager;
import oracle.toplink.uitools.SwingUtility;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

/**
 *  XMLPersistence is the <code>Persistence</code> for
 * <code>XMLDocument</code>.
 */
public class XMLPersistence extends AbstractPersistence {

    /**
     * Document type key this persistence is meant to be registered under.
     */
    public final static String XML_TYPE = "xml";

    /**
     *  Using different strategies , try to guess the best document type for the
     * document.
     */

    public String findMostSuitableDocumentType(Document document) {
        // Candidates are tried in this order: DOCTYPE name, system id, public id, root tag name.
        // The first one that is a registered type wins. If none matches, the result is null.
        PersistenceManager pt = PersistenceManager.getManager();
        DocumentType docType = document.getDoctype();
        if (docType != null) {
            // check for the root document - first choice
            String name = docType.getName();
            if (SwingUtility.isEmptyString(name) == false) {
                if (pt.isPersistenceRegistered(name))
                    return name;
            }
            // check for the system id - second choice
            String dtdLocation = docType.getSystemId();
            if (SwingUtility.isEmptyString(dtdLocation) == false) {
                // An id matches any registered type that occurs in it as a substring. For example,
                // a system id "mapping.dtd" matches a registered "mapping". When several types
                // match, the table's iteration order decides.
                String type = retrieveMostSuitableDocumentType(dtdLocation);
                if (type != null) {
                    if (pt.isPersistenceRegistered(type)) {
                        return type;
                    }
                }
            }
            // check for the public id - this is the third choice
            dtdLocation = docType.getPublicId();
            if (SwingUtility.isEmptyString(dtdLocation) == false) {
                String type = retrieveMostSuitableDocumentType(dtdLocation);
                if (type != null) {
                    if (pt.isPersistenceRegistered(type)) {
                        return type;
                    }
                }
            }
        }
        // get the root node tag name
        Element rootNode = document.getDocumentElement();
        String tagName = rootNode.getTagName();
        if (SwingUtility.isEmptyString(tagName) == false) {
            if (pt.isPersistenceRegistered(tagName))
                return tagName;
        }
        return null;
    }

    /**
     *  Open the specified file object at the specified location.
     *
     *        @param        location the specified url location
     *        @exception PersistenceException thrown if there was a problem opening the
     * specified file
     */

    public EditableObject open(String documentType, URL location, Object hint) throws PersistenceException {
        Document document = XMLManager.read(location, null);
        EditableObject editableObject = new EditableObject(document);
        // Marked temporary so the manager returns this object without registering it at the
        // location.
        editableObject.setTemporary(true);
        documentType = findMostSuitableDocumentType(document);
        editableObject.setSubType(documentType);
        // unless told otherwise, also open the document with its specific persistence
        if ((hint != Boolean.FALSE) && (documentType != null)) {
            PersistenceManager.getManager().open(documentType, location, null);
        }
        return editableObject;
    }

    /**
     *  Return the first registered document type contained in the provided string.
     */

    private String retrieveMostSuitableDocumentType(String possibleType) {
        // not elegant ; maybe a regular expression like system would be better
        PersistenceManager pt = PersistenceManager.getManager();
        // retrieve the document types
        Iterator iter = pt.documentTypes();
        String type;
        while (iter.hasNext()) {
            // Each key is a registered document type, so the first one contained in possibleType
            // is chosen.
            type = iter.next().toString();
            if (possibleType.indexOf(type) != -1) {
                return type;
            }
        }
        return null;
    }
}
