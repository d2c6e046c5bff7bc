// Stand-in for the IDE's database-model metadata builder (oracle.javatools.db): builds an object of one type from a database's metadata.
package oracle.javatools.db;

public class DMDBuilder
{
}
