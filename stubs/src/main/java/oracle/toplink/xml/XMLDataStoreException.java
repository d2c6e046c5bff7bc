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

	public static XMLDataStoreException fileAlreadyExists(java.io.File file)
	{
		return new XMLDataStoreException("The file " + file + " already exists");
	}

	public static XMLDataStoreException fileNotFound(java.io.File file, Exception cause)
	{
		return new XMLDataStoreException("The file " + file + " does not exist", cause);
	}

	public static XMLDataStoreException unableToCreateWriteStream(java.io.File file, Exception cause)
	{
		return new XMLDataStoreException("Could not write " + file, cause);
	}
}
