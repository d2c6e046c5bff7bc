package oracle.jdeveloper.cm.dt.browser.jdbc;

import oracle.javatools.db.Database;

/**
 * A browser node that reads its object through a database; the node factory hands it the
 * database when it makes the node.
 */
public interface DatabaseNode
{
    void init(Database db);
}
