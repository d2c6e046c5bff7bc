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
}
