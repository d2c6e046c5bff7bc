// Stand-in for the mapping runtime's database exception (oracle.toplink.exceptions.DatabaseException).
package oracle.toplink.exceptions;

public class DatabaseException extends TopLinkException
{
	public DatabaseException(String message, Exception cause)
	{
		super(message, cause);
	}
}
