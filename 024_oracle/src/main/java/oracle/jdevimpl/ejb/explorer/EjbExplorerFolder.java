/*
 * Folder node for the EJB explorer whose short label, long label and icon are fixed at
 * construction and returned unchanged, with child handling inherited from ObservableFolder.
 */
package oracle.jdevimpl.ejb.explorer;

import javax.swing.Icon;

import oracle.ide.model.ObservableFolder;
import oracle.ide.model.Subject;

public class EjbExplorerFolder
  extends ObservableFolder
  implements Subject
{
  private String _shortLabel;
  private String _longLabel;
  private Icon _icon;

  public EjbExplorerFolder(String shortLabel,
                           String longLabel,
                           Icon icon)
  {
    _shortLabel = shortLabel;
    _longLabel = longLabel;
    _icon = icon;
  }

  public String getShortLabel()
  {
    return _shortLabel;
  }

  public String getLongLabel()
  {
    return _longLabel;
  }

  public Icon getIcon()
  {
    return _icon;
  }

}
