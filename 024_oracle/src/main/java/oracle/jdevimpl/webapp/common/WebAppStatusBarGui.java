package oracle.jdevimpl.webapp.common;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlView;

/**
 * WebAppStatusBarGui is the status bar GUI of a web page's view (WebAppGuiFactory makes it for
 * the status bar usage); it follows the changes of the view's model as every XmlGui does.
 */
public class WebAppStatusBarGui
 extends XmlGui
{
  public WebAppStatusBarGui(XmlView view)
  {
    super(view);
  }
}
