/*
 * Starts the IDE, opens a two-rule style sheet in its code editor, then opens the preview editor
 * on the same context and inspects the HTML document it renders. The document's text holds each
 * selector, both parts of the group included, and its style sheet carries the file's rules, so
 * h1's foreground resolves to red. The View action then runs with the code editor's context, and
 * the docked window's document must have the same text as the preview editor's.
 */
package oracle.jdevimpl.webapp.css.preview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * From the IDE start, a style sheet opens in its preview (a sample per rule, styled by the sheet),
 * and View > Style Preview shows the preview of the sheet being edited.
 */
class CSSPreviewAddinTest
{
  @Test
  void styleSheetPreviewed(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Path file = dir.resolve("site.css");
    Files.writeString(file, "h1 { color: red }\n#nav a:hover, p.note { color: blue }\n");
    EditorManager manager = EditorManager.getEditorManager();
    Editor code = manager.openDefaultEditorInFrame(file.toUri().toURL());
    // A preferred layout exists that pairs CSS source nodes with the preview editor.
    assertNotNull(manager.getPreferredLayout(CSSSourceNode.class, CSSPreview.class));

    CSSPreview preview = (CSSPreview)manager.openEditorInFrame(CSSPreview.class, code.getContext());
    HTMLDocument doc = (HTMLDocument)((StylePreviewPanel)preview.getGUI()).getPreviewPane().getDocument();
    String text = doc.getText(0, doc.getLength());
    assertTrue(text.contains("h1") && text.contains("#nav a:hover") && text.contains("p.note"), text);
    assertEquals(Color.red, doc.getStyleSheet().getForeground(doc.getStyleSheet().getRule("h1")));
    // the sample of "#nav a:hover" is a link inside the element with id nav
    Element link = doc.getCharacterElement(text.indexOf("#nav"));
    // Walks up from the character element at "#nav" until one carries an A tag attribute, stopping
    // at the root.
    while (link.getAttributes().getAttribute(HTML.Tag.A) == null && link.getParentElement() != null)
      link = link.getParentElement();
    assertNotNull(link.getAttributes().getAttribute(HTML.Tag.A));

    IdeAction show = IdeAction.find(StylePreviewWindow.NEW_STYLE_PREVIEW_CMD_ID);
    // performAction must return true for the code editor's context.
    assertTrue(show.performAction(code.getContext()));
    StylePreviewWindow window = StylePreviewWindow.getInstance();
    assertTrue(DockStation.getDockStation().isDockableVisible(window));
    HTMLDocument shown = (HTMLDocument)((StylePreviewPanel)window.getGUI()).getPreviewPane().getDocument();
    // Both previews come from the same sheet, so their texts are compared whole.
    assertEquals(text, shown.getText(0, shown.getLength()));
  }
}
