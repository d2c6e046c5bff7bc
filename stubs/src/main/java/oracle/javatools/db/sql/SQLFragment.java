// Stand-in for the IDE's database-model query fragment (oracle.javatools.db.sql): a piece of a query that writes itself as SQL text.
package oracle.javatools.db.sql;

public interface SQLFragment
{
    String getSQLText();
}
