// Stand-in for the application server's schema repository API (oracle.ias.repository): no repository is installed here.
package oracle.ias.repository;

/**
 * There is no metadata repository on this machine, so every lookup fails and callers fall back to
 * their own settings (the SSO server to its DBConnURL/SSOSchemaName/SSOSchemaPwd init parameters).
 */
public class SchemaManager
{
    public SchemaManager()
    {
    }

    public String getDBConnect(String schema, int type) throws Exception
    {
        throw new Exception("No schema repository: no connect information for " + schema);
    }

    public String getDBPassword(String schema) throws Exception
    {
        throw new Exception("No schema repository: no password for " + schema);
    }
}
