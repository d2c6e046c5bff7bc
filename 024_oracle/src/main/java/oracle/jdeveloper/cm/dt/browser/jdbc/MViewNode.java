/*
 * Browser node for a materialized view; getMView casts the schema object held by the base node.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.net.URL;

import oracle.javatools.db.ora.MaterializedView;

public class MViewNode extends OCBBaseNode {
    
    public MViewNode() {
        super ();
    }
    
    public MViewNode(URL url) {
        super (url);
    }
    
    public MaterializedView getMView() {
        return (MaterializedView) getSchemaObject();
    }
}
