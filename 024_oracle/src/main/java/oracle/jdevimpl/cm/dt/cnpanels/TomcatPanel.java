package oracle.jdevimpl.cm.dt.cnpanels;

import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The connection editor's page of a local Tomcat connection: Tomcat's webapps directory, where the copy deployer puts web archives
 * (descriptor property Tomcat_webapps_dir).
 */
public final class TomcatPanel extends DirectoryPropertyPanel
{
    public TomcatPanel()
    {
        super(ConnectionArb.TP_TOMCAT_TITLE, "Tomcat_webapps_dir");
    }
}
