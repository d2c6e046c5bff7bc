// Stand-in for the IDE's code-insight view of a database (oracle.jdeveloper.cm.ds.db.insight): the object tree completion offers.
package oracle.jdeveloper.cm.ds.db.insight;

public interface InsightableDatabase
{
  /** The database's schemas and their objects, under one root item. */
  BaseInsightableItem buildInsightableObjectTree();

  /** Reads the children of item (the columns of a table, say); false when it has none. */
  boolean loadChildren(BaseInsightableItem item);

  oracle.javatools.db.Database getDatabase();

  void close();
}
