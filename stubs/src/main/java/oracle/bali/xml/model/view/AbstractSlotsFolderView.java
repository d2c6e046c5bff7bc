// Stand-in for the IDE's XML library: an explorer view that gathers a parent's slot children (e.g. JSF facets) under a pseudo folder. The stand-in adds no folder nodes: slots show in place, and the folder tests answer for folders it made (none).
package oracle.bali.xml.model.view;

import javax.swing.Icon;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

public abstract class AbstractSlotsFolderView extends XmlView
{
  /** The icon (class-path resource) shown for a slots folder and its slots. */
  public static final String SLOTS_FOLDER_ICON_LOCATION = "oracle/bali/xml/model/view/slotsFolder.png";

  /** Whether key is that of a slot (a child gathered into the folder). */
  protected abstract boolean isSlot(XmlKey key);

  /** Whether an element with key may have slots (and so a slots folder). */
  protected abstract boolean isSlotParent(XmlKey key);

  /** The key a slot node is shown with under the folder of parentKey. */
  protected abstract XmlKey getFakeSlotKey(XmlKey parentKey, Node slotNode);

  private static final String SLOTS_FOLDER = AbstractSlotsFolderView.class.getName();

  /** Whether node is a pseudo slots folder of this view. */
  protected boolean isSlotsFolderNode(Node node)
  {
    return node != null && node.getUserData(SLOTS_FOLDER) != null;
  }

  /** Whether key is a slots folder's key. */
  protected boolean isSlotsFolderKey(XmlKey key)
  {
    return false;
  }

  /** The icon for node: the given one, as the stand-in draws no folder badge. */
  protected Icon processIconForSlots(Node node, XmlKey key, Icon icon)
  {
    return icon;
  }
}
