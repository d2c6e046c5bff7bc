// Stand-in for the mapping runtime's collection mapping base (oracle.toplink.mappings.CollectionMapping).
package oracle.toplink.mappings;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.toplink.internal.indirection.TransparentIndirectionPolicy;
import oracle.toplink.internal.queryframework.ContainerPolicy;

/**
 * Maps an attribute holding a collection of referenced objects, with its
 * container and ordering.
 */
public abstract class CollectionMapping extends ForeignReferenceMapping
{
	protected final ContainerPolicy containerPolicy = new ContainerPolicy();
	/** query key name -> "ascending" or "descending" */
	private final Map orderings = new LinkedHashMap();

	public ContainerPolicy getContainerPolicy()
	{
		return this.containerPolicy;
	}

	public void useCollectionClassName(String className)
	{
		this.containerPolicy.useCollectionClassName(className);
	}

	public void useMapClassName(String className, String keyMethodName)
	{
		this.containerPolicy.useMapClassName(className, keyMethodName);
	}

	public void useTransparentCollection()
	{
		this.indirectionPolicy = new TransparentIndirectionPolicy();
	}

	public void addAscendingOrdering(String queryKeyName)
	{
		this.orderings.put(queryKeyName, "ascending");
	}

	public void addDescendingOrdering(String queryKeyName)
	{
		this.orderings.put(queryKeyName, "descending");
	}

	public Map getOrderings()
	{
		return this.orderings;
	}
}
