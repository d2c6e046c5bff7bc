package oracle.jdevimpl.webapp.editor;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlView;

/**
 * An editor that is a GUI of an XML view: drop extensions are registered for this class and its
 * subclasses (the page editors' Editor); WebAppGuiFactory makes one for a page's layout editor usage.
 */
public class XmlGuiEditor extends XmlGui
{
  /** A GUI of no XML view yet. */
  protected XmlGuiEditor()
  {
    this(null);
  }

  protected XmlGuiEditor(XmlView view)
  {
    super(view);
  }

  /** The GUI of view for the page's layout editor (the factory passes true). */
  public XmlGuiEditor(XmlView view, boolean layoutEditor)
  {
    this(view);
  }

  /**
   * The traversal of the nodes the editor shows: its view's, null without a view.
   */
  public TreeTraversal getVisibleTreeTraversal()
  {
    return getView() == null ? null : getView().getTreeTraversal();
  }
}
