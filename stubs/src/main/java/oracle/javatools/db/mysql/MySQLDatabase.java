// Stand-in for the IDE's database-model vendor database type (oracle.javatools.db.mysql): what MySQL databases have in common.
package oracle.javatools.db.mysql;

public interface MySQLDatabase
{
}
