package oracle.jdevimpl.webapp;

import oracle.ide.panels.DefaultTraversablePanel;

/**
 * The web editors' settings page, which the HTML add-in registers by name. EditorOptions holds
 * no option of its own, so the page has nothing to show or store.
 */
public class EditorOptionsPanel extends DefaultTraversablePanel
{
  public EditorOptionsPanel()
  {
    super();
  }
}
