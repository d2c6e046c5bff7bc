package oracle.jdevimpl.webapp.editor.html;

import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.html.toolbar.ToolbarIdeController;

/**
 * A page editor of HTML pages: its tool bar's commands (bold, italic, lists ...) are handled by
 * its tool-bar controller, which the page editors' controller falls back on.
 */
public abstract class HtmlEditor extends WebAppEditor
{
  public abstract ToolbarIdeController getToolbarIdeController();
}
