// Stand-in for the mapping runtime's cache synchronization manager (oracle.toplink.remote.CacheSynchronizationManager).
package oracle.toplink.remote;

/**
 * The runtime object behind a session's cache synchronization settings; the sessions editor
 * only creates one (its settings live in sessions.xml).
 */
public class CacheSynchronizationManager
{
	public CacheSynchronizationManager()
	{
		super();
	}
}
