/*
 * Makes the JSP editor addin also edit JSP template source nodes. initialize registers this editor
 * for the node classes from getSourceNodeClasses. It then sets the shared web editing layout
 * listener as each class's preferred "Web Editing" layout for this editor's class.
 */
package oracle.jdevimpl.webapp.template.addin;

import oracle.ide.editor.EditorManager;
import oracle.jdevimpl.webapp.common.addins.CommonAddin;
import oracle.jdevimpl.webapp.editor.jsp.JspEditorAddin;

public class JspTemplateEditorAddin extends JspEditorAddin {

	public void initialize() {
      
      EditorManager editorManager = EditorManager.getEditorManager();
      Class[] sourceNodeClasses = getSourceNodeClasses();
      
      // Both registrations are skipped when there is no editor manager.
      if (editorManager != null) {
         //	Register this editor for the template source nodes
         editorManager.register(this, sourceNodeClasses);
         
         //	Register the default Web Editing Layout Listener
         for (int i = 0; i < sourceNodeClasses.length; i++) {
            Class nodeType = sourceNodeClasses[i];
            editorManager.registerPreferredLayoutListener(nodeType, this.getEditorClass(), "Web Editing",
                                                          CommonAddin.getWebEditingLayoutListener());
         }
		}
	}
  
  /**
   * Delegates to TemplateAddin, which loads and caches the JSP template node class on first call.
   */
  protected Class[] getSourceNodeClasses() {
    return TemplateAddin.getJspTemplateSourceNodeClasses();
  }
}
