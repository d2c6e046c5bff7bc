/*
 * Shows a PL/SQL body node whose short label is the inherited label formatted with BODY_FORMAT.
 */
package oracle.jdeveloper.cm.dt.browser.jdbc;

import oracle.jdeveloper.cm.dt.ConnectionArb;

public class PlSqlBody extends PlSqlBaseNode {
    public PlSqlBody() {
    }

    public String getShortLabel() {
        return ConnectionArb.format(ConnectionArb.BODY_FORMAT, super.getShortLabel());
    }

}
