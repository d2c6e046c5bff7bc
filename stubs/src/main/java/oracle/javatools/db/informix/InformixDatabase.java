// Stand-in for the IDE's database-model vendor database type (oracle.javatools.db.informix): what Informix databases have in common.
package oracle.javatools.db.informix;

public interface InformixDatabase
{
}
