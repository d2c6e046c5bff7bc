package oracle.jdevimpl.cm.dt;

import java.net.URL;

import javax.swing.Icon;

import oracle.jdeveloper.cm.dt.BaseConnections;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.DatabaseConnectionNode;

/**
 * Connection category for databases. Each URL becomes a DatabaseConnectionNode, and the category
 * is keyed as "CLASS_DATABASE".
 */
final class DatabaseConnections extends BaseConnections {

  public ConnectionNode create(URL url) {
    return new DatabaseConnectionNode(url);
  }

  public String getShortLabel() {
    return ConnectionArb.getString(ConnectionArb.CONNECTIONS);
  }

  public Icon getIcon() {
    return ConnectionArb.getIcon(ConnectionArb.CONNECTIONS_ICON);
  }

  public String getConnectionClassName() {
    return "CLASS_DATABASE";
  }
}
