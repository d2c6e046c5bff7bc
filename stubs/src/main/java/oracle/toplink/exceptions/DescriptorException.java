// Stand-in for the mapping runtime's descriptor exception (oracle.toplink.exceptions.DescriptorException).
package oracle.toplink.exceptions;

public class DescriptorException extends TopLinkException
{
	public DescriptorException(String message)
	{
		super(message);
	}

	public DescriptorException(String message, Exception cause)
	{
		super(message, cause);
	}
}
