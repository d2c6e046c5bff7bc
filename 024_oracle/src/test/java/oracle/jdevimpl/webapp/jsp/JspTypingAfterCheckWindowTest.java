/*
 * Drives the IDE's windows: it makes a web project and a JSP page with the JSTL core library, then
 * types an unclosed c:choose into the page's body. Once the check's error shows in the Messages
 * tab, the test finishes the tag and saves the page. It passes when the typing after the error
 * reaches the editor's buffer and the saved file. The read method is polled by waitFor until the
 * save reaches disk.
 */
package oracle.jdevimpl.webapp.jsp;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Typing goes on in a JSP page after its check has reported an unterminated tag; the page saves what was typed. */
@ExtendWith(UserProject.class)
class JspTypingAfterCheckWindowTest
{
  @TempDir
  File dir;

  @Test
  void typingGoesOnAfterTheCheckReportsAnError() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "ChosenPages");
    fill(project, "Directory Name:", new File(dir, "ChosenPages").getPath());
    press(project, "Finish");
    closed(project);

    menu("File", "New", "JSP");
    Window wizard = dialog("Create JSP");
    fill(wizard, "File Name:", "when.jsp");
    press(wizard, "Next >");
    press(wizard, "Next >");
    choose(wizard, "JSTL Core 1.1");
    press(wizard, "Finish");
    closed(wizard);
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "when.jsp".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of when.jsp");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    File jsp = onEdt(() -> new File(Ide.getMainWindow().getContext().getNode().getURL().toURI()));

    // Offset just past the six characters of "<body>", where the typed start tag begins; the error
    // message must name this offset. For example, if "<body>" starts at 100, the expected offset
    // is 106.
    int at = onEdt(() -> pane.getText().indexOf("<body>") + 6);
    UserProject.caret(pane, "<body>", 6);
    type(pane, "<c:choose");
    logTab("Messages", "when.jsp (offset " + at + "): Error: Unterminated <c:choose> tag");
    // This is typed only after the error has shown, so it proves the editor still takes input once
    // the check has reported.
    type(pane, "></c:choose>");
    String text = onEdt(() -> pane.getText());
    assertTrue(text.contains("<body><c:choose></c:choose>"), text);

    select("Application1.jws", "ChosenPages.jpr", "when.jsp");
    menu("File", "Save");
    // The saved file is read repeatedly until it holds the typed tags or waitFor gives up.
    waitFor(() -> read(jsp).contains("<body><c:choose></c:choose>"), "the typed text in when.jsp");
  }

  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      // An unreadable or absent file reads as empty, so the polling goes on instead of failing on
      // the first try.
      return "";
    }
  }
}
