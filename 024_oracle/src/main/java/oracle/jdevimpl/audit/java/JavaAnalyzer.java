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
 * cast to the type its expression already has is reported. A type name that names no type, a call
 * of a method or constructor that its class lacks, a class that leaves methods of its supertypes
 * unimplemented and a value whose type is not assignable to the type its place expects are
 * reported with the fixes that make the code compile.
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
    checkMethodFound(context, construct);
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
    checkConstructorFound(context, construct);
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
      literal = java.lang.invoke.MethodType.methodType(literal).unwrap().returnType(); // Integer passes as int
      if (parameter == literal)
        return true;
      String widening = WIDENING[literal == int.class ? 0 : literal == long.class ? 1
                                : literal == float.class ? 2 : literal == char.class ? 3
                                : literal == byte.class ? 5 : literal == short.class ? 6 : 4];
      return widening.indexOf(" " + parameter.getName() + " ") >= 0;
    }
    Class boxed = literal == int.class ? Integer.class : literal == long.class ? Long.class
      : literal == float.class ? Float.class : literal == double.class ? Double.class
      : literal == boolean.class ? Boolean.class : literal == char.class ? Character.class
      : literal == byte.class ? Byte.class : literal == short.class ? Short.class : literal;
    return parameter.isAssignableFrom(boxed);
  }

  /** The primitive types each literal type widens to: int, long, float, char, others, byte, short. */
  private static final String[] WIDENING = {
    " long float double ", " float double ", " double ", " int long float double ", " ",
    " short int long float double ", " int long float double "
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
  // (the default), by renaming the file to the type's name (a file of that type alone), or by
  // moving the type to a file of its name
  private final RenameMismatchedTypeTransform renameMismatchedType = new RenameMismatchedTypeTransform();
  private final MoveFileTransform renameFile = new MoveFileTransform();
  private final MoveTypeToFileTransform moveTypeToFile = new MoveTypeToFileTransform();

  private final Rule publicTypeNameConflict = new Rule("public-type-name-conflict", category,
    Severity.ERROR, new oracle.jdeveloper.audit.transform.Transform[] { renameMismatchedType, renameFile, moveTypeToFile },
    LOCALIZER);

  // a top-level type other than its file's primary type; fixed by moving it into the primary type
  // (the default) or to a file of its name
  private final Rule secondaryType = new Rule("secondary-type", category,
    Severity.WARNING, new oracle.jdeveloper.audit.transform.Transform[] { new MoveTypeIntoTypeTransform(), moveTypeToFile },
    LOCALIZER);

  public void enter(AuditContext context, oracle.javatools.parser.java.v2.model.SourceClass construct)
  {
    checkMethodsImplemented(context, construct);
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
          report.addParameter("name", construct.getName());
          report.addParameter("typeName", construct.getName());
          report.addParameter("unqualifiedTypeName", construct.getName());
          report.addParameter("fileName", primaryName);
          report.addParameter("qualifiedName", construct.getQualifiedName());
          report.addParameter("primaryName", primaryName);
        }
      return;
    }
    oracle.jdeveloper.audit.analyzer.ViolationReport report = context.report(publicTypeNameConflict, construct);
    report.addParameter("name", construct.getName());
    report.addParameter("qualifiedName", construct.getQualifiedName());
    report.addParameter("primaryName", primaryName);
    // a file of this type alone is renamed as a whole; a type beside others moves to its own file
    java.net.URL target = oracle.ide.net.URLFactory.newURL(oracle.ide.net.URLFileSystem.getParent(url),
                                                           construct.getName() + ".java");
    report.addParameter("sourceURL", url);
    report.addParameter("targetURL", target);
    report.addParameter("sourceName", oracle.ide.net.URLFileSystem.getFileName(url));
    report.addParameter("targetName", oracle.ide.net.URLFileSystem.getFileName(target));
    if (oracle.ide.net.URLFileSystem.exists(target))
    {
      report.hideTransform(renameFile);
      report.hideTransform(moveTypeToFile);
    }
    else
      report.hideTransform(file.getSourceClasses().size() == 1 ? moveTypeToFile : renameFile);
  }

  // a cast to the type its expression has already; fixed by removing the cast
  private final Rule unnecessaryCast = new Rule("unnecessary-cast", category,
    Severity.WARNING, new oracle.jdeveloper.audit.transform.Transform[] { new RemoveUnnecessaryCastTransform() }, LOCALIZER);

  public void enter(AuditContext context, oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression construct)
  {
    oracle.javatools.parser.java.v2.model.JavaType to = construct.getResolvedType();
    oracle.javatools.parser.java.v2.model.JavaType from = construct.getOperandAt(1).getResolvedType();
    if (to != null && from != null && to.getQualifiedName().equals(from.getQualifiedName()))
      context.report(unnecessaryCast, construct).addParameter("name", construct.getOperandAt(0).getText());
  }

  // a type name that names no type of the file, its imports, java.lang, its package or its source
  // tree: fixed by importing a class of that name (the default, where one alone has it), creating a
  // class or an interface of that name, or creating a member class of that name
  private static final int IMPORTS = 13;

  private final oracle.jdeveloper.audit.transform.Transform[] typeNotFoundFixes = typeNotFoundFixes();

  private final Rule typeNotFound = new Rule("type-not-found", category, Severity.ERROR, typeNotFoundFixes, LOCALIZER);

  private static oracle.jdeveloper.audit.transform.Transform[] typeNotFoundFixes()
  {
    oracle.jdeveloper.audit.transform.Transform[] fixes = new oracle.jdeveloper.audit.transform.Transform[IMPORTS + 3];
    for (int i = 0; i < IMPORTS; i++)
      fixes[i] = new ImportTypeTransform(i);
    fixes[IMPORTS] = new CreateTypeTransform(ReferenceTypeType.CLASS);
    fixes[IMPORTS + 1] = new CreateTypeTransform(ReferenceTypeType.INTERFACE);
    fixes[IMPORTS + 2] = new CreateInnerClassTransform();
    return fixes;
  }

  public void enter(AuditContext context, oracle.javatools.parser.java.v2.model.SourceTypeReference construct)
  {
    String written = construct.getName();
    String name = written.indexOf('<') >= 0 ? written.substring(0, written.indexOf('<')) : written; // List of List<String>
    oracle.javatools.parser.java.v2.model.SourceElement parent = construct.getParent();
    // a simple class name as written (a qualified one's qualifier is a type reference in it too; a lambda's
    // parameter has none; a member class created on an instance, outer.new Inner(), is named in the outer's class)
    if (construct.isPrimitive() || name.length() == 0 || parent instanceof SourceNewClassExpression && !parent.getText().startsWith("new")
        || name.indexOf('.') >= 0 || name.indexOf('[') >= 0 || name.startsWith("?") || name.equals("var")
        || name.indexOf('|') >= 0 || name.indexOf('&') >= 0 // a catch's union or an intersection of types
        || parent instanceof oracle.javatools.parser.java.v2.model.SourceTypeReference
           && ((oracle.javatools.parser.java.v2.model.SourceTypeReference) parent).getName().startsWith(name + "."))
      return;
    // a name is looked up, and reported, once in a file (its fixes create one type)
    if (!typeNotFound.isEnabled() || !typesNotFound.add(name) || typeNamed(construct, name) != null || isDeclaredType(construct, name))
      return;
    String[] candidates = importCandidates(context, name);
    oracle.jdeveloper.audit.analyzer.ViolationReport report = context.report(typeNotFound, construct);
    report.addParameter("name", name);
    for (int i = 0; i < IMPORTS; i++)
      if (i < candidates.length)
        report.addParameter("type" + i, candidates[i]);
      else
        report.hideTransform(typeNotFoundFixes[i]);
    // a created class takes the arguments of an instance creation naming it
    SourceNewClassExpression creation = creation(construct.getOwningSourceFile(), name);
    if (creation != null)
      report.addParameter("constructorTypes", typeNames(JavaHelper.getArgumentTypes(creation), true));
    // where more than one class has the name, the choice is the user's
    report.setDefaultTransform(candidates.length == 0 ? typeNotFoundFixes[IMPORTS]
                               : candidates.length == 1 ? typeNotFoundFixes[0] : null);
  }

  // the type names of the file being audited looked up
  private final java.util.Set typesNotFound = new java.util.HashSet();

  public void enter(AuditContext context, SourceFile construct)
  {
    typesNotFound.clear();
  }

  /** The first instance creation in element of the class named name, or null. */
  private static SourceNewClassExpression creation(SourceElement element, String name)
  {
    for (Iterator i = element.getChildren().iterator(); i.hasNext(); )
    {
      SourceElement child = (SourceElement)i.next();
      SourceNewClassExpression found = child instanceof SourceNewClassExpression
        && name.equals(((SourceNewClassExpression)child).getTypeName()) ? (SourceNewClassExpression)child : creation(child, name);
      if (found != null)
        return found;
    }
    return null;
  }

  /** The class name names at element: one of its file, an imported one (of java.lang, its package), one of its source tree; or null. */
  private static oracle.javatools.parser.java.v2.model.JavaType typeNamed(SourceElement element, String name)
  {
    SourceFile file = element.getOwningSourceFile();
    oracle.javatools.parser.java.v2.model.SourceClass declared = classNamed(file, name);
    if (declared != null)
      return declared;
    Class loaded = file.resolveClass(name);
    return loaded != null ? oracle.javatools.parser.java.v2.model.JavaClass.forClass(loaded) : file.resolveSourceClass(name);
  }

  /** Whether name is a type variable in scope at element, or a class of its file or of the supertypes of its classes. */
  private static boolean isDeclaredType(oracle.javatools.parser.java.v2.model.SourceElement element, String name)
  {
    for (oracle.javatools.parser.java.v2.model.SourceElement up = element; up != null; up = up.getParent())
    {
      List parameters = up instanceof oracle.javatools.parser.java.v2.model.SourceClass
        ? ((oracle.javatools.parser.java.v2.model.SourceClass)up).getSourceTypeParameters()
        : up instanceof SourceMethod ? ((SourceMethod)up).getSourceTypeParameters() : java.util.Collections.EMPTY_LIST;
      for (Iterator p = parameters.iterator(); p.hasNext(); )
        if (name.equals(((oracle.javatools.parser.java.v2.model.SourceTypeParameter)p.next()).getName()))
          return true;
      if (up instanceof oracle.javatools.parser.java.v2.model.SourceClass)
        for (Iterator t = ((oracle.javatools.parser.java.v2.model.SourceClass)up).getHierarchy().iterator(); t.hasNext(); )
          for (Iterator c = ((oracle.javatools.parser.java.v2.model.JavaType)t.next()).getDeclaredClasses().iterator(); c.hasNext(); )
          {
            String member = ((oracle.javatools.parser.java.v2.model.JavaType)c.next()).getName(); // Outer$Member of a loaded class
            if (name.equals(member.substring(member.lastIndexOf('$') + 1)))
              return true;
          }
    }
    return false;
  }

  /** The class named name declared in element (at any depth), or null. */
  private static oracle.javatools.parser.java.v2.model.SourceClass classNamed(SourceElement element, String name)
  {
    for (Iterator i = element.getChildren().iterator(); i.hasNext(); )
    {
      SourceElement child = (SourceElement)i.next();
      if (child instanceof oracle.javatools.parser.java.v2.model.SourceClass
          && name.equals(((oracle.javatools.parser.java.v2.model.SourceClass)child).getName()))
        return (oracle.javatools.parser.java.v2.model.SourceClass)child;
      oracle.javatools.parser.java.v2.model.SourceClass inner = classNamed(child, name);
      if (inner != null)
        return inner;
    }
    return null;
  }

  /**
   * The qualified names of the classes named name that an import can bring in, at most IMPORTS:
   * those of the project's sources, then the public ones of the platform's exported packages.
   */
  private static String[] importCandidates(AuditContext context, String name)
  {
    List found = new ArrayList();
    java.net.URL url = context.getModelAdapter().getURL();
    String pkg = ((SourceFile)context.getModelAdapter().getRoot()).getPackageName();
    java.io.File root = url == null || !"file".equals(url.getProtocol()) ? null
      : new java.io.File(oracle.ide.net.URLFileSystem.getPlatformPathName(url)).getParentFile();
    for (int i = pkg.length() == 0 ? 0 : pkg.split("\\.").length; root != null && i > 0; i--)
      root = root.getParentFile();
    if (root != null)
      sourceClasses(root, "", name + ".java", found);
    List platform = new ArrayList();
    for (Iterator m = ModuleLayer.boot().modules().iterator(); m.hasNext(); )
    {
      Module module = (Module)m.next();
      for (Iterator p = module.getPackages().iterator(); p.hasNext(); )
      {
        String candidate = p.next() + "." + name;
        if (!module.isExported(candidate.substring(0, candidate.lastIndexOf('.'))))
          continue;
        try
        {
          Class type = Class.forName(candidate, false, JavaAnalyzer.class.getClassLoader());
          if (Modifier.isPublic(type.getModifiers()) && type.getEnclosingClass() == null)
            platform.add(candidate);
        }
        catch (ClassNotFoundException | LinkageError e)
        {
          // no class of that name in the package
        }
      }
    }
    java.util.Collections.sort(platform);
    found.addAll(platform);
    return (String[])found.subList(0, Math.min(IMPORTS, found.size())).toArray(new String[0]);
  }

  // adds to found the qualified names of the source files named file under directory (package prefix)
  private static void sourceClasses(java.io.File directory, String prefix, String file, List found)
  {
    java.io.File[] children = directory.listFiles();
    for (int i = 0; children != null && i < children.length; i++)
      if (children[i].isDirectory())
        sourceClasses(children[i], prefix + children[i].getName() + ".", file, found);
      else if (children[i].getName().equals(file) && prefix.length() > 0)
        found.add(prefix + file.substring(0, file.length() - ".java".length()));
  }

  /** The qualified (else simple) names of types; an unknown type is java.lang.Object. */
  private static String[] typeNames(oracle.javatools.parser.java.v2.model.JavaType[] types, boolean qualified)
  {
    String[] names = new String[types.length];
    for (int i = 0; i < types.length; i++)
      names[i] = types[i] == null ? (qualified ? "java.lang.Object" : "Object")
        : qualified ? types[i].getQualifiedName() : types[i].getName();
    return names;
  }

  // a call of a method its class lacks: fixed by creating the method in the class (a class of the
  // project's sources), or, where a method of that name takes as many arguments of types they can be
  // cast to, by casting them
  private final CreateMethodTransform createMethod = new CreateMethodTransform();
  private final AddArgumentCastsTransform addArgumentCasts = new AddArgumentCastsTransform();

  private final Rule methodNotFound = new Rule("method-not-found", category, Severity.ERROR,
    new oracle.jdeveloper.audit.transform.Transform[] { createMethod, addArgumentCasts }, LOCALIZER);

  private void checkMethodFound(AuditContext context, SourceMethodCallExpression construct)
  {
    if (!methodNotFound.isEnabled() || construct.getResolvedMethod() != null)
      return;
    oracle.javatools.parser.java.v2.model.JavaType[] arguments = JavaHelper.getArgumentTypes(construct);
    oracle.javatools.parser.java.v2.model.JavaType owner = JavaHelper.getSearchType(construct);
    // a class of another source file, resolved by name only: the class the file's provider reads from its source
    oracle.javatools.parser.java.v2.model.JavaClass declared = owner == null || owner.isPrimitive() || owner.isArray() || isKnown(owner)
      ? null : construct.getOwningSourceFile().getProvider().getClass(owner.getQualifiedName());
    if (declared != null)
      owner = declared;
    if (owner == null || owner.isPrimitive() || owner.isArray() || !isKnown(owner) || !allKnown(arguments)
        || construct.getLhsOperand() == null && (inClassBody(construct) || hasStaticImports(construct)))
      return;
    String name = construct.getName();
    List methods = new ArrayList();
    for (oracle.javatools.parser.java.v2.model.JavaType type = owner; type != null; )
    {
      List named = methodsNamed(type, name);
      if (named == null)
        return;
      methods.addAll(named);
      // an unqualified call may call a method of an enclosing class
      type = construct.getLhsOperand() == null && type instanceof oracle.javatools.parser.java.v2.model.SourceClass
        ? JavaHelper.getEnclosingType((oracle.javatools.parser.java.v2.model.SourceClass)type) : null;
    }
    oracle.javatools.parser.java.v2.model.JavaMethod castable = castable(methods, arguments);
    if (castable == null && !methods.isEmpty() && applicable(methods, arguments))
      return; // the call is right; its resolution failed
    oracle.jdeveloper.audit.analyzer.ViolationReport report = context.report(methodNotFound, construct);
    report.addParameter("methodName", name);
    report.addParameter("owningTypeName", owner.getName());
    report.addParameter("argumentTypes", typeNames(arguments, true));
    report.addParameter("argumentTypeNames", String.join(", ", typeNames(arguments, false)));
    if (castable != null)
    {
      report.setVariation("castable");
      addCastParameters(report, castable, name);
      report.hideTransform(createMethod);
      report.setDefaultTransform(addArgumentCasts);
      return;
    }
    report.hideTransform(addArgumentCasts);
    oracle.jdeveloper.audit.model.Location searchType = sourceLocation(context, owner);
    if (searchType == null)
    {
      report.hideTransform(createMethod);
      return;
    }
    oracle.javatools.parser.java.v2.model.JavaType expected = JavaHelper.getExpectedType(construct);
    report.addParameter("returnType", expected != null ? expected.getQualifiedName()
                        : construct.getParent() instanceof oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement
                          ? "void" : "java.lang.Object");
    boolean sameFile = searchType.getModel() == context.getModelAdapter();
    int modifiers = sameFile ? Modifier.PRIVATE : Modifier.PUBLIC;
    if (JavaHelper.isStatic(construct, JavaHelper.getEnclosingMember(construct)))
      modifiers |= Modifier.STATIC;
    report.addParameter("modifiers", Integer.valueOf(modifiers));
    report.addParameter("searchType", searchType);
  }

  // the parameters of the cast of the arguments to those of callable
  private static void addCastParameters(oracle.jdeveloper.audit.analyzer.ViolationReport report,
                                        oracle.javatools.parser.java.v2.model.JavaMethod callable, String name)
  {
    oracle.javatools.parser.java.v2.model.JavaType[] parameters = callable.getParameterTypes();
    report.addParameter("invokeName", name);
    report.addParameter("parameterTypes", typeNames(parameters, true));
    report.addParameter("parameterTypeNames", String.join(", ", typeNames(parameters, false)));
  }

  /** Whether the type is a class the project or the class path has (not a name that resolved to nothing). */
  private static boolean isKnown(oracle.javatools.parser.java.v2.model.JavaType type)
  {
    oracle.javatools.parser.java.v2.model.JavaType base = type.getBaseComponentType();
    if (base.isPrimitive() || base.getSourceElement() != null || "null".equals(base.getRawName()))
      return true;
    try
    {
      Class.forName(base.getRawName(), false, JavaAnalyzer.class.getClassLoader());
      return true;
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      return false;
    }
  }

  private static boolean allKnown(oracle.javatools.parser.java.v2.model.JavaType[] types)
  {
    for (int i = 0; i < types.length; i++)
      if (types[i] == null || !isKnown(types[i]))
        return false;
    return true;
  }

  // whether element is in the body of an anonymous class (whose methods this model does not hold)
  private static boolean inClassBody(oracle.javatools.parser.java.v2.model.SourceElement element)
  {
    for (oracle.javatools.parser.java.v2.model.SourceElement up = element.getParent(); up != null; up = up.getParent())
      if (up instanceof SourceNewClassExpression && up.getText().endsWith("}"))
        return true;
    return false;
  }

  private static boolean hasStaticImports(oracle.javatools.parser.java.v2.model.SourceElement element)
  {
    for (Iterator i = element.getOwningSourceFile().getSourceImports().iterator(); i.hasNext(); )
      if (((oracle.javatools.parser.java.v2.model.SourceImport)i.next()).isStatic())
        return true;
    return false;
  }

  // the methods named name of type and its supertypes; null where one may take variable arguments
  private static List methodsNamed(oracle.javatools.parser.java.v2.model.JavaType type, String name)
  {
    List methods = new ArrayList(type.getMethods(name));
    for (Iterator t = type.getHierarchy().iterator(); t.hasNext(); )
      methods.addAll(((oracle.javatools.parser.java.v2.model.JavaType)t.next()).getMethods(name));
    for (Iterator m = methods.iterator(); m.hasNext(); )
    {
      oracle.javatools.parser.java.v2.model.JavaMethod method = (oracle.javatools.parser.java.v2.model.JavaMethod)m.next();
      oracle.javatools.parser.java.v2.model.JavaType[] parameters = method.getParameterTypes();
      // one that may take variable arguments (its last parameter an array): the model could not tell
      if ((method.getModifiers() & 0x80) != 0 || parameters != null && parameters.length > 0
          && parameters[parameters.length - 1] != null && parameters[parameters.length - 1].isArray())
        return null;
    }
    return methods;
  }

  /** Whether one of the callables takes the arguments as they are (the model could not tell which). */
  private static boolean applicable(List callables, oracle.javatools.parser.java.v2.model.JavaType[] arguments)
  {
    for (Iterator i = callables.iterator(); i.hasNext(); )
      if (conversions((oracle.javatools.parser.java.v2.model.JavaMethod)i.next(), arguments) == JavaHelper.INVOCABLE)
        return true;
    return false;
  }

  /** The first callable taking the arguments once some are cast (none taking them as they are), or null. */
  private static oracle.javatools.parser.java.v2.model.JavaMethod castable(List callables,
                                                                          oracle.javatools.parser.java.v2.model.JavaType[] arguments)
  {
    oracle.javatools.parser.java.v2.model.JavaMethod found = null;
    for (Iterator i = callables.iterator(); i.hasNext(); )
    {
      oracle.javatools.parser.java.v2.model.JavaMethod callable = (oracle.javatools.parser.java.v2.model.JavaMethod)i.next();
      int conversion = conversions(callable, arguments);
      if (conversion == JavaHelper.INVOCABLE || conversion == JavaHelper.UNKNOWN)
        return null;
      if (conversion == JavaHelper.CASTABLE && found == null)
        found = callable;
    }
    return found;
  }

  // how the arguments pass to the callable's parameters: INVOCABLE, CASTABLE (some need a cast),
  // INCOMPATIBLE (another count, or one that no cast passes), UNKNOWN
  private static int conversions(oracle.javatools.parser.java.v2.model.JavaMethod callable,
                                 oracle.javatools.parser.java.v2.model.JavaType[] arguments)
  {
    oracle.javatools.parser.java.v2.model.JavaType[] parameters = callable.getParameterTypes();
    if (parameters == null || parameters.length != arguments.length)
      return JavaHelper.INCOMPATIBLE;
    int all = JavaHelper.INVOCABLE;
    for (int i = 0; i < parameters.length; i++)
    {
      int conversion = conversion(parameters[i], arguments[i], null);
      if (conversion == JavaHelper.INCOMPATIBLE || conversion == JavaHelper.UNKNOWN)
        return conversion;
      if (conversion != JavaHelper.INVOCABLE)
        all = JavaHelper.CASTABLE;
    }
    return all;
  }

  /**
   * How a value of type from converts to type to: INVOCABLE (as it is: the same type, a widening,
   * boxing or unboxing, a constant narrowed within range), CASTABLE (by a cast), INCOMPATIBLE or
   * UNKNOWN (a type not known).
   */
  private static int conversion(oracle.javatools.parser.java.v2.model.JavaType to,
                                oracle.javatools.parser.java.v2.model.JavaType from,
                                oracle.javatools.parser.java.v2.model.expression.SourceExpression value)
  {
    if (to == null || from == null || !isKnown(to) || !isKnown(from))
      return JavaHelper.UNKNOWN;
    String target = to.getRawName();
    String source = from.getRawName();
    if (target.equals(source))
      return JavaHelper.INVOCABLE;
    if ("null".equals(source))
      return to.isPrimitive() ? JavaHelper.INCOMPATIBLE : JavaHelper.INVOCABLE;
    if (!to.isPrimitive() && !from.isPrimitive() && to.isAssignableFrom(from))
      return JavaHelper.INVOCABLE; // a subclass, an interface it implements or extends
    if (to.isPrimitive() && from.isPrimitive())
    {
      int t = NUMERIC.indexOf(" " + target + " ");
      int f = NUMERIC.indexOf(" " + source + " ");
      if (t < 0 || f < 0 || "void".equals(target) || "void".equals(source))
        return JavaHelper.INCOMPATIBLE;
      if (WIDENS[NUMERIC.substring(0, f).split(" ").length - 1].indexOf(" " + target + " ") >= 0)
        return JavaHelper.INVOCABLE;
      // an int constant of a value the smaller type holds needs no cast
      Object constant = value == null || !"int".equals(source) || "long float double".indexOf(target) >= 0 ? null
        : ConstantExpressionEvaluator.evaluate(value);
      if (constant instanceof Number || constant instanceof Character)
      {
        long v = constant instanceof Character ? ((Character)constant).charValue() : ((Number)constant).longValue();
        if ("byte".equals(target) ? v == (byte)v : "short".equals(target) ? v == (short)v : v == (char)v)
          return JavaHelper.INVOCABLE;
      }
      return JavaHelper.CASTABLE;
    }
    if (to.isPrimitive() || from.isPrimitive())
    {
      // boxing or unboxing, then a reference or primitive conversion
      String boxed = BOXES.get(to.isPrimitive() ? target : source);
      String other = to.isPrimitive() ? source : target;
      if (boxed == null)
        return JavaHelper.INCOMPATIBLE;
      if (to.isPrimitive())
        return boxed.equals(other) ? JavaHelper.INVOCABLE
          : "java.lang.Object java.lang.Number java.io.Serializable java.lang.Comparable".indexOf(other) >= 0
            ? JavaHelper.CASTABLE : JavaHelper.INCOMPATIBLE;
      return conversion(to, oracle.javatools.parser.java.v2.model.JavaClass.forClass(classOf(boxed)), null);
    }
    return JavaHelper.analyzeReferenceConversion(to, from, null);
  }

  private static final String NUMERIC = " byte short char int long float double ";

  /** The primitive types each numeric type widens to, in NUMERIC's order. */
  private static final String[] WIDENS = {
    " short int long float double ", " int long float double ", " int long float double ",
    " long float double ", " float double ", " double ", " "
  };

  private static final java.util.Map<String, String> BOXES = new java.util.HashMap<String, String>();
  static
  {
    String[] boxes = { "boolean", "Boolean", "byte", "Byte", "short", "Short", "char", "Character", "int", "Integer",
                       "long", "Long", "float", "Float", "double", "Double" };
    for (int i = 0; i < boxes.length; i += 2)
      BOXES.put(boxes[i], "java.lang." + boxes[i + 1]);
  }

  private static Class classOf(String name)
  {
    try
    {
      return Class.forName(name, false, JavaAnalyzer.class.getClassLoader());
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(name);
    }
  }

  /** The location of the source class type in its model (this file's or another of the project), or null. */
  private static oracle.jdeveloper.audit.model.Location sourceLocation(AuditContext context,
                                                                      oracle.javatools.parser.java.v2.model.JavaType type)
  {
    oracle.javatools.parser.java.v2.model.SourceElement element = type.getSourceElement();
    if (!(element instanceof oracle.javatools.parser.java.v2.model.SourceClass))
      return null;
    SourceFile file = (SourceFile)context.getModelAdapter().getRoot();
    if (element.getOwningSourceFile() == file)
      return context.getLocation(element);
    java.net.URL url = ((oracle.javatools.parser.java.v2.model.SourceClass)element).getURL();
    oracle.jdeveloper.audit.model.ModelAdapter model = url == null ? null : context.getModelAdapter(url);
    if (model == null || !(model.getRoot() instanceof SourceFile))
      return null;
    oracle.javatools.parser.java.v2.model.SourceClass found =
      findClass((SourceFile)model.getRoot(), ((oracle.javatools.parser.java.v2.model.SourceClass)element).getQualifiedName());
    return found == null ? null : model.getLocation(found);
  }

  private static oracle.javatools.parser.java.v2.model.SourceClass findClass(oracle.javatools.parser.java.v2.model.SourceElement in,
                                                                             String qualifiedName)
  {
    for (Iterator i = in.getChildren().iterator(); i.hasNext(); )
    {
      Object child = i.next();
      if (child instanceof oracle.javatools.parser.java.v2.model.SourceClass
          && qualifiedName.equals(((oracle.javatools.parser.java.v2.model.SourceClass)child).getQualifiedName()))
        return (oracle.javatools.parser.java.v2.model.SourceClass)child;
      if (child instanceof oracle.javatools.parser.java.v2.model.SourceClass)
      {
        oracle.javatools.parser.java.v2.model.SourceClass inner = findClass((SourceElement)child, qualifiedName);
        if (inner != null)
          return inner;
      }
    }
    return null;
  }

  // an instance creation no constructor of the class takes: fixed, where one takes as many arguments
  // of types they can be cast to, by casting them
  private final Rule constructorNotFound = new Rule("constructor-not-found", category, Severity.ERROR,
    new oracle.jdeveloper.audit.transform.Transform[] { addArgumentCasts }, LOCALIZER);

  private void checkConstructorFound(AuditContext context, SourceNewClassExpression construct)
  {
    if (!constructorNotFound.isEnabled())
      return;
    oracle.javatools.parser.java.v2.model.JavaType type = typeNamed(construct, construct.getTypeName());
    oracle.javatools.parser.java.v2.model.JavaType[] arguments = JavaHelper.getArgumentTypes(construct);
    if (type == null || !isKnown(type) || type.isInterface() || construct.getText().endsWith("}") || !allKnown(arguments)
        || construct.getResolvedMethod() != null)
      return;
    List constructors = constructors(type);
    if (constructors.isEmpty() && arguments.length == 0 || Modifier.isAbstract(type.getModifiers()))
      return; // the default constructor; an abstract class's error is another
    for (Iterator c = constructors.iterator(); c.hasNext(); )
    {
      oracle.javatools.parser.java.v2.model.JavaMethod constructor = (oracle.javatools.parser.java.v2.model.JavaMethod)c.next();
      oracle.javatools.parser.java.v2.model.JavaType[] parameters = constructor.getParameterTypes();
      if ((constructor.getModifiers() & 0x80) != 0 || parameters.length > 0 && parameters[parameters.length - 1] != null
          && parameters[parameters.length - 1].isArray())
        return; // variable arguments: the model could not tell
    }
    oracle.javatools.parser.java.v2.model.JavaMethod castable = castable(constructors, arguments);
    if (castable == null && applicable(constructors, arguments))
      return;
    oracle.jdeveloper.audit.analyzer.ViolationReport report = context.report(constructorNotFound, construct);
    report.addParameter("typeName", type.getName());
    report.addParameter("argumentTypes", typeNames(arguments, true));
    report.addParameter("argumentTypeNames", String.join(", ", typeNames(arguments, false)));
    if (castable == null)
    {
      report.hideAllTransforms();
      return;
    }
    report.setVariation("castable");
    addCastParameters(report, castable, type.getName());
  }

  /** The constructors of a class: a source class's as declared, else the public ones of the loaded class. */
  private static List constructors(oracle.javatools.parser.java.v2.model.JavaType type)
  {
    if (type.getSourceElement() instanceof oracle.javatools.parser.java.v2.model.SourceClass)
      return ((oracle.javatools.parser.java.v2.model.SourceClass)type.getSourceElement()).getSourceConstructors();
    List constructors = new ArrayList();
    Constructor[] loaded = classOf(type.getRawName()).getConstructors();
    for (int i = 0; i < loaded.length; i++)
    {
      Class[] parameters = loaded[i].getParameterTypes();
      oracle.javatools.parser.java.v2.model.JavaType[] types = new oracle.javatools.parser.java.v2.model.JavaType[parameters.length];
      for (int p = 0; p < parameters.length; p++)
        types[p] = oracle.javatools.parser.java.v2.model.JavaClass.forClass(parameters[p]);
      constructors.add(new oracle.javatools.parser.java.v2.model.SignatureMethod((oracle.javatools.parser.java.v2.model.JavaClass)type,
        "<init>", loaded[i].getModifiers() | (loaded[i].isVarArgs() ? 0x80 : 0), null, types));
    }
    return constructors;
  }

  // a class that implements not all the abstract methods of its supertypes; fixed by making it abstract
  private final Rule methodsUnimplemented = new Rule("methods-unimplemented", category, Severity.ERROR,
    new oracle.jdeveloper.audit.transform.Transform[] { new SetClassAbstractTransform() }, LOCALIZER);

  private void checkMethodsImplemented(AuditContext context, oracle.javatools.parser.java.v2.model.SourceClass construct)
  {
    // a class with supertypes besides Object (read only then: the model of a class's supertypes costs)
    if (!methodsUnimplemented.isEnabled() || !construct.isClass() || construct.isAnonymous()
        || construct.getSourceSuperclass() == null && construct.getSourceInterfaces().isEmpty()
        || Modifier.isAbstract(construct.getModifiers())
        || construct.getSourceSuperclass() != null && construct.getSuperclass() == null) // a superclass the model can't read
      return;
    // the abstract methods of its supertypes that no method of it or its superclasses, nor a
    // default method, implements: one of that name and as many parameters implements one (of type
    // parameters the supertype gives)
    List concrete = new ArrayList(construct.getMethods());
    List hierarchy = new ArrayList(construct.getHierarchy());
    for (Iterator t = hierarchy.iterator(); t.hasNext(); )
      concrete.addAll(((oracle.javatools.parser.java.v2.model.JavaType)t.next()).getDeclaredMethods());
    List missing = new ArrayList();
    for (Iterator t = hierarchy.iterator(); t.hasNext(); )
      for (Iterator m = ((oracle.javatools.parser.java.v2.model.JavaType)t.next()).getDeclaredMethods().iterator(); m.hasNext(); )
      {
        oracle.javatools.parser.java.v2.model.JavaMethod method = (oracle.javatools.parser.java.v2.model.JavaMethod)m.next();
        if (!Modifier.isAbstract(method.getModifiers()) || Modifier.isStatic(method.getModifiers()))
          continue;
        boolean implemented = false;
        for (Iterator c = concrete.iterator(); c.hasNext() && !implemented; )
        {
          oracle.javatools.parser.java.v2.model.JavaMethod own = (oracle.javatools.parser.java.v2.model.JavaMethod)c.next();
          implemented = !Modifier.isAbstract(own.getModifiers()) && own.getName().equals(method.getName())
            && own.getParameterTypes().length == method.getParameterTypes().length;
        }
        String signature = method.getName() + "(" + String.join(", ", typeNames(method.getParameterTypes(), false)) + ")";
        if (!implemented && !missing.contains(signature))
          missing.add(signature);
      }
    if (!missing.isEmpty())
    {
      oracle.jdeveloper.audit.analyzer.ViolationReport report = context.report(methodsUnimplemented, construct);
      report.addParameter("name", construct.getName());
      report.addParameter("methods", String.join(", ", (String[])missing.toArray(new String[missing.size()])));
    }
  }

  // a value of a type its place (a variable's initial value, an assignment, a return) does not take,
  // though a cast to that type would; fixed by the cast
  private final Rule typeIncompatible = new Rule("type-incompatible", category, Severity.ERROR,
    new oracle.jdeveloper.audit.transform.Transform[] { new AddCastTransform() }, LOCALIZER);

  public void enter(AuditContext context, oracle.javatools.parser.java.v2.model.expression.SourceExpression construct)
  {
    SourceElement parent = construct.getParent();
    int kind = parent == null ? 0 : parent.getSymbolKind();
    if (!typeIncompatible.isEnabled() || kind != 10 && kind != 17 && kind != 40 && kind != 48
        || kind == 48 && construct.equals(((oracle.javatools.parser.java.v2.model.expression.SourceExpression)parent).getOperands().get(0)))
      return;
    oracle.javatools.parser.java.v2.model.JavaType actual = construct.getResolvedType();
    oracle.javatools.parser.java.v2.model.JavaType expected = actual == null ? null : JavaHelper.getExpectedType(construct);
    if (conversion(expected, actual, construct) != JavaHelper.CASTABLE)
      return;
    oracle.jdeveloper.audit.analyzer.ViolationReport report = context.report(typeIncompatible, construct);
    report.addParameter("expectedType", expected.getQualifiedName());
    report.addParameter("actualType", actual.getQualifiedName());
  }
}
