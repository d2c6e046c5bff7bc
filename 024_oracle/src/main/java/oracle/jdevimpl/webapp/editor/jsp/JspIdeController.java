/*
 * Maps a double click with the first mouse button to a go-to-source command and handles that
 * command itself. initExtension maps the gesture and registers this object as a controller for all
 * commands. handleCommand accepts only that command, and only for foreign content. It then queues
 * navigation to the content's start location on the Swing event thread.
 */
package oracle.jdevimpl.webapp.editor.jsp;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import oracle.ide.ceditor.OffsetNavigationPoint;
import oracle.ide.navigation.NavigationManager;
import oracle.jdevimpl.webapp.controller.Command;
import oracle.jdevimpl.webapp.controller.CommandContext;
import oracle.jdevimpl.webapp.controller.CommandController;
import oracle.jdevimpl.webapp.controller.CommandFactory;
import oracle.jdevimpl.webapp.controller.CommandManager;
import oracle.jdevimpl.webapp.controller.MouseGesture;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.WebAppEditorExtension;
import oracle.jdevimpl.webapp.model.content.Location;
import oracle.jdevimpl.webapp.model.content.dom.OContent;

public class JspIdeController implements WebAppEditorExtension, CommandController {
    /**
     * Looked up once when the class loads; its id is kept below so commands are matched by
     * comparing ints.
     */
    public static final Command GOTO_SOURCE_CMD =
        CommandFactory.GetCommand("editor.jsp.ide.GotToSource");

    public static final int GOTO_SOURCE_CMD_ID = GOTO_SOURCE_CMD.getId();

    protected WebAppEditor _mIdeEditor;

    public JspIdeController() {
        super();
    }

    public void initExtension(WebAppEditor editor) {
        this._mIdeEditor = editor;
        CommandManager commandManager =
            _mIdeEditor.getEditor().getController().getCommandManager();
        // double click with the first mouse button
        commandManager.mapCommand(GOTO_SOURCE_CMD, null, null, 
                MouseGesture.getMouseGesture(MouseEvent.MOUSE_CLICKED,
                        InputEvent.BUTTON1_MASK,
                        2));
        // Registered without filters, so canDoCommand must reject every command except
        // go-to-source.
        commandManager.registerController(null, null, this);
    }

    public void releaseExtension(WebAppEditor editor) {
        CommandManager commandManager =
            _mIdeEditor.getEditor().getController().getCommandManager();
        commandManager.unregisterController(this);
    }

    private boolean canDoCommand(Command cmd, CommandContext context) {
        int id = cmd.getId();
        if (id == GOTO_SOURCE_CMD_ID) {
            return canGoToSource(context);
        }
        return false;
    }

    public boolean handleCommand(Command cmd, CommandContext context) {
        // Commands this controller cannot perform return false, so it does not consume them.
        if (!canDoCommand(cmd, context)) {
            return false;
        }
        int id = cmd.getId();
        if (id == GOTO_SOURCE_CMD_ID) {
            goToSource(context);
            return true;
        }
        return true;
    }

    protected boolean canGoToSource(CommandContext context) {
        // Only foreign content qualifies; a double click on any other content is left unhandled
        // here.
        if (context.getContent().isForeignContent()) {
            return true;
        }
        return false;
    }

    protected void goToSource(CommandContext context) {
        OContent content = context.getContent();
        Location loc = content.getStartLocation();
        // Without a start location nothing is queued.
        if (loc != null) {
            final int end = loc.getEndOffset();
            final int start = loc.getStartOffset();
            Runnable r =
                new Runnable() {
                public void run() {
                    NavigationManager mgr =
                        NavigationManager.getNavigationManager();
                    OffsetNavigationPoint point =
                        new OffsetNavigationPoint(_mIdeEditor.getContext(), start,
                                                  end - start);
                    try {
                        // Uses the navigation manager when one exists and otherwise navigates the
                        // point directly; any exception is printed and swallowed.
                        if (mgr != null) {
                            mgr.navigateTo(point);
                        } else {
                            point.navigate();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            };

            // Navigation is queued on the Swing event thread rather than run inside command
            // handling.
            SwingUtilities.invokeLater(r);
        }
    }
}
