// Stand-in for the mapping runtime's accessor (oracle.toplink.internal.databaseaccess.Accessor).
package oracle.toplink.internal.databaseaccess;

import oracle.toplink.sessions.DatasourceLogin;

/**
 * A session's way to its data.
 */
public interface Accessor
{
	void initialize(DatasourceLogin login);

	void connect();

	void disconnect();
}
