// Stand-in for the mapping runtime's default session log in its logging package (oracle.toplink.logging.DefaultSessionLog).
package oracle.toplink.logging;

import java.io.OutputStreamWriter;

/**
 * The session log writing to the standard output (the log of oracle.toplink.sessions).
 */
public class DefaultSessionLog extends oracle.toplink.sessions.DefaultSessionLog
{
	public DefaultSessionLog()
	{
		super(new OutputStreamWriter(System.out));
	}
}
