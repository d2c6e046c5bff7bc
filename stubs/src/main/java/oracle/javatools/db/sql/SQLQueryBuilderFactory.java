// Stand-in for the IDE's database-model query builder factory (oracle.javatools.db.sql): makes the query object of a SELECT statement's text for a provider.
package oracle.javatools.db.sql;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;

public class SQLQueryBuilderFactory
{
    private SQLQueryBuilderFactory()
    {
    }

    /** A builder on the query of that text (see createQuery). */
    public static SQLQueryBuilder createBuilder(DBObjectProvider provider, Schema schema, String text) throws SQLQueryException
    {
        return new SQLQueryBuilder(provider, schema, createQuery(provider, schema, text));
    }

    /** A builder on that query. */
    public static SQLQueryBuilder createBuilder(DBObjectProvider provider, Schema schema, SQLQuery query) throws SQLQueryException
    {
        return createBuilder(provider, schema, query == null ? null : query.getSQLText());
    }

    /** The query of that text (a SELECT, or WITH ... SELECT); other text fails to parse. */
    public static SQLQuery createQuery(DBObjectProvider provider, Schema schema, String text) throws SQLParseException
    {
        String t = text == null ? "" : text.trim();
        if (!t.regionMatches(true, 0, "SELECT", 0, 6) && !t.regionMatches(true, 0, "WITH", 0, 4))
            throw new SQLParseException("Not a query: " + text);
        return new SQLQuery(t);
    }
}
