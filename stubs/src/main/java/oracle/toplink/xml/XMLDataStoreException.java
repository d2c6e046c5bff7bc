// Stand-in for the mapping runtime's XML data store exception (oracle.toplink.xml.XMLDataStoreException).
package oracle.toplink.xml;

import oracle.toplink.sdk.SDKDataStoreException;

public class XMLDataStoreException extends SDKDataStoreException
{
	public XMLDataStoreException(String message)
	{
		super(message);
	}

	public XMLDataStoreException(String message, Exception cause)
	{
		super(message, cause);
	}
}
