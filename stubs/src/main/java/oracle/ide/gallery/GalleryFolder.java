// Stand-in for the IDE host's gallery folder: a folder of the New gallery whose items its subclass supplies.
package oracle.ide.gallery;

import java.util.ArrayList;
import java.util.List;

public class GalleryFolder
{
  /** The folder's items. */
  public List getList()
  {
    return getChildrenDirectly();
  }

  protected List getChildrenDirectly()
  {
    return new ArrayList();
  }
}
