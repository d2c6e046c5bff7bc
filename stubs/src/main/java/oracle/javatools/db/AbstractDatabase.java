// Stand-in for the IDE's database-model database base (oracle.javatools.db): a provider that is a live database reached through JDBC (see Database).
package oracle.javatools.db;

public abstract class AbstractDatabase extends AbstractDBObjectProvider
{
}
