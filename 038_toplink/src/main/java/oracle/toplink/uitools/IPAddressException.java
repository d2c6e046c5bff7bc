package oracle.toplink.uitools;

/**
 * Thrown when an IP address is not made of four numbers from 0 to 255.
 */
public class IPAddressException extends Exception
{
public IPAddressException(String message)
{
	super(message);
}

public IPAddressException(String message, Throwable cause)
{
	super(message, cause);
}
}
