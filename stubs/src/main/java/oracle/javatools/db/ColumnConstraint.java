// Stand-in for the IDE's database-model column constraint (oracle.javatools.db): a constraint over some of its relation's columns.
package oracle.javatools.db;

public interface ColumnConstraint
{
    /** The relation's columns the constraint is over. */
    Column[] getColumns();
}
