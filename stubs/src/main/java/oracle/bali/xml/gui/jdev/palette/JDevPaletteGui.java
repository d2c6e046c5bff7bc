// Stand-in for the IDE's XML editor palette: the component palette of an XML view; which pages it shows is asked of canShowPageHook.
package oracle.bali.xml.gui.jdev.palette;

import oracle.bali.xml.model.XmlView;
import oracle.ide.palette.PalettePage;

public class JDevPaletteGui
{
  private final XmlView _view;

  public JDevPaletteGui(XmlView view)
  {
    _view = view;
  }

  public XmlView getView()
  {
    return _view;
  }

  /** Whether page is shown for the view (asked of canShowPageHook). */
  public boolean canShowPage(PalettePage page)
  {
    return canShowPageHook(page);
  }

  protected boolean canShowPageHook(PalettePage page)
  {
    return true;
  }
}
