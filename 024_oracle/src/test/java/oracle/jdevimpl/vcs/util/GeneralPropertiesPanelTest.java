/*
 * Builds a GeneralPropertiesPanel for a TextNode over a real file and gathers the text of every
 * text component in its tree, so the checks need no knowledge of the panel's layout; the file's
 * name and its plain File path must both be among those texts.
 */
package oracle.jdevimpl.vcs.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.JTextComponent;

import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The general properties page shows a file's name and location. */
class GeneralPropertiesPanelTest
{
  /**
   * Depth-first walk: a text component is also a Container, so its text is recorded and its
   * children are then searched too.
   */
  private static void texts(Container c, List<String> out)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JTextComponent)
        out.add(((JTextComponent) child).getText());
      if (child instanceof Container)
        texts((Container) child, out);
    }
  }

  @Test
  void aFilesNameAndLocationAreShown(@TempDir File dir) throws Exception
  {
    File file = new File(dir, "notes.txt");
    Files.writeString(file.toPath(), "some text");
    GeneralPropertiesPanel panel = new GeneralPropertiesPanel(new TextNode(URLFactory.newFileURL(file)),
                                                              URLFactory.newFileURL(file));
    List<String> texts = new ArrayList<String>();
    texts((Container) panel.getComponent(), texts);
    assertTrue(texts.contains("notes.txt"), texts.toString());
    // The location is matched as the File path string, not as a URL.
    assertTrue(texts.contains(file.getPath()), texts.toString());
  }
}
