/*
 * Maps between Oracle editors and JSR-198 editors. Code editors are wrapped in a new
 * CodeEditorAdapter on each call, and all other editors are left to the superclass. The reverse
 * lookup unwraps only CodeEditorAdapter instances.
 */
package oracle.jdevimpl.jsr198.editor;

import javax.ide.editor.Editor;

import oracle.ide.ceditor.CodeEditor;
import oracle.ideimpl.jsr198.editor.OracleEditorManager;

/**
 * Creates a JSR-198 Editor instance given an instance of Oracle Editor.
 */
public class JDeveloperEditorManager extends OracleEditorManager {

    protected Editor getJavaxIdeEditor(oracle.ide.editor.Editor oideEditor) {
        if (oideEditor instanceof CodeEditor) {
            return new CodeEditorAdapter((CodeEditor) oideEditor);
        } else {
            return super.getJavaxIdeEditor(oideEditor);
        }
    }

    protected oracle.ide.editor.Editor getOracleEditor(Editor javaxEditor) {
        if (javaxEditor instanceof CodeEditorAdapter) {
            return ((CodeEditorAdapter) javaxEditor).getOracleEditor();
        }
        // Any other kind of JSR-198 editor maps to null here.
        return null;
    }

}
