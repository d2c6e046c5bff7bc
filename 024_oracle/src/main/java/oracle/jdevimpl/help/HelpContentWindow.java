package oracle.jdevimpl.help;

import java.awt.Component;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockingParam;
import oracle.ide.net.URLFactory;
import oracle.ide.util.DefaultStructuredPropertyAccess;

/**
 * A dockable window showing a help topic in a help topic editor (when the help preferences say
 * to open topics in a window).
 */
public class HelpContentWindow
  extends oracle.ide.docking.DockableWindow
{
  private static int _count;

  private final HelpTopicEditor _editor;

  public HelpContentWindow(Context ctx)
  {
    super("HelpSystemAddin.HelpContentWindow" + (++_count));
    _editor = new HelpTopicEditor();
    _editor.setContext(ctx);
    _editor.setParent(this);
    _editor.open();
    DockStation.getDockStation().dock(this, new DockingParam());
    setVisible(true);
  }

  public HelpTopicEditor getHelpTopicEditor()
  {
    return _editor;
  }

  public Component getGUI()
  {
    return _editor.getGUI();
  }

  public String getTabName()
  {
    return HelpArb.getString(HelpArb.HELP_EDITOR_TAB);
  }

  public void close()
  {
    super.close();
    _editor.close();
  }

  /** Saves the page shown, so the window opens again at the next start. */
  public void saveLayout(DefaultStructuredPropertyAccess topNode)
  {
    URL url = _editor.getTopicDisplay().getCurrentURL();
    if (url == null)
      return;
    DefaultStructuredPropertyAccess node = new DefaultStructuredPropertyAccess("HelpWindow");
    node.setProperty("url", url.toString());
    topNode.appendChild(node);
  }

  /** Opens a window on the page a saved node names. */
  public static void loadLayout(DefaultStructuredPropertyAccess node)
  {
    String url = node.getProperty("url");
    if (url != null)
      new HelpContentWindow(Context.newIdeContext(new HelpTopicDocument(URLFactory.newURL(url))));
  }
}
