/*
 * Drives the IDE window through the WindowUser helpers: a web project is created from File > New,
 * a jar with one entry is written, and the JNLP wizard is filled in by its field labels. Finish
 * puts Calc.jnlp and apps/calc.jar under the project's public_html on disk, while the sample
 * Calc.html and the MIME mapping in web.xml reach disk only after each node is selected in the
 * navigator and saved.
 */
package oracle.jdevimpl.web.webstart;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > Java Web Start (JNLP) File in a new web project, its fields typed: Finish writes the launch file and copies
 * the jar into apps/; the sample page and the jnlp MIME type in web.xml are saved with File > Save.
 */
class WebStartWindowTest
{
  @TempDir
  File dir;

  @Test
  void finishWritesTheLaunchFileTheJarTheSamplePageAndTheMimeType() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Launch");
    fill(project, "Directory Name:", new File(dir, "Launch").getPath());
    press(project, "Finish");
    closed(project);
    File jar = new File(dir, "calc.jar");
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)))
    {
      // The entry has no bytes; only the jar file's existence and copy are checked.
      out.putNextEntry(new ZipEntry("demo/Calc.class"));
    }

    // Checked before clicking, so a disabled item fails here rather than as a wizard window that
    // never shows.
    assertTrue(menuItem("File", "New", "Java Web Start (JNLP) File").isEnabled());
    menu("File", "New", "Java Web Start (JNLP) File");
    // The wizard opens on a welcome page, so one Next > reaches the fields.
    Window wizard = windowShowing("Welcome to the Create Java Web Start (JNLP) File Wizard");
    press(wizard, "Next >");
    type(field(wizard, "Name:"), "Calc");
    type(field(wizard, "JAR File:"), jar.getPath());
    type(field(wizard, "Main Class:"), "demo.Calc");
    press(wizard, "Next >");
    type(field(wizard, "Title:"), "Calculator");
    type(field(wizard, "Vendor:"), "Demo");
    press(wizard, "Finish");
    closed(wizard);

    Path root = dir.toPath().resolve("Launch/public_html");
    // The read waits until the launch file exists.
    waitFor(() -> Files.exists(root.resolve("Calc.jnlp")), "the launch file");
    String jnlp = Files.readString(root.resolve("Calc.jnlp"));
    assertTrue(jnlp.contains("<title>Calculator</title>") && jnlp.contains("<vendor>Demo</vendor>"), jnlp);
    assertTrue(Files.isRegularFile(root.resolve("apps/calc.jar")), "the jar in apps/");
    // Save acts on the current navigator selection, so the page and web.xml are selected and saved
    // one at a time.
    select("Application1.jws", "Launch.jpr", "Calc.html");
    menu("File", "Save");
    select("Application1.jws", "Launch.jpr", "web.xml");
    menu("File", "Save");
    String html = Files.readString(root.resolve("Calc.html"));
    assertTrue(html.contains("insertLink(\"Calc.jnlp\""), html);
    String webXml = Files.readString(root.resolve("WEB-INF/web.xml"));
    assertTrue(webXml.contains("application/x-java-jnlp-file"), webXml);
  }
}
