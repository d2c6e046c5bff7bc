// Stand-in for the IDE's database-model utilities (oracle.javatools.db): the base of the connection manager's DBUtil, which adds the type names and icons.
package oracle.javatools.db;

public class DBUtil
{
    protected DBUtil()
    {
    }
}
