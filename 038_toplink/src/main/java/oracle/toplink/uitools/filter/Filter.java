/*
 * Item test, plus coordinator and filter-string setters, used by FilterCoordinator.
 */
package oracle.toplink.uitools.filter;

public abstract interface Filter {
    public abstract boolean meetsCriteria(Object obj);
    public abstract void setCoordinator(FilterCoordinator newCoordinator);
    public abstract void setFilterString(String filterString);
}
