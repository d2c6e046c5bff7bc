// The engine over one class of a project's source path, base of the EJB class engines; its edits join the file's open transaction, which apply commits and revert drops.
package oracle.jdeveloper.engine;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;

public class ClassEngine extends BaseEngine implements Transactable
{
  private final Project _project;
  private String _className;
  private SourceClass _srcClass;

  public ClassEngine(Project project, String className)
  {
    _project = project;
    _className = className;
  }

  public Project getProject()
  {
    return _project;
  }

  /** The fully qualified name of the class. */
  public String getClassName()
  {
    return _className;
  }

  public JavaManager getJavaManager()
  {
    return JavaManager.getJavaManager(_project);
  }

  /** The class in its source file on the project's source path, or null when it has no source. */
  public SourceClass getSourceClass()
  {
    if (_srcClass == null)
      _srcClass = getJavaManager().getSourceClass(_className);
    return _srcClass;
  }

  /** The source file of the class, or null. */
  public SourceFile getSourceFile()
  {
    SourceClass srcClass = getSourceClass();
    return srcClass == null ? null : srcClass.getOwningSourceFile();
  }

  /** The class as the project's Java model reads it (source or compiled). */
  public JavaClass getJavaClass()
  {
    SourceClass srcClass = getSourceClass();
    return srcClass != null ? srcClass : getJavaManager().getClass(_className);
  }

  public SourceFactory getFactory()
  {
    SourceFile srcFile = getSourceFile();
    return srcFile == null ? null : srcFile.getFactory();
  }

  /** Whether the class has a source file to change. */
  public boolean isEditable()
  {
    return getSourceFile() != null;
  }

  /** Forgets what was read of the class, so the next look reads it again. */
  protected void invalidateCache()
  {
    _srcClass = null;
  }

  /** Commits the file's open transaction (the edits made through the engine). */
  protected void doApply()
  {
    SourceFile srcFile = getSourceFile();
    SourceTransaction trans = srcFile == null ? null : srcFile.getTransaction();
    if (trans != null && trans.isOpen())
      getJavaManager().commitTransaction(trans);
  }

  /** Drops the file's open transaction. */
  protected void doRevert()
  {
    SourceFile srcFile = getSourceFile();
    SourceTransaction trans = srcFile == null ? null : srcFile.getTransaction();
    if (trans != null && trans.isOpen())
      trans.abort();
    invalidateCache();
  }

  // the class's methods for the EJB engines
  /**
   * The class's methods as method infos: those it declares, with declaredOnly false also those it
   * inherits, leaving out the methods declared by the classes named in ignoreClasses (may be null).
   * Constructors are not methods here. Null when the class is not known.
   */
  public MethodInfo[] getMethods(boolean declaredOnly, java.util.Set ignoreClasses)
  {
    JavaClass cls = getJavaClass();
    if (cls == null)
      return null;
    java.util.Collection methods = declaredOnly ? cls.getDeclaredMethods() : cls.getMethods();
    java.util.List infos = new java.util.ArrayList();
    for (java.util.Iterator it = methods.iterator(); it.hasNext(); )
    {
      oracle.javatools.parser.java.v2.model.JavaMethod m =
        (oracle.javatools.parser.java.v2.model.JavaMethod) it.next();
      if (m.isConstructor())
        continue;
      JavaClass owner = m.getOwningClass();
      if (ignoreClasses != null && owner != null && ignoreClasses.contains(owner.getQualifiedName()))
        continue;
      infos.add(new MethodInfo(m));
    }
    return (MethodInfo[]) infos.toArray(new MethodInfo[infos.size()]);
  }

  // members the EJB engines call on a class engine
  /** Points the engine at another class (the primary key class renamed). */
  public void setClassName(String className)
  {
    _className = className;
    invalidateCache();
  }

  /** The Java source node of the class, or null when it has no source. */
  public oracle.jdeveloper.model.JavaSourceNode getJavaSourceNode()
  {
    SourceFile srcFile = getSourceFile();
    if (srcFile == null || srcFile.getURL() == null)
      return null;
    try
    {
      return (oracle.jdeveloper.model.JavaSourceNode) oracle.ide.model.NodeFactory.findOrCreate(
        oracle.jdeveloper.model.JavaSourceNode.class, srcFile.getURL());
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** Opens (or joins) the transaction of the class's source file for the engine's edits. */
  public SourceTransaction openTransaction()
  {
    SourceFile srcFile = getSourceFile();
    return srcFile == null ? null : EngineUtils.openTransaction(srcFile);
  }

  /** Adds the method to the class (see MethodEngine.addMethod). */
  public MethodInfo addMethod(MethodInfo mi) throws EngineException
  {
    return MethodEngine.addMethod(this, mi);
  }

  /** Removes the method from the class; false if it is not there. */
  public boolean removeMethod(MethodInfo mi) throws EngineException
  {
    return MethodEngine.removeMethod(this, mi);
  }
}
