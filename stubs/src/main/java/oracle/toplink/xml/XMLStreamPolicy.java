// Stand-in for the mapping runtime's XML stream policy (oracle.toplink.xml.XMLStreamPolicy).
package oracle.toplink.xml;

import java.io.Reader;
import java.io.Writer;
import java.util.Vector;

import oracle.toplink.internal.databaseaccess.Accessor;
import oracle.toplink.publicinterface.DatabaseRow;

/**
 * Opens the streams a document is read from and written to, and deletes it.
 */
public abstract class XMLStreamPolicy
{
	/** The stream the document is read from, or null when there is no document. */
	public abstract Reader getReadStream() throws XMLDataStoreException;

	/** The stream the document is written to; fileShouldExist says whether it is rewritten or new. */
	protected abstract Writer getWriteStream(boolean fileShouldExist) throws XMLDataStoreException;

	/** Deletes the document; the number of documents deleted. */
	public abstract Integer deleteStream(String rootElementName, DatabaseRow rowUsedToLocate, Vector orderedPrimaryKeyElements, Accessor accessor) throws XMLDataStoreException;
}
