// Stand-in for the mapping runtime's XML read-all call (oracle.toplink.xml.XMLReadAllCall).
package oracle.toplink.xml;

import java.io.PrintWriter;

import oracle.toplink.internal.databaseaccess.Accessor;
import oracle.toplink.mappings.DatabaseMapping;
import oracle.toplink.publicinterface.DatabaseRow;

/**
 * Reads the rows of all the documents of the root element (that of the
 * mapping's reference descriptor, when built for a mapping).
 */
public class XMLReadAllCall extends XMLReadCall
{
	private DatabaseMapping mapping;

	public XMLReadAllCall()
	{
		super();
	}

	public XMLReadAllCall(DatabaseMapping mapping)
	{
		this();
		this.mapping = mapping;
	}

	public DatabaseMapping getMapping()
	{
		return this.mapping;
	}

	public Object execute(DatabaseRow translationRow, Accessor accessor) throws XMLDataStoreException
	{
		return ((XMLFileAccessor) accessor).readAllRows(this.getRootElementName());
	}

	protected void writeLogDescription(PrintWriter writer)
	{
		writer.write("XML Read All(" + this.getRootElementName() + ")");
	}
}
