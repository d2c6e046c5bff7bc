/*
 * Explorer node for one EJB 3 relationship, backed by an Ejb3RelInfo whose name serves as both
 * short and long label. It shows the field icon, and its edit() does nothing.
 */
package oracle.jdevimpl.ejb.explorer;

import javax.swing.Icon;

import oracle.jdeveloper.ejb.Ejb3RelInfo;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.icons.JavaIcons;

public class RelExplorerElement
  extends EjbExplorerElement
{
  private Ejb3RelInfo _ejb3RelInfo;

  /**
   * Constructor
   */
  public RelExplorerElement(EjbEngine ejbEngine,
                            Ejb3RelInfo ejb3RelInfo)
  {
    super(ejbEngine);
    _ejb3RelInfo = ejb3RelInfo;
  }

  /**
   * Edit requests on a relationship node have no effect.
   */
  public void edit()
  {
  }
  public Object getData()
  {
    return _ejb3RelInfo;
  }
  public void setData(Object data)
  {
    // The cast throws ClassCastException for any non-null object that is not an Ejb3RelInfo.
    _ejb3RelInfo = (Ejb3RelInfo)data;
  }
  public Ejb3RelInfo getEjb3RelInfo()
  {
    return _ejb3RelInfo;
  }
  public void setEjb3RelInfo(Ejb3RelInfo ejb3RelInfo)
  {
    _ejb3RelInfo = ejb3RelInfo;
  }
  public String getShortLabel()
  {
    return _ejb3RelInfo.getName();
  }
  public String getLongLabel()
  {
    return _ejb3RelInfo.getName();
  }
  public Icon getIcon()
  {
    return JavaIcons.getIcon(JavaIcons.FIELD_ICON);
  }

}
