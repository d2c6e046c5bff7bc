/*
 * Builds a code editor on a small Java file with no window and clicks the field's type, Helper,
 * twice: once plainly, which must leave the caret at 0, and once with Ctrl held. A second editor
 * on the same node then runs performBrowseSymbolAtCursor with its caret at the same offset. The
 * two selections must match and start at the clicked use of Helper.
 */
package oracle.jdevimpl.java.browse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A Ctrl+click on a symbol in a Java editor browses it as Browse Symbol does at the caret; a plain click does not. */
class JavaBrowseClickPluginTest
{
  @Test
  void ctrlClickBrowsesTheSymbol(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File java = new File(dir, "Job.java");
    String text = "class Job\n{\n  Helper helper;\n}\n\nclass Helper\n{\n}\n";
    Files.writeString(java.toPath(), text);
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    node.acquireTextBuffer();
    node.releaseTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    BasicEditorPane pane = editor.getFocusedEditorPane();
    pane.setSize(600, 400);
    // "class Job\n{\n  " is 14 characters, so use is 16, inside the name Helper.
    int use = text.indexOf("Helper helper") + 2;
    Rectangle at = pane.modelToView2D(use).getBounds();

    // A plain click has no modifiers; the caret must stay at 0.
    pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, 0, at.x, at.y + 2, 1, false, MouseEvent.BUTTON1));
    assertEquals(0, editor.getCaretPosition());
    pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, InputEvent.CTRL_DOWN_MASK, at.x, at.y + 2, 1, false, MouseEvent.BUTTON1));
    // the same as Browse Symbol with the caret there
    CodeEditor byCommand = new CodeEditor(node);
    // An empty selection at use places the caret where the Ctrl+click hit.
    byCommand.setSelectionStart(use);
    byCommand.setSelectionEnd(use);
    JavaBrowseSupport2.getSingleton().performBrowseSymbolAtCursor(byCommand);
    assertEquals(byCommand.getSelectionStart(), editor.getSelectionStart());
    assertEquals(byCommand.getSelectionEnd(), editor.getSelectionEnd());
    // The selection starts at the clicked use, offset 14, and not at the class Helper declaration.
    assertEquals(text.indexOf("Helper helper"), editor.getSelectionStart());
  }
}
