// Stand-in for the mapping runtime's descriptor event (oracle.toplink.publicinterface.DescriptorEvent).
package oracle.toplink.publicinterface;

/**
 * Tells an object that the session has built (or otherwise handled) it.
 */
public class DescriptorEvent extends java.util.EventObject
{
	private final Session session;
	private final DatabaseRow row;

	public DescriptorEvent(Object source, Session session, DatabaseRow row)
	{
		super(source);
		this.session = session;
		this.row = row;
	}

	public Session getSession()
	{
		return this.session;
	}

	public DatabaseRow getRow()
	{
		return this.row;
	}
}
