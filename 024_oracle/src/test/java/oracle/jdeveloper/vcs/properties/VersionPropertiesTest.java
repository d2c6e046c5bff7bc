/*
 * Registers an anonymous provider, then checks PropertiesCommand.isEnabled for a written file, a
 * written workspace file, an unwritten file and the temporary folder, both before and while the
 * provider is registered. The provider is taken out of the static registry in a finally block, so
 * other tests do not see it.
 */
package oracle.jdeveloper.vcs.properties;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Properties command is offered for an element a registered provider handles: the version
 * properties provider takes existing local files and folders, not workspace files nor missing
 * files.
 */
class VersionPropertiesTest
{
  @TempDir
  Path dir;

  @Test
  void versionPropertiesAreOfferedForExistingLocalFilesOnly() throws Exception
  {
    // Only createPanel is overridden; its panel just labels the context element with that
    // element's text.
    VersionPropertiesPanelProvider provider = new VersionPropertiesPanelProvider()
    {
      public PropertiesPanel createPanel(Context context)
      {
        return new PropertiesPanel()
        {
          public Component getComponent()
          {
            return new JLabel(PropertiesUtil.getContextElement(context).toString());
          }
        };
      }
    };
    // Both files are really written, so the workspace file is refused for its kind and not because
    // it is missing.
    Path file = Files.writeString(dir.resolve("A.java"), "class A {}\n");
    Path workspace = Files.writeString(dir.resolve("app.jws"), "<workspace/>\n");
    Context ofFile = Context.newIdeContext(new Node(URLFactory.newFileURL(file.toFile())));
    Context ofWorkspace = Context.newIdeContext(new Node(URLFactory.newFileURL(workspace.toFile())));
    // B.java is never written, so this node's URL names a file that does not exist.
    Context ofMissing = Context.newIdeContext(new Node(URLFactory.newFileURL(dir.resolve("B.java").toFile())));

    // No provider is registered yet, so the command stays off even for an existing file.
    assertFalse(PropertiesCommand.isEnabled(ofFile));
    PropertiesPanelRegistry.registerPanelProvider(provider);
    try
    {
      assertTrue(PropertiesCommand.isEnabled(ofFile));
      // The temporary folder itself, given as a directory URL, is accepted like a file.
      assertTrue(PropertiesCommand.isEnabled(Context.newIdeContext(new Node(URLFactory.newDirURL(dir.toFile())))));
      assertFalse(PropertiesCommand.isEnabled(ofWorkspace));
      assertFalse(PropertiesCommand.isEnabled(ofMissing));
    }
    finally
    {
      // This runs in finally, so a failed assertion does not leave the provider registered.
      PropertiesPanelRegistry.unregisterPanelProvider(provider);
    }
  }
}
