/*
 * Runs the whole IDE through WindowUser: it writes a Java source and a JDeveloper project with a
 * TopLink map describing that class, saves and closes them, then reopens both through the File
 * menu as a user would. On the reopened map it adds a named query, builds its expression in the
 * Expression Builder dialog, checks the Format tab and saves. Finally it compiles the class and
 * runs the deployment XML generator in a separate JVM to check the saved criteria. Every step
 * depends on the one before it, starting with WindowUser.start.
 */
package oracle.toplink.workbench.ui.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import javax.tools.ToolProvider;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.ClosedMaps;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.mappingcreation.TopLinkMapFactory;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A named query added on a descriptor's Queries tab gets its expression in the expression
 * builder (Format, Edit...): the format shows it, the saved map holds it, and the deployment XML generated from the
 * saved map holds its comparison.
 */
@ExtendWith(ClosedMaps.class)
class ExpressionBuilderWindowTest
{
  /**
   * A fresh directory for this test holds the project, the map, the compiled classes and the
   * generated XML.
   */
  @TempDir
  File dir;

  /**
   * Waits for the Open dialog to close so the next step sees the opened node.
   */
  private static void open(File file) throws Exception
  {
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", file.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  /** Types text into the showing editable field in w, or the one labelled label. */
  private static void typeInto(Window w, String label, String text) throws Exception
  {
    // Without a label, the first showing, editable text component in w is used; if there is none,
    // get() throws. The lookup runs on the event thread.
    JTextComponent field = label != null ? WindowUser.field(w, label) : WindowUser.onEdt(() -> WindowUser.all(w, JTextComponent.class)
      .stream().filter(t -> t.isShowing() && t.isEditable()).findFirst().get());
    // Focus is requested first so the typed keys land in this field.
    WindowUser.onEdt(() -> field.requestFocusInWindow());
    WindowUser.type(field, text);
  }

  @Test
  void aNamedQuerysExpressionIsBuiltAndSaved() throws Exception
  {
    WindowUser.start();
    // a project whose map "Shelf" describes its class Jar, "name" mapped to JAR.NAME
    File jar = new File(dir, "Pantry/src/com/pantry/Jar.java");
    jar.getParentFile().mkdirs();
    // The private name field is the attribute mapped below; id gets the primary key column.
    Files.writeString(jar.toPath(), "package com.pantry;\npublic class Jar\n{\n  private int id;\n  private String name;\n}\n");
    File jpr = new File(dir, "Pantry/Pantry.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    // The source path is set to src so that the map can find com.pantry.Jar.
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, "Pantry/src"))).asArray());
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(jar)));
    TopLinkProjectContext map = new TopLinkMapFactory().create(project, "Shelf");
    MWProject mwProject = map.getMwProject();
    // The class is read into the map's repository before its descriptor is added, so
    // attributeNamed("name") can find the attribute.
    mwProject.getRepository().refreshTypesNamed(Collections.singleton("com.pantry.Jar").iterator());
    MWClassDescriptor descriptor = (MWClassDescriptor) mwProject.addDescriptorForType(mwProject.typeNamed("com.pantry.Jar"));
    MWTable table = mwProject.getDatabase().addTable(new MWTable(mwProject.getDatabase(), "JAR"));
    table.addField("ID").setPrimaryKey(true);
    table.addField("NAME");
    descriptor.setPrimaryTable(table);
    descriptor.addDirectToFieldMapping(descriptor.getMWClass().attributeNamed("name")).setField(table.getFieldNamed("NAME"));
    // The map and the project are saved, the TopLink projects closed and the cached project node
    // dropped, so the open calls below read them back from disk.
    map.getProjectNode().save();
    project.save();
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);
    NodeFactory.uncache(project.getURL());

    open(jpr);
    open(new File(dir, "Pantry/toplink/Shelf/Shelf.mwp"));
    WindowUser.doubleClick("Application1.jws", "Pantry.jpr", "Shelf");
    WindowUser.select("Shelf", "com.pantry", "com.pantry.Jar");
    WindowUser.tab("Queries");
    WindowUser.press(Ide.getMainWindow(), "Add...");
    Window add = WindowUser.dialog("Add");
    // The Add dialog's name field is given no label, so the first editable field gets it.
    typeInto(add, null, "byName");
    WindowUser.press(add, "OK");
    WindowUser.closed(add);

    // Format: Edit... opens the builder on the query's expression: name EQUAL "Bob"
    WindowUser.tab("Format");
    WindowUser.press(Ide.getMainWindow(), "Edit...");
    Window builder = WindowUser.dialog("Expression Builder");
    // Add... adds a basic expression, the query key is set to name, and Edit opens the dialog for
    // the literal's value.
    WindowUser.press(builder, "Add...");
    WindowUser.pick(builder, "Query Key:", "name");
    WindowUser.press(builder, "Edit");
    Window literal = WindowUser.dialog("Edit");
    typeInto(literal, "Value:", "Bob");
    WindowUser.press(literal, "OK");
    WindowUser.closed(literal);
    JTree tree = WindowUser.onEdt(() -> WindowUser.all(builder, JTree.class).get(0));
    // Row 1 is the first row below the root, which shows the new expression as name EQUAL "Bob".
    assertEquals("name EQUAL \"Bob\"", WindowUser.onEdt(() -> WindowUser.label(tree, tree.getPathForRow(1).getLastPathComponent())));
    WindowUser.press(builder, "OK");
    WindowUser.closed(builder);

    // Unlike typeInto, this looks for a read-only area: the first showing, non-editable text area
    // on the main window.
    JTextArea expression = WindowUser.onEdt(() -> WindowUser.all(Ide.getMainWindow(), JTextArea.class).stream()
      .filter(t -> t.isShowing() && !t.isEditable()).findFirst().get());
    assertEquals("name EQUAL \"Bob\"", WindowUser.onEdt(expression::getText));

    // The map node is selected so that Save writes the map.
    WindowUser.select("Application1.jws", "Pantry.jpr", "Shelf");
    WindowUser.menu("File", "Save");
    File saved = new File(dir, "Pantry/toplink/Shelf/descriptor/com.pantry.Jar.ClassDescriptor.xml");
    // read returns an empty string while the file is missing, so polling just sees the condition
    // as false until the descriptor file holds both strings.
    WindowUser.waitFor(() -> read(saved).contains("byName") && read(saved).contains("Bob"), "the query's expression in " + saved);

    // the saved map's deployment XML, written by its generator run on the map and the compiled class
    File classes = new File(dir, "Pantry/classes");
    // javax.tools returns 0 when compilation succeeds; the class goes to Pantry/classes for the
    // generator.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), jar.getPath()));
    File xml = new File(dir, "deployment.xml");
    // The generator runs in its own JVM on the test's class path plus the compiled classes.
    // waitFor blocks until it exits, but its exit code is not checked.
    new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
      System.getProperty("java.class.path") + File.pathSeparator + classes, "oracle.toplink.workbench.external.api.DeploymentXMLGenerator",
      new File(dir, "Pantry/toplink/Shelf/Shelf.mwp").getPath(), xml.getPath()).inheritIO().start().waitFor();
    // The assertion message is the file's content, which is empty when the generator wrote
    // nothing.
    assertTrue(read(xml).contains("<criteria>(name = 'Bob')</criteria>"), read(xml));
  }

  /**
   * An IOException, such as a missing file, yields an empty string rather than failing, so callers
   * see a missing file as one without the text.
   */
  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }
}
