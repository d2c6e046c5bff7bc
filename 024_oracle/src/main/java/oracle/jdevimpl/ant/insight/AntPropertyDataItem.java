/*
 * Completion list entry for one Ant property name: display text, name and toString all return the
 * name given to the constructor, and the entry is shown with the common property icon.
 */
package oracle.jdevimpl.ant.insight;

import javax.swing.Icon;

import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.resource.CommonIconsUtils;

public class AntPropertyDataItem extends ListDataItem {
  
  public AntPropertyDataItem(String property) {
    this.property = property;
  }

  public String getDisplayText() {
    return property;
  }
  
  public Icon getIcon() {
    return CommonIconsUtils.getPropertyIcon();
  }
  
  public String getName() {
    return property;
  }

  public String toString() {
    return property;
  }

  private String property;
}
