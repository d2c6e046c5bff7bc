/*
 * Fills a new Java source file with one class or interface. The base command creates the file and
 * calls doCreateContents inside a source transaction, with the file bound so the ensureImport
 * helpers work during that call; afterwards it removes the imports the new code does not use. Here
 * the type name is split into a package and a simple name, and the requested imports are added.
 * The type is then either parsed from a given body or assembled from super types and an optional
 * constructor, and the modifiers are applied last.
 */
package oracle.jdevimpl.audit.java;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.java.JavaManager;

/** Command for creating Java reference types.
 */
public class CreateTypeCommand extends CreateJavaFileCommand
{
  /** Creates the command for creating Java reference types.
   * @param url
   * @param typeName
   * @param modifiers
   * @param imports
   * @param body
   * @param project
   * @param workspace
   */
  public CreateTypeCommand(
    URL url, String typeName, int modifiers, Collection imports, String body,
    Project project, Workspace workspace)
  {
    // Delegates with no super types or constructor types, then records the body; a non-null body
    // makes doCreateContents parse it instead of generating the type.
    this(url, typeName, modifiers, imports, null, null,
      project, workspace);
    this.body = body;
  }

  /** Creates the command for creating Java reference types.
   * @param url
   * @param typeName
   * @param modifiers
   * @param imports
   * @param superTypes
   * @param constructorTypeNames
   * @param project
   * @param workspace
   */
  public CreateTypeCommand(
    URL url, String typeName, int modifiers,
    Collection imports, String[] superTypes, String[] constructorTypeNames,
    Project project, Workspace workspace)
  {
    // Every instance shares one command id, looked up from COMMAND_NAME on the first call.
    super(
      id(COMMAND_NAME),
      "Create " + URLFileSystem.getName(url), url, project, workspace);
    this.typeName = typeName;
    this.modifiers = modifiers;
    this.imports = imports;
    this.superTypes = superTypes;
    this.constructorTypes = constructorTypeNames;
  }

  protected void
    doCreateContents(SourceFile file, Project project, Workspace workspace)
  {
    JavaManager manager = JavaManager.getJavaManager(project);
    SourceFactory factory = file.getFactory();

    // name
    String className = typeName;
    // The name is split at the last dot: "a.b.Foo" gives package "a.b" and class "Foo". A name
    // with no dot, or whose only dot comes first, keeps the whole name and leaves the file's
    // package unset.
    int dot = typeName.lastIndexOf('.');
    if (dot > 0)
    {
      className = typeName.substring(dot + 1);
      file.setPackageName(typeName.substring(0, dot));
    }
    ensureImports(imports);

    // create code
    SourceClass type;
    if (body == null)
    {
      // parse modifiers; kind 1 is an interface, 0 a class
      int kind = Modifier.isInterface(modifiers) ? 1 : 0;
      SourceTypeReference superClass = null;
      List superInterfaces = new ArrayList();
      if (superTypes != null)
      {
        for (int i = 0; i < superTypes.length; i++)
        {
          // Names the manager cannot resolve are skipped without error. When several classes are
          // given, a later one replaces an earlier one as the superclass, while every interface is
          // kept.
          JavaType superType = manager.getClass(superTypes[i]);
          if (superType != null)
          {
            if (superType.isInterface())
              superInterfaces.add(factory.createType(superType.getName()));
            else
              superClass = factory.createType(superType.getName());
            ensureImport(superType);
          }
        }
      }
      SourceSuperclassClause superclassClause =
        factory.createSuperclassClause(superClass);
      SourceInterfacesClause interfacesClause =
        factory.createInterfacesClause((SourceTypeReference[])superInterfaces.
          toArray(new SourceTypeReference[superInterfaces.size()]));
      type =
        factory.createClass(
          kind, className, null, superclassClause, interfacesClause, null);
      // A constructor is generated only for a class, and only when at least one parameter type is
      // given; those parameter types are then imported.
      if (!type.isInterface() &&
        constructorTypes != null && constructorTypes.length > 0)
      {
        JavaHelper.createConstructor(type, constructorTypes);
        ensureImports(constructorTypes);
      }
    }
    else
    {
      type = factory.createClass(body);
    }
    file.getSourceClasses().add(type);
    // Applied in both branches, after the type has been attached to the file.
    type.setModifiers(modifiers);
  }
  private String[] constructorTypes;
  private String[] superTypes;
  private String typeName;
  private int modifiers;
  private String body;
  Collection imports;

  // create command id
  protected static String COMMAND_NAME = "create-type-command";
  private static int commandId;
  /**
   * Caches the id in a static field, with zero meaning not yet looked up; once it is set, later
   * calls return it whatever name they pass.
   */
  protected static int id(String name) {
    if (commandId == 0)
      commandId = Ide.findOrCreateCmdID(name);
    return commandId;
  }
}
