/*
 * Builds a file-builder model for a new JavaScript file from a context that holds just a project,
 * then shows the model in a FileBuilderPanel. It checks the default name, that a name with a
 * folder part is refused, and that a bare name gets the .js extension, is written under
 * web/public_html and is added to the project. It also checks that the same name is refused once
 * its file exists.
 */
package oracle.jdevimpl.webapp.javascript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilderPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A new JavaScript file from its gallery builder: in the web content, its name checked. */
class JavaScriptFileBuilderTest
{
  @TempDir
  File dir;

  @Test
  void aNewScriptGoesUnderTheHtmlRootAndABadNameIsRefused() throws Exception
  {
    // The project sits in the web folder; the test puts web/public_html into the directory field
    // and expects the file there.
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    Context context = new Context();
    context.setProject(project);
    FileBuilderModel model = (FileBuilderModel) new JavaScriptFileBuilder()._buildModel(context);
    File root = new File(dir, "web/public_html");
    assertEquals(".js", model.getFileExtension());

    FileBuilderPanel panel = new FileBuilderPanel();
    panel.initializeFromState(model);
    // Component 1 is the name field and component 3 the directory field, found by their position.
    JTextField name = (JTextField) panel.getComponent(1);
    assertEquals("untitled1.js", name.getText());
    ((JTextField) panel.getComponent(3)).setText(root.getPath());

    // A name with a folder part fails validation.
    name.setText("scripts/menu.js");
    assertFalse(panel.validateAndWriteToState(model));

    // "menu" passes and gets the ".js" extension, giving menu.js.
    name.setText("menu");
    assertTrue(panel.validateAndWriteToState(model));
    assertTrue(model.commitWizardState());
    File script = new File(root, "menu.js");
    assertTrue(script.isFile());
    // the file's node is in the project
    boolean added = false;
    // Compares each child node's URL with the new file's URL.
    for (java.util.Iterator i = project.getChildren(); i.hasNext(); )
      added |= URLFactory.newFileURL(script).equals(((oracle.ide.model.Node) i.next()).getURL());
    assertTrue(added);

    // a file that is there already is not written over
    assertFalse(panel.validateAndWriteToState(model));
  }
}
