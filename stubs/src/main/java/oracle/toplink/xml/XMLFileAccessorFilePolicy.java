// Stand-in for the mapping runtime's XML file accessor file policy (oracle.toplink.xml.XMLFileAccessorFilePolicy).
package oracle.toplink.xml;

import java.io.File;

/**
 * Where the documents of one root element live: the file of the document with
 * a given key, and all the document files.
 */
public interface XMLFileAccessorFilePolicy
{
	File buildDocumentFile(String rootElementName, String primaryKey) throws XMLDataStoreException;

	File[] documentFiles(String rootElementName) throws XMLDataStoreException;
}
