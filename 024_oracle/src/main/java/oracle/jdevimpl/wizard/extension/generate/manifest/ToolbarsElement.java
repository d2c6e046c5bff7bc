/*
 * Keeps the toolbars of a manifest in a map keyed by toolbar id and exposes them as an array
 * property for the XML marshaller. populate only ever works with the main window toolbar entry: it
 * creates that entry on the first call and repopulates the same one later, so its section gains
 * one item per call. copyTo rebuilds the target's map from the values, sharing the toolbar
 * objects.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;

public class ToolbarsElement implements Copyable {
  private Map _toolbarLst;
  private static Class toolbarsElementClass;
  public ToolbarsElement() {
  }

  public void populate(ModelInfo model) {
    populateImpl((Model)model);
  }

  public void setToolbar(ToolbarElement[] element) {
    if (element == null) {
      _toolbarLst = null;
      return;
    }
    // Toolbars with equal ids collapse: the later array element replaces the earlier one, so the
    // map can hold fewer entries than the array length.
    _toolbarLst = new HashMap(element.length);
    for (int t = 0; t < element.length; t++) {
      _toolbarLst.put(element[t].getId(), element[t]);
    }
  }

  public ToolbarElement[] getToolbar() {
    // The order follows the HashMap's iteration order, which may differ from insertion order.
    ToolbarElement[] toolbar = new ToolbarElement[_toolbarLst.size()];
    toolbar = (ToolbarElement[])_toolbarLst.values().toArray(toolbar);
    return toolbar;
  }

  public Object copyTo(Object target) {
    ToolbarsElement copy = (target != null) ? (ToolbarsElement)target : new ToolbarsElement();
    copyToImpl(copy);
    return copy;
  }

  public static PropertyInfo[] getPropertyInfos() {
    Class c = toolbarsElementClass;
    if (c == null) {
      c = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.ToolbarsElement");
      toolbarsElementClass = c;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(c);
    return new PropertyInfo[] { pif.newElem("ex:toolbar", "Toolbar")

    };
  }

  private void copyToImpl(ToolbarsElement copy) {
    if ((_toolbarLst != null)) {
      ToolbarElement[] toolbar = new ToolbarElement[_toolbarLst.size()];
      toolbar = (ToolbarElement[])_toolbarLst.values().toArray(toolbar);
      copy.setToolbar(toolbar);
    } else {
      copy.setToolbar(null);
    }
  }

  private void populateImpl(Model model) {
    if (_toolbarLst == null) {
      _toolbarLst = new HashMap();
    }
    // Example: the first call finds nothing, creates a toolbar whose populate sets the constant id
    // and adds one item, and stores it under that id. A second call finds that toolbar, and its
    // section then holds two items.
    ToolbarElement toolbar =
      (ToolbarElement) _toolbarLst.get("javax.ide.view.MAIN_WINDOW_TOOLBAR_ID");
    if (toolbar == null) {
      toolbar = new ToolbarElement();
      toolbar.populate(model);
      _toolbarLst.put(toolbar.getId(), toolbar);
    } else {
        // Repopulate the toolbar already in the map.
        toolbar.populate(model);
    }
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
