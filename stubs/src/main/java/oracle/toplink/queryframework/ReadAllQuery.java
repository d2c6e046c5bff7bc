// Stand-in for the mapping runtime's read-all query (oracle.toplink.queryframework.ReadAllQuery).
package oracle.toplink.queryframework;

public class ReadAllQuery extends ObjectLevelReadQuery
{
	public ReadAllQuery()
	{
		super();
	}

	public ReadAllQuery(Class referenceClass, Object call)
	{
		super(referenceClass, call);
	}
}
