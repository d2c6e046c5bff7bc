// Stand-in for the vendor JDBC driver's connection type: the connection of that driver (the one PostgreSQL hands out is not one).
package oracle.jdbc;

public interface OracleConnection extends java.sql.Connection
{
  /** Whether the metadata calls include synonyms. */
  void setIncludeSynonyms(boolean include);
}
