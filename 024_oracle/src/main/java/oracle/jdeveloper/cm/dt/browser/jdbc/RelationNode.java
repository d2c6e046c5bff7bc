/*
 * Base node for relational schema objects: the relation name is the object name, the relation is
 * the schema object cast to Relation, and the index list is empty unless a subclass overrides it.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.net.URL;

import oracle.javatools.db.Index;
import oracle.javatools.db.Relation;

abstract public class RelationNode extends OCBBaseNode implements
        oracle.jdeveloper.cm.dt.browser.RelationNode {
    protected static final Index[] EMPTY_INDEX_LIST = new Index[0];

    protected RelationNode() {
    }

    protected RelationNode(URL url) {
        super(url);
    }

    public String getRelationName() {
        return getObjectName();
    }

    public Relation getRelation() {
        return (Relation)getSchemaObject();
    }

    public Index[] getIndicies() {
        return EMPTY_INDEX_LIST;
    }
}
