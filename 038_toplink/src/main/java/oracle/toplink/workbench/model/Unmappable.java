/*
 * Declares unmap(), a single operation with no arguments and no result, for implementing types.
 */
package oracle.toplink.workbench.model;

public interface Unmappable {
 
    public void unmap();
}
