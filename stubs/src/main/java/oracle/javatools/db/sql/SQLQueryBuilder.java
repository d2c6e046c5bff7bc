// Stand-in for the IDE's database-model query builder (oracle.javatools.db.sql): holds the query being built for a provider and schema.
package oracle.javatools.db.sql;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;

public class SQLQueryBuilder
{
    private final DBObjectProvider _provider;
    private final Schema _schema;
    private final SQLQuery _query;

    SQLQueryBuilder(DBObjectProvider provider, Schema schema, SQLQuery query)
    {
        _provider = provider;
        _schema = schema;
        _query = query;
    }

    public SQLQuery getSQLQuery()
    {
        return _query;
    }
}
