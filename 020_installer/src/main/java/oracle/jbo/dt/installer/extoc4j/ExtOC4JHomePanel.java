package oracle.jbo.dt.installer.extoc4j;

import oracle.jbo.dt.installer.InstallerHomePanel;
import oracle.jbo.dt.installer.Res;

public class ExtOC4JHomePanel
  extends InstallerHomePanel
{

  public ExtOC4JHomePanel()
  {
    // Passes the same oc4j.jar path as IASHomePanel; edit both together.
    super(Res.getString(25), "/j2ee/home/oc4j.jar");
    setLabelText(Res.getString(27));
    setTargetHome(Res.getString(19) + " " + Res.getString(28));
    setJdevHome(true);
  }
}
