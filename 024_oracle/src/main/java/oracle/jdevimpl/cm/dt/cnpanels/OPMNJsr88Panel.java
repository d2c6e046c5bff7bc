/*
 * Supplies the OPMN settings for a JSR88Panel page: defaults of localhost, port 6003 and instance
 * home, localized labels, and the builders for deployer and RMI URLs. Group deployment is reported
 * as available, so the deployer URL changes scheme with isGroupDeploymentConnection.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;

public class OPMNJsr88Panel extends JSR88Panel {

    public OPMNJsr88Panel() {
        super();
        setHelpID("f1_depappsvroas1013connect_html");
    }
    protected String getDefaultHost( )				{ return "localhost"; }
    protected int    getDefaultPort( )				{ return 6003; }
    protected String getDefaultPath( )				{ return "home"; }

    protected String getHintLabel( )				{ return ConnectionArb.getString(ConnectionArb.OPMN_HINT_LABEL); }
    protected String getPortLabel( )				{ return ConnectionArb.getString(ConnectionArb.OPMN_PORT_LABEL); }
    protected String getPathLabel( )				{ return ConnectionArb.getString(ConnectionArb.OPMN_INSTANCE_LABEL); }
    protected boolean isGroupDeploymentAvailable( )			{ return true; }

    protected String getDeployerURL( final String host, final int port, final String path) {

	FastStringBuffer buf = new FastStringBuffer( );

	if (isGroupDeploymentConnection( )) {
	    buf.append("deployer:cluster:opmn://");
	}
	else {
	    buf.append("deployer:oc4j:opmn://");
	}

	buf.append(host).append(':').append(Integer.toString(port));
	// An empty path drops the slash as well, ending the URL at the port.
	if (ModelUtil.hasLength(path)) {
	    buf.append('/').append(path);
	}

	return buf.toString( );
    }

    protected String getURLforRMI( final String host, final int port, final String path) {
        FastStringBuffer buf = new FastStringBuffer( );

        buf.append("opmn:ormi://").append(host).append(':').append(Integer.toString(port)).append(':').append(path);
        return buf.toString( );
    }

    protected void validatePath( final String path)

	throws TraversalException {

        // An instance name is required; when ModelUtil.hasLength rejects the path, the page
        // refuses to leave with the localized no-instance message.
        if (!ModelUtil.hasLength(path)) {
            throw new TraversalException(ConnectionArb.getString(ConnectionArb.OPMN_ERROR_NO_INSTANCE));
        }
    }
}
