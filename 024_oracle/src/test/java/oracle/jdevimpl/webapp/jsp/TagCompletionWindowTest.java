package oracle.jdevimpl.webapp.jsp;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JList;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Ctrl+Space after a declared taglib prefix in a JSP page's editor lists the library's tags; Enter writes the one picked. */
@ExtendWith(UserProject.class)
class TagCompletionWindowTest
{
  @TempDir
  File dir;

  @Test
  void ctrlSpaceAfterATaglibPrefixCompletesATag() throws Exception
  {
    start();
    String tld = onEdt(() -> JspLibraryManager.getInstance().getLibraryFromURI("http://java.sun.com/jsp/jstl/core").getTldURL());
    File jar = new File(tld.substring(0, tld.indexOf('!')));
    File made = jar;
    while (!made.getParentFile().exists())
      made = made.getParentFile();
    boolean write = !jar.exists();
    try
    {
      if (write)
        writeJar(jar);
      complete();
    }
    finally
    {
      if (write)
        delete(made);
    }
  }

  /**
   * The JSTL 1.1 jar the IDE's JSTL Core library names in the product home
   * (@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar), its TLD declaring the Core tags out and set.
   */
  private static void writeJar(File jar) throws Exception
  {
    jar.getParentFile().mkdirs();
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar)))
    {
      out.putNextEntry(new ZipEntry("META-INF/c.tld"));
      out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<taglib xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.0\">\n"
        + "  <tlib-version>1.1</tlib-version><short-name>c</short-name><uri>http://java.sun.com/jsp/jstl/core</uri>\n"
        + "  <tag><name>out</name><tag-class>org.apache.taglibs.standard.tag.rt.core.OutTag</tag-class><body-content>JSP</body-content>\n"
        + "    <attribute><name>value</name><required>true</required><rtexprvalue>true</rtexprvalue></attribute></tag>\n"
        + "  <tag><name>set</name><tag-class>org.apache.taglibs.standard.tag.rt.core.SetTag</tag-class><body-content>JSP</body-content></tag>\n"
        + "</taglib>\n").getBytes(StandardCharsets.UTF_8));
    }
  }

  private static void delete(File f)
  {
    File[] children = f.listFiles();
    if (children != null)
      for (File c : children)
        delete(c);
    f.delete();
  }

  private void complete() throws Exception
  {
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "TagPages");
    fill(project, "Directory Name:", new File(dir, "TagPages").getPath());
    press(project, "Finish");
    closed(project);

    menu("File", "New", "JSP");
    Window wizard = dialog("Create JSP");
    fill(wizard, "File Name:", "list.jsp");
    press(wizard, "Next >");
    press(wizard, "Next >");
    choose(wizard, "JSTL Core 1.1");
    press(wizard, "Finish");
    closed(wizard);

    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "list.jsp".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of list.jsp");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    UserProject.caret(pane, "<body>", 6);
    type(pane, "<c:");
    onEdt(() -> {
      key(pane, KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    waitFor(() -> shownList() != null, "the list of the library's tags");
    onEdt(() -> {
      JList list = shownList();
      for (int i = 0; i < list.getModel().getSize() && !"out".equals(String.valueOf(list.getSelectedValue())); i++)
        key(pane, KeyEvent.VK_DOWN, 0);
      key(pane, KeyEvent.VK_ENTER, 0);
      return null;
    });
    idle();
    String text = onEdt(() -> pane.getText());
    assertTrue(text.contains("<body><c:out"), text);
  }

  /** The insight list showing now, or null. */
  private static JList shownList()
  {
    for (Window w : Window.getWindows())
      for (JList list : all(w, JList.class))
        if (list.isShowing() && list.getModel().getSize() > 0 && String.valueOf(list.getModel().getElementAt(0)).matches("\\w+"))
          return list;
    return null;
  }
}
