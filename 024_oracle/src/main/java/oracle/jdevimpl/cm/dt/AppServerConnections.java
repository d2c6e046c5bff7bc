/*
 * Connections folder for application-server connections: it builds an Oc4jConnectionNode for each
 * connection URL and takes its label and icon from ConnectionArb.
 */
package oracle.jdevimpl.cm.dt;

import java.net.URL;

import javax.swing.Icon;

import oracle.jdeveloper.cm.dt.BaseConnections;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.Oc4jConnectionNode;

final class AppServerConnections extends BaseConnections {

  public ConnectionNode create(java.net.URL url) {
    return new Oc4jConnectionNode(url);
  }

  public String getShortLabel() {
    return ConnectionArb.getString(ConnectionArb.IASCONNECTIONS);
  }

  public Icon getIcon() {
    return ConnectionArb.getIcon(ConnectionArb.APPSERVER_CONNECTIONS_ICON);
  }

  /**
   * This key is what AppServerAddin uses to register the folder with ConnectionsProvider.
   */
  public String getConnectionClassName() {
    return "CLASS_APPSERVER";
  }
}
