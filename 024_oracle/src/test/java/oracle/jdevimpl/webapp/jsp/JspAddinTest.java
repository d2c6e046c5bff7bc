package oracle.jdevimpl.webapp.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorInfo;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * From the IDE start, JspAddin makes .jsp and .jspx files JSP pages, and a page's code editor
 * takes the document type of the page when it becomes active: XML for a JSP document, JSP for a
 * page in JSP syntax.
 */
class JspAddinTest
{
  @Test
  void codeEditorFollowsThePagesSyntax(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("web.jpr").toFile()));
    Path document = Files.writeString(dir.resolve("list.jspx"),
      "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.0\"><p>list</p></jsp:root>");
    Path page = Files.writeString(dir.resolve("show.jsp"),
      "<%@ page contentType=\"text/html\" %>\n<html><body><%= 1 + 1 %></body></html>");

    assertEquals(CodeEditor.TYPE_XML, activatedType(project, document));
    assertEquals(CodeEditor.TYPE_JSP, activatedType(project, page));
  }

  /** The document type of the code editor of the page at file once activated. */
  private static String activatedType(Project project, Path file) throws Exception
  {
    Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(file.toFile()));
    assertTrue(node instanceof JspSourceNode, node.getClass().getName());
    Project active = Ide.getActiveProject();
    Ide.setActiveProject(project); // a code editor's context is of the active project
    try
    {
      CodeEditor editor = new CodeEditor(node);
      EditorManager.getEditorManager().activateEditor(new EditorInfo(editor));
      return editor.getDocumentType();
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }
}
