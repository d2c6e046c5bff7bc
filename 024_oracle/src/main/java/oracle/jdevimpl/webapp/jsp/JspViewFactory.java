package oracle.jdevimpl.webapp.jsp;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;

/**
 * This view can supply a different view for the model.  The different
 * XmlUsage allows you to return a different view.
 */
public class JspViewFactory extends XmlViewFactory {


  /** 
   * Gets the singleton JspViewFactory.
   * @return JspViewFactory
   */
  public static JspViewFactory getJspViewFactory() {
    // Created on the first call and reused by every later call.
    if (_sInstance == null) {
      _sInstance = new JspViewFactory();
    }
    return _sInstance;
  }
  
  /**
   * Creates a view object appropriate for the supplied XmlUsage.
   */

  public XmlView createView(XmlModel model,
                            XmlUsage usage) { 
    if (XmlUsage.XML_CODE_EXPLORER.equals(usage)) {
      return new JspExplorerView();
    } else if (XmlUsage.EXPLORER.equals(usage)) {
      // The design explorer view wraps the code explorer view taken from the same context. That
      // view must be a JspExplorerView, or the cast fails.
      XmlView sourceView =  model.getContext().getView(XmlUsage.XML_CODE_EXPLORER);
      return new JspDesignExplorerView((JspExplorerView)sourceView);
    }
    // Every other usage gets the base factory's view.
    return super.createView(model, usage);
  }
  
  /**
   * Creates the Xml View Factory. 
   */
  protected JspViewFactory() {
    super();
  }

  private static JspViewFactory _sInstance = null;

}
