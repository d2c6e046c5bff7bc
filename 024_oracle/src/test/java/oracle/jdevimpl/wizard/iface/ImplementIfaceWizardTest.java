/*
 * Tests the Implement Interface wizard without a window. contextFor writes a class to
 * p/src/com/acme/Cursor.java and returns a Context that holds a project and the file's
 * JavaSourceNode. The wizard builds its model from that context, an interface name is set, and
 * commitWizardState applies it. One test checks the implements clause and the stubs. The other
 * checks that a class or an unknown type is refused and the source is left byte for byte as it
 * was.
 */
package oracle.jdevimpl.wizard.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Implement Interface: the class gets the interface and a method for each abstract method it lacks. */
class ImplementIfaceWizardTest
{
  /**
   * Starts the IDE and creates the package folders before writing the file. The node then comes
   * from NodeFactory for the file's URL, so its text is the source just written.
   */
  private static Context contextFor(File dir, String source) throws Exception
  {
    IdeTestStart.start();
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    File java = new File(dir, "p/src/com/acme/Cursor.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), source);
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    return new Context(null, project, node);
  }

  @Test
  void classImplementsTheInterfaceWithStubsForTheMethodsItLacks(@TempDir File dir) throws Exception
  {
    Context context = contextFor(dir,
      "package com.acme;\n\npublic class Cursor\n{\n  public boolean hasNext()\n  {\n    return true;\n  }\n}\n");
    // The menu action is looked up by command id and must be enabled once it has been updated for
    // this context.
    IdeAction action = IdeAction.find(ImplementIfaceWizard.IMPLEMENT_INTERFACE_CMD_ID);
    action.updateAction(context);
    assertTrue(action.isEnabled());
    ImplementIfaceWizard wizard = new ImplementIfaceWizard();
    ImplementIfaceModel model = (ImplementIfaceModel) wizard.buildState(context);
    // The file declares one class, so the model's class list has one entry.
    assertEquals(1, model.getClassList().getSize());
    model.setInterfaceName("java.util.Iterator");
    // A true result means the interface was applied. The edit lands in the node's text, which is
    // read back through context.getNode().
    assertTrue(model.commitWizardState());

    String text = ((JavaSourceNode) context.getNode()).getText();
    assertTrue(text.contains("public class Cursor implements java.util.Iterator\n{\n"), text);
    // next() is abstract in Iterator and missing: a stub returning the default value; hasNext() is there
    // already; remove() and forEachRemaining() have default bodies
    assertTrue(text.contains("public java.lang.Object next() {\n    return null;\n  }"), text);
    // Splitting on hasNext gives one more piece than there are matches. For example, "a hasNext b"
    // splits into 2 pieces, so 1 here means only the existing method and no added stub.
    assertEquals(1, text.split("hasNext").length - 1, text);
    assertFalse(text.contains("remove"), text);
  }

  @Test
  void onlyAnInterfaceCanBeImplemented(@TempDir File dir) throws Exception
  {
    Context context = contextFor(dir, "package com.acme;\npublic class Cursor {\n}\n");
    ImplementIfaceModel model = (ImplementIfaceModel) new ImplementIfaceWizard().buildState(context);
    // findInterface gives null both for a class, ArrayList, and for a name that resolves to
    // nothing.
    assertNull(model.findInterface("java.util.ArrayList"));
    assertNull(model.findInterface("com.acme.NoSuchType"));
    model.setInterfaceName("java.util.ArrayList");
    // Committing with a class name returns false and leaves the text equal to the original source.
    assertFalse(model.commitWizardState());
    assertEquals("package com.acme;\npublic class Cursor {\n}\n", ((JavaSourceNode) context.getNode()).getText());
  }
}
