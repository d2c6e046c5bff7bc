package oracle.jdevimpl.audit.java;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.java.JavaManager;

/** Command for creating Java source files.
 */
public abstract class CreateJavaFileCommand extends CreateFileCommand
{
  /** Creates a create Java file command.
   * @param id
   * @param name
   * @param url
   * @param project
   * @param workspace
   */
  protected CreateJavaFileCommand(
    int id, String name, URL url, Project project, Workspace workspace)
  {
    super(id, name, url, project, workspace);
  }

  /** Creates the source file structures.
   * @param file
   * @param project
   * @param workspace
   * @throws Exception
   */
  protected abstract void
    doCreateContents(SourceFile file, Project project, Workspace workspace)
      throws Exception;

  /** Ensures that a type or a static member has an import.
   * @param hasType the java type or member
   */
  protected void ensureImport(JavaHasType hasType)
  {
    // Only valid while the abstract doCreateContents(SourceFile, ...) is running, because that is
    // the only time the file field is set.
    if (file == null)
      throw new IllegalStateException("file == null");
    if (hasType == null)
      return;
    // Anything that is not a JavaType is treated as a member, so other JavaHasType kinds would
    // fail the cast.
    if (hasType instanceof JavaType)
    {
      JavaType type = (JavaType)hasType;
      if (type.isPrimitive())
        return;
      String packageName = type.getPackageName();
      // Types in java.lang and in the file's own package resolve without an import.
      if (packageName.equals("java.lang"))
        return;
      if (packageName.equals(file.getPackageName()))
        return;
      SourceImport impor =
        file.getFactory().createImportDeclaration(type.getQualifiedName());
      file.getSourceImports().add(impor);
    }
    else
    {
      // A member becomes a static import. For example, member max of java.lang.Math gives "import
      // static java.lang.Math.max". The java.lang skip does not apply here.
      JavaMember member = (JavaMember)hasType;
      JavaType type = member.getOwningClass();
      String name = member.getName();
      SourceImport impor =
        file.getFactory().createImportDeclaration(
          Modifier.STATIC, type.getQualifiedName() + "." + name);
      file.getSourceImports().add(impor);
    }
  }

  /** Ensures that a type has an import.
   * @param typeName the java type name
   */
  protected void ensureImport(String typeName)
  {
    JavaTransformContext.addImport(file, typeName);
  }

  /** Ensures that a set of types have an import.
   * @param types the collection of types
   */
  protected void ensureImports(Collection types)
  {
    if (types == null)
      return;
    Iterator i = types.iterator();
    while (i.hasNext())
    {
      JavaHasType type = (JavaHasType)i.next();
      ensureImport(type);
    }
  }

  /** Ensures that a set of type names have an import.
   * @param typeNames array of type names
   */
  protected void ensureImports(String[] typeNames)
  {
    if (typeNames == null)
      return;
    for (int i = 0; i < typeNames.length; i++)
      ensureImport(typeNames[i]);
  }
  /**
   * Set only for the duration of the subclass callback, so ensureImport can reach the file being
   * built.
   */
  private SourceFile file;

  /** Creates the source file contents.
   * @param url
   * @param project
   * @param workspace
   * @throws Exception
   */
  protected void
    doCreateContents(URL url, Project project, Workspace workspace)
      throws Exception
  {
    JavaManager manager = JavaManager.getJavaManager(project);
    SourceFile file = manager.createSourceFile(url);
    if (file == null)
      throw new IllegalStateException("file not created");

    SourceTransaction transaction = file.beginTransaction();
    try
    {
      // create contents
      this.file = file;
      doCreateContents(file, project, workspace);
      this.file = null;
      // The savepoint separates the generated contents from the import cleanup that follows.
      transaction.savepoint();

      // clean up imports
      file.clearCompiledInfo();
      file.compile();
      List imports = file.getSourceImports();
      // Unused imports are collected first and removed afterwards, so the list is not changed
      // while it is being iterated.
      List unusedImports = new ArrayList();
      for (Iterator i = imports.iterator(); i.hasNext(); )
      {
        SourceImport impor = (SourceImport)i.next();
        if (impor.isUsed())
          continue;
        unusedImports.add(impor);
      }
      imports.removeAll(unusedImports);
      transaction.commit();
      // Null marks success, so the finally block aborts only when something failed.
      transaction = null;
    }
    finally
    {
      if (transaction != null)
        transaction.abort();
    }
    // Expire the file and flush the cache so later readers see the new file instead of stale
    // parsed data.
    file.expire();
    manager.getCacheSupport().flushCache();
  }
}
