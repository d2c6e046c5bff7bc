/*
 * Browser node for a materialized view log; getMViewLog casts the schema object held by the base
 * node.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.net.URL;

import oracle.javatools.db.ora.MaterializedViewLog;

public class MViewLogNode extends OCBBaseNode {

    public MViewLogNode() {
        super ();
    }
    
    public MViewLogNode(URL url) {
        super (url);
    }
    
    public MaterializedViewLog getMViewLog() {
        return (MaterializedViewLog) getSchemaObject();
    }
}
