package oracle.jdeveloper.cm.dt.browser.jdbc;

/**
 * A trigger in the connection browser: its definition, read from the database, is the node's text.
 */
public class TriggerNode extends PlSqlBaseNode {
    public TriggerNode() {
    }
}
