/*
 * Receives each newly filtered collection from a FilterCoordinator.
 */
package oracle.toplink.uitools.filter;

import java.util.Collection;

public interface Filterable {
    public void setFilteredCollection(Collection collection);
}
