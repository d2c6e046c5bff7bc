/*
 * Makes the generated UI class a java.beans.Customizer. It adds the imports, the interface, a
 * PropertyChangeSupport field, and the add-listener, remove-listener and setObject methods.
 * setObject assigns the field. Both listener methods act only when the field is non-null, so
 * listener calls made before setObject do nothing.
 */
package oracle.jdeveloper.builder.bean;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.java.util.SourceUtils;

public class CustomizerGenerator extends UIGenerator {
  protected void addImports() {
    // The generated code below uses simple type names such as PropertyChangeSupport, so these
    // imports are required for it to compile.
    addImport("java.beans.Customizer");
    addImport("java.beans.PropertyChangeListener");
    addImport("java.beans.PropertyChangeSupport");
  }

  protected void addInterfaces() {
    addInterface("java.beans.Customizer");
  }

  protected void addFields() {
    addField("PropertyChangeSupport", "propertyChangeSupport", false);
  }

  protected void addMethods() {
    SourceClass cls = getSourceClass();
    // When there is no source class, no methods are added, although the import, interface and
    // field hooks are separate.
    if (cls != null) {
      SourceFactory factory = SourceUtils.getFactory(cls);

      SourceMethod method = SourceUtils.addMethod(cls, "void", "addPropertyChangeListener",
                                                  1);

      SourceUtils.addMethodParameter(method, "PropertyChangeListener",
                                     "listener");

      SourceBlock block = method.getBlock();

      SourceBlock ifBlock = factory.createBlock();

      // A null guard is used because the support object exists only after setObject has run.
      SourceUtils.addIfStatement(block,
                                 "propertyChangeSupport != null", ifBlock);

      SourceUtils.addExpressionStatement(ifBlock,
                                         "propertyChangeSupport.addPropertyChangeListener(listener)");

      method = SourceUtils.addMethod(cls, "void",
                                     "removePropertyChangeListener",
                                     1);

      SourceUtils.addMethodParameter(method, "PropertyChangeListener",
                                     "listener");

      block = method.getBlock();

      ifBlock = factory.createBlock();

      SourceUtils.addIfStatement(block,
                                 "propertyChangeSupport != null", ifBlock);

      SourceUtils.addExpressionStatement(ifBlock,
                                         "propertyChangeSupport.removePropertyChangeListener(listener)");

      method = SourceUtils.addMethod(cls, "void", "setObject",
                                     1);

      SourceUtils.addMethodParameter(method, "Object", "bean");

      block = method.getBlock();

      // Each setObject call replaces the support object. Listeners registered on the previous
      // support object are not carried over.
      SourceUtils.addExpressionStatement(block,
                                         "propertyChangeSupport = new PropertyChangeSupport( bean )");
    }
  }
}
