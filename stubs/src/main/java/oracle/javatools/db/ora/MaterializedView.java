// Stand-in for the IDE's database model of an Oracle materialized view (oracle.javatools.db.ora): a relation whose rows a query fills.
package oracle.javatools.db.ora;

import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;

public class MaterializedView extends Relation
{
    public MaterializedView(Schema schema, String name)
    {
        super("MATERIALIZED VIEW", schema, name);
    }
}
