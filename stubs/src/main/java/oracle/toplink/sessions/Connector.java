// Stand-in for the mapping runtime's connector (oracle.toplink.sessions.Connector).
package oracle.toplink.sessions;

import java.io.PrintWriter;
import java.sql.Connection;
import java.util.Properties;

public interface Connector
{
	Connection connect(Properties properties);

	void toString(PrintWriter writer);

	String getConnectionDetails();
}
