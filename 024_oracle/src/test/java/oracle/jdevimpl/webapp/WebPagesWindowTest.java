/*
 * Exercises two web-page features in the running IDE. Each test first writes a small project and
 * opens it through File > Open with openProject. The first test types a Struts form tag into a JSP
 * page. It reads the completion list from the tag-insight listener that sits on the editor pane.
 * The second test adds a managed bean through the faces-config overview. It checks that the bean
 * is written in the file's DOCTYPE style, with no namespace and no blank lines.
 */
package oracle.jdevimpl.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPopupMenu;

import oracle.ide.IdeMainWindow;
import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.jsp.tags.insight.DelegatePlugin;
import oracle.jdevimpl.jsp.tags.insight.TagInsightData;
import oracle.jdevimpl.jsp.tags.insight.TagItem;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Web pages from the 024 IDE start's main window: tag completion in a JSP page, the faces-config overview. */
class WebPagesWindowTest
{
  @TempDir
  File dir;

  /** Writes the files of a project (path, text pairs under its folder), saves it and opens it with File > Open. */
  private void openProject(String name, String... files) throws Exception
  {
    // The project file goes in a folder of the same name, for example StrutsPages/StrutsPages.jpr.
    File jpr = new File(dir, name + "/" + name + ".jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    // The files arguments come in pairs, a path then its text, so an odd count would read past the
    // end of the array.
    for (int i = 0; i < files.length; i += 2)
    {
      File file = new File(dir, name + "/" + files[i]);
      file.getParentFile().mkdirs();
      Files.writeString(file.toPath(), files[i + 1]);
      project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(file)));
    }
    project.save();
    // Dropping the cached project makes File > Open load it from the saved file.
    NodeFactory.uncache(project.getURL());

    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  private static String[] names(Object[] items)
  {
    // Each completion item is cast to TagItem, so the list must hold only tag items.
    return Arrays.stream(items).map(i -> ((TagItem) i).getName()).toArray(String[]::new);
  }

  @Test
  void typingAStrutsTagsActionInAJspPageOffersTheProjectsActions() throws Exception
  {
    IdeMainWindow window = WindowUser.start();
    String page = "<%@ taglib uri=\"http://jakarta.apache.org/struts/tags-html\" prefix=\"html\"%>\n<html><body>\n\n</body></html>\n";
    openProject("StrutsPages",
      "public_html/WEB-INF/struts-config.xml", "<?xml version='1.0'?><struts-config><action-mappings>"
        + "<action path='/login' type='demo.LoginAction'/><action path='/logout' type='demo.LogoutAction'/>"
        + "</action-mappings></struts-config>",
      "public_html/list.jsp", page);
    WindowUser.select("Application1.jws", "StrutsPages.jpr", "list.jsp");
    // The first editor pane found in the main window is taken as the one showing list.jsp, opened
    // by the selection above.
    BasicEditorPane pane = WindowUser.onEdt(() -> WindowUser.all(window, BasicEditorPane.class).get(0));
    WindowUser.onEdt(() -> {
      pane.requestFocusInWindow();
      // indexOf finds the two newlines around the blank line, and +1 puts the caret between them,
      // on the empty line inside body.
      pane.setCaretPosition(page.indexOf("\n\n") + 1);
      return null;
    });
    // The tag is left unfinished on purpose, with the action value only partly typed as "lo", so
    // completion is offered for that prefix.
    WindowUser.type(pane, "<html:form action=\"lo");

    // The tag-insight plugin is reached through the pane's property change listeners; the first
    // DelegatePlugin among them is used.
    DelegatePlugin insight = WindowUser.onEdt(() -> {
      for (PropertyChangeListener l : pane.getPropertyChangeListeners())
        if (l instanceof DelegatePlugin)
          return (DelegatePlugin) l;
      return null;
    });
    TagInsightData offered = (TagInsightData) WindowUser.onEdt(insight::getShownInsightData);
    assertNotNull(offered, "no tags offered");
    // Both action paths, /login and /logout, match the prefix "lo" and are offered with the .do
    // suffix.
    assertEquals(List.of("login.do", "logout.do"), List.of(names(WindowUser.onEdt(offered::getMatchingData))));
    WindowUser.type(pane, "gi");
    // Typing "gi" narrows the same data object's matches to the one action starting with "logi".
    assertEquals(List.of("login.do"), List.of(names(WindowUser.onEdt(offered::getMatchingData))));
  }

  @Test
  void aManagedBeanMadeInTheOverviewOfADoctypeFacesConfigIsWrittenInItsNamespace() throws Exception
  {
    IdeMainWindow window = WindowUser.start();
    // The faces-config uses the 1.1 DOCTYPE and no namespace, which is the case the new bean must
    // follow.
    openProject("FacesOverview", "public_html/WEB-INF/faces-config.xml",
      "<?xml version=\"1.0\"?>\n<!DOCTYPE faces-config PUBLIC \"" + FacesConfigAddin.PUBLIC_ID_1_1
        + "\"\n  \"http://java.sun.com/dtd/web-facesconfig_1_1.dtd\">\n<faces-config>\n"
        + "  <navigation-rule>\n    <from-view-id>/a.jsp</from-view-id>\n  </navigation-rule>\n</faces-config>\n");
    JPopupMenu menu = WindowUser.rightClick("Application1.jws", "FacesOverview.jpr", "faces-config.xml");
    WindowUser.popupMenu(menu, "Overview");
    // The overview opens asynchronously, so the test waits until the active view is the
    // faces-config editor before pressing New.
    WindowUser.waitFor(() -> window.getContext().getView() instanceof FacesConfigEditor, "the faces-config overview");

    WindowUser.press(window, "New");
    Window create = WindowUser.dialog("Create Managed Bean");
    WindowUser.fill(create, "Name:", "user");
    WindowUser.fill(create, "Class:", "java.util.ArrayList");
    WindowUser.press(create, "Generate Class If It Does Not Exist"); // unticked: a class of the JDK is not generated
    WindowUser.press(create, "OK");
    WindowUser.closed(create);

    String xml = Files.readString(new File(dir, "FacesOverview/public_html/WEB-INF/faces-config.xml").toPath(), StandardCharsets.UTF_8);
    assertTrue(xml.contains("\n  <managed-bean>\n    <managed-bean-name>user</managed-bean-name>"), xml);
    // No xmlns may be added, and no blank line may be left where the bean is inserted.
    assertFalse(xml.contains("xmlns") || xml.matches("(?s).*\\n\\s*\\n.*"), xml);
  }
}
