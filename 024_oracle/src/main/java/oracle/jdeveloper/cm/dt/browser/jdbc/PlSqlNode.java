package oracle.jdeveloper.cm.dt.browser.jdbc;

/**
 * A PL/SQL program unit in the connection browser: a procedure, a function, or the spec of a
 * package or type (whose body is a PlSqlBody).
 */
public class PlSqlNode extends PlSqlBaseNode {
    public PlSqlNode() {
    }
}
