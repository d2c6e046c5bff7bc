/*
 * Connection node that uses the application-server connection icon and answers true from
 * isOpenThreaded; both constructors just defer to ConnectionNode.
 */
package oracle.jdeveloper.cm.dt;

import java.net.URL;

import javax.swing.Icon;

/**
 * OJSP/OC4J implementation of connection node.
 */
public class Oc4jConnectionNode extends ConnectionNode {

    public Oc4jConnectionNode(URL url) {
        super(url);
    }

    public Oc4jConnectionNode() {
        super();
    }

    //
    // <Node> overrides methods.
    //

    public Icon getIcon() {
        return ConnectionArb.getIcon(ConnectionArb.APPSERVER_CONNECTION_ICON);
    }

    /**
     * Answers true for every instance, whatever its URL.
     */
    protected boolean isOpenThreaded() {
        return true;
    }
}
