/*
 * Makes the HTML editor addin also serve HTML template source nodes. initialize registers this
 * editor for the node classes from getSourceNodeClasses. It then gives each class the shared web
 * editing layout listener, under the name "Web Editing", as the preferred layout for this editor's
 * class.
 */
package oracle.jdevimpl.webapp.template.addin;

import oracle.ide.editor.EditorManager;
import oracle.jdevimpl.webapp.common.addins.CommonAddin;
import oracle.jdevimpl.webapp.editor.html.HtmlEditorAddin;

public class HtmlTemplateEditorAddin extends HtmlEditorAddin {
	public void initialize() {
		Class[] sourceNodeClasses = getSourceNodeClasses();

		EditorManager editorManager = EditorManager.getEditorManager();
		// When no editor manager exists, nothing is registered and initialize returns quietly.
		if (editorManager != null) {
			//	Register this editor for the template source nodes
			editorManager.register(this, sourceNodeClasses);

			//	Register the default Web Editing Layout Listener
			for (int i = 0; i < sourceNodeClasses.length; i++) {
				Class nodeType = sourceNodeClasses[i];
				editorManager.registerPreferredLayoutListener(nodeType,
                    this.getEditorClass(), 
                    "Web Editing",
					CommonAddin.getWebEditingLayoutListener());
			}
		}
	}

	public void shutdown() {
	}
  
  /**
   * TemplateAddin builds the array, loading the node class by name on first use.
   */
  protected Class[] getSourceNodeClasses() {
    return TemplateAddin.getHtmlTemplateSourceNodeClasses();
  }
}
