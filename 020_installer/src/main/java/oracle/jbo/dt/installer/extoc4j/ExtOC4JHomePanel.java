/*
 * Sets up an installer home panel for standalone OC4J, giving the superclass a title and a jar
 * path, then setting the label and target-home texts.
 */
package oracle.jbo.dt.installer.extoc4j;

import oracle.jbo.dt.installer.InstallerHomePanel;
import oracle.jbo.dt.installer.Res;

public class ExtOC4JHomePanel
  extends InstallerHomePanel
{

  public ExtOC4JHomePanel()
  {
    super(Res.getString(Res.STANDALONE_OC4J), "/j2ee/home/oc4j.jar");
    setLabelText(Res.getString(Res.OC4J_HOME_SEL));
    setTargetHome(Res.getString(Res.AN) + " " + Res.getString(Res.EXT_OC4J_ROOT));
    setJdevHome(true);
  }
}
