// Stand-in for the IDE's database-model table (oracle.javatools.db): a table (or view) and its columns.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

public class Table extends Relation
{
    private final List _columns = new ArrayList();

    public Table(Schema schema, String name)
    {
        super("TABLE", schema, name);
    }

    public void addColumn(Column c)
    {
        _columns.add(c);
    }

    public Column[] getColumns()
    {
        return (Column[]) _columns.toArray(new Column[_columns.size()]);
    }

    public Column getColumn(String name)
    {
        for (int i = 0; i < _columns.size(); i++)
        {
            Column c = (Column) _columns.get(i);
            if (c.getName().equalsIgnoreCase(name))
                return c;
        }
        return null;
    }

    private final List _indexes = new ArrayList();

    public void addIndex(Index i)
    {
        _indexes.add(i);
        i.setTable(this);
    }

    public Index[] getIndexes()
    {
        return (Index[]) _indexes.toArray(new Index[_indexes.size()]);
    }

    private final List _primaryKey = new ArrayList();

    /** Adds the next column of the primary key. */
    public void addPrimaryKeyColumn(String column)
    {
        _primaryKey.add(column);
    }

    /** The primary key's columns in key order; none when the table has no primary key. */
    public String[] getPrimaryKeyColumns()
    {
        return (String[]) _primaryKey.toArray(new String[_primaryKey.size()]);
    }

    public Table(String name, Schema schema)
    {
        this(schema, name);
    }

    private final List _constraints = new ArrayList();

    public void addConstraint(Constraint c)
    {
        _constraints.add(c);
        c.setRelation(this);
    }

    public Constraint[] getConstraints()
    {
        return (Constraint[]) _constraints.toArray(new Constraint[_constraints.size()]);
    }

    public Index getIndex(String name)
    {
        for (int i = 0; i < _indexes.size(); i++)
        {
            Index index = (Index) _indexes.get(i);
            if (index.getName().equals(name))
                return index;
        }
        return null;
    }

    public void removeColumn(Column c)
    {
        _columns.remove(c);
    }

    public void removeConstraint(Constraint c)
    {
        _constraints.remove(c);
    }

    public void removeIndex(Index i)
    {
        _indexes.remove(i);
    }

    public Table()
    {
        this((Schema) null, (String) null);
    }

    /** The columns, constraints and indexes. */
    public DBObject[] getOwnedObjects()
    {
        java.util.List kids = new ArrayList(java.util.Arrays.asList(super.getOwnedObjects()));
        kids.addAll(_indexes);
        return (DBObject[]) kids.toArray(new DBObject[kids.size()]);
    }

    /** Replaces the columns (for reading a table back from its file). */
    public void setColumns(Column[] columns)
    {
        _columns.clear();
        for (int i = 0; columns != null && i < columns.length; i++)
        {
            _columns.add(columns[i]);
            columns[i].setRelation(this);
        }
    }

    public void setConstraints(Constraint[] constraints)
    {
        _constraints.clear();
        for (int i = 0; constraints != null && i < constraints.length; i++)
            addConstraint(constraints[i]);
    }

    public void setPrimaryKeyColumns(String[] columns)
    {
        _primaryKey.clear();
        if (columns != null)
            _primaryKey.addAll(java.util.Arrays.asList(columns));
    }

    /** As Relation's, with the primary key's columns too. */
    public DBObject copyTo(DBObject target)
    {
        Table copy = (Table) super.copyTo(target);
        copy.setPrimaryKeyColumns(getPrimaryKeyColumns());
        if (copy._indexes.isEmpty())
            for (int i = 0; i < _indexes.size(); i++)
            {
                Index index = (Index) _indexes.get(i);
                Index ix = new Index(index.getSchema(), index.getName(), index.isUnique());
                String[] names = index.getColumnNames();
                for (int j = 0; j < names.length; j++)
                    ix.addColumnName(names[j]);
                copy.addIndex(ix);
            }
        return copy;
    }

    /** Replaces the indexes (for reading a table back from its file). */
    public void setIndexes(Index[] indexes)
    {
        _indexes.clear();
        for (int i = 0; indexes != null && i < indexes.length; i++)
            addIndex(indexes[i]);
    }
}
