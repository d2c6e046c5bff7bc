/*
 * Provides a gallery folder whose children come from DeployUtil's gallery list, not from items
 * stored in the folder. Constructing it first calls Deployment.processLoad().
 */
package oracle.jdeveloper.deploy.dt;

import java.util.List;

import oracle.ide.gallery.GalleryFolder;
import oracle.javatools.marshal.TransientMarker;
import oracle.jdevimpl.deploy.DeployUtil;

public final class DeployGalleryFolder extends GalleryFolder
{
  public DeployGalleryFolder()
  {
    Deployment.processLoad();
  }

  public List getList()
              throws TransientMarker
  {
    return super.getList();
  }

  /**
   * Return the gallery list supplied by DeployUtil.
   */
  protected List     getChildrenDirectly()
  {
    return DeployUtil.getGalleryList();
  }

}
