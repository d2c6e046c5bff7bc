// Stand-in for the IDE's database-model PL/SQL object (oracle.javatools.db): a stored procedure, function, package or type held as its source.
package oracle.javatools.db;

public abstract class PlSql extends SourceObject
{
    protected PlSql(String type)
    {
        super(type);
    }

    /** The declarator that reads the object's declared parts from its source for that provider. */
    public oracle.javatools.db.plsql.PlSqlDeclarator getDeclarator(DBObjectProvider provider)
    {
        return new oracle.javatools.db.plsql.PlSqlDeclarator(provider);
    }
}
