/*
 * Runs ADFConfigurationTask on new projects under a temporary directory and checks what it leaves
 * in WEB-INF: web.xml, faces-config.xml and adf-faces-config.xml. One project already has a
 * web.xml with a Faces servlet. The other starts with only its own config file and is configured
 * twice, to check that nothing is duplicated and the file is kept. A third test expands a zip
 * whose file sits in a folder that has no entry of its own.
 */
package oracle.adfdtinternal.view.faces.addin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ideimpl.AddinLoader;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The ADF Faces setup of a web project: its web.xml gets the ADF Faces filter and resource
 * servlet, its faces-config.xml the ADF render kit, and the ADF Faces config file is created.
 */
class ADFConfigurationTaskTest
{
  /**
   * A new directory for each test, so the projects do not share files.
   */
  @TempDir
  Path dir;

  /**
   * Static so that the IDE start and add-in loading happen once per JVM, even though each test has
   * its own instance and directory.
   */
  private static boolean started;

  private Project project(String name) throws Exception
  {
    if (!started)
    {
      // the IDE start: the host's naming context and the add-ins on the class path
      Class.forName("oracle.ide.IdeMain");
      new AddinLoader().loadAddins(getClass().getClassLoader());
      started = true;
    }
    Path projectDir = Files.createDirectories(dir.resolve(name));
    // The project file is dir/name/name.jpr.
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve(name + ".jpr").toFile()));
    // With public_html as the HTML root, the task's files land in dir/name/public_html/WEB-INF.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    return project;
  }

  @Test
  void setsUpWebXmlFacesConfigAndAdfConfig() throws Exception
  {
    Project project = project("shop");
    Path webInf = Files.createDirectories(dir.resolve("shop/public_html/WEB-INF"));
    Files.writeString(webInf.resolve("web.xml"),
      "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.4\">"
      + "<servlet><servlet-name>Faces Servlet</servlet-name>"
      + "<servlet-class>javax.faces.webapp.FacesServlet</servlet-class></servlet>"
      + "<servlet-mapping><servlet-name>Faces Servlet</servlet-name><url-pattern>/faces/*</url-pattern>"
      + "</servlet-mapping></web-app>");

    // Called with an empty options map.
    new ADFConfigurationTask().configureProject(project, new HashMap());

    // the task commits web.xml to its node; the IDE saves it with the project
    WebAppNode webNode = WebAppNode.findOrCreateIn(project);
    // web.xml is saved through its node before reading; faces-config.xml and adf-faces-config.xml
    // are read straight after the task.
    webNode.save();
    String web = Files.readString(webInf.resolve("web.xml"));
    assertTrue(web.contains("<filter-class>oracle.adf.view.faces.webapp.AdfFacesFilter</filter-class>"), web);
    // the filter goes with the Faces servlet, not with URL patterns
    assertTrue(web.matches("(?s).*<filter-mapping>\\s*<filter-name>adfFaces</filter-name>\\s*"
      + "<servlet-name>Faces Servlet</servlet-name>.*"), web);
    assertTrue(web.contains("<servlet-class>oracle.adf.view.faces.webapp.ResourceServlet</servlet-class>"), web);
    assertTrue(web.contains("<url-pattern>/adf/*</url-pattern>"), web);
    String faces = Files.readString(webInf.resolve("faces-config.xml"));
    assertTrue(faces.contains("<default-render-kit-id>oracle.adf.core</default-render-kit-id>"), faces);
    assertTrue(Files.readString(webInf.resolve("adf-faces-config.xml")).contains(
      "<adf-faces-config xmlns=\"http://xmlns.oracle.com/adf/view/faces/config\">"));
  }

  @Test
  void expandsAFileInAFolderThatHasNoEntryOfItsOwn() throws Exception
  {
    Path zip = dir.resolve("lib.zip");
    try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip)))
    {
      // Only lib/a.txt is written, with no lib/ entry, so expandArchive must create the folder
      // itself.
      out.putNextEntry(new ZipEntry("lib/a.txt"));
      out.write("hello".getBytes());
    }
    ADFConfigurationTask.expandArchive(zip.toString(), dir.resolve("out").toString());
    assertEquals("hello", Files.readString(dir.resolve("out/lib/a.txt")));
  }

  /**
   * Without a Faces servlet the filter maps to JSP pages; a second run adds nothing; an existing
   * ADF Faces config file is kept.
   */
  @Test
  void withoutFacesServletFilterMapsToPagesAndRerunKeepsOneOfEach() throws Exception
  {
    Project project = project("plain");
    // The config file exists before the task, holding a debug-output element the task must keep.
    Path adfConfig = Files.createDirectories(dir.resolve("plain/public_html/WEB-INF")).resolve("adf-faces-config.xml");
    String own = "<adf-faces-config xmlns=\"http://xmlns.oracle.com/adf/view/faces/config\"><debug-output>true</debug-output></adf-faces-config>";
    Files.writeString(adfConfig, own);
    ADFConfigurationTask task = new ADFConfigurationTask();
    task.configureProject(project, new HashMap());
    // A second run on the same project, so duplicates would show up in the counts below.
    task.configureProject(project, new HashMap());

    Path webInf = dir.resolve("plain/public_html/WEB-INF");
    WebAppNode.findOrCreateIn(project).save();
    String web = Files.readString(webInf.resolve("web.xml"));
    assertTrue(web.contains("<url-pattern>*.jsp</url-pattern>"), web);
    assertTrue(web.contains("<url-pattern>*.jspx</url-pattern>"), web);
    // split with limit -1 keeps trailing empty pieces, so the count is pieces minus one; for
    // example, one <filter> gives 2 pieces and a count of 1.
    assertEquals(1, web.split("<filter>", -1).length - 1, web);
    assertEquals(1, web.split("<url-pattern>\\*\\.jsp</url-pattern>", -1).length - 1, web);
    assertEquals(1, web.split("<servlet-name>resources</servlet-name>\\s*<servlet-class>", -1).length - 1, web);
    String faces = Files.readString(webInf.resolve("faces-config.xml"));
    // Two occurrences are the opening and closing tags of a single default-render-kit-id element.
    assertEquals(2, faces.split("default-render-kit-id", -1).length - 1, faces);
    // The existing config file is unchanged, byte for byte.
    assertEquals(own, Files.readString(adfConfig));
  }
}
