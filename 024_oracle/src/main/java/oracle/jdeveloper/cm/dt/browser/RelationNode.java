package oracle.jdeveloper.cm.dt.browser;

import oracle.javatools.db.Relation;

/**
 * A browser node that stands for a relation (table or view) of a database.
 */
public interface RelationNode
{
  Relation getRelation();
}
