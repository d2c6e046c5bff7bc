// Stand-in for the mapping runtime's default session log (oracle.toplink.sessions.DefaultSessionLog).
package oracle.toplink.sessions;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes each message on a line of its own, prefixed with the session,
 * connection and thread unless told not to.
 */
public class DefaultSessionLog implements SessionLog
{
	private final Writer writer;
	private boolean printSession = true;
	private boolean printConnection = true;
	private boolean printThread = true;
	private String sessionName = "session";

	public DefaultSessionLog(Writer writer)
	{
		this.writer = writer;
	}

	public void dontPrintSession()
	{
		this.printSession = false;
	}

	public void dontPrintConnection()
	{
		this.printConnection = false;
	}

	public void dontPrintThread()
	{
		this.printThread = false;
	}

	public void setSessionName(String name)
	{
		this.sessionName = name;
	}

	public synchronized void log(String message)
	{
		StringBuffer line = new StringBuffer();
		if (this.printSession) line.append(this.sessionName).append("--");
		if (this.printConnection) line.append("connection--");
		if (this.printThread) line.append(Thread.currentThread().getName()).append("--");
		line.append(message).append(System.getProperty("line.separator"));
		try {
			this.writer.write(line.toString());
			this.writer.flush();
		} catch (IOException ex) {
			// the log is best effort
		}
	}
}
