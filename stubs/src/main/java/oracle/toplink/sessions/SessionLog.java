// Stand-in for the mapping runtime's session log (oracle.toplink.sessions.SessionLog).
package oracle.toplink.sessions;

public interface SessionLog
{
	void log(String message);
}
