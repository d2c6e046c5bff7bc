// Stand-in for the IDE's XML editor palette: the component palette of an XML view; which pages it shows is asked of canShowPageHook.
package oracle.bali.xml.gui.jdev.palette;

import oracle.bali.xml.model.XmlView;
import oracle.ide.palette.PalettePage;

public class JDevPaletteGui
  extends oracle.bali.xml.gui.XmlGui // S7-H6: a GUI of its view, as the editors find it by usage
{
  private final XmlView _view;

  public JDevPaletteGui(XmlView view)
  {
    super(view);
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

  // S7-H6: the palette shows the pages of the view's grammars again (after an editor adds a grammar)
  /** The host shows no component palette of its own, so there are no pages to show again. */
  public void showPalettePages()
  {
  }
}
