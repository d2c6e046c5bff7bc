/*
 * Builds a web project through the GUI alone: the Web Project wizard creates TicketKiosk under the
 * temporary folder, the servlet, filter and tag library wizards each add to package kiosk, and a
 * right-click on the tag library adds a tag handler. A hand-written Main is then opened and run.
 * The exit code, the four class files under classes/kiosk and the run log together show that the
 * wizards' sources compiled against the web libraries. Each dialog is awaited closed before the
 * next menu is used, so every wizard works on what the earlier ones left.
 */
package oracle.jdevimpl.wizard.project;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.text.JTextComponent;

import oracle.ide.runner.RunLogPage;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.runner.run.JRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A web project's servlet, filter and tag handler, each from its wizard, compile against the web libraries on Run of the project's main class. */
class WebProjectBuildWindowTest
{
  @TempDir
  File dir;

  @Test
  void servletFilterAndTagCompileOnRun() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    retype(project, "Project Name:", "TicketKiosk");
    retype(project, "Directory Name:", new File(dir, "TicketKiosk").getPath());
    press(project, "Finish");
    closed(project);

    menu("File", "New", "HTTP Servlet");
    Window servlet = dialog("Create HTTP Servlet");
    press(servlet, "Next >");
    retype(servlet, "Class:", "TicketServlet");
    retype(servlet, "Package:", "kiosk");
    JTextComponent pkg = field(servlet, "Package:");
    onEdt(() -> { key(pkg, KeyEvent.VK_ENTER, 0); return null; }); // the box takes what was typed
    press(servlet, "Finish");
    closed(servlet);

    menu("File", "New", "Servlet Filter");
    Window filter = dialog("Create Filter");
    press(filter, "Next >");
    retype(filter, "Filter Name (class):", "AuditFilter");
    retype(filter, "Package:", "kiosk");
    press(filter, "Finish");
    closed(filter);

    menu("File", "New", "JSP Tag Library");
    Window taglib = dialog("Create JSP Tag Library");
    press(taglib, "Next >");
    press(taglib, "Next >");
    retype(taglib, "Short Name:", "kiosk");
    press(taglib, "Finish");
    closed(taglib);
    // Short Name kiosk gave the library file kiosk.tld, whose node in the project tree carries Add
    // Tag... on its context menu.
    popupMenu(rightClick("Application1.jws", "TicketKiosk.jpr", "kiosk.tld"), "Add Tag...");
    Window tag = dialog("Create Tag Handler");
    press(tag, "Next >");
    retype(tag, "Tag Name:", "price");
    retype(tag, "Tag Handler Class:", "PriceTag");
    retype(tag, "Package:", "kiosk");
    press(tag, "Finish");
    closed(tag);

    // Main is written to disk outside the IDE, then opened through File > Open so it shows under
    // TicketKiosk.jpr and can be selected as the class to run.
    File main = new File(dir, "TicketKiosk/src/kiosk/Main.java");
    Files.writeString(main.toPath(), "package kiosk;\n\npublic class Main\n{\n  public static void main(String[] args)\n  {\n    System.out.println(\"kiosk open\");\n  }\n}\n");
    menu("File", "Open...");
    Window open = dialog("Open");
    retype(open, "File Name:", main.getPath());
    press(open, "Open");
    closed(open);

    select("Application1.jws", "TicketKiosk.jpr", "Main.java");
    // The last process is noted before Run, so the wait below ends only on a new process and not
    // on one left from an earlier run.
    JRunProcess before = JRunner.getInstance().getLastProcess();
    menu("Run", "Run");
    waitFor(() -> JRunner.getInstance().getLastProcess() != before, "the run");
    JRunProcess process = JRunner.getInstance().getLastProcess();
    // The run must exit with 0; if not, the process's error output becomes the failure message.
    assertEquals(0, process.waitForExit(60000), process.getErrors().toString());
    // Each of the four sources, three from wizards and Main, must leave a class file under
    // classes/kiosk.
    for (String compiled : new String[] { "TicketServlet", "AuditFilter", "PriceTag", "Main" })
      assertTrue(new File(dir, "TicketKiosk/classes/kiosk/" + compiled + ".class").isFile(), compiled);
    // Main's printed line in the run log shows the compiled program actually ran.
    String log = ((RunLogPage) process.getLogPage()).getText();
    assertTrue(log.contains("kiosk open"), log);
  }

  /** Selects the text of the field labelled label and types text over it. */
  private static void retype(Window w, String label, String text) throws Exception
  {
    JTextComponent f = field(w, label);
    // Focus and selection are set on the event thread before typing, so the typed text replaces
    // the field's old text instead of joining it.
    onEdt(() -> {
      f.requestFocusInWindow();
      f.selectAll();
      return null;
    });
    type(f, text);
  }
}
