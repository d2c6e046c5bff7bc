/*
 * Command that opens the object gallery on its Projects category.
 */
package oracle.jdeveloper.cmd;

import oracle.ide.controller.Command;
import oracle.ide.gallery.GalleryManager;
import oracle.ide.gallery.ObjectGallery;

public class NewProjectCommand extends Command
{
  public NewProjectCommand()
  {
    super(2);
  }

  public int doit() throws Exception
  {
    int result;

    result = Command.CANCELLED;
    {
      GalleryManager gMan;

      gMan = GalleryManager.getGalleryManager();
      if (gMan != null)
      {
        ObjectGallery gallery;

        gallery = gMan.getGallery();
        if (gallery != null)
        {
          gallery.runDialog(getContext(), "Projects", null);
          // OK only means the gallery dialog ran. If the manager or the gallery is null, the
          // result stays CANCELLED.
          result = Command.OK;
        }
      }
    }
    return result;
  }

}
