/*
 * Registers the CSSPreview editor for CSS source nodes with the IDE editor manager, together with
 * its preferred "CSS Editing" layout, and supplies the menu entry for that editor. initialize
 * performs both registrations and also constructs a CSSDockableFactory, whose instance it does not
 * keep. getMenuSpecification builds its MenuSpec on first call and returns the same instance
 * afterwards.
 */
package oracle.jdevimpl.webapp.css.preview;

import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.util.MenuSpec;
import oracle.jdevimpl.webapp.css.addin.CSSDockableFactory;
import oracle.jdevimpl.webapp.css.addin.CSSEditingLayout;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;
import oracle.jdevimpl.webapp.html.HtmlArb;

public class CSSPreviewAddin extends EditorAddin {
  /**
   * Built lazily by getMenuSpecification; null until first requested.
   */
  private MenuSpec _mMenuSpec;

  public CSSPreviewAddin() {
    super();
  }

  public Class getEditorClass() {
    return CSSPreview.class;
  }

  public MenuSpec getMenuSpecification() {
    if (_mMenuSpec == null) {
      _mMenuSpec = new MenuSpec(HtmlArb.getString(HtmlArb.MENU_TEXT),
                                HtmlArb.getInteger(HtmlArb.MENU_MNEMONIC),
                                HtmlArb.getInstance(), 9);
    }
    return _mMenuSpec;
  }

  public void initialize() {
    //Register the editor with the EditorManager.
    Class[] types = new Class[1];
    types[0] = CSSSourceNode.class;
    EditorManager.getEditorManager().register(this,types);

    // register the preferred layout for CSS source nodes
    EditorManager editorManager = EditorManager.getEditorManager();
    editorManager.registerPreferredLayoutListener(CSSSourceNode.class,
                                                  CSSPreview.class,
                                                  "CSS Editing",
                                                  CSSEditingLayout.getCSSEditingLayout());
    // the Style Preview window, shown from the View menu
    new CSSDockableFactory();
 }

  /**
   * false marks this editor as one the IDE should not open a duplicate of.
   */
  public boolean isDuplicable() {
    return false;
  }
}
