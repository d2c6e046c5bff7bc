/*
 * Holds the single action reference of one item entry and fills it from the wizard model's
 * qualified command id. It describes that value to the XML marshaller as the action-ref attribute.
 * copyTo writes the value into a given instance or into a fresh one.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;

public class ItemElement implements Copyable {
  private String _actionref;
  private static Class itemElementClass;
  public ItemElement() {
  }

  /**
   * The argument must be a Model at runtime; any other ModelInfo fails the cast.
   */
  public void populate(ModelInfo model) {
    populateImpl((Model)model);
  }

  public void setActionRef(String action) {
    _actionref = action;
  }

  public String getActionRef() {
    return _actionref;
  }

  public Object copyTo(Object target) {
    ItemElement copy = (target != null) ? (ItemElement)target : new ItemElement();
    copyToImpl(copy);
    return copy;
  }

  public static PropertyInfo[] getPropertyInfos() {
    Class c = itemElementClass;
    if (c == null) {
      // The class is resolved once and cached in the static field, and later calls reuse it.
      c = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.ItemElement");
      itemElementClass = c;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(c);
    return new PropertyInfo[] { pif.newAttr("action-ref", "ActionRef")

    };
  }

  private void copyToImpl(ItemElement copy) {
    copy.setActionRef(_actionref);
  }

  private void populateImpl(Model model) {
    _actionref = new String(model.getQualifiedCommandId());
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // The checked exception is rethrown as an unchecked error, so getPropertyInfos needs no
      // throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
