package oracle.toplink.uitools.action;

/*
 * A helper class used to manage the list of items on a popup menu.
 */
public class PopupMenuAction extends AbstractContainer {

  public PopupMenuAction() {
    super();
  }

  /**
   * Appends at the end; the event covers only the new item, at the old item count.
   */
  public void add(MenuCategory item) {
    add(getItemCount(), item);
  }

  public void add(int index, MenuCategory item) {
    getItemsImp().add(index, item);
    fireIntervalAdded(this, index, index);
  }
}
