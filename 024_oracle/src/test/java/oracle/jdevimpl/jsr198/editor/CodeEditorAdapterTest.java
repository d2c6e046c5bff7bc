/*
 * Opens a one-class Java file in a CodeEditor and wraps it through JDeveloperEditorManager as a
 * JSR-198 editor. The tests check the mapping in both directions, the document URI and the label,
 * the conversions between caret offsets and lines or columns, the selection, and the refusal of a
 * caret beyond the end. open is the setup shared by both tests.
 */
package oracle.jdevimpl.jsr198.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.ide.editor.Editor;
import javax.ide.editor.TextEditor;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The JSR-198 bridge shows an open Java editor to extensions as a text editor on its document. */
public class CodeEditorAdapterTest
{
  private static final String TEXT = "package p;\nclass A {\n  int x;\n}\n";

  private static CodeEditor open(File dir) throws Exception
  {
    File f = new File(dir, "A.java");
    Files.writeString(f.toPath(), TEXT);
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, URLFactory.newFileURL(f));
    node.open();
    // The node is opened before the editor is built on it.
    return new CodeEditor(node);
  }

  /** An open code editor as the extension API's text editor: its document, caret and selection. */
  @Test
  public void exposesOpenEditorDocumentCaretAndSelection(@TempDir File dir) throws Exception
  {
    CodeEditor codeEditor = open(dir);
    JDeveloperEditorManager manager = new JDeveloperEditorManager();
    Editor editor = manager.getJavaxIdeEditor(codeEditor);
    assertTrue(editor instanceof TextEditor);
    assertSame(codeEditor, manager.getOracleEditor(editor));
    // Both URIs are normalized so that equivalent path forms compare equal.
    assertEquals(new File(dir, "A.java").toURI().normalize(), editor.getContext().getDocument().getURI().normalize());
    assertEquals("A.java", editor.getLabel());

    TextEditor text = (TextEditor) editor;
    text.setCaretPosition(TEXT.indexOf("int"));
    assertEquals(TEXT.indexOf("int"), text.getCaretPosition());
    assertEquals(2, text.getCaretLine());
    assertEquals(2, text.getCaretColumn());

    text.setCaretPosition(1, 1);
    assertEquals(TEXT.indexOf("class") + 1, text.getCaretPosition());
    assertEquals(1, text.getCaretLine());

    text.setSelection(TEXT.indexOf("A {"), 1);
    assertEquals(TEXT.indexOf("A {"), text.getSelectionStart());
    assertEquals(1, text.getSelectionLength());
  }

  /** A caret past the document's end is refused and the caret stays. */
  @Test
  public void caretBeyondDocumentIsRefused(@TempDir File dir) throws Exception
  {
    CodeEditor codeEditor = open(dir);
    TextEditor text = (TextEditor) new JDeveloperEditorManager().getJavaxIdeEditor(codeEditor);
    // Offset 32, just after the last char, is accepted; 33 throws, and the caret stays at 32.
    text.setCaretPosition(TEXT.length());
    assertThrows(IndexOutOfBoundsException.class, () -> text.setCaretPosition(TEXT.length() + 1));
    assertEquals(TEXT.length(), text.getCaretPosition());
  }
}
