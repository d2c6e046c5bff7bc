package oracle.jdeveloper.vcs.migrate;

import java.util.Map;

import javax.swing.Icon;

import oracle.jdeveloper.resource.VCSArb;
import oracle.jdevimpl.vcs.util.search.SearchSetupAdapter;

/**
 * List Checkouts Setup.
 */
public abstract class VCSListCheckoutsSetup extends SearchSetupAdapter {
  /**
   * Get Window Title.
   * 
   * @return String
   */
  public String getWindowTitle() {
    return VCSArb.getString(55);
  }

  /**
   * Get Window Icon.
   * 
   * @return Icon
   */
  public Icon getWindowIcon() {
    return VCSArb.getIcon(56);
  }

  /**
   * Get Status Busy.
   * @param args Map
   * @return String
   */
  public String getStatusBusy(Map args) {
    return VCSArb.getString(57);
  }
}
