/*
 * Drives the running IDE through its window to migrate a Servlet 2.3 web.xml. The test writes the
 * old file with a DOCTYPE and a top-level taglib, then builds and saves a project whose HTML root
 * holds it. It drops the cached nodes so File > Open loads both from disk. It then picks the
 * migrate item from the file's popup menu and polls the file on disk until the change appears. The
 * read helper gives empty text when the file can't be read, so polling goes on instead of failing.
 */
package oracle.jdevimpl.webapp;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A 2.3 web.xml's Migrate to Servlet 2.4\JSP 2.0...: its taglib in jsp-config, no DOCTYPE, the root in the J2EE namespace, version 2.4. */
class WebAppMigratorWindowTest
{
  @TempDir
  File dir;

  @Test
  void migrateWritesA24WebXml() throws Exception
  {
    start();
    File jpr = new File(dir, "Old/Old.jpr");
    Path webXml = dir.toPath().resolve("Old/public_html/WEB-INF/web.xml");
    Files.createDirectories(webXml.getParent());
    Files.writeString(webXml, "<?xml version = '1.0'?>\n<!DOCTYPE web-app PUBLIC \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\" "
      + "\"http://java.sun.com/dtd/web-app_2_3.dtd\">\n<web-app>\n  <description>Old</description>\n"
      + "  <taglib>\n    <taglib-uri>/shop</taglib-uri>\n    <taglib-location>/WEB-INF/shop.tld</taglib-location>\n  </taglib>\n</web-app>\n");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    // The HTML root is the folder above WEB-INF, here Old/public_html, so the project treats
    // web.xml as its deployment descriptor.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(webXml.getParent().getParent().toFile()));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(webXml.toFile())));
    project.save();
    // Uncaching the project and web.xml makes File > Open read the saved files rather than reuse
    // the nodes built above.
    NodeFactory.uncache(project.getURL());
    NodeFactory.uncache(URLFactory.newFileURL(webXml.toFile()));
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jpr.getPath());
    press(open, "Open");
    closed(open);

    // The doubled backslash in the Java literal stands for the single backslash in the menu label.
    popupMenu(rightClick("Application1.jws", "Old.jpr", "web.xml"), "Migrate to Servlet 2.4\\JSP 2.0...");
    // The migration writes the file in its own time, so the test waits for jsp-config to appear on
    // disk before reading it for the checks.
    waitFor(() -> read(webXml).contains("jsp-config"), "the migrated web.xml");
    String xml = read(webXml);
    // The taglib must now sit inside jsp-config rather than directly under web-app.
    assertTrue(xml.matches("(?s).*<jsp-config>\\s*<taglib>\\s*<taglib-uri>/shop</taglib-uri>.*"), xml);
    assertTrue(!xml.contains("DOCTYPE") && !xml.contains("xmlns=\"\""), xml);
    assertTrue(xml.matches("(?s).*<web-app [^>]*xmlns=\"http://java.sun.com/xml/ns/j2ee\".*") && xml.contains("version=\"2.4\""), xml);
  }

  /**
   * Swallows read failures so a poll that lands while the file is being written simply sees no
   * match and tries again.
   */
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
}
