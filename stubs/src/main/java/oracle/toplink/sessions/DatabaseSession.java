// Stand-in for the mapping runtime's database session interface (oracle.toplink.sessions.DatabaseSession).
package oracle.toplink.sessions;

public interface DatabaseSession extends Session
{
	void login();

	UnitOfWork acquireUnitOfWork();
}
