package oracle.jdevimpl.deploy;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarFile;

import java.awt.Window;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The start's own Project1 as a new user has it, with two classes and a web.xml: its sources, classes and HTML
 * root under a folder of the test's (its profiles go where the New Deployment Profile dialog proposes, beside
 * Project1.jpr). restore() puts its paths back and takes the profiles and archives away again.
 */
final class FirstProject
{
  private final Project project = (Project) NodeFactory.find(URLFactory.newFileURL(new File(Ide.getWorkDirectory(), "Project1.jpr")));
  private final File folder = new File(project.getURL().getPath()).getParentFile();
  private final URLPath sourcePath;
  private final URL outputDirectory;
  private final URL htmlRoot;

  /** Points Project1's sources, classes and HTML root into dir and writes shop.Cart, shop.Item and WEB-INF/web.xml there. */
  FirstProject(File dir) throws Exception
  {
    WindowUser.start();
    sourcePath = PathsConfiguration.getInstance(project).getProjectSourcePath();
    outputDirectory = JavaProject.getInstance(project).getOutputDirectory();
    htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    for (String cls : new String[] { "Cart", "Item" })
    {
      File src = new File(dir, "src/shop/" + cls + ".java");
      src.getParentFile().mkdirs();
      Files.writeString(src.toPath(), "package shop;\n\npublic class " + cls + "\n{\n}\n");
    }
    File webXml = new File(dir, "public_html/WEB-INF/web.xml");
    webXml.getParentFile().mkdirs();
    Files.writeString(webXml.toPath(), "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.4\"/>\n");
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(new File(dir, "src"))));
    JavaProject.getInstance(project).setOutputDirectory(URLFactory.newDirURL(new File(dir, "classes")));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(new File(dir, "public_html")));
    WindowUser.select("Application1.jws", "Project1.jpr");
  }

  /** The folder of Project1.jpr, where its profiles are saved. */
  File folder()
  {
    return folder;
  }

  /** File > New > Deployment Profiles..., the type chosen, OK on the name the dialog proposes and on the profile's settings. */
  void newProfile(String type, String settingsTitle) throws Exception
  {
    WindowUser.menu("File", "New", "Deployment Profiles...");
    Window chooser = WindowUser.dialog("Deployment Profiles");
    WindowUser.choose(chooser, type);
    WindowUser.press(chooser, "OK");
    Window create = WindowUser.dialog("Create Deployment Profile");
    WindowUser.press(create, "OK");
    WindowUser.closed(create);
    Window settings = WindowUser.dialog(settingsTitle);
    WindowUser.press(settings, "OK");
    WindowUser.closed(settings);
  }

  /** Opens Run > Deploy, which lists the project's profiles once it has found them (its first item is no longer the search's), and returns its labels then. */
  static List<String> deployMenu() throws Exception
  {
    return WindowUser.labels(openDeploy());
  }

  /** Chooses the profile labelled label in Run > Deploy. */
  static void deploy(String label) throws Exception
  {
    JMenu deploy = openDeploy();
    JMenuItem item = WindowUser.onEdt(() -> {
      for (java.awt.Component c : deploy.getMenuComponents())
        if (c instanceof JMenuItem && label.equals(((JMenuItem) c).getText()))
          return (JMenuItem) c;
      return null;
    });
    org.junit.jupiter.api.Assertions.assertNotNull(item, label + " in " + WindowUser.labels(deploy));
    WindowUser.click(item);
  }

  /** Run > Deploy opened and filled; it is left closed (not selected), so its next opening searches again. */
  private static JMenu openDeploy() throws Exception
  {
    JMenu deploy = (JMenu) WindowUser.menuItem("Run", "Deploy");
    WindowUser.onEdt(() -> {
      deploy.setPopupMenuVisible(true);
      deploy.setSelected(false); // left selected by an earlier opening, it would not search again
      deploy.setSelected(true);
      return null;
    });
    WindowUser.waitFor(() -> !String.valueOf(((JMenuItem) deploy.getMenuComponent(0)).getText()).startsWith("Searching"), "the profiles in Run > Deploy");
    WindowUser.onEdt(() -> {
      deploy.setSelected(false);
      deploy.setPopupMenuVisible(false);
      return null;
    });
    return deploy;
  }

  /** The entries of the archive once it holds entry (it is written by a job of its own). */
  static List<String> entries(File archive, String entry) throws Exception
  {
    List<String> entries = new ArrayList<String>();
    WindowUser.waitFor(() -> {
      try (JarFile jar = new JarFile(archive))
      {
        entries.clear();
        for (Object e : Collections.list(jar.entries()))
          entries.add(e.toString());
        return entries.contains(entry);
      }
      catch (Exception e)
      {
        return false;
      }
    }, entry + " in " + archive);
    return entries;
  }

  /** Puts Project1's paths back and deletes the profiles made beside it and their archives. */
  void restore() throws Exception
  {
    PathsConfiguration.getInstance(project).setProjectSourcePath(sourcePath);
    JavaProject.getInstance(project).setOutputDirectory(outputDirectory);
    J2eeSettings.getInstance(project).setHtmlRootDirectory(htmlRoot);
    WindowUser.onEdt(() -> {
      List<Node> profiles = new ArrayList<Node>();
      for (Iterator it = project.getChildren(); it.hasNext(); )
      {
        Object child = it.next();
        if (child instanceof Node && ((Node) child).getURL().getPath().endsWith(".deploy"))
          profiles.add((Node) child);
      }
      for (Node profile : profiles)
      {
        project.remove(profile);
        NodeFactory.uncache(profile.getURL());
        new File(profile.getURL().getPath()).delete();
      }
      return null;
    });
    File deploy = new File(folder, "deploy");
    if (deploy.exists())
      Files.walk(deploy.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
  }
}
