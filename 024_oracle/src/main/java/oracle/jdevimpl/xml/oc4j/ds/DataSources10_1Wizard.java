/*
 * A DataSourcesWizard that changes only its gallery appearance: a SQL node icon and short and long
 * labels from gallery bundle entries.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.cm.dt.ConnectionArb;

public class DataSources10_1Wizard extends DataSourcesWizard
{
  public Icon getIcon()
  {
    return ConnectionArb.getIcon(ConnectionArb.SQLNODE_GIF);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(68);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(69);
  }
}
