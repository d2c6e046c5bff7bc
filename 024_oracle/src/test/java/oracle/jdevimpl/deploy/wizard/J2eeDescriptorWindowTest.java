/*
 * Drives the running IDE's real windows through WindowUser. A new project is saved and dropped
 * from the node cache, then loaded back through File > Open... as a user would load it. The New >
 * J2EE Deployment Descriptor wizard is walked page by page: web.xml is picked, then its 2.3
 * version. The test waits for the written web.xml under the project's HTML root and checks its
 * text.
 */
package oracle.jdevimpl.deploy.wizard;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > J2EE Deployment Descriptor: its list holds the J2EE descriptors; web.xml chosen,
 * then its older version, Finish writes WEB-INF/web.xml of that version into the project's HTML
 * root.
 */
public class J2eeDescriptorWindowTest
{
  @TempDir
  File dir;

  /** The entries of the list the wizard shows. */
  private static List<String> entries(Window wizard) throws Exception
  {
    // Reads the models on the event dispatch thread. Only lists that are showing contribute, so
    // lists of other wizard pages add nothing.
    return onEdt(() -> {
      List<String> shown = new ArrayList<String>();
      for (JList list : all(wizard, JList.class))
        for (int i = 0; list.isShowing() && i < list.getModel().getSize(); i++)
          shown.add(String.valueOf(list.getModel().getElementAt(i)));
      return shown;
    });
  }

  @Test
  void webXmlOfTheChosenVersion() throws Exception
  {
    start();
    File jpr = new File(dir, "Descriptors/Descriptors.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    project.save();
    // Uncaching makes the Open dialog load the project from disk rather than reuse the node object
    // created above.
    NodeFactory.uncache(project.getURL());
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jpr.getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", "Descriptors.jpr");

    menu("File", "New", "J2EE Deployment Descriptor");
    Window wizard = dialog("Create Deployment Descriptor");
    // The order is checked as well as the names, so sorting is part of what is tested.
    assertEquals(List.of("application-client.xml", "application.xml", "ejb-jar.xml", "ra.xml", "web.xml"), entries(wizard));
    choose(wizard, "web.xml");
    press(wizard, "Next >");
    assertEquals(List.of("WEB-APP 2.3 tags", "WEB-APP 2.4 tags"), entries(wizard));
    // The older of the two versions is chosen, so the result can be told apart from the default.
    choose(wizard, "WEB-APP 2.3 tags");
    press(wizard, "Next >");
    press(wizard, "Finish");
    closed(wizard);
    File webXml = new File(dir, "Descriptors/public_html/WEB-INF/web.xml");
    // The file appears after the wizard closes, so the test waits for it instead of reading it at
    // once.
    waitFor(webXml::exists, "web.xml");
    String web = Files.readString(webXml.toPath());
    // A 2.3 file is expected to name the 2.3 DTD and a bare <web-app> start tag.
    assertTrue(web.contains("web-app_2_3.dtd") && web.contains("<web-app>"), web);
  }
}
