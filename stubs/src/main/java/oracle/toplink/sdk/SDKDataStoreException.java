// Stand-in for the mapping runtime's SDK data store exception (oracle.toplink.sdk.SDKDataStoreException).
package oracle.toplink.sdk;

import oracle.toplink.exceptions.TopLinkException;

public class SDKDataStoreException extends TopLinkException
{
	public SDKDataStoreException(String message)
	{
		super(message);
	}

	public SDKDataStoreException(String message, Exception cause)
	{
		super(message, cause);
	}
}
