// Stand-in for the IDE host's JSR-198 bridge editor manager: maps the IDE's editors to the extension API's editors and back.
package oracle.ideimpl.jsr198.editor;

import javax.ide.editor.Editor;

public class OracleEditorManager
{
  /** The extension API's editor for an IDE editor: a plain adapter. */
  protected Editor getJavaxIdeEditor(oracle.ide.editor.Editor oideEditor)
  {
    return new EditorAdapter(oideEditor);
  }

  /** The IDE editor behind an extension API's editor, or null. */
  protected oracle.ide.editor.Editor getOracleEditor(Editor javaxEditor)
  {
    return javaxEditor instanceof EditorAdapter ? ((EditorAdapter) javaxEditor).getOracleEditor() : null;
  }
}
