package oracle.jdevimpl.webapp.jsp.wizards;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File > New > JSP in a new web project, with the JSTL Core tag library chosen: the page, under the HTML root, declares its taglib. */
class JspWizardWindowTest
{
  @TempDir
  File dir;

  private static String read(Path p)
  {
    try
    {
      return Files.readString(p);
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }

  @Test
  void aJspWithATagLibraryDeclaresItsTaglib() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Pages");
    fill(project, "Directory Name:", new File(dir, "Pages").getPath());
    press(project, "Finish");
    closed(project);

    assertTrue(menuItem("File", "New", "JSP").isEnabled());
    menu("File", "New", "JSP");
    Window wizard = dialog("Create JSP");
    fill(wizard, "File Name:", "list.jsp");
    Path page = Path.of(field(wizard, "Directory:").getText(), "list.jsp");
    assertEquals(dir.toPath().resolve("Pages/public_html"), page.getParent()); // the project's HTML root
    press(wizard, "Next >");
    press(wizard, "Next >");
    choose(wizard, "JSTL Core 1.1");
    press(wizard, "Finish");
    closed(wizard);

    waitFor(() -> Files.exists(page), "the page");
    waitFor(() -> read(page).matches("(?s).*<%@ taglib uri *= *\"http://java.sun.com/jsp/jstl/core\" prefix=\"c\"%>.*"), "the taglib in " + page);
  }
}
