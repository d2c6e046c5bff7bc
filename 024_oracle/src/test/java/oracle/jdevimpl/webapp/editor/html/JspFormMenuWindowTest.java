/*
 * Two tests drive the IDE through its windows: each creates a web project, gets a JSP page into an
 * editor and sets the caret inside a form. Each then picks Form > Method > POST from the editor's
 * context menu and saves. The first page comes from the JSP wizard with the JSTL core library
 * chosen, and its saved text must still hold the wizard's directives and the c:out tag. The second
 * page is written to disk with scripting elements, and its saved text must equal what was written,
 * with get turned into post.
 */
package oracle.jdevimpl.webapp.editor.html;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * The editor's context menu of a JSP page in JSP syntax (its page and taglib directives, a tag of the library; its
 * declarations, scriptlets, expressions in text and JSP comments): its Form menu sets the method of the form the caret
 * is in, and the page keeps the rest as it is.
 */
@ExtendWith(UserProject.class)
class JspFormMenuWindowTest
{
  @TempDir
  File dir;

  @Test
  void theFormMenuOfAJspPageSetsTheMethodAndKeepsTheDirectives() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "JspForms");
    fill(project, "Directory Name:", new File(dir, "JspForms").getPath());
    press(project, "Finish");
    closed(project);

    menu("File", "New", "JSP");
    Window wizard = dialog("Create JSP");
    fill(wizard, "File Name:", "order.jsp");
    press(wizard, "Next >");
    press(wizard, "Next >");
    // Choosing the JSTL core library gives the page a taglib directive, which is sliced out below
    // and must survive the save unchanged.
    choose(wizard, "JSTL Core 1.1");
    press(wizard, "Finish");
    closed(wizard);
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "order.jsp".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of order.jsp");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    File jsp = onEdt(() -> new File(Ide.getMainWindow().getContext().getNode().getURL().toURI()));
    String written = onEdt(() -> pane.getText());
    // Cuts the page directive from its start through the closing %>, the index of %> plus its two
    // characters, so the wizard's exact text can be looked for after saving. The taglib slice
    // below works the same way. If either directive were missing, indexOf would give -1 and
    // substring would throw.
    String page = written.substring(written.indexOf("<%@ page"), written.indexOf("%>", written.indexOf("<%@ page")) + 2);
    String taglib = written.substring(written.indexOf("<%@ taglib"), written.indexOf("%>", written.indexOf("<%@ taglib")) + 2);

    UserProject.caret(pane, "<body>", 6);
    // The form is typed right after the body start tag and has no method attribute, so the command
    // must add one.
    type(pane, "<form action=\"order.jsp\"><p>Item <c:out value=\"${param.item}\"/></p></form>");
    UserProject.caret(pane, "<p>It", 4);
    JPopupMenu menu = rightClick(pane, 5, 5);
    JMenuItem post = popupItem(menu, "Form", "Method", "POST");
    assertTrue(onEdt(post::isEnabled));
    click(post);
    waitFor(() -> pane.getText().contains("method=\"post\""), "the method in the editor");

    select("Application1.jws", "JspForms.jpr", "order.jsp");
    menu("File", "Save");
    waitFor(() -> read(jsp).contains("<form action=\"order.jsp\" method=\"post\">"), "the method in order.jsp");
    String saved = read(jsp);
    // The two directives must still sit on consecutive lines, page then taglib, each followed by a
    // newline.
    assertTrue(saved.contains(page + "\n" + taglib + "\n"), saved);
    // The tag keeps its ${param.item} expression, and no xmlns: attribute may appear anywhere in
    // the saved page.
    assertTrue(saved.contains("<c:out value=\"${param.item}\"/>") && !saved.contains("xmlns:"), saved);
  }

  @Test
  void theFormMenuOfAJspPageWithScriptingSetsTheMethodInItsStartTagAlone() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "JspGreetings");
    fill(project, "Directory Name:", new File(dir, "JspGreetings").getPath());
    press(project, "Finish");
    closed(project);

    File jsp = new File(dir, "JspGreetings/public_html/greet.jsp");
    jsp.getParentFile().mkdirs();
    // The page holds a page directive, a JSP comment, a declaration, a scriptlet and expressions
    // inside text. Its form already says method get, so the menu must replace a value rather than
    // add one.
    String written = "<%@ page contentType=\"text/html;charset=UTF-8\" import=\"java.util.Date\" %>\n<%-- a JSP comment --%>\n"
      + "<%! int hits = 0; %>\n<html>\n<body>\n<% hits++; String who = request.getParameter(\"who\"); %>\n"
      + "<p>Hello <%= who %>, visit <%= hits %> at <%= new Date() %></p>\n<form action=\"greet.jsp\" method=\"get\">\n"
      + "  <input type=\"text\" name=\"who\"/>\n  <input type=\"submit\" value=\"Go\"/>\n</form>\n</body>\n</html>\n";
    Files.writeString(jsp.toPath(), written);
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jsp.getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", "JspGreetings.jpr", "greet.jsp");
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "greet.jsp".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of greet.jsp");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    UserProject.caret(pane, "\"who\"/>", 7);

    JPopupMenu menu = rightClick(pane, 5, 5);
    JMenuItem post = popupItem(menu, "Form", "Method", "POST");
    assertTrue(onEdt(post::isEnabled));
    click(post);
    waitFor(() -> pane.getText().contains("method=\"post\""), "the method in the editor");

    menu("File", "Save");
    String saved = written.replace("method=\"get\"", "method=\"post\"");
    // Whole-text equality shows that nothing but the method value changed: no directive, scriptlet
    // or whitespace was rewritten.
    waitFor(() -> read(jsp).equals(saved), "greet.jsp as written with the method");
  }

  /**
   * An unreadable file reads as the empty string, so a polled condition is simply false on that
   * try instead of throwing.
   */
  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }
}
