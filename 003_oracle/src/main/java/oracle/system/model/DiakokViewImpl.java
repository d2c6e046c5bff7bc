/*
 * View object whose query hooks and row-count estimate pass straight through to ViewObjectImpl
 * unchanged. Its only additions are a typed getter and setter for the named where-clause parameter
 * "adat".
 */
package oracle.system.model;

import java.sql.ResultSet;

import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;

public class DiakokViewImpl extends ViewObjectImpl {
  /**Default constructor.
   */
  public DiakokViewImpl() {
  }

  protected void executeQueryForCollection(Object qc, Object[] params,
                                           int noUserParams) {
    super.executeQueryForCollection(qc, params, noUserParams);
  }

  protected boolean hasNextForCollection(Object qc) {
    return super.hasNextForCollection(qc);
  }

  protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet) {
    return super.createRowFromResultSet(qc, resultSet);
  }

  public long getEstimatedRowCount() {
    return super.getEstimatedRowCount();
  }

  /**Sets the "adat" bind variable.
   */
  public void setadat(String value) {
    // Stores the value under the name "adat" as a named where-clause parameter.
    setNamedWhereClauseParam("adat", value);
  }

  /**Gets the "adat" bind variable.
   */
  public String getadat() {
    // The stored parameter is cast to String, so a non-String value stored under that name
    // elsewhere throws ClassCastException.
    return (String)getNamedWhereClauseParam("adat");
  }
}
