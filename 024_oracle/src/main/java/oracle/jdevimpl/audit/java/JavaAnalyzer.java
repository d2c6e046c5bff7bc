package oracle.jdevimpl.audit.java;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.service.Localizer;

/**
 * Reports Java language errors: checked exceptions that a call, an instance creation or a throw
 * statement may raise and that neither a surrounding try statement catches nor the enclosing
 * method declares. Calls are checked where the called class can be found (a qualified call on a
 * class of the platform, a created class of the platform); of its overloads, those taking the
 * number of arguments given, and the literal arguments' types, are considered. A public top-level
 * type must be named as its file, and a file's other top-level types belong in its primary type. A
 * cast to the type its expression already has is reported.
 */
public class JavaAnalyzer extends Analyzer
{
  private static final Localizer LOCALIZER = Localizer.instance(JavaAnalyzerBundle.class);

  private final Category category = new Category(JavaAnalyzer.class, "java-errors", LOCALIZER);

  // fixed by a try statement catching the exceptions (its catch block body a property of the
  // rule) or by declaring them thrown
  private final Rule exceptionsUnhandled = new Rule("exceptions-unhandled", category,
    Severity.ERROR, new oracle.jdeveloper.audit.transform.Transform[] { new AddTryCatchTransform(), new AddThrowsTransform() },
    LOCALIZER);

  public void enter(AuditContext context, SourceMethodCallExpression construct)
  {
    String qualifier = construct.getQualifierName();
    Class type = qualifier != null ? construct.getOwningSourceFile().resolveClass(qualifier) : null;
    if (type == null)
      return;
    List candidates = new ArrayList();
    Method[] methods = type.getMethods();
    for (int i = 0; i < methods.length; i++)
      if (methods[i].getName().equals(construct.getName()) && Modifier.isStatic(methods[i].getModifiers())
          && accepts(methods[i], construct.getArgumentCount(), construct, null))
        candidates.add(methods[i]);
    check(context, construct, candidates);
  }

  public void enter(AuditContext context, SourceNewClassExpression construct)
  {
    Class type = construct.getOwningSourceFile().resolveClass(construct.getTypeName());
    if (type == null)
      return;
    List candidates = new ArrayList();
    Constructor[] constructors = type.getConstructors();
    for (int i = 0; i < constructors.length; i++)
      if (accepts(constructors[i], construct.getArgumentCount(), null, construct))
        candidates.add(constructors[i]);
    check(context, construct, candidates);
  }

  public void enter(AuditContext context, SourceThrowStatement construct)
  {
    String name = construct.getThrownTypeName();
    Class type = name != null ? construct.getOwningSourceFile().resolveClass(name) : null;
    if (type == null || !isChecked(type))
      return;
    Set thrown = new LinkedHashSet();
    thrown.add(type);
    report(context, construct, thrown);
  }

  /** Whether callable takes count arguments, those whose type is known (literals, variables) of its parameter types. */
  private static boolean accepts(Executable callable, int count, SourceMethodCallExpression call,
                                 SourceNewClassExpression creation)
  {
    if (callable.getParameterCount() != count)
      return false;
    Class[] parameters = callable.getParameterTypes();
    for (int i = 0; i < count; i++)
    {
      Class literal = call != null ? call.getArgumentLiteralType(i) : creation.getArgumentLiteralType(i);
      if (literal == null)
        literal = argumentType(call != null ? (oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression)call : creation, i);
      if (literal != null && !isAssignable(parameters[i], literal))
        return false;
    }
    return true;
  }

  /** The class of the type the index-th argument resolves to (a variable's declared type), or null. */
  private static Class argumentType(oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression invoke, int index)
  {
    oracle.javatools.parser.java.v2.model.JavaType type = invoke.getArgumentAt(index).getResolvedType();
    return type == null ? null : invoke.getOwningSourceFile().resolveClass(type.getQualifiedName());
  }

  /** Whether a value of type literal can be passed for a parameter of type parameter. */
  private static boolean isAssignable(Class parameter, Class literal)
  {
    if (parameter == literal)
      return true;
    if (parameter.isPrimitive())
    {
      String widening = WIDENING[literal == int.class ? 0 : literal == long.class ? 1
                                : literal == float.class ? 2 : literal == char.class ? 3 : 4];
      return widening.indexOf(" " + parameter.getName() + " ") >= 0;
    }
    Class boxed = literal == int.class ? Integer.class : literal == long.class ? Long.class
      : literal == float.class ? Float.class : literal == double.class ? Double.class
      : literal == boolean.class ? Boolean.class : literal == char.class ? Character.class : literal;
    return parameter.isAssignableFrom(boxed);
  }

  /** The primitive types each literal type widens to: int, long, float, char, others. */
  private static final String[] WIDENING = {
    " long float double ", " float double ", " double ", " int long float double ", " "
  };

  /** Reports the checked exceptions that every candidate declares and nothing handles. */
  private void check(AuditContext context, SourceElement construct, List candidates)
  {
    if (candidates.isEmpty())
      return;
    Set thrown = null;
    for (Iterator i = candidates.iterator(); i.hasNext(); )
    {
      Set declared = new LinkedHashSet();
      Class[] types = ((Executable)i.next()).getExceptionTypes();
      for (int t = 0; t < types.length; t++)
        if (isChecked(types[t]))
          declared.add(types[t]);
      if (thrown == null)
        thrown = declared;
      else
        thrown.retainAll(declared);
    }
    report(context, construct, thrown);
  }

  private void report(AuditContext context, SourceElement construct, Set thrown)
  {
    SourceFile file = construct.getOwningSourceFile();
    List unhandled = new ArrayList();
    for (Iterator i = thrown.iterator(); i.hasNext(); )
    {
      Class exception = (Class)i.next();
      if (!isHandled(file, construct, exception))
        unhandled.add(exception.getName());
    }
    if (!unhandled.isEmpty())
      context.report(exceptionsUnhandled, construct)
        .addParameter("types", unhandled.toArray(new String[unhandled.size()]));
  }

  /** Whether a try block around construct catches exception, or the enclosing method throws it. */
  private static boolean isHandled(SourceFile file, SourceElement construct, Class exception)
  {
    for (SourceElement up = construct.getParent(); up != null; up = up.getParent())
    {
      if (up instanceof SourceTryStatement && ((SourceTryStatement)up).isInTryBlock(construct))
      {
        for (Iterator c = ((SourceTryStatement)up).getCatchClauses().iterator(); c.hasNext(); )
          if (isAny(file, ((SourceCatchClause)c.next()).getCaughtTypeNames(), exception))
            return true;
      }
      if (up instanceof SourceMethod)
        return isAny(file, ((SourceMethod)up).getThrownTypeNames(), exception);
    }
    return false;
  }

  /** Whether one of the named types is exception or a superclass of it. */
  private static boolean isAny(SourceFile file, List names, Class exception)
  {
    for (Iterator n = names.iterator(); n.hasNext(); )
    {
      Class type = file.resolveClass((String)n.next());
      if (type != null && type.isAssignableFrom(exception))
        return true;
    }
    return false;
  }

  private static boolean isChecked(Class type)
  {
    return Throwable.class.isAssignableFrom(type) && !RuntimeException.class.isAssignableFrom(type)
      && !Error.class.isAssignableFrom(type);
  }

  // a public top-level type named otherwise than its file; fixed by renaming the type to the
  // file's name
  private final Rule publicTypeNameConflict = new Rule("public-type-name-conflict", category,
    Severity.ERROR, new oracle.jdeveloper.audit.transform.Transform[] { new RenameMismatchedTypeTransform() }, LOCALIZER);

  // a top-level type other than its file's primary type; fixed by moving it into the primary type
  private final Rule secondaryType = new Rule("secondary-type", category,
    Severity.WARNING, new oracle.jdeveloper.audit.transform.Transform[] { new MoveTypeIntoTypeTransform() }, LOCALIZER);

  public void enter(AuditContext context, oracle.javatools.parser.java.v2.model.SourceClass construct)
  {
    SourceFile file = construct.getOwningSourceFile();
    java.net.URL url = context.getModelAdapter().getURL();
    if (url == null || !file.getSourceClasses().contains(construct))
      return;
    String path = url.getPath();
    String primaryName = path.substring(path.lastIndexOf('/') + 1);
    if (!primaryName.endsWith(".java"))
      return;
    primaryName = primaryName.substring(0, primaryName.length() - ".java".length());
    if (primaryName.equals(construct.getName()))
      return;
    if (!construct.isPublic())
    {
      // a secondary type: another top-level type of a file that holds its primary type
      for (Object c : file.getSourceClasses())
        if (primaryName.equals(((oracle.javatools.parser.java.v2.model.SourceClass) c).getName()))
        {
          oracle.jdeveloper.audit.analyzer.ViolationReport report = context.report(secondaryType, construct);
          report.addParameter("typeName", construct.getName());
          report.addParameter("qualifiedName", construct.getQualifiedName());
          report.addParameter("primaryName", primaryName);
        }
      return;
    }
    oracle.jdeveloper.audit.analyzer.ViolationReport report = context.report(publicTypeNameConflict, construct);
    report.addParameter("name", construct.getName());
    report.addParameter("qualifiedName", construct.getQualifiedName());
    report.addParameter("primaryName", primaryName);
  }

  // a cast to the type its expression has already; fixed by removing the cast
  private final Rule unnecessaryCast = new Rule("unnecessary-cast", category,
    Severity.WARNING, new oracle.jdeveloper.audit.transform.Transform[] { new RemoveUnnecessaryCastTransform() }, LOCALIZER);

  public void enter(AuditContext context, oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression construct)
  {
    oracle.javatools.parser.java.v2.model.JavaType to = construct.getResolvedType();
    oracle.javatools.parser.java.v2.model.JavaType from = construct.getOperandAt(1).getResolvedType();
    if (to != null && from != null && to.getRawName().equals(from.getRawName()))
      context.report(unnecessaryCast, construct).addParameter("name", construct.getOperandAt(0).getText());
  }
}
