// Stand-in for the business-components runtime's transaction interface oracle.jbo.Transaction.
package oracle.jbo;

public interface Transaction {
  void commit();
  void rollback();
  boolean isDirty();
}
