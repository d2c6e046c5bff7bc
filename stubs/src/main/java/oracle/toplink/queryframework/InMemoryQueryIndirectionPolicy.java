// Stand-in for the mapping runtime's in-memory query indirection policy (oracle.toplink.queryframework.InMemoryQueryIndirectionPolicy).
package oracle.toplink.queryframework;

public class InMemoryQueryIndirectionPolicy implements java.io.Serializable
{
	private int policy;

	public void setPolicy(int policy)
	{
		this.policy = policy;
	}

	public int getPolicy()
	{
		return this.policy;
	}
}
