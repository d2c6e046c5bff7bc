/*
 * Runs on a background thread: it passes the panel's current tools to each scanner in turn and
 * gathers the results. It then posts work back to the Swing event thread to release the wait
 * cursor and either show an information message or hand the gathered tools to the panel.
 */
package oracle.jdevimpl.externaltools.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.controls.WaitCursor;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolScanner;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Runs the given tool scanners off the event thread and adds any tools
 * found to the panel.
 */
public final class ToolListPanel$1 implements Runnable
 {


  public void run()
  {
    final List tools = new ArrayList();
    try
    {
      Iterator i = scanners.iterator();
      while (i.hasNext())
      {
        ExternalToolScanner scanner =
          (ExternalToolScanner) i.next();
        // Each scanner is given the panel's current list of tools. Its results are appended in
        // scanner order, so tools from earlier scanners come first.
        ExternalTool[] scannerTools = scanner.findTools(panel.getTools());
        for (int j = 0; j < scannerTools.length; j++)
          tools.add(scannerTools[j]);
      }
    }
    catch (RuntimeException re)
    {
      // A failing scanner ends the loop. Tools already gathered from earlier scanners are still
      // offered by the code below.
      ExceptionDialog.showExceptionDialog(panel, re);
    }
    finally
    {
      // Releasing the cursor is posted in the finally block, so it happens whether scanning
      // finished or threw.
      SwingUtilities.invokeLater(new Runnable() {
                                   public void run() {
                                     wc.attach(null);
                                     wc.hide();
                                   }
                                 });
    }

    // An empty result, including a first scanner that threw, shows a message instead of opening
    // the tools dialog.
    if (tools.size() == 0)
    {
      SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              MessageDialog.information(panel,
                                        ExternalToolsArb.getString(ExternalToolsArb.NO_DEFAULT_TOOLS_MESSAGE),
                                        ExternalToolsArb.getString(ExternalToolsArb.NO_DEFAULT_TOOLS_TITLE),
                                        null);
            }
          });
    }
    else
    {
      SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              // The list is wrapped read-only before the event thread uses it.
              panel.runDefaultToolsDialog(Collections.unmodifiableList(tools));
            }
          });
    }
  }

  /**
   * The caller passes the panel, the scanners to run, and a wait cursor that is already shown.
   */
  public ToolListPanel$1(ToolListPanel toolListpanel1, List list, WaitCursor waitcursor) {
    this.wc = waitcursor;
    scanners = list;
    panel = toolListpanel1;
  }
  private final List scanners;
  private final WaitCursor wc;
  final ToolListPanel panel;
  

}
