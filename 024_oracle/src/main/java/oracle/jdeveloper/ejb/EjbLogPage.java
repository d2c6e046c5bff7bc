// A page of the log window the EJB generator and importer write to, with its own title and tooltip.
package oracle.jdeveloper.ejb;

import oracle.ide.layout.ViewId;
import oracle.ide.log.MessagePage;

final class EjbLogPage extends MessagePage
{
  private final String _toolTip;

  EjbLogPage(String id, String title, String toolTip)
  {
    super(new ViewId(id, title), null, true, false);
    _toolTip = toolTip;
  }

  public String getToolTip()
  {
    return _toolTip;
  }
}
