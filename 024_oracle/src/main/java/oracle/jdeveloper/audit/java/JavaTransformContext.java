package oracle.jdeveloper.audit.java;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.TextTransformContext;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * The context of a transform of a Java source file: the transform works on the elements of the
 * parsed file (the file of the violation's model).
 */
public class JavaTransformContext extends TextTransformContext
{
  public JavaTransformContext(JavaTransformAdapter adapter, Transform transform,
                              Violation violation, Location location)
  {
    super(adapter, transform, violation, location);
  }

  /** The parsed file the transform changes. */
  public SourceFile getSourceFile()
  {
    return (SourceFile)getModelAdapter().getRoot();
  }

  // the factory of new elements for the file
  public oracle.javatools.parser.java.v2.SourceFactory getSourceFactory()
  {
    return getSourceFile().getFactory();
  }

  /** Imports the class of that qualified name unless the file sees it already (java.lang, its own package, an import). */
  public void ensureImport(String qualifiedName)
  {
    SourceFile file = getSourceFile();
    int dot = qualifiedName.lastIndexOf('.');
    String pkg = dot < 0 ? "" : qualifiedName.substring(0, dot);
    if (dot < 0 || pkg.equals("java.lang") || pkg.equals(file.getPackageName()))
      return;
    java.util.Set imported = file.getSourceImportNames();
    if (imported.contains(qualifiedName) || imported.contains(pkg + ".*"))
      return;
    file.getSourceImports().add(getSourceFactory().createImportDeclaration(qualifiedName));
  }

  /**
   * Imports the class of that qualified name into file unless the file sees it already, as ensureImport does;
   * the import added, or null when none was.
   */
  public static oracle.javatools.parser.java.v2.model.SourceImport addImport(SourceFile file, String qualifiedName)
  {
    int dot = qualifiedName.lastIndexOf('.');
    String pkg = dot < 0 ? "" : qualifiedName.substring(0, dot);
    if (dot < 0 || pkg.equals("java.lang") || pkg.equals(file.getPackageName()))
      return null;
    java.util.Set imported = file.getSourceImportNames();
    if (imported.contains(qualifiedName) || imported.contains(pkg + ".*"))
      return null;
    oracle.javatools.parser.java.v2.model.SourceImport added = file.getFactory().createImportDeclaration(qualifiedName);
    file.getSourceImports().add(added);
    return added;
  }

  /** Imports the class of type (its erasure, its element type for an array) as ensureImport(String) does. */
  public void ensureImport(oracle.javatools.parser.java.v2.model.JavaType type)
  {
    oracle.javatools.parser.java.v2.model.JavaType base = type.getBaseComponentType();
    if (!base.isPrimitive())
      ensureImport(base.getTypeErasure().getQualifiedName().replace('$', '.'));
  }

  /** The types of these names (as written in a violation's parameters), resolved as the file sees them. */
  public oracle.javatools.parser.java.v2.model.JavaType[] getTypes(String[] names)
  {
    oracle.javatools.parser.java.v2.CallerContext context =
      oracle.javatools.parser.java.v2.CallerContext.createContext(getSourceFile());
    oracle.javatools.parser.java.v2.model.JavaType[] types = new oracle.javatools.parser.java.v2.model.JavaType[names.length];
    for (int i = 0; i < names.length; i++)
    {
      types[i] = context.resolveTypeName(names[i]);
      if (types[i] == null)
        types[i] = oracle.javatools.parser.java.v2.model.CompiledJavaClass.typeRef(names[i]);
    }
    return types;
  }

  // one type, the Java manager, and imports of several types

  /** The type of that name (as written in a violation's parameters), resolved as the file sees it. */
  public oracle.javatools.parser.java.v2.model.JavaType getType(String name)
  {
    return getTypes(new String[] { name })[0];
  }

  /** The Java manager of the violation's project. */
  public oracle.jdeveloper.java.JavaManager getJavaManager()
  {
    return oracle.jdeveloper.java.JavaManager.getJavaManager(getProject());
  }

  /** Imports each of these types (JavaType) as ensureImport(JavaType) does. */
  public void ensureImports(java.util.Collection types)
  {
    for (java.util.Iterator i = types.iterator(); i.hasNext(); )
      ensureImport((oracle.javatools.parser.java.v2.model.JavaType)i.next());
  }

  /** Imports each of the classes of these qualified names (null for none) as ensureImport(String) does. */
  public void ensureImports(String[] qualifiedNames)
  {
    for (int i = 0; i < qualifiedNames.length; i++)
      if (qualifiedNames[i] != null)
        ensureImport(qualifiedNames[i]);
  }
}
