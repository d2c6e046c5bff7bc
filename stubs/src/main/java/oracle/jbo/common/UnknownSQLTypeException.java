// Stands in for the business-components runtime's exception for an unknown SQL type name (oracle.jbo.common.UnknownSQLTypeException).
package oracle.jbo.common;

public class UnknownSQLTypeException extends RuntimeException
{
  public UnknownSQLTypeException(String sqlType)
  {
    super("Unknown SQL type: " + sqlType);
  }
}
