// Stand-in for the mapping runtime's session interface (oracle.toplink.sessions.Session).
package oracle.toplink.sessions;

import java.util.Vector;

import oracle.toplink.expressions.Expression;
import oracle.toplink.queryframework.DatabaseQuery;

public interface Session
{
	Object readObject(Class domainClass, Expression expression);

	Vector readAllObjects(Class domainClass);

	Object executeQuery(DatabaseQuery query);

	void setSessionLog(SessionLog log);

	void setLogLevel(int level);

	Object copyObject(Object original, ObjectCopyingPolicy policy);

	void logout();

	/** The descriptor of the object's class. */
	oracle.toplink.publicinterface.Descriptor getClassDescriptor(Object domainObject);
}
