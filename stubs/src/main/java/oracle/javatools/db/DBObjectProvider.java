// Stand-in for the IDE's database-model provider (oracle.javatools.db): a source of schema objects (a database) whose listeners hear of objects added and removed.
package oracle.javatools.db;

public interface DBObjectProvider
{
    void addProviderListener(DBObjectProviderListener listener);

    void removeProviderListener(DBObjectProviderListener listener);
}
