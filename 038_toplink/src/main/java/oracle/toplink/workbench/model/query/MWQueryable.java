package oracle.toplink.workbench.model.query;

import java.util.List;

import oracle.toplink.workbench.model.desc.MWMappingDescriptor;

/**
 * Something a query expression can name: a mapping (or query key) of a
 * descriptor, possibly leading on to the queryables of its reference
 * descriptor.
 */
public interface MWQueryable
{
	String getName();

	MWMappingDescriptor getParentDescriptor();

	/** Whether nothing can be reached through it. */
	boolean isLeaf();

	boolean allowsChildren();

	boolean allowsOuterJoin();

	boolean usesAnyOf();

	/** The queryables reachable through it. */
	List subQueryableElements();

	MWQueryable subQueryableElementAt(int index);
}
