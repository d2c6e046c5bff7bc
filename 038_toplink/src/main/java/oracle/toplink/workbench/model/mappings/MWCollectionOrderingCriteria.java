/*
 * Holds the ordering settings of a collection mapping: whether ordering is used, the sort
 * direction, and the name of the query key sorted on. The key is kept only by name and is looked
 * up on the owner's reference descriptor on each getQueryKey call, so it yields null when there is
 * no reference descriptor. Each setter fires a property change carrying the old and new values,
 * and ascending starts true through initialize.
 */
package oracle.toplink.workbench.model.mappings;

import java.io.PrintWriter;

import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.desc.MWDescriptor;

public class MWCollectionOrderingCriteria
	extends MWModelObject {

    /**
     * Starts false, since initialize does not set it.
     */
    protected boolean useOrdering;
        public static final String USE_ORDERING_PROPERTY = "useOrdering";
     
    protected boolean ascending;
        public static final String ASCENDING_PROPERTY = "ascending";
    
    protected String queryKeyName;
        public static final String QUERY_KEY_NAME = "queryKeyName";

	private MWCollectionOrderingCriteria() {
		super();
	}

	public MWCollectionOrderingCriteria(MWCollectionMapping owner) {
		super(owner);	
	}
	
	public MWCollectionMapping getOwner() {
		return (MWCollectionMapping)getParent();	
	}

	public MWQueryKey getQueryKey() {
        MWDescriptor referenceDescriptor = this.getOwner().getReferenceDescriptor();    
        // Returns null when the owner has no reference descriptor; otherwise the result depends on
        // the descriptor finding a key with this name.
        return (referenceDescriptor != null ? referenceDescriptor.getQueryKeyNamed(this.getQueryKeyName()) : null);
	}
	
	public String getQueryKeyName() {
	    return queryKeyName;
	}
	
    protected void initialize() {
        super.initialize();
        this.setAscending(true);
    }
	
	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean newAscending) {
		boolean oldAcending = ascending;
		ascending = newAscending;
		firePropertyChange(ASCENDING_PROPERTY, oldAcending, ascending);
	}
		
	public void setOwner(MWCollectionMapping owner) {
	    this.setParent(owner);
	}
	
	public void setQueryKey(MWQueryKey queryKey) {
	    // A null key clears the stored name.
	    if(queryKey != null) {  
	        this.setQueryKeyName(queryKey.getName());
        } else {
            this.setQueryKeyName(null);
        }
	}
	
	public void setQueryKeyName(String newQueryKeyName) {
	    String oldQueryKeyName = queryKeyName;
	    queryKeyName = newQueryKeyName;
	    this.firePropertyChange(QUERY_KEY_NAME, oldQueryKeyName, queryKeyName);	    
	}
	
    public void setUseOrdering(boolean newUseOrdering) {
        boolean oldUseOrdering = this.useOrdering;
        this.useOrdering = newUseOrdering;
        this.firePropertyChange(USE_ORDERING_PROPERTY, oldUseOrdering, this.useOrdering);
    }
    
    protected void toString(PrintWriter pw) {
        // PrintWriter prints "null" when no name is set.
        pw.print(getQueryKeyName());
    }
	
    /**
     * Returns whether or not ordering is used
     */
    public boolean usesOrdering() {
        return this.useOrdering;
    }
}
