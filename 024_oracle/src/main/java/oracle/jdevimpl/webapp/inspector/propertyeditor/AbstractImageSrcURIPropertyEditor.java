package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.beans.PropertyVetoException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.URLChooser;
import oracle.jdevimpl.webapp.common.html.ImageUtils;

/**
 * URL chooser editor for image sources: the image chooser with its preview; the chosen image is
 * added to the project and stored relative to the page, as the subclass computes it.
 */
public abstract class AbstractImageSrcURIPropertyEditor
  extends AbstractURLChooserPropertyEditor
{
  /**
   * The path of the image relative to the page of the context.
   */
  protected abstract String getRelativeString(Context context, URL url);

  protected URLChooser createURLChooser()
  {
    return ImageUtils.getImageURLChooser(getContext());
  }

  protected void dialogClosing(URLChooser urlChooser)
    throws PropertyVetoException
  {
    // With nothing selected the value is left unchanged.
    if (urlChooser.getSelectedURLs().length > 0)
    {
      URL selectedURL = urlChooser.getSelectedURL();
      if (selectedURL != null)
      {
        Context context = getContext();
        selectedURL = ImageUtils.addImageToProject(selectedURL, context);
        setValue(getRelativeString(context, selectedURL));
      }
    }
  }
}
