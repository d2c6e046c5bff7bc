package oracle.jdevimpl.deploy.ejb.dd;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > ejb-jar.xml in a project without one: offered, it writes META-INF/ejb-jar.xml into
 * the project's source root and the project shows it; then, and after a restart, it is no longer
 * offered there.
 */
public class EjbJarWizardWindowTest
{
  @TempDir
  File dir;

  /** Opens Modules.jpr by File > Open and selects its row (the active project). */
  private static void open(File jpr) throws Exception
  {
    menu("File", "Open...");
    java.awt.Window open = dialog("Open");
    fill(open, "File Name:", jpr.getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", "Modules.jpr");
  }

  /** A restart: the IDE started on its own opens Modules.jpr (args[0]), where ejb-jar.xml is not offered. */
  public static void main(String[] args)
  {
    try
    {
      start();
      open(new File(args[0]));
      System.exit(onEdt(menuItem("File", "New", "ejb-jar.xml")::isEnabled) ? 1 : 0);
    }
    catch (Throwable t)
    {
      t.printStackTrace();
      System.exit(2);
    }
  }

  @Test
  void ejbJarXmlIsWrittenOnceIntoTheProject() throws Exception
  {
    start();
    File jpr = new File(dir, "Modules/Modules.jpr");
    File src = new File(dir, "Modules/src");
    src.mkdirs();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src)));
    project.save();
    NodeFactory.uncache(project.getURL());
    open(jpr);

    menu("File", "New", "ejb-jar.xml");
    path("Application1.jws", "Modules.jpr", "ejb-jar.xml");
    String ejbJar = Files.readString(new File(src, "META-INF/ejb-jar.xml").toPath());
    assertTrue(ejbJar.contains("<ejb-jar") && ejbJar.contains("ejb-jar_2_1.xsd"), ejbJar);
    assertFalse(onEdt(menuItem("File", "New", "ejb-jar.xml")::isEnabled));

    ProcessBuilder java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-Dide.work.dir=" + dir, "-Dide.system.dir=" + new File(dir, "system"), "-Dide.oracle.home=" + System.getProperty("ide.oracle.home"),
      "-cp", System.getProperty("java.class.path"), getClass().getName(), jpr.getPath());
    java.redirectErrorStream(true);
    java.redirectOutput(new File(dir, "restart.log"));
    Process restart = java.start();
    boolean ended = restart.waitFor(3, TimeUnit.MINUTES);
    String log = Files.readString(new File(dir, "restart.log").toPath());
    assertEquals(0, ended ? restart.exitValue() : -1, log.substring(Math.max(0, log.length() - 4000)));
  }
}
