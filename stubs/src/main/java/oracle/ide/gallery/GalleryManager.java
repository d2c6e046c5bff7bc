// Stand-in for the IDE host's gallery manager: owns the object gallery.
package oracle.ide.gallery;

public class GalleryManager
{
  private static final GalleryManager instance = new GalleryManager();

  private final ObjectGallery gallery = new ObjectGallery();

  public static GalleryManager getGalleryManager()
  {
    return instance;
  }

  public ObjectGallery getGallery()
  {
    return gallery;
  }

  /** Lists element's wizard in the gallery under its category. */
  public void registerGalleryElement(ElementInfo element)
  {
    gallery.addItem(element.getCategory(), element.getWizard());
  }
}
