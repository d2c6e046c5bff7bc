// Stand-in for the mapping runtime's database session interface (oracle.toplink.sessions.DatabaseSession).
package oracle.toplink.sessions;

public interface DatabaseSession extends Session
{
	void login();

	UnitOfWork acquireUnitOfWork();

	/** Whether the session writes its messages to its log. */
	void setShouldLogMessages(boolean shouldLogMessages);

	boolean shouldLogMessages();
}
