// Stand-in for the mapping runtime's XML read call (oracle.toplink.xml.XMLReadCall).
package oracle.toplink.xml;

import java.io.IOException;
import java.io.Reader;

import oracle.toplink.internal.databaseaccess.Accessor;
import oracle.toplink.publicinterface.DatabaseRow;

/**
 * Reads one row: from its reader when one is set, else the document of the
 * root element whose key the translation row holds.
 */
public class XMLReadCall implements java.io.Serializable
{
	private transient Reader reader;
	private String rootElementName;

	public XMLReadCall()
	{
		super();
		this.initialize();
	}

	protected void initialize()
	{
		// subclasses set up their state here
	}

	public void setReader(Reader reader)
	{
		this.reader = reader;
	}

	public void setRootElementName(String rootElementName)
	{
		this.rootElementName = rootElementName;
	}

	public String getRootElementName()
	{
		return this.rootElementName;
	}

	public Object execute(DatabaseRow translationRow, Accessor accessor) throws XMLDataStoreException
	{
		if (this.reader != null) {
			try {
				return ((XMLFileAccessor) accessor).getTranslator().read(this.reader);
			} finally {
				try {
					this.reader.close();
				} catch (IOException ex) {
					// read already
				}
				this.reader = null;
			}
		}
		return ((XMLFileAccessor) accessor).readRow(this.rootElementName, translationRow.get(translationRow.keySet().iterator().next()).toString());
	}
}
