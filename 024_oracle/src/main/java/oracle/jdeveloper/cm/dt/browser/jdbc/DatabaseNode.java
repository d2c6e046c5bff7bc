package oracle.jdeveloper.cm.dt.browser.jdbc;

import oracle.ide.model.Node;
import oracle.javatools.db.Database;

/**
 * A browser node that reads its object through a database; the node factory hands it the
 * database when it makes the node.
 */
public interface DatabaseNode
{
    void init(Database db);

    /** Whether the object is usable (a database that compiles its objects marks broken ones invalid). */
    boolean isValid();

    /** The object's type, e.g. TABLE. */
    String getObjectType();

    /** The node itself. */
    Node getNode();
}
