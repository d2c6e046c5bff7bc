package oracle.jdevimpl.webapp.css.preview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;

import javax.swing.text.html.HTMLDocument;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A style sheet with blocks left open opens from the tree at the first double-click: its structure lists the
 * errors and the Style Preview shows the rules read before them.
 */
@ExtendWith(UserProject.class)
class StylePreviewWindowTest
{
  @Test
  void aSheetWithBlocksLeftOpenOpensWithItsErrorsAndPreview(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Rowan", "public_html/rowan.css",
      "p.birch {\n  color: green;\n}\nem.big { color: blue;\nstrong { color: red;\n");
    WindowUser.tab("Style Preview");
    project.edit("rowan.css");
    WindowUser.tab("Structure");
    WindowUser.path("Errors");
    WindowUser.tab("Style Preview");
    HTMLDocument doc = WindowUser.onEdt(() -> (HTMLDocument)
      WindowUser.all(Ide.getMainWindow(), StylePreviewPanel.class).get(0).getPreviewPane().getDocument());
    String text = WindowUser.onEdt(() -> doc.getText(0, doc.getLength()));
    assertTrue(text.contains("p.birch"), text);
    assertEquals(new Color(0, 128, 0), doc.getStyleSheet().getForeground(doc.getStyleSheet().getRule("p.birch")));
  }
}
