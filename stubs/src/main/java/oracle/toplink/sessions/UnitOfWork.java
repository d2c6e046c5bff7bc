// Stand-in for the mapping runtime's unit of work interface (oracle.toplink.sessions.UnitOfWork).
package oracle.toplink.sessions;

public interface UnitOfWork extends Session
{
	Object registerObject(Object object);

	void setShouldPerformDeletesFirst(boolean value);

	boolean hasChanges();

	void release();

	oracle.toplink.publicinterface.Session getParent();

	void commit();
}
