/*
 * Adds the HTML formatting toolbar to an editor through its ToolbarItemsProvider. The toolbar
 * covers format, font, colour, link, basic style, list, indent and alignment item providers. When
 * the editor context's "Ref.Device.Class" boolean state is true, nothing is added.
 * releaseExtension only drops the stored editor reference.
 */
package oracle.jdevimpl.webapp.editor.html;

import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorExtension;
import oracle.jdevimpl.webapp.editor.ToolbarItemsProvider;
import oracle.jdevimpl.webapp.editor.html.toolbar.AlignToolbarItemProvider;
import oracle.jdevimpl.webapp.editor.html.toolbar.BasicStyleToolbarItemProvider;
import oracle.jdevimpl.webapp.editor.html.toolbar.ColorToolbarItemProvider;
import oracle.jdevimpl.webapp.editor.html.toolbar.FontToolbarItemProvider;
import oracle.jdevimpl.webapp.editor.html.toolbar.FormatToolbarItemProvider;
import oracle.jdevimpl.webapp.editor.html.toolbar.IndentToolbarItemProvider;
import oracle.jdevimpl.webapp.editor.html.toolbar.LinkToolbarItemProvider;
import oracle.jdevimpl.webapp.editor.html.toolbar.ListToolbarItemProvider;

public class HtmlToolbarExtension implements EditorExtension
{
  /**
   * Needed by setupToolbar, which reads the toolbar provider from it. It must therefore be
   * assigned before setupToolbar runs.
   */
  private Editor _editor;

  public void initExtension(Editor editor)
  {
    _editor = editor;

    if (!editor.getEditorContext().getBooleanState("Ref.Device.Class"))
    {
      setupToolbar();
    }
  }

  public void releaseExtension(Editor editor)
  {
    _editor = null;
  }

  private void setupToolbar()
  {
    // Each call creates new provider instances, one per initialised editor.
    ToolbarItemsProvider tb = _editor.getToolbarItemsProvider();

    tb.addToolbarItemProvider(new FormatToolbarItemProvider());
    tb.addToolbarItemProvider(new FontToolbarItemProvider());
    tb.addToolbarItemProvider(new ColorToolbarItemProvider());
    tb.addToolbarItemProvider(new LinkToolbarItemProvider());
    tb.addToolbarItemProvider(new BasicStyleToolbarItemProvider());
    tb.addToolbarItemProvider(new ListToolbarItemProvider());
    tb.addToolbarItemProvider(new IndentToolbarItemProvider());
    tb.addToolbarItemProvider(new AlignToolbarItemProvider());
  }
}
