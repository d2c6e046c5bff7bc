// Stand-in for the mapping runtime's does-exist query (oracle.toplink.queryframework.DoesExistQuery).
package oracle.toplink.queryframework;

/**
 * How the runtime decides whether an object exists: assume it does, assume it
 * does not, check the cache, or check the database.
 */
public class DoesExistQuery extends DatabaseQuery
{
	private String existencePolicy = "check-cache";

	public void assumeExistenceForDoesExist() { this.existencePolicy = "assume-existence"; }
	public void assumeNonExistenceForDoesExist() { this.existencePolicy = "assume-non-existence"; }
	public void checkCacheForDoesExist() { this.existencePolicy = "check-cache"; }
	public void checkDatabaseForDoesExist() { this.existencePolicy = "check-database"; }
	public String getExistencePolicy() { return this.existencePolicy; }
}
