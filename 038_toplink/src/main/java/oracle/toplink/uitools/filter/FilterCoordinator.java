package oracle.toplink.uitools.filter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The FilterCoordinator coordinates the filtering of a collection. A
 * Filterable object is a consumer of the results of a FilterCoordinator
 * object: it is handed each new collection that has been filtered.
 * 
 * @see Filterable
 */
public class FilterCoordinator {
    /** The consumer notified of newly filtered collections. */
    private Filterable filterable;
    
    /** 
     * A comparator used to sort the filteredCollection. If the comparator is 
     * null, no sorting will be done. The default value is null.
     */
    private Comparator comparator;
    
    /**
     * The master list of filters that will be applied. A structure
     * with fast iteration/forward time and constant add/remove time is
     * preferred.
     * 
     * The default values is a Vector of size 10, which is most likely not the 
     * optimal size.
     */
    private Vector filters;
    
    /** 
     * The collection of data that needs to be filtered. If not set, it will
     * default to an empty collection.
     */
    private Collection originalCollection;
    
    /** 
     * The filtered collection. If not set when needed, it will assume the value
     * of the originalCollection property value.
     */
    private Collection filteredCollection;
    
    /**
     * Used to determine whether or not the filters are applied automatically
     * when a) a filter changes its state, or b) when the original collection
     * changes. The default value is true.
     */
    private boolean applyFiltersAutomatically;
    
    /**
     * Used to determine whether or not to use the filtered collection as the 
     * original if the filtered collection is not null. If this property of the
     * the filtered collection is null, then the original collection is used.
     * The default value is false.
     */
    private boolean useFilteredCollection;
    
    /**
     * A string used by (or to filter other filters from the coordincator) to
     * filter on. The default value is null.
     */
    private String filterString;
    
    /**
     * initialize must run first: getFilters returns the field directly, and auto-apply defaults to
     * on.
     */
    public FilterCoordinator() {
        initialize();
    }
    
    public FilterCoordinator(Filterable filterable) {
        this();
        setFilterable(filterable);
    }
    
    /**
     * The filterable is set before the collection, so the automatic apply in setOriginalCollection
     * already notifies it.
     */
    public FilterCoordinator(Filterable filterable, Collection originalCollection) {
        this(filterable);
        setOriginalCollection(originalCollection);    
    }
    
    /**
     * A filter equal to one already held is ignored.
     */
    public void addFilter(Filter filter) {
        if(!getFilters().contains(filter)) {
            getFilters().add(filter);
        }
    }
    
    /**
     * Example: original [1,2,3,4] with an even-only filter gives [2,4]. With useFilteredCollection
     * on, adding a "> 2" filter gives [4], and removing it does not bring back 2.
     * getFilteredCollection is never null here, so before the first apply it falls back to the
     * original.
     */
    public synchronized void applyFilters() {
        Collection coll;
        if(!isUseFilteredCollection() || getFilteredCollection() == null) {
            coll = getOriginalCollection();
        } else {
            coll = getFilteredCollection();
        }
        
        // Always a new Vector, so a collection already handed to the Filterable is never changed
        // afterwards.
        Vector filteredCollection = new Vector(coll.size());
        if(getFilterCount() > 0) {
            Iterator iter = coll.iterator();
            while (iter.hasNext()) {
                Object o = iter.next();
                if(meetsCriteria(o)) {
                    filteredCollection.add(o);                    
                }
            }
        } else {
            filteredCollection.addAll(coll);
        }
        
        // Sorts only the result. The source order is untouched.
        if(getComparator() != null) {
            Collections.sort(filteredCollection, getComparator());
        }
        
        setFilteredCollection(filteredCollection);
    }
    
    /**
     * Filters call this when their state changes. It does nothing while auto-apply is off.
     */
    public void filterHasChanged() { 
        if(isApplyFiltersAutomatically()) {
            applyFilters();
        }
    }
    
    public Iterator filters() {
        return getFilters().iterator();
    }
    
    /**
     * Every filter receives the coordinator's string, which may be null.
     */
    protected void fireFilterStringChanged() {
        Iterator iter = filters();
        while (iter.hasNext()) {
            Filter f = (Filter)iter.next();
            f.setFilterString(getFilterString());
        }
    }

    public Comparator getComparator() {
        return comparator;
    }
    
    public Filterable getFilterable() {
        return filterable;
    }
    
    /**
     * Before the first apply this returns the original collection itself, not a copy.
     */
    public Collection getFilteredCollection() {
        if (filteredCollection == null) {
            filteredCollection = getOriginalCollection();
        }
        return filteredCollection;
    }
    
    /**
     * Answers how many filters are maintained.
     * 
     * @return int
     */
    public int getFilterCount() {
        return getFilters().size();
    }
    
    /**
     * @return List
     */
    protected List getFilters() {
        return filters;
    }
    
    /**
     * Returns the filterString String property.
     * 
     * @return java.lang.String
     */
    public String getFilterString() {
        return filterString;
    }
    
    /**
     * @return Colection
     */
    public Collection getOriginalCollection() {
        // An unset original reads as an immutable empty list.
        if (originalCollection == null) {
            originalCollection = Collections.EMPTY_LIST;
        }
        return originalCollection;
    }
    
    /**
     * Logical AND, stopping at the first rejection. With no filters every object passes.
     */
    public boolean meetsCriteria(Object object) {
        Iterator iter = getFilters().iterator();
        while (iter.hasNext()) {
            Filter f = (Filter)iter.next();
            if(!f.meetsCriteria(object)) return false;
        }
        return true;
    }
    
    public void originalCollectionHasChanged() {
        if(isApplyFiltersAutomatically()) {
            applyFilters();
        }
    }
    
    /**
     * An override must still create the filters Vector, or getFilterCount and addFilter fail.
     */
    protected void initialize() {
        filters = new Vector();
        setApplyFiltersAutomatically(true);
    }
    
    public boolean isApplyFiltersAutomatically() {
        return applyFiltersAutomatically;
    }
 
    public boolean isUseFilteredCollection() {
        return useFilteredCollection;
    }
    
    public void removeFilter(Filter filter) {
        getFilters().remove(filter);
    }

    /**
     * Turning this on does not reapply by itself.
     */
    public void setApplyFiltersAutomatically(boolean applyFiltersAutomatically) {
        this.applyFiltersAutomatically = applyFiltersAutomatically;
    }
    
    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    public void setFilterable(Filterable filterable) {
        this.filterable = filterable;
    }
    
    /**
     * A protected setter of the filteredCollection. After the new colleciton is 
     * set, the Filterable of this coordinator is notified.
     * 
     * @param filteredCollection java.util.Collection
     */
    protected void setFilteredCollection(Collection filteredCollection) {
        this.filteredCollection = filteredCollection;
        if(getFilterable() != null) {
            getFilterable().setFilteredCollection(filteredCollection);
        }
    }
    
    public void setFilterString(String filterString) {
        this.filterString = filterString;
        // The filters get the new string before applying, so the apply sees it.
        fireFilterStringChanged();
        if(isApplyFiltersAutomatically()) {
            applyFilters();
        }
    }
    
    /**
     * Sets the original collection of this filter coordinator.
     * 
     * @param objects java.lang.Object[]
     */
    public void setOriginalCollection(Object[] objects) {
        if (objects == null) {
            throw new NullPointerException("The original collection cannot be null");
        }
        // Arrays.asList is backed by the array, so later writes to the array show up but trigger
        // no reapply.
        setOriginalCollection(Arrays.asList(objects));
    }

    /**
    * Sets the original collection of this filter coordinator.
    * 
    * @param coll java.util.Collection
    */
    public void setOriginalCollection(Collection coll) {
        if(coll == null) {
            throw new NullPointerException("The original collection cannot be null");
        }
        // Stored by reference. Later changes to it need originalCollectionHasChanged to be
        // refiltered.
        this.originalCollection = coll;
        originalCollectionHasChanged();
    }
    
    public void setUseFilteredCollection(boolean useFilteredCollection) {
        // Takes effect only at the next apply.
        this.useFilteredCollection = useFilteredCollection;
    }
}
