// Stand-in for the mapping runtime's XML translator (oracle.toplink.xml.XMLTranslator).
package oracle.toplink.xml;

import java.io.Reader;
import java.io.Writer;

import oracle.toplink.publicinterface.DatabaseRow;

/**
 * Turns an XML document into a row and a row into an XML document.
 */
public interface XMLTranslator
{
	DatabaseRow read(Reader reader);

	void write(Writer writer, String rootElementName, DatabaseRow row);
}
