// Stand-in for the business-components runtime's row iterator oracle.jbo.RowIterator.
package oracle.jbo;

public interface RowIterator {
}
