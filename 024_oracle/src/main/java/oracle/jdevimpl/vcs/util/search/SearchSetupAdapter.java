package oracle.jdevimpl.vcs.util.search;

import java.util.Map;

import javax.swing.Icon;

import oracle.ide.docking.DockingParam;

/**
 * A search setup with plain answers a search overrides as it needs: the class name as the window
 * id, a "Name" column alone, no icon, no help topic, empty status texts, docking at the bottom.
 */
public abstract class SearchSetupAdapter implements SearchSetup
{
  public String getControlId()
  {
    return getClass().getName();
  }

  public String getWindowTitle()
  {
    return getControlId();
  }

  public Icon getWindowIcon()
  {
    return null;
  }

  public String getHelpTopic()
  {
    return null;
  }

  public DockingParam getDockingParam()
  {
    DockingParam param = new DockingParam();
    param.setPosition(javax.swing.SwingConstants.BOTTOM);
    return param;
  }

  public Object getPrimaryResultKey()
  {
    return "Name";
  }

  public Object[] getOptionalResultKeys()
  {
    return new Object[0];
  }

  public String getStatusBusy(Map args)
  {
    return "";
  }

  public String getStatusIdle(Map args)
  {
    return "";
  }
}
