package oracle.jdevimpl.webapp.editor;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import oracle.ide.controller.ContextMenu;
import oracle.jdevimpl.webapp.controller.Command;
import oracle.jdevimpl.webapp.controller.CommandContext;
import oracle.jdevimpl.webapp.controller.CommandController;
import oracle.jdevimpl.webapp.controller.CommandManager;
import oracle.jdevimpl.webapp.controller.MouseGesture;

/**
 * @hidden IdeCommandController redirects specific JSFE designer commands to JDeveloper facilities.
 */
public class IdeCommandController
  implements WebAppEditorExtension, CommandController
{
  /**
   * The controller is registered once per editor. handleCommand does its own filtering by command
   * id.
   */
  public void initExtension(WebAppEditor editor)
  {
    _mIdeEditor = editor;

    CommandManager commandManager =
      _mIdeEditor.getEditor().getController().getCommandManager();

    // Register our command controller into the JSFE editor command manager

    commandManager.registerController(null, null, this);
  }

  /**
   * Uses the editor stored at init rather than the argument.
   */
  public void releaseExtension(WebAppEditor editor)
  {
    CommandManager commandManager =
      _mIdeEditor.getEditor().getController().getCommandManager();

    // Unregister the command controller from the JSFE editor
    commandManager.unregisterController(this);
  }

  /**
   * Returns false in every case, even after showing the popup menu.
   */
  public boolean handleCommand(Command cmd, CommandContext context)
  {
    int id = cmd.getId();

    // command id 7 is the popup command
    if (id == 7 && !context.isBubbled())
    {
      // Handle the popup command in non-bubbling mode
      showContextMenu((MouseGesture)context.getInputData());
      return false;
    }

    // Ignore this command
    return false;
  }

  /**
   * Nothing is shown when the editor has no context menu.
   */
  protected void showContextMenu(MouseGesture mouseGesture)
  {
    ContextMenu contextMenu = _mIdeEditor.getContextMenu();

    if (contextMenu != null)
    {
      Point docPosition = mouseGesture.getPoint();

      // The gesture point is used unchanged as the view position. The event built from it is a
      // single-click MOUSE_RELEASED with the popup-trigger flag set and carries the gesture's
      // modifiers.
      Point viewPosition = docPosition;
      // Create a fake mouse event for use in the handler setup
     final MouseEvent menuEvent =
        new MouseEvent(_mIdeEditor.getEditor().getGUI(), MouseEvent.MOUSE_RELEASED,
                             System.currentTimeMillis(), mouseGesture.getModifiers(),
                             viewPosition.x, viewPosition.y,
                             1, true);

      // Show the menu later on the event dispatch thread
      SwingUtilities.invokeLater(new Runnable()
        {
          // Runs on the event dispatch thread after handleCommand has returned. The menu context
          // is built from the synthesized event.
          public void run()
          {
            contextMenu.show(_mIdeEditor.getContext(menuEvent));
          }
        });
    }
  }
  
  /**
   * Lets subclasses reach the editor captured in initExtension.
   */
  final protected WebAppEditor getIdeEditor()
  {
    return _mIdeEditor;
  }

  protected WebAppEditor _mIdeEditor;
}
