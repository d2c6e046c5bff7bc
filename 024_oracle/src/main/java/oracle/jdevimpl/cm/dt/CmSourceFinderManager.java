/*
 * Offers database connections as source-finder choices, listing the connection manager's names for
 * class "CLASS_DATABASE". It returns an empty array if that lookup throws anything. The chosen
 * name is wrapped in a new CmSourceFinder bound to that connection, and the radio label comes from
 * ConnectionArb.
 */
package oracle.jdevimpl.cm.dt;

import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.runner.SourceFinder;
import oracle.jdeveloper.runner.SourceFinderManager;

/**
 *  The CmSourceFinderManager provides a connection to the Connection Manager
 *  implementation of the SourceFinder facility.
 */
class CmSourceFinderManager implements SourceFinderManager {

  public String getRadioLabel() {
    return ConnectionArb.getString(ConnectionArb.CM_SOURCE_FINDER_MANAGER_RADIO_LABEL);
  }

  public String[] getSourceFinderNames() {
    try {
      return ConnectionManager.getInstance().getConnectionNamesForClass("CLASS_DATABASE");
    } catch (Exception e) {
      return new String[]{};
    }
  }

  public SourceFinder getSourceFinder(String name) {
    return new CmSourceFinder(name);
  }
}
