/*
 * Offers a fix that adds exception types to the throws clause of the method enclosing a source
 * element. apply reads exception type names from the context parameter "types" and resolves each
 * one. It keeps those that are not in the set of exceptions handled at the node and have no
 * superclass in that set. It appends each kept type to the enclosing method's declared exceptions,
 * then has the context import and highlight them. label picks singular or plural wording from the
 * same parameter, so both methods need "types" set on the context as a String array.
 */
package oracle.jdevimpl.audit.java;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

public class AddThrowsTransform extends Transform{
  private final static String SINGULAR_NAME ="add-exception-singular";
  private final static String PLURAL_NAME ="add-exception-plural";
  
  public AddThrowsTransform(){
    // getBundleClass must be static because it runs inside the super call, before any instance
    // exists. The transform registers under the plural name whatever the number of types.
    super(new JavaTransformAdapter(), PLURAL_NAME, 
      Localizer.instance(getBundleClass()));
  }
  private static Class assistAnalyzerBundleClass;
  private static Class getBundleClass(){
    Class c = assistAnalyzerBundleClass;
    if(c==null){
      //load the bundle class lazily and cache it
      c = classForName("oracle.jdevimpl.audit.java.AssistAnalyzerBundle");
      assistAnalyzerBundleClass = c;
    }
    return c;
  }

  public String[] getUnhandledExceptions(JavaTransformContext context){
    return (String[]) context.getParameter("types");
  }
  public void apply(JavaTransformContext context, SourceElement node) {
    String[] types = getUnhandledExceptions(context);
    List unhandledExceptions = new ArrayList(types.length);
    Set handledExceptions = JavaHelper.getHandledExceptions(node);
    for(int i=0; i < types.length; i++){
      JavaType exception = context.getType(types[i]); 
      // Example: with a handled set of {IOException}, FileNotFoundException is dropped because its
      // superclass chain reaches IOException, while an unrelated type such as SQLException is
      // kept.
      if(isUnhandled(exception, handledExceptions)){
        unhandledExceptions.add(exception);
      }
    }

    //find the enclosing method
    SourceMethod method = getEnclosingMethod(node);
    //add the throws
    List declaredExceptions = method.getSourceExceptions();
    SourceFactory factory = context.getSourceFactory();
    for(Iterator i = unhandledExceptions.iterator(); i.hasNext();){
      // Kept types are appended after the method's existing declared exceptions, in the order of
      // "types". Each new type node is built from the resolved type's name.
      declaredExceptions.add(factory.createType(((JavaType)i.next()).getName()));
    }
    context.ensureImports(unhandledExceptions);
    context.addHighlight(unhandledExceptions);
  }
  private boolean isUnhandled(JavaType exception, Set handledExceptions){
    // Walks from the type up through getSuperclass until null. Finding the type itself or any
    // ancestor in the set counts as handled.
    for(JavaType type = exception; type!=null; type = type.getSuperclass()){
      if(handledExceptions.contains(type)){
        return false;
      }
    }
    return true;
  }
  private SourceMethod getEnclosingMethod(SourceElement node){
    for(node = node.getParent(); node!=null; node = node.getParent()){
      if(node instanceof SourceMethod){
        return (SourceMethod)node;
      }
    }
    return null;
  }

  public String label(JavaTransformContext context){
    String[] types = getUnhandledExceptions(context);
    String result;
    // Exactly one name selects the singular key pair; zero or several names select the plural
    // pair.
    if(types.length==1){
      result = localizer().localize("transform.add-exception-singular.context.label",
                  "transform.add-exception-singular.label", this);
    } 
    else{
      result = localizer().localize("transform.add-exception-plural.context.label",
        "transform.add-exception-plural.label", this);
    }
    return result;
  }

  //Class.forName that rethrows a missing class as NoClassDefFoundError.
  static Class classForName(String name) {
    try{
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Turning the checked exception into an Error lets getBundleClass, which runs in a
      // constructor's super call, go without a throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
