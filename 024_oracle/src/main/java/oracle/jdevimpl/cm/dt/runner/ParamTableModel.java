/*
 * The constructor reads the procedure's columns from the JDBC metadata once, and getRowCount and
 * getParameter index the resulting list. The versions of an overloaded unit are told apart by
 * SPECIFIC_NAME and numbered in the order the result set first shows them.
 */
package oracle.jdevimpl.cm.dt.runner;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of a procedure to run, as the database's metadata lists them (the return value
 * first, if any). Of an overloaded unit (overload n > 0) the parameters of its n-th version are
 * taken.
 */
class ParamTableModel
{
    private final List _params = new ArrayList();

    ParamTableModel(Procedure proc) throws SQLException
    {
        DatabaseMetaData md = proc.getDatabase().getConnection().getMetaData();
        List versions = new ArrayList();
        // Under the JDBC contract the package is passed as the catalog, the owner as the schema
        // pattern and the name as the procedure pattern, and % takes every column.
        try (ResultSet rs = md.getProcedureColumns(proc.getPackage(), proc.getOwner(), proc.getName(), "%"))
        {
            while (rs.next())
            {
                String version = rs.getString("SPECIFIC_NAME");
                if (!versions.contains(version))
                    versions.add(version);
                // Overloads 0 and 1 both select the first version, and overload 3 selects the
                // third distinct SPECIFIC_NAME. Rows of other versions are skipped but still
                // counted.
                if (versions.indexOf(version) != Math.max(proc.getOverload(), 1) - 1)
                    continue;
                int kind = rs.getInt("COLUMN_TYPE");
                String type = rs.getString("TYPE_NAME");
                // The return column becomes a nameless OUT parameter, which Parameter treats as
                // the return value. Result columns are dropped, and any other kind becomes IN.
                if (kind == DatabaseMetaData.procedureColumnReturn)
                    _params.add(new Parameter(null, type, Mode.OUT));
                else if (kind != DatabaseMetaData.procedureColumnResult)
                    _params.add(new Parameter(rs.getString("COLUMN_NAME"), type,
                                              kind == DatabaseMetaData.procedureColumnOut ? Mode.OUT :
                                              kind == DatabaseMetaData.procedureColumnInOut ? Mode.IN_OUT : Mode.IN));
            }
        }
    }

    int getRowCount()
    {
        return _params.size();
    }

    Parameter getParameter(int row)
    {
        // A row outside 0 to getRowCount() - 1 makes the list throw IndexOutOfBoundsException.
        return (Parameter) _params.get(row);
    }
}
