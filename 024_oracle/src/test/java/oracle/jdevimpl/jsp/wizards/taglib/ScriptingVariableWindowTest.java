/*
 * Goes through the IDE's dialogs as a user would. A web project with a 1.2 TLD is made and saved,
 * then reopened through File > Open. From the navigator's context menus the test adds a tag
 * handler, an attribute named grade and two scripting variables, one fixed and one taken from an
 * attribute, and then saves the TEI class written. That class is compiled with the system Java
 * compiler and loaded, and the VariableInfo it returns is checked for a tag given grade=best.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;
import javax.tools.ToolProvider;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Add Scripting Variable on a tag handler, Fixed and then From Attribute: the TEI class written compiles and returns both variables. */
class ScriptingVariableWindowTest
{
  @TempDir
  Path dir;

  @Test
  void fixedThenFromAttributeGivesACompilingTei() throws Exception
  {
    start();
    Path web = Files.createDirectories(dir.resolve("Ripe"));
    File jpr = web.resolve("Ripe.jpr").toFile();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(web.resolve("public_html").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(Files.createDirectories(web.resolve("src")).toFile()) }));
    URL tld = TaglibUtils.getTaglibURL(project, "fruit", true, true);
    TaglibNode.findOrCreateIn(project, tld, TaglibIO.SYSTEM_ID_1_2, true, false).save();
    project.save();
    // The cached nodes are dropped so that File > Open loads the project and TLD from the files
    // just saved.
    NodeFactory.uncache(tld);
    NodeFactory.uncache(project.getURL());

    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jpr.getPath());
    press(open, "Open");
    closed(open);
    // The path through the navigator is application, project, then TLD, and the TLD's menu offers
    // Add Tag.
    popupMenu(rightClick("Application1.jws", "Ripe.jpr", "fruit.tld"), "Add Tag...");
    Window wizard = dialog("Create Tag Handler");
    try
    {
      // The first page is passed over; the tag name, class and package are filled in on the next
      // one.
      press(wizard, "Next >");
      fill(wizard, "Tag Name:", "ripe");
      fill(wizard, "Tag Handler Class:", "RipeTag");
      fill(wizard, "Package:", "fruit");
      press(wizard, "Finish");
    }
    finally
    {
      closed(wizard);
    }
    // The new handler appears under the TLD, and its menu offers Add Attribute.
    popupMenu(rightClick("Application1.jws", "Ripe.jpr", "fruit.tld", "RipeTag.java"), "Add Attribute...");
    Window attribute = dialog("Add Tag Attribute");
    try
    {
      fill(attribute, "Attribute Name:", "grade");
      press(attribute, "OK");
    }
    finally
    {
      closed(attribute);
    }
    popupMenu(rightClick("Application1.jws", "Ripe.jpr", "fruit.tld", "RipeTag.java"), "Add Scripting Variable...");
    Window fixed = dialog("Add Scripting Variable");
    try
    {
      // The fixed variable, count of type Integer, becomes the first VariableInfo.
      fill(fixed, "Variable Name:", "count");
      pick(fixed, "Variable Type:", "Integer");
      press(fixed, "OK");
    }
    finally
    {
      closed(fixed);
    }
    popupMenu(rightClick("Application1.jws", "Ripe.jpr", "fruit.tld", "RipeTag.java"), "Add Scripting Variable...");
    Window fromAttribute = dialog("Add Scripting Variable");
    try
    {
      // With no name typed, the From Attribute variable takes its name from an attribute's value,
      // and grade is the only attribute.
      press(fromAttribute, "From Attribute:");
      press(fromAttribute, "OK");
    }
    finally
    {
      closed(fromAttribute);
    }
    // The TEI is opened in the editor so that File > Save writes it to disk.
    doubleClick("Application1.jws", "Ripe.jpr", "fruit.tld", "RipeTagTEI.java");
    menu("File", "Save");

    Path tei = web.resolve("src/fruit/RipeTagTEI.java");
    Path classes = Files.createDirectories(dir.resolve("classes"));
    // The TEI is compiled against the test's own class path so that the tagext classes resolve.
    // run returns 0 on success, and the source text serves as the failure message.
    int javac = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(),
      "-cp", System.getProperty("java.class.path"), tei.toString());
    String source = Files.readString(tei);
    assertEquals(0, javac, source);
    // The loader's parent is the loader of TagExtraInfo, so the loaded class can be cast to that
    // type.
    try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, TagExtraInfo.class.getClassLoader()))
    {
      TagExtraInfo info = (TagExtraInfo) loader.loadClass("fruit.RipeTagTEI").getDeclaredConstructor().newInstance();
      Hashtable<String, Object> attributes = new Hashtable<String, Object>();
      attributes.put("grade", "best");
      // With grade=best, the first variable is the fixed count of type Integer, and the second is
      // named after grade's value, best.
      VariableInfo[] vars = info.getVariableInfo(new TagData(attributes));
      assertEquals(2, vars.length, source);
      assertEquals("count", vars[0].getVarName());
      assertEquals("Integer", vars[0].getClassName());
      assertEquals("best", vars[1].getVarName());
    }
    // The source written may have no line that is only a semicolon.
    assertFalse(source.lines().anyMatch(line -> line.trim().equals(";")), source);
  }
}
