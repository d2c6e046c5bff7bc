/*
 * Supplies the path conversion its base image-source editor relies on, turning a chosen URL into a
 * string relative to the given context through HtmlUtils.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.net.URL;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;

public class ImageSrcURIPropertyEditor
  extends AbstractImageSrcURIPropertyEditor
{
  protected String getRelativeString(Context context, URL url)
  {
    return HtmlUtils.getRelativeString(context,url);
  }
}
