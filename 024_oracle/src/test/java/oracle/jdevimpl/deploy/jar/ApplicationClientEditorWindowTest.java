/*
 * Edits an application client descriptor through its editor and checks that the saved file holds
 * both edits. A description is typed on the first page, and an environment entry is created in a
 * dialog. The preview page is then selected before OK.
 */
package oracle.jdevimpl.deploy.jar;

import static oracle.ide.WindowUser.*;
import static oracle.jdevimpl.xml.DescriptorProject.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.jdevimpl.xml.DescriptorProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * application-client.xml's Properties...: the client's description and an environment entry
 * added (New...); the preview page listed in the tree; OK, then File > Save writes them.
 */
class ApplicationClientEditorWindowTest
{
  @TempDir
  File dir;

  @Test
  void clientPagesEditTheDescriptor() throws Exception
  {
    DescriptorProject project = new DescriptorProject(dir, "Till");
    project.add("application-client.xml", "<?xml version=\"1.0\"?>\n<application-client xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"1.4\">"
      + "<display-name>Till</display-name></application-client>\n");

    // The editor opens on a page with a Description field, so it is typed without any tree
    // selection first.
    Window editor = project.properties("application-client.xml", "Application Client Deployment Descriptor");
    type(editor, "Description:", "The shop till");
    select(editor, "Environment Entries");
    press(editor, "New...");
    Window entry = dialog("Create Environment Entry");
    type(entry, "Name:", "store");
    type(entry, "Value:", "Main St");
    press(entry, "OK");
    closed(entry);
    select(editor, "Preview of the application client deployment descriptor:"); // its tree row without the '&' marker
    press(editor, "OK");
    closed(editor);

    // Whitespace between tags is removed so the checks below match whatever indentation the save
    // writes.
    String saved = project.save("application-client.xml", "Main St").replaceAll(">\\s+<", "><");
    // The environment entry is expected as a single env-entry element, with its name before its
    // value.
    assertTrue(saved.contains("<description>The shop till</description>")
               && saved.contains("<env-entry><env-entry-name>store</env-entry-name><env-entry-value>Main St</env-entry-value></env-entry>"), saved);
  }
}
