/*
 * On initialize, registers with the IDE inspector factory an inspectable class and a property
 * model class for the CSS style declaration class, all three loaded by name. The loaded classes
 * are cached in static fields, so later calls reuse them instead of loading again. The loop runs
 * over a one-element array. A class that cannot be found surfaces as NoClassDefFoundError from
 * loadClass.
 */
package oracle.jdevimpl.webapp.css.inspector;

import oracle.ide.Addin;
import oracle.ide.inspector.InspectorFactory;

/**
 * Registers the property model and inspectable associated with CSS rule sets.
 *
 */
public class CSSInspectorAddin 
  implements Addin
{
  /**
   * Class caches filled on first use; null means not yet loaded.
   */
  private static Class oCSSStyleDeclarationClass;
  private static Class cssRuleSetInspectableClass;
  private static Class cssRuleSetMultiObjectModelClass;

  public void initialize()
  {
    Class[] classes = new Class[1];
    Class styleDeclarationClass = oCSSStyleDeclarationClass;
    if (styleDeclarationClass == null) {
      styleDeclarationClass = loadClass(
"oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration");
      
      oCSSStyleDeclarationClass = styleDeclarationClass;
    }
    classes[0] = styleDeclarationClass;

    Class[] nodeClasses = classes;
    InspectorFactory inspectorFactory = InspectorFactory.getInstance();

    for (int i = 0; i < nodeClasses.length; i++)
    {
      Class nodeClass = nodeClasses[i];
      Class inspectableClass = cssRuleSetInspectableClass;
      if (inspectableClass == null) {
        inspectableClass = loadClass(
"oracle.jdevimpl.webapp.css.inspector.CSSRuleSetInspectable");
        
        cssRuleSetInspectableClass = inspectableClass;
      }
      // Selecting a style declaration is inspected through the rule set inspectable.
      inspectorFactory.registerInspectable(nodeClass, inspectableClass);

      Class nodeClassForModel = nodeClasses[i];
      Class multiObjectModelClass = cssRuleSetMultiObjectModelClass;
      if (multiObjectModelClass == null) {
        multiObjectModelClass = loadClass(
"oracle.jdevimpl.webapp.css.inspector.CSSRuleSetMultiObjectModel");
        
        cssRuleSetMultiObjectModelClass = multiObjectModelClass;
      }
      // The same declaration class also gets the multi-object property model.
      inspectorFactory.registerPropertyModel(nodeClassForModel,
                                             multiObjectModelClass);
    }
  }

/**
 * Loads a class given its name using <code>Class.forName()</code> 
 * while converting the <code>ClassNotFoundException</code> 
 * into a <code>NoClassDefFoundError</code>.
 */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The thrown error carries only the original exception's message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
