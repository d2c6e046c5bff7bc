// Stand-in for the mapping runtime's object copying policy (oracle.toplink.sessions.ObjectCopyingPolicy).
package oracle.toplink.sessions;

public class ObjectCopyingPolicy implements java.io.Serializable
{
	private boolean cascadeAllParts;
	private boolean shouldResetPrimaryKey = true;

	public void cascadeAllParts()
	{
		this.cascadeAllParts = true;
	}

	public boolean shouldCascadeAllParts()
	{
		return this.cascadeAllParts;
	}

	public void setShouldResetPrimaryKey(boolean value)
	{
		this.shouldResetPrimaryKey = value;
	}

	public boolean shouldResetPrimaryKey()
	{
		return this.shouldResetPrimaryKey;
	}
}
