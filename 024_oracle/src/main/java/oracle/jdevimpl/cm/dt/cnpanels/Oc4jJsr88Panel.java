/*
 * Supplies the direct OC4J settings for a JSR88Panel page: defaults of localhost, port 23791 and
 * no path, localized labels, and the builders for RMI and deployer URLs. Group deployment is
 * reported as unavailable.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;

public class Oc4jJsr88Panel extends JSR88Panel
{
    public Oc4jJsr88Panel()
    {
        super();
        setHelpID("f1_depappsvrconnect_html");
    }
    protected String getDefaultHost( )				{ return "localhost"; }
    protected String getDefaultPath( )				{ return ""; }
    protected int    getDefaultPort( )				{ return 23791; }

    protected String getHintLabel( )				{ return ConnectionArb.getString(ConnectionArb.JSR88_HINT_LABEL); }
    protected String getPortLabel( )				{ return ConnectionArb.getString(ConnectionArb.JSR88_PORT_LABEL); }
    protected String getPathLabel( )				{ return ConnectionArb.getString(ConnectionArb.JSR88_PATH_LABEL); }
    protected boolean isGroupDeploymentAvailable( )			{ return false; }

    protected String getURLforRMI( final String host, final int port, final String path)
    {
        FastStringBuffer   buf = new FastStringBuffer( );

        buf.append("ormi://").append(host).append(':').append(Integer.toString(port)).append('/');
        if (ModelUtil.hasLength(path))
            buf.append(path);
        return buf.toString( );
    }

    protected String getDeployerURL( final String host, final int port, final String path)
    {
        FastStringBuffer    buf = new FastStringBuffer( );

        // Here the slash comes only with a path: deployer:oc4j:localhost:23791 without one,
        // deployer:oc4j:localhost:23791/x with path x.
        buf.append("deployer:oc4j:").append(host).append(':').append(Integer.toString(port));
        if (ModelUtil.hasLength(path))
            buf.append('/').append(path);
        return buf.toString( );
    }
}
