package oracle.jdeveloper.offlinedb.browser;

import oracle.javatools.db.Index;
import oracle.javatools.db.Relation;

/**
 * The node of an offline table or view file: its relation (for the structure explorer) and the
 * relation's indexes.
 */
public abstract class RelationNode extends BaseSchemaObjectNode
  implements oracle.jdeveloper.cm.dt.browser.RelationNode
{
  /** The indexes of a relation that has none. */
  public static final Index[] EMPTY_INDEX_LIST = new Index[0];

  protected RelationNode(String objType, Class objClass)
  {
    super(objType, objClass);
  }

  public Relation getRelation()
  {
    return (Relation) getSchemaObject();
  }

  /** The relation's indexes; EMPTY_INDEX_LIST when it has none (a view). */
  public Index[] getIndicies()
  {
    return EMPTY_INDEX_LIST;
  }
}
