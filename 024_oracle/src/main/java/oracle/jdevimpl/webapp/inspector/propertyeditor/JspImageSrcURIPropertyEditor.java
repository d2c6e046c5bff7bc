package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.net.URL;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.common.jsp.JspUtils;

/**
 * A java bean property editor to combo in the avaliable images to the
 * value in the drop down
 */
public class JspImageSrcURIPropertyEditor
  extends AbstractImageSrcURIPropertyEditor
{

  public JspImageSrcURIPropertyEditor()
  {
    super();
  }
  
  /**
   * Image choices are turned into paths relative to the current context using the JSP rules in
   * JspUtils.
   */
  protected String getRelativeString(Context context,
                                     URL target)
  {
    return JspUtils.getRelativeString(context, target);
  }
}
