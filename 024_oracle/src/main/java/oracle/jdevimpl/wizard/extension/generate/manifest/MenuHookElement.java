/*
 * Builds the menu-hook part from the model's invocation flags. It adds a toolbars part only when
 * the action is invoked from the toolbar, and an actions part when it is invoked from the toolbar,
 * the context menu or the main menu. Parts are created lazily and reused across populate calls,
 * and copyTo shares the child objects rather than duplicating them.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;

public class MenuHookElement implements Copyable {
  private ToolbarsElement _toolbars;
  private ActionsElement _actions;
  private static Class menuHookElementClass;

  public void populate(ModelInfo model) {
    populateImpl((Model) model);
  }

  public void setToolbars(ToolbarsElement _element) {
    _toolbars = _element;
  }

  public ToolbarsElement getToolbars() {
    return _toolbars;
  }

  public void setActions(ActionsElement actions) {
    _actions = actions;
  }

  public ActionsElement getActions() {
    return _actions;
  }

  public Object copyTo(Object target) {
    MenuHookElement copy = (target != null) ? (MenuHookElement) target : new MenuHookElement();
    copyToImpl(copy);
    return copy;
  }

  public static PropertyInfo[] getPropertyInfos() {
    Class c = menuHookElementClass;
    if (c == null) {
      c = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.MenuHookElement");
      menuHookElementClass = c;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(c);
    // Pairs each prefixed element name with its bean property, so ex:actions maps to getActions
    // and setActions.
    return new PropertyInfo[] { pif.newElem("ex:actions", "Actions"), pif.newElem("ex:toolbars", "Toolbars")

    };
  }

  private void copyToImpl(MenuHookElement copy) {
    copy.setToolbars(_toolbars);
    copy.setActions(_actions);
  }

  private void populateImpl(Model model) {
    // Example: with the toolbar flag off and the context menu flag on, an actions part is built
    // and _toolbars stays null; with all three flags off, both parts are left untouched.
    if (model.isInvokeFromToolbar()) {
      if (_toolbars == null) {
        _toolbars = new ToolbarsElement();
      }
      _toolbars.populate(model);
    }
    if (model.isInvokeFromContextMenu() || model.isInvokeFromMainMenu() || model.isInvokeFromToolbar()) {
      if (_actions == null) {
        _actions = new ActionsElement();
      }
      _actions.populate(model);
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
