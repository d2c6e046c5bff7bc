// Stands in for the vendor JDBC driver's prepared statement: a PreparedStatement that also takes NUMBER parameters.
package oracle.jdbc.driver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sql.NUMBER;

public interface OraclePreparedStatement extends PreparedStatement
{
  void setNUMBER(int parameterIndex, NUMBER x) throws SQLException;

  /** The statement of any driver seen as this type; a NUMBER is set as a BigDecimal. */
  static OraclePreparedStatement of(PreparedStatement statement)
  {
    return (OraclePreparedStatement) Proxy.newProxyInstance(
        OraclePreparedStatement.class.getClassLoader(),
        new Class[] { OraclePreparedStatement.class },
        (proxy, method, args) -> {
          if (method.getName().equals("setNUMBER")) {
            NUMBER n = (NUMBER) args[1];
            statement.setBigDecimal((Integer) args[0], n == null ? null : n.bigDecimalValue());
            return null;
          }
          try {
            return method.invoke(statement, args);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        });
  }
}
