/*
 * Exercises JarUtil directly, with no windows. Each archive is built by adding directory trees or
 * single CdaPacket entries and then written to a URL, and the messages go to an in-memory log that
 * each failing assertion prints. The descriptors come from the XML model classes and are saved as
 * files in the temporary folder. The EAR is built from the WAR and EJB JAR written just before it,
 * so the order of the steps in the first test matters. The second test checks that writeJarFile
 * returns false for an archive already up to date, and that a packet with no source is listed as
 * missing.
 */
package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;

import javax.enterprise.deploy.shared.ModuleType;

import oracle.jdeveloper.deploy.jsr88.EarModule;
import oracle.jdeveloper.xml.j2ee.ear.Application;
import oracle.jdeveloper.xml.j2ee.ear.ApplicationIO;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarIO;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The deployers' archive writer: a WAR, an EJB JAR, an EAR holding both, and a plain JAR of a
 * small project's output, each written to a file with the descriptors made by their models.
 */
class JarUtilTest
{
  @TempDir
  Path dir;

  /**
   * The archive writers report to out; with autoflush, each println reaches log at once, so
   * assertion messages show everything written so far.
   */
  private final StringWriter log = new StringWriter();
  private final PrintWriter out = new PrintWriter(log, true);

  /**
   * Lays out demo/HelloServlet.class, demo/HelloBean.class and demo/app.properties under a classes
   * folder in the test's temporary folder and returns the folder's URL.
   */
  private URL classesDir() throws Exception
  {
    Path classes = dir.resolve("classes");
    Files.createDirectories(classes.resolve("demo"));
    Files.write(classes.resolve("demo/HelloServlet.class"), new byte[] { (byte) 0xCA, (byte) 0xFE });
    Files.write(classes.resolve("demo/HelloBean.class"), new byte[] { (byte) 0xCA, (byte) 0xFE });
    Files.writeString(classes.resolve("demo/app.properties"), "a=1\n");
    // archives keep times to two seconds: the files' times are on an even second
    for (String f : new String[] { "demo/HelloServlet.class", "demo/HelloBean.class", "demo/app.properties" })
      Files.setLastModifiedTime(classes.resolve(f), java.nio.file.attribute.FileTime.fromMillis(1700000000000L));
    // Path.toUri gives an existing directory a trailing slash, so the URL names the folder itself,
    // which addDirectoryTrees walks.
    return classes.toUri().toURL();
  }

  /**
   * Names of every entry, in the order the archive lists them, collected into a raw List of
   * strings.
   */
  private static List entries(File archive) throws Exception
  {
    try (JarFile jar = new JarFile(archive))
    {
      List names = new ArrayList();
      for (Object e : Collections.list(jar.entries()))
        names.add(e.toString());
      return names;
    }
  }

  @Test
  void warEjbJarEarAndPlainJarAreWrittenToFiles() throws Exception
  {
    URL classes = classesDir();

    // WAR: the classes under WEB-INF/classes and the web.xml the model wrote
    WebAppIO webIO = new WebAppIO();
    WebApp webApp = (WebApp) webIO.create();
    // The servlet class given here is read back later through EarModule.getText from the WAR
    // inside the EAR.
    webApp.addServlet("hello", "demo.HelloServlet", false);
    webApp.addServletMapping("hello", "/hello");
    URL webXml = dir.resolve("web.xml").toUri().toURL();
    webIO.save(webXml);
    JarUtil war = JarUtil.create(true, false);
    // Each file under classes goes in with WEB-INF/classes/ before its relative path:
    // demo/HelloServlet.class becomes WEB-INF/classes/demo/HelloServlet.class.
    war.addDirectoryTrees(new URL[] { classes }, "WEB-INF/classes/");
    // A single entry: the saved web.xml, stored under the name WEB-INF/web.xml.
    war.addContents(new CdaPacket("WEB-INF/web.xml", webXml));
    File warFile = dir.resolve("hr.war").toFile();
    // true means the archive was written; the second test gets false when nothing has changed.
    assertTrue(war.writeJarFile(warFile.toURI().toURL(), out), log.toString());
    List warEntries = entries(warFile);
    assertTrue(warEntries.contains("WEB-INF/classes/demo/HelloServlet.class"), warEntries.toString());
    assertTrue(warEntries.contains("WEB-INF/web.xml"), warEntries.toString());
    // No manifest is added by the test, so this entry comes from the writer itself.
    assertTrue(warEntries.contains("META-INF/MANIFEST.MF"), warEntries.toString());

    // EJB JAR: the classes at the root and META-INF/ejb-jar.xml
    EjbJarIO ejbIO = new EjbJarIO();
    EjbJar ejbJar = (EjbJar) ejbIO.create(EjbJarIO.SYSTEM_ID_2_0);
    Session session = ejbJar.getEnterpriseBeans().createSession();
    session.setEjbName("Hello");
    session.setEjbClass("demo.HelloBean");
    // The session is added to the bean list before ejbIO.save, so the saved ejb-jar.xml names
    // Hello, which is checked through the EAR below.
    ejbJar.getEnterpriseBeans().getEjbs().add(session);
    URL ejbXml = dir.resolve("ejb-jar.xml").toUri().toURL();
    ejbIO.save(ejbXml);
    JarUtil ejb = JarUtil.create(true, false);
    // A null prefix puts the tree at the archive root, so the bean's class is
    // demo/HelloBean.class.
    ejb.addDirectoryTrees(new URL[] { classes }, null);
    ejb.addContents(new CdaPacket("META-INF/ejb-jar.xml", ejbXml));
    File ejbFile = dir.resolve("hr-ejb.jar").toFile();
    assertTrue(ejb.writeJarFile(ejbFile.toURI().toURL(), out), log.toString());
    assertTrue(entries(ejbFile).contains("demo/HelloBean.class"));
    assertTrue(entries(ejbFile).contains("META-INF/ejb-jar.xml"));

    // EAR: both modules and the application.xml naming them
    ApplicationIO appIO = new ApplicationIO();
    Application app = (Application) appIO.create();
    app.addWebModule("hr.war", "hr");
    app.addEjbModule("hr-ejb.jar");
    URL appXml = dir.resolve("application.xml").toUri().toURL();
    appIO.save(appXml);
    JarUtil ear = JarUtil.create(true, false);
    // The written archives go in as single entries, so the EAR holds hr.war and hr-ejb.jar as
    // files, not their unpacked contents.
    ear.addContents(new CdaPacket("hr.war", warFile.toURI().toURL()));
    ear.addContents(new CdaPacket("hr-ejb.jar", ejbFile.toURI().toURL()));
    ear.addContents(new CdaPacket("META-INF/application.xml", appXml));
    File earFile = dir.resolve("hr.ear").toFile();
    assertTrue(ear.writeJarFile(earFile.toURI().toURL(), out), log.toString());
    assertTrue(entries(earFile).containsAll(List.of("hr.war", "hr-ejb.jar", "META-INF/application.xml")));
    ApplicationIO reader = new ApplicationIO();
    // A jar: URL reads the descriptor out of the written EAR, so the check covers what was packed,
    // not the application.xml saved beside it.
    reader.load(new URL("jar:" + earFile.toURI() + "!/META-INF/application.xml"));
    assertEquals(2, reader.getApplication().getModules().size());
    // the JSR-88 deployers see the EAR as a deployable object with its modules and descriptors
    EarModule earModule = new EarModule(new URL("jar:" + earFile.toURI() + "!/"));
    try
    {
      assertArrayEquals(new String[] { "hr.war" }, earModule.getModuleUris(ModuleType.WAR));
      assertArrayEquals(new String[] { "hr-ejb.jar" }, earModule.getModuleUris(ModuleType.EJB));
      assertArrayEquals(new String[] { "demo.HelloServlet" },
                        earModule.getText(ModuleType.WAR, "web-app/servlet/servlet-class"));
      assertArrayEquals(new String[] { "Hello" },
                        earModule.getText(ModuleType.EJB, "ejb-jar/enterprise-beans/session/ejb-name"));
      assertEquals("2.4", earModule.getDeployableObject("hr.war").getDDBeanRoot().getDDBeanRootVersion());
    }
    finally
    {
      // Called in finally, so cleanup runs even when one of the checks above fails.
      earModule.cleanup();
    }

    // plain JAR with a Main-Class, compressed
    JarUtil jar = JarUtil.create(true, false);
    jar.setMainClass("demo.Main");
    jar.setCompressed(true);
    jar.addDirectoryTrees(new URL[] { classes }, null);
    File jarFile = dir.resolve("app.jar").toFile();
    assertTrue(jar.writeJarFile(jarFile.toURI().toURL(), out), log.toString());
    try (JarFile written = new JarFile(jarFile))
    {
      assertEquals("demo.Main", written.getManifest().getMainAttributes().getValue("Main-Class"));
      // Files other than classes in the tree are packed too.
      assertNotNull(written.getEntry("demo/app.properties"));
    }
  }

  @Test
  void anUpToDateArchiveIsNotRewrittenAndAMissingFileIsReported() throws Exception
  {
    URL classes = classesDir();
    File jarFile = dir.resolve("app.jar").toFile();
    JarUtil first = JarUtil.create(true, false);
    first.addDirectoryTrees(new URL[] { classes }, null);
    assertTrue(first.writeJarFile(jarFile.toURI().toURL(), out));

    JarUtil again = JarUtil.create(true, false);
    again.addDirectoryTrees(new URL[] { classes }, null);
    // Same tree, same target, and the files are unchanged since the first write; false means the
    // archive was left as it was.
    assertFalse(again.writeJarFile(jarFile.toURI().toURL(), out), "nothing changed");

    JarUtil missing = JarUtil.create(true, true);
    // A packet with a null source is listed by its entry name in getMissingEntryNames, checked
    // without writing any archive.
    missing.addContents(new CdaPacket("lib/none.jar", null));
    assertTrue(missing.getMissingEntryNames().contains("lib/none.jar"));
  }
}
