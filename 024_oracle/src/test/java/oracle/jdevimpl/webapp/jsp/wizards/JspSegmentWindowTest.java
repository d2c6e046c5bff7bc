package oracle.jdevimpl.webapp.jsp.wizards;

import static oracle.ide.WindowUser.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JMenuItem;
import javax.swing.text.JTextComponent;

import oracle.ide.resource.GalleryArb;
import oracle.jdevimpl.webapp.jsp.JspArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File > New > JSP Segment in a new web project: the segment, named as typed, is written under the HTML root. */
class JspSegmentWindowTest
{
  @TempDir
  File dir;

  @Test
  void aSegmentIsWrittenAsNamed() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Parts");
    fill(project, "Directory Name:", new File(dir, "Parts").getPath());
    press(project, "Finish");
    closed(project);

    // the region page wizard comes first under the same label; the segment wizard is the last item
    JMenuItem first = menuItem("File", "New", GalleryArb.getString(196));
    click(onEdt(() -> {
      JMenuItem last = first;
      for (Component c : first.getParent().getComponents())
        if (c instanceof JMenuItem && first.getText().equals(((JMenuItem) c).getText()))
          last = (JMenuItem) c;
      return last;
    }));
    Window wizard = dialog(JspArb.getString(JspArb.JSP_FRAGMENT_WIZARD_NEW_JSP_WIZARD_TITLE));
    JTextComponent name = field(wizard, "File Name:");
    onEdt(() -> {
      name.requestFocusInWindow();
      name.selectAll();
      return null;
    });
    type(name, "header.jspf");
    press(wizard, "Finish");
    closed(wizard);
    Path segment = dir.toPath().resolve("Parts/public_html/header.jspf");
    waitFor(() -> Files.exists(segment), "the segment " + segment);
  }
}
