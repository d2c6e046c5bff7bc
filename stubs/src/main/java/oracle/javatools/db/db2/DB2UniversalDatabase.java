// Stand-in for the IDE's database-model vendor database type (oracle.javatools.db.db2): what DB2 databases have in common.
package oracle.javatools.db.db2;

public interface DB2UniversalDatabase
{
}
