package oracle.jdevimpl.webapp.css.addin;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.css.ceditor.CSSUnderlinesPlugin;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * From the IDE start, a .css file opens in the code editor as a style sheet; the CSS plugins the
 * add-in registers tell the parse error of a line.
 */
class CSSEditorAddinTest
{
  @Test
  void styleSheetOpensInCssEditor(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Path file = dir.resolve("site.css");
    Files.writeString(file, "h1 { color: red }\np { color: }\n");
    CodeEditor editor = EditorManager.getEditorManager().openDefaultEditorInFrame(file.toUri().toURL());
    assertInstanceOf(CSSSourceNode.class, editor.getContext().getNode());
    assertInstanceOf(CSSEditorAddin.class,
                     EditorManager.getEditorManager().findDefaultEditorAddin(editor.getContext().getNode()));

    BasicEditorPane pane = editor.getFocusedEditorPane();
    // the editing plugin needs the host's lexer-rendered document: only the error plugin is installed
    for (Object plugin : CodeEditor.createPlugins(editor.getContext()))
      if (plugin instanceof CSSUnderlinesPlugin)
        ((EditorPlugin)plugin).install(pane);
    CSSUnderlinesPlugin underlines = CSSUnderlinesPlugin.lookupPlugin(pane);
    assertNull(underlines.lookupTooltip(3));
    assertNotNull(underlines.lookupTooltip(20));
  }
}
