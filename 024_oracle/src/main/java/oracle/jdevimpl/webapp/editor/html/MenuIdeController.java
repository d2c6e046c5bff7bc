/*
 * Adds a preview item to context menus shown for HTML source nodes, and handles the preview
 * command by saving the node and opening its URL in a browser. One shared instance serves as both
 * the menu listener and the controller. The first qualifying menu builds the item and registers
 * this controller on the preview action; later menus reuse that same static item.
 */
package oracle.jdevimpl.webapp.editor.html;

import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.model.Node;
import oracle.ide.webbrowser.BrowserRunner;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.webapp.editor.html.toolbar.ToolbarIdeCommands;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;

/**
 * Controller for preview menu items.
 */
public class MenuIdeController implements ContextMenuListener, Controller {

    /**
     * This item is created lazily by _buildMenu and shared by every popup that shows it.
     */
    private static JMenuItem _sPreviewMenu;

    private static final MenuIdeController _sController = new MenuIdeController();

    /**
     * The constructor is private so that getInstance hands out the one shared instance.
     */
    private MenuIdeController() {}

    public static MenuIdeController getInstance() {
        return _sController;
    }

    // ////////////////////////////////////////////////////////////////////////////////////
    // Controller methods
    // ////////////////////////////////////////////////////////////////////////////////////


    public boolean handleEvent(IdeAction action, Context context) {
        int cmdId = action.getCommandId();

        Node node = context.getNode();

        // Returns false for nodes that aren't HTML source, leaving the command unhandled.
        if (node == null || !(node instanceof HtmlSourceNode))
            return false;

        if (cmdId == ToolbarIdeCommands.PREVIEW_CMD_ID) {

            URL page = node.getURL();
            if (page != null) {
                // The node is saved before the browser opens so the page shows its current
                // content. A failure in saving or launching shows an error dialog built from the
                // exception's localized message.
                try {
                    // make sure it's saved...
                    node.save();

                    BrowserRunner.getBrowserRunner().runBrowserOnURLV2(page, null, null);
                } catch (Exception e) {
                    String errorMessage =
                        MessageFormat.format(HtmlArb.getString(HtmlArb.PREVIEW_ERROR_MESSAGE),
                                             e.getLocalizedMessage());
                    MessageDialog.error(Ide.getMainWindow(), errorMessage,
                                        HtmlArb.getString(HtmlArb.PREVIEW_ERROR_TITLE),
                                        null);
                }
            }
            // Returns true for the preview command even when the node has no URL and nothing
            // opens.
            return true;
        }
        return false;
    }

    public boolean update(IdeAction action, Context context) {
        return false;
    }

    // ////////////////////////////////////////////////////////////////////////////////////
    // ContextMenuListener methods
    // ////////////////////////////////////////////////////////////////////////////////////

    public void menuWillShow(ContextMenu popup) {
        Context context = popup.getContext();

        Node selectedNode = context.getNode();
        // Explorer windows get no preview item, even when an HTML source node is selected there.
        if (!(selectedNode instanceof HtmlSourceNode) || ((Object) context.getView()) instanceof ExplorerWindow)
            return;

        _buildMenu(popup, this);
        popup.add(_sPreviewMenu, JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
    }


    public void menuWillHide(ContextMenu popup) {
        // do nothing-nothing to do in this case
    }

    public boolean handleDefaultAction(Context context) {
        // no default action
        return false;
    }

    /**
     * The method is synchronized together with the null check so that the controller is added and
     * the item created only once, even if two menus show at the same time.
     */
    private static synchronized void _buildMenu(ContextMenu popup, Controller controller) {
        if (_sPreviewMenu == null) {

            ToolbarIdeCommands.previewAction.addController(controller);
            _sPreviewMenu =
                    popup.createMenuItem(ToolbarIdeCommands.previewAction, JDeveloperMenuConstants.WEIGHT_DESIGN_PREVIEW);
        }
    }
}
