// Stand-in for the mapping runtime's read-object query (oracle.toplink.queryframework.ReadObjectQuery).
package oracle.toplink.queryframework;

public class ReadObjectQuery extends ObjectLevelReadQuery
{
	public ReadObjectQuery()
	{
		super();
	}

	public ReadObjectQuery(Class referenceClass, Object call)
	{
		super(referenceClass, call);
	}
}
