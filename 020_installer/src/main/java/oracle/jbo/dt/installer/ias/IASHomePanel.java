package oracle.jbo.dt.installer.ias;

import oracle.jbo.dt.installer.InstallerHomePanel;
import oracle.jbo.dt.installer.Res;

public class IASHomePanel
  extends InstallerHomePanel
{

  public IASHomePanel()
  {
    super(Res.getString(Res.IAS_903), "/j2ee/home/oc4j.jar");
    // Target home text reuses IAS_903, also passed to super above.
    setTargetHome(Res.getString(Res.AN) + " " + Res.getString(Res.IAS_903) + " " +
                  Res.getString(Res.HOME));
    setJdevHome(true);
  }
}
