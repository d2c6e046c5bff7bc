// Stand-in for the mapping runtime's object read query (oracle.toplink.queryframework.ObjectLevelReadQuery).
package oracle.toplink.queryframework;

import oracle.toplink.expressions.Expression;

/**
 * A query reading objects of a reference class, selected by a call or an
 * expression.
 */
public class ObjectLevelReadQuery extends DatabaseQuery
{
	public static final short NO_LOCK = 0;
	public static final short LOCK = 1;
	public static final short LOCK_NOWAIT = 2;
	public static final short UNCOMPUTED_DISTINCT = 0;
	public static final short USE_DISTINCT = 1;
	public static final short DONT_USE_DISTINCT = 2;

	private Class referenceClass;
	private Expression selectionCriteria;
	private int cacheUsage;
	private short lockMode;
	private short distinctState;
	private int maxRows;
	private boolean shouldCacheQueryResults;
	private boolean shouldMaintainCache = true;
	private boolean shouldRefreshIdentityMapResult;
	private boolean shouldRefreshRemoteIdentityMapResult;
	private boolean shouldUseWrapperPolicy = true;
	private final InMemoryQueryIndirectionPolicy inMemoryQueryIndirectionPolicy = new InMemoryQueryIndirectionPolicy();

	public ObjectLevelReadQuery()
	{
		super();
	}

	public ObjectLevelReadQuery(Class referenceClass, Object call)
	{
		this.referenceClass = referenceClass;
		this.setCall(call);
	}

	public void setReferenceClass(Class referenceClass)
	{
		this.referenceClass = referenceClass;
	}

	public Class getReferenceClass()
	{
		return this.referenceClass;
	}

	/**
	 * Only stores the expression; in the runtime a non-null selection criteria puts an expression
	 * mechanism in place of a call or SQL string set earlier, while here getCall and getSQLString
	 * still return what was set before.
	 */
	public void setSelectionCriteria(Expression expression)
	{
		this.selectionCriteria = expression;
	}

	public Expression getSelectionCriteria()
	{
		return this.selectionCriteria;
	}

	public void setCacheUsage(int cacheUsage)
	{
		this.cacheUsage = cacheUsage;
	}

	public int getCacheUsage()
	{
		return this.cacheUsage;
	}

	public void setLockMode(short lockMode)
	{
		this.lockMode = lockMode;
	}

	public short getLockMode()
	{
		return this.lockMode;
	}

	public void setDistinctState(short distinctState)
	{
		this.distinctState = distinctState;
	}

	public short getDistinctState()
	{
		return this.distinctState;
	}

	public void setMaxRows(int maxRows)
	{
		this.maxRows = maxRows;
	}

	public int getMaxRows()
	{
		return this.maxRows;
	}

	public void setShouldCacheQueryResults(boolean value)
	{
		this.shouldCacheQueryResults = value;
	}

	public boolean shouldCacheQueryResults()
	{
		return this.shouldCacheQueryResults;
	}

	public void setShouldMaintainCache(boolean value)
	{
		this.shouldMaintainCache = value;
	}

	public boolean shouldMaintainCache()
	{
		return this.shouldMaintainCache;
	}

	public void setShouldRefreshIdentityMapResult(boolean value)
	{
		this.shouldRefreshIdentityMapResult = value;
	}

	public boolean shouldRefreshIdentityMapResult()
	{
		return this.shouldRefreshIdentityMapResult;
	}

	public void setShouldRefreshRemoteIdentityMapResult(boolean value)
	{
		this.shouldRefreshRemoteIdentityMapResult = value;
	}

	public boolean shouldRefreshRemoteIdentityMapResult()
	{
		return this.shouldRefreshRemoteIdentityMapResult;
	}

	public void setShouldUseWrapperPolicy(boolean value)
	{
		this.shouldUseWrapperPolicy = value;
	}

	public boolean shouldUseWrapperPolicy()
	{
		return this.shouldUseWrapperPolicy;
	}

	public InMemoryQueryIndirectionPolicy getInMemoryQueryIndirectionPolicy()
	{
		return this.inMemoryQueryIndirectionPolicy;
	}
}
