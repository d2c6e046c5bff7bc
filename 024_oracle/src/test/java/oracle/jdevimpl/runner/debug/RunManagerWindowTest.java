/*
 * Tests two remote debugging dialogs through the UI. In listen mode, a JPDA listener started by
 * Debug is stopped from the Run Manager's row menu, and the test waits until the port can be bound
 * again and the row is gone from every tree in the main window. In attach mode, the Attach to JPDA
 * dialog's OK is enabled with a port typed and disabled again once the field is cleared by
 * keystrokes. remoteDebugging drives the same Project Properties steps as ListenForJpdaWindowTest
 * and visits the Remote page only for listen.
 */
package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class RunManagerWindowTest
{
  /**
   * Debug with Listen for JPDA chosen: the listener's row in View > Run Manager, right-clicked, Stop Listening: the
   * row goes and the port is free.
   */
  @Test
  void stopListeningInTheRunManagerFreesThePort(@TempDir File dir) throws Exception
  {
    // main is empty because no JVM ever connects in this test.
    remoteDebugging(UserProject.open(dir, "Unheard", "src/Unheard.java",
      "public class Unheard\n{\n  public static void main(String[] args)\n  {\n  }\n}\n"), true);
    menu("Debug", "Debug Unheard.jpr");
    Window listen = dialog("Listen for JPDA");
    int port = ListenForJpdaWindowTest.freePort();
    type(field(listen, "Port"), Integer.toString(port));
    press(listen, "OK");
    closed(listen);
    waitFor(() -> ListenForJpdaWindowTest.listening(port), "the debugger to listen on " + port);
    menu("View", "Run Manager");
    // The row is found by its exact label, so the port and the blank Timeout and Local address
    // must match the Run Manager's text.
    String row = "JPDA Listener (Port=" + port + " Timeout= Local address=)";
    popupMenu(rightClick(row), "Stop Listening");
    waitFor(() -> !ListenForJpdaWindowTest.listening(port), "the port to be free");
    // Returns false while any row of any JTree in the main window carries the listener's label,
    // and true once none does.
    waitFor(() -> {
      for (JTree tree : all(Ide.getMainWindow(), JTree.class))
        for (int r = 0; r < tree.getRowCount(); r++)
          if (row.equals(label(tree, tree.getPathForRow(r).getLastPathComponent())))
            return false;
      return true;
    }, "the listener's row to go");
  }

  /** Debug with remote debugging (Attach to JPDA): its dialog keeps OK disabled while the Port it needs is blank. */
  @Test
  void attachToJpdaWithABlankPortKeepsOkDisabled(@TempDir File dir) throws Exception
  {
    remoteDebugging(UserProject.open(dir, "Portless", "src/Portless.java",
      "public class Portless\n{\n  public static void main(String[] args)\n  {\n  }\n}\n"), false);
    menu("Debug", "Debug Portless.jpr");
    Window attach = dialog("Attach to JPDA");
    try
    {
      JTextComponent port = field(attach, "Port");
      // Any non-blank port enables OK. "4" is just a single digit.
      type(port, "4");
      assertTrue(okEnabled(attach));
      // Select-all and backspace clear the field through key events sent on the event thread, as a
      // user would clear it.
      onEdt(() -> {
        key(port, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
        key(port, KeyEvent.VK_BACK_SPACE, 0);
        return null;
      });
      idle();
      // The message shows what the field still held if OK stayed enabled.
      assertFalse(okEnabled(attach), "OK with the port " + onEdt(port::getText));
      press(attach, "Cancel");
      closed(attach);
    }
    finally
    {
      // Only a dialog still showing is disposed, for example when an assertion failed before
      // Cancel was pressed.
      onEdt(() -> { if (attach.isShowing()) attach.dispose(); return null; });
    }
  }

  /** Sets the project's run configuration to remote debugging, listening for JPDA when listen. */
  private static void remoteDebugging(UserProject project, boolean listen) throws Exception
  {
    // The project is selected first so the Run menu's configuration commands act on it.
    project.select();
    menu("Run", "Choose Active Run Configuration", "Manage Run Configurations...");
    Window properties = dialog("Project Properties");
    press(properties, "Edit...");
    Window edit = dialog("Edit Run Configuration");
    select(edit, "Launch Settings");
    press(edit, "Remote Debugging and Profiling");
    // Without listen the Remote page is left as it is, and Debug then opens Attach to JPDA.
    if (listen)
    {
      select(edit, "Tool Settings", "Debugger", "Remote");
      press(edit, "Listen for JPDA");
    }
    press(edit, "OK");
    closed(edit);
    press(properties, "OK");
    closed(properties);
  }

  private static boolean okEnabled(Window dialog) throws Exception
  {
    // The first showing button labelled OK decides the result, and false is returned when there is
    // none.
    return onEdt(() -> {
      for (AbstractButton b : all(dialog, AbstractButton.class))
        if (b.isShowing() && "OK".equals(b.getText()))
          return b.isEnabled();
      return false;
    });
  }
}
