// Stand-in for the IDE's database-model function definition (oracle.javatools.db.sql): a SQL function a query may call, by name.
package oracle.javatools.db.sql;

public class FunctionDefinition
{
    private final String _name;

    public FunctionDefinition(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }
}
