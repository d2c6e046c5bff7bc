/*
 * Adds a missing method to a class, driven by parameters carried on an audit violation.
 * createContexts builds one Java context per violation, at the location stored under "searchType".
 * isApplicable lets the transform run only while the class lacks a method with the requested name
 * and argument types. The Java-context apply builds the method, highlights its name, selects its
 * body and returns it. The template apply then receives that method as predecessor data and marks
 * its return type and each parameter's type and name as editable template zones.
 */
package oracle.jdevimpl.audit.java;

import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.TemplateTransformContext;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;

/** Transformer for creating methods.
 */
public class CreateMethodTransform extends Transform
{
  private static final Log LOG = new Log("createmethod");

  /** Creates a create method transform.
   */
  public CreateMethodTransform()
  {
    // The localizer's bundle class is resolved while the superclass constructor's arguments are
    // evaluated, so a missing bundle class makes construction fail with NoClassDefFoundError.
    super(new JavaTransformAdapter(),
        "create-method", Localizer.instance(getAssistAnalyzerBundleClass()));
  }

  // lazily resolves the bundle class
  private static Class getAssistAnalyzerBundleClass() {
    // Resolved once and kept in a static field; later calls reuse the cached Class.
    Class c = assistAnalyzerBundle;
    if (c == null) {
      c = loadClass(
        "oracle.jdevimpl.audit.java.AssistAnalyzerBundle");
      assistAnalyzerBundle = c;
    }
    return c;
  }

  // Create transform contexts
  public TransformContext[] createContexts(Violation violation)
  {
    Location location = (Location)violation.getParameterValue("searchType");
    LOG.trace("creating contexts for {0}", location);
    return new TransformContext[] {
      new JavaTransformContext(new JavaTransformAdapter(), this, violation, location),
    };
  }

  /** Determines if the transform is applicable.
   */
  public boolean isApplicable(JavaTransformContext context, SourceClass construct)
  {
    String methodName = (String)context.getParameter("methodName");
    String[] parameterTypeNames = (String[])context.getParameter("argumentTypes");
    // A null entry among the argument type names is looked up as java.lang.Object, so it matches a
    // method whose parameter at that position is Object.
    JavaType[] parameterTypes = new JavaType[parameterTypeNames.length];
    for (int i = 0; i < parameterTypes.length; i++)
    {
      String typeName = parameterTypeNames[i];
      if (typeName == null)
        typeName = "java.lang.Object";
      parameterTypes[i] = context.getType(typeName);
    }
    // True only when no method with exactly this name and parameter type list exists, so the
    // transform stops being offered once such a method is present.
    return construct.getMethod(methodName, parameterTypes) == null;
  }

  public SourceMethod
  apply(
    JavaTransformContext context,
    SourceClass construct
  )
  {
    // get parameters
    String methodName = (String)context.getParameter("methodName");
    String returnTypeName = (String)context.getParameter("returnType");
    String[] parameterTypeNames = (String[])context.getParameter("argumentTypes");

    // create method
    String[] parameterNames = new String[parameterTypeNames.length];
    // Parameters get positional names p0, p1 and so on; the template apply uses the same "p" plus
    // index pattern for its zone ids.
    for (int i = 0; i < parameterNames.length; i++)
      parameterNames[i] = "p" + i;
    LOG.trace(
      "creating method {0}({1}):{2}",
      methodName, parameterTypeNames, returnTypeName);
    SourceMethod method =
      JavaHelper.createMethod(
        construct,
        methodName, returnTypeName, parameterTypeNames, parameterNames);
    method.setModifiers((Integer)context.getParameter("modifiers"));

    // update selection
    context.addHighlight(method.getNameElement());
    context.setSelection(method.getBlock(), true, false);

    // The returned method is what the template apply receives as predecessor apply data.
    return method;
  }

  /** Applies transform to a construct.
   * @param context
   * @param construct
   */
  public void apply(TemplateTransformContext context, SourceClass construct)
  {
    // Relies on the Java-context apply having run first. Zone "rt" covers the return type, and for
    // parameter i the zones "t"+i and "p"+i cover its type and name; for example, a two-argument
    // method yields rt, t0, p0, t1, p1.
    SourceMethod method = (SourceMethod)context.getPredecessorApplyData();
    context.addTemplateZone("rt", method.getSourceReturnType());
    List parameters = method.getSourceParameters();
    for (int i = 0; i < parameters.size(); i++)
    {
      SourceFormalParameter parameter = (SourceFormalParameter)parameters.get(i);
      context.addTemplateZone("t" + i, parameter.getSourceType());
      context.addTemplateZone("p" + i, parameter.getNameElement());
    }
  }

  private static Class assistAnalyzerBundle;
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class is rethrown as an Error rather than a checked exception, so callers need
      // no try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
