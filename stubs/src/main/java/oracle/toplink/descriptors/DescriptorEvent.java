// Stand-in for the mapping runtime's descriptor event under its public name (oracle.toplink.descriptors.DescriptorEvent).
package oracle.toplink.descriptors;

import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Session;

public class DescriptorEvent extends oracle.toplink.publicinterface.DescriptorEvent
{
	public DescriptorEvent(Object source, Session session, DatabaseRow row)
	{
		super(source, session, row);
	}
}
