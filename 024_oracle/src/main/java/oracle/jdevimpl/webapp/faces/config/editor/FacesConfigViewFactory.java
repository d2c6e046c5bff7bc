/*
 * Hands out one shared factory that builds faces-config views by usage: the explorer usage and the
 * faces-config editor usage get their own view classes, and any other usage goes to the base
 * factory.
 */
package oracle.jdevimpl.webapp.faces.config.editor;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;

public class FacesConfigViewFactory extends XmlViewFactory {
  public static FacesConfigViewFactory getInstance() {
    if (_sInstance == null)
      _sInstance = new FacesConfigViewFactory();
    return _sInstance;
  }
  
  public XmlView createView(XmlModel model, XmlUsage usage) {
    if (XmlUsage.EXPLORER.equals(usage)) {
      return new FacesConfigExplorerView();
    } 
    
    if (FacesConfigEditor.FACES_CONFIG_EDITOR_USAGE.equals(usage)) {
      return new FacesConfigEditorView();
    }
    
    return super.createView(model, usage);
  }

  /**
   * Private so callers go through getInstance.
   */
  private FacesConfigViewFactory() {}

  private static FacesConfigViewFactory _sInstance = null;
}
