// Plain stand-in for the page view's layout engine: an image's box (its class finds the view's images).
package oracle.jdevimpl.webapp.view.box;

public class ImageBox extends Box
{
  public static final Class CLAZZ = ImageBox.class;
}
