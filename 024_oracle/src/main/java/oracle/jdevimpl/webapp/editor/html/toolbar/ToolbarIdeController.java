package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.ide.controller.Controller;

/**
 * The controller of an HTML editor's tool-bar commands; the page editors' controller hands it the
 * commands it does not handle itself.
 */
public abstract class ToolbarIdeController implements Controller
{
}
