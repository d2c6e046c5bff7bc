// Stand-in for the IDE's database model of an Oracle materialized view log (oracle.javatools.db.ora): the change log kept on a master table.
package oracle.javatools.db.ora;

import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;

public class MaterializedViewLog extends SchemaObject
{
    public MaterializedViewLog(Schema schema, String name)
    {
        super("MATERIALIZED VIEW LOG", schema, name);
    }

    // the dictionary's properties of the object, as the database model reads them
    private String _master;
    private boolean _rowidLogged;
    private boolean _primaryKeyLogged;
    private boolean _columsFiltered;

    public String getMaster()
    {
        return _master;
    }

    public void setMaster(String value)
    {
        _master = value;
    }

    public boolean isRowidLogged()
    {
        return _rowidLogged;
    }

    public void setRowidLogged(boolean value)
    {
        _rowidLogged = value;
    }

    public boolean isPrimaryKeyLogged()
    {
        return _primaryKeyLogged;
    }

    public void setPrimaryKeyLogged(boolean value)
    {
        _primaryKeyLogged = value;
    }

    public boolean isColumsFiltered()
    {
        return _columsFiltered;
    }

    public void setColumsFiltered(boolean value)
    {
        _columsFiltered = value;
    }
}
