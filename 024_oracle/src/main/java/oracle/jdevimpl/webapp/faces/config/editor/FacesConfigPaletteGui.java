/*
 * Limits the faces-config palette so its pages show only while the editor manager's current editor
 * is a code editor or a faces-config editor.
 */
package oracle.jdevimpl.webapp.faces.config.editor;

import oracle.bali.xml.gui.jdev.palette.JDevPaletteGui;
import oracle.bali.xml.model.XmlView;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.palette.PalettePage;

public class FacesConfigPaletteGui extends JDevPaletteGui {
  public FacesConfigPaletteGui(XmlView view) {
    super(view);
  }
  
  protected boolean canShowPageHook(PalettePage page) {
    Editor e = EditorManager.getEditorManager().getCurrentEditor();
    return  ((e instanceof CodeEditor) ||  (e instanceof FacesConfigEditor));
  }  
}
