/*
 * Represents one tool section with an id and an ordered list of items. Each populate call sets the
 * id from the model's extension id and appends one new ItemElement filled from the model, so the
 * list grows by one per call. setItem and getItem convert between the list and arrays for the
 * marshaller, and copyTo gives the target a new list holding the same item objects.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;

public class ToolSectionElement implements Copyable {
  private List _itemLst;
  private String _id;
  private static Class toolSectionElementClass;
  public ToolSectionElement() {
  }

  public void populate(ModelInfo model) {
    populateImpl((Model)model);
  }

  /**
   * A null array clears the list; otherwise the list is rebuilt in array order, replacing any
   * previous items.
   */
  public void setItem(ItemElement[] element) {
    if (element == null) {
      _itemLst = null;
      return;
    }
    _itemLst = new ArrayList(element.length);
    for (int t = 0; t < element.length; t++) {
      _itemLst.add(element[t]);
    }
  }

  /**
   * Requires a non-null list, set by setItem with an array or by populate.
   */
  public ItemElement[] getItem() {
    ItemElement[] items = new ItemElement[_itemLst.size()];
    items = (ItemElement[])_itemLst.toArray(items);
    return items;
  }

  public void setId(String id) {
    _id = id;
  }

  public String getId() {
    return _id;
  }

  public Object copyTo(Object target) {
    ToolSectionElement copy = (target != null) ? (ToolSectionElement)target : new ToolSectionElement();
    copyToImpl(copy);
    return copy;
  }

  public static PropertyInfo[] getPropertyInfos() {
    Class c = toolSectionElementClass;
    if (c == null) {
      c = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.ToolSectionElement");
      toolSectionElementClass = c;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(c);
    return new PropertyInfo[] { pif.newAttr("id", "Id"), pif.newElem("ex:item", "Item")

    };
  }

  private void copyToImpl(ToolSectionElement copy) {
    if ((_itemLst != null)) {
      ItemElement[] items = new ItemElement[_itemLst.size()];
      items = (ItemElement[])_itemLst.toArray(items);
      copy.setItem(items);
    } else {
       copy.setItem(null);
    }
    copy.setId(_id);
  }

  private void populateImpl(Model model) {
    if (_itemLst == null) {
      _itemLst = new ArrayList();
    }
    // The id is overwritten on every call, so the latest model's extension id wins.
    this.setId(model.getExtensionId());
    ItemElement item = new ItemElement();
    item.populate(model);
    _itemLst.add(item);
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
