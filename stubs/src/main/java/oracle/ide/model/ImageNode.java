// Stand-in for the IDE host's image node: an image file (.gif, .jpg, .png) of a project.
package oracle.ide.model;

import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFilter;
import oracle.ide.util.GraphicsUtils;

public class ImageNode extends Node
{
  /** Maps the image extensions to this node class (binary content). */
  public static void init()
  {
    for (String ext : GraphicsUtils.getImageExtensions())
    {
      Recognizer.mapExtensionToClass(ext, ImageNode.class);
      Recognizer.mapExtensionToContentType(ext, ContentType.BINARY);
    }
  }

  public static URLFilter getImageURLFilter()
  {
    return new DefaultURLFilter("Image Files", GraphicsUtils.getImageExtensions());
  }
}
