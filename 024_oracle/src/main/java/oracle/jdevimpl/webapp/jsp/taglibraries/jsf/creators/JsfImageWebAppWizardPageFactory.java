package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators;

import oracle.ide.Context;
import oracle.jdeveloper.palette.wizard.ImagePanel;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.JsfImagePanel;
import oracle.jdevimpl.webapp.xeditor.creators.html.ImageWebAppWizardPageFactory;

/**
 * Image page factory that swaps in the JSF image panel.
 */
public class JsfImageWebAppWizardPageFactory extends ImageWebAppWizardPageFactory
{
  protected ImagePanel getImagePanel(Context context)
  {
    return new JsfImagePanel(context);
  }
  
  
  /**
   * Width and height checks always pass, so EL expressions or lists of entries are not rejected as
   * non-numeric sizes.
   */
  protected boolean isWidthValid(String widthVal)
  {
    return true; // Allow expressions; a list of entries can also be entered
  }
  
  protected boolean isHeightValid(String heightVal)
  {
    return true; // Allow expressions; a list of entries can also be entered
  }
}
