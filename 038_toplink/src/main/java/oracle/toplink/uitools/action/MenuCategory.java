package oracle.toplink.uitools.action;

import java.util.Vector;

/*
 * A class used to group together related menu items.
 */
public class MenuCategory extends AbstractContainer implements Cloneable {
  private String category;
  private String disabledText;
  /**
   * Defaults to false.
   */
  private boolean visibleWhenEmpty;
  
  public MenuCategory () {
    super();
  }

  public MenuCategory (String category) {
    super();
    setCategory(category);
  }

  public String getCategory() {
    return category;
  }
  
  public String getDisabledText() {
    return disabledText;
  }
  
  public boolean isVisibleWhenEmpty() {
    return visibleWhenEmpty;
  }
    
  public void setCategory(String category) {
    this.category = category;
  }
  
  public void setDisabledText(String disabledText) {
    this.disabledText = disabledText;
  }
    
  public void setVisibleWhenEmpty(boolean flag) {
    this.visibleWhenEmpty = flag;
  }
  
  // The copy gets its own list of items so that it doesn't
  // share the item list with this category.
  public Object clone() {
    try {
      // The copy gets a new Vector, but the items in it are the same objects as in this category.
      MenuCategory copy = (MenuCategory)super.clone();  
      copy.setItems((Vector)getItemsImp().clone());
      return copy;
    }
    catch (CloneNotSupportedException ignore) {
    }
    return null;
  }
}
