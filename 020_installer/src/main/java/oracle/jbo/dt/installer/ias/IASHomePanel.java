package oracle.jbo.dt.installer.ias;

import oracle.jbo.dt.installer.InstallerHomePanel;
import oracle.jbo.dt.installer.Res;

public class IASHomePanel
  extends InstallerHomePanel
{

  public IASHomePanel()
  {
    super(Res.getString(29), "/j2ee/home/oc4j.jar");
    // Target home text reuses resource 29, also passed to super above.
    setTargetHome(Res.getString(19) + " " + Res.getString(29) + " " +
                  Res.getString(21));
    setJdevHome(true);
  }
}
