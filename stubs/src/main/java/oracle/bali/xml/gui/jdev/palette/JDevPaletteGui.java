// Stand-in for the IDE's XML editor palette: the component palette of an XML view; which pages it shows is asked of canShowPageHook.
package oracle.bali.xml.gui.jdev.palette;

import oracle.bali.xml.model.XmlView;
import oracle.ide.palette.PalettePage;

public class JDevPaletteGui
  extends oracle.bali.xml.gui.XmlGui // a GUI of its view, as the editors find it by usage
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

  // the palette shows the pages of the view's grammars again (after an editor adds a grammar)
  /** The host shows no component palette of its own, so there are no pages to show again. */
  public void showPalettePages()
  {
  }

  // the palette pages of the view's grammars. The stand-in palette adds no page by grammar, so
  // ensurePalettePagesAdded adds none; the hooks answer as for a GUI that filters nothing.
  /** Adds the pages of the grammars the GUI accepts to palette: none in this stand-in. */
  protected void ensurePalettePagesAdded(oracle.ide.palette.Palette palette,
                                         oracle.bali.xml.grammar.resolver.GrammarResolver grammarResolver)
  {
  }

  /** Whether grammar's palette page is shown: all are. */
  protected boolean acceptGrammar(oracle.bali.xml.grammar.Grammar grammar)
  {
    return true;
  }

  /** The node types a grammar's page is for: none named. */
  protected String getNodeTypes(oracle.bali.xml.grammar.Grammar grammar)
  {
    return "";
  }

  /** The node type of the document (its class name), "" without one. */
  protected String getNodeType(oracle.bali.xml.addin.XMLSourceNode node)
  {
    return node == null ? "" : node.getClass().getName();
  }

  /** The view's context when it is the IDE's XML context, else null. */
  public oracle.bali.xml.gui.jdev.JDevXmlContext getJDevXmlContext()
  {
    return _view != null && _view.getContext() instanceof oracle.bali.xml.gui.jdev.JDevXmlContext
      ? (oracle.bali.xml.gui.jdev.JDevXmlContext) _view.getContext() : null;
  }

  /** The view's context when it is a GUI context, else null. */
  public oracle.bali.xml.gui.GuiXmlContext getGuiContext()
  {
    return _view != null && _view.getContext() instanceof oracle.bali.xml.gui.GuiXmlContext
      ? (oracle.bali.xml.gui.GuiXmlContext) _view.getContext() : null;
  }
}
