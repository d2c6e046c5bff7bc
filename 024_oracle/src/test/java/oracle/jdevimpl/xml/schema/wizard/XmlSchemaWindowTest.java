/*
 * Drives the IDE through the WindowUser helpers. It creates a web project named Types in the
 * temporary folder, then runs the XML Schema wizard with the file name replaced by order.xsd. It
 * waits for the file to appear under Types and checks its default content. Finally it selects the
 * file in the navigator and waits until a showing editor pane holds that content.
 */
package oracle.jdevimpl.xml.schema.wizard;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.ide.resource.GalleryArb;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdevimpl.xml.schema.resource.XmlSchemaArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File > New > XML Schema in a new project: the schema, named as typed, is written beside the project file and shows in the editor. */
class XmlSchemaWindowTest
{
  @TempDir
  File dir;

  @Test
  void aNewSchemaIsWrittenAndShown() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Types");
    fill(project, "Directory Name:", new File(dir, "Types").getPath());
    press(project, "Finish");
    closed(project);

    menu("File", "New", GalleryArb.getString(116));
    Window wizard = dialog(BuilderArb.format(0, XmlSchemaArb.getString(XmlSchemaArb.WIZARD_TITLE)));
    JTextComponent name = field(wizard, "File Name:");
    // Focus and select-all run through onEdt, so the typed name replaces the name the wizard
    // proposes instead of being appended to it.
    onEdt(() -> {
      name.requestFocusInWindow();
      name.selectAll();
      return null;
    });
    type(name, "order.xsd");
    press(wizard, "OK");
    closed(wizard);
    Path xsd = dir.toPath().resolve("Types/order.xsd");
    waitFor(() -> Files.exists(xsd), "the schema");
    String text = Files.readString(xsd);
    assertTrue(text.contains("<xsd:schema") && text.contains("targetNamespace=\"http://www.example.org\"")
               && text.contains("<xsd:element name=\"exampleElement\""), text);

    select("Application1.jws", "Types.jpr", "order.xsd");
    // Polls every BasicEditorPane under the main window. Only a showing pane counts, so an editor
    // that holds the text while hidden does not satisfy the wait.
    waitFor(() -> all(Ide.getMainWindow(), BasicEditorPane.class).stream()
                    .anyMatch(p -> p.isShowing() && p.getText().contains("<xsd:element name=\"exampleElement\"")),
            "the schema in the editor");
  }
}
