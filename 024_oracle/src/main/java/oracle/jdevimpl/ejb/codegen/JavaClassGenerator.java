// The base of the EJB code generators: it writes a class or interface of a given name (its superclass or extended interface, a default constructor, a main method) into a Java source node under the project's source folder, then lets the subclass add its code (code()) through the Java model; getNode gives the node, generate writes it.
package oracle.jdevimpl.ejb.codegen;

import java.beans.Introspector;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;

public class JavaClassGenerator
{
  protected Project _project;
  protected Context _context;
  protected JavaManager _javaManager;
  protected SourceFile _srcFile;
  protected SourceClass _srcClass;
  protected URL _sourceDirectoryURL;
  /** Whether an interface is generated (else a class). */
  protected boolean _isInterface;
  /** The main method, once generated (setGenMainMethod). */
  protected SourceMethod _mainMethod;
  /** The short name of the class. */
  protected String shortName;
  /** Whether the class exists already (validate). */
  protected boolean exists;
  /** Whether the class it extends exists (validateExtended). */
  protected boolean extendsClass;
  protected boolean isValid;
  protected boolean isExtendedValid;

  private String _name;
  private String _extendedName;
  private boolean _genDefaultConstructor = true;
  private boolean _genMainMethod;
  private JavaSourceNode _node;

  public JavaClassGenerator(Project project)
  {
    _project = project;
    _context = new Context(null, project);
  }

  public JavaClassGenerator(Context context)
  {
    this(context.getProject());
    _context = context;
  }

  //--------------------------------------------------------------------
  // what is generated
  //--------------------------------------------------------------------

  /** The qualified name of the class. */
  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
    shortName = name == null ? null : EngineUtils.getShortName(name);
    _node = null;
  }

  public String getPackageName()
  {
    return _name == null ? "" : EngineUtils.getPackage(_name);
  }

  /** The class it extends (an interface: the interface it extends). */
  public String getExtendedName()
  {
    return _extendedName;
  }

  public void setExtendedName(String extendedName)
  {
    _extendedName = extendedName;
  }

  public void setGenDefaultConstructor(boolean gen)
  {
    _genDefaultConstructor = gen;
  }

  public void setGenMainMethod(boolean gen)
  {
    _genMainMethod = gen;
  }

  public boolean isInterface()
  {
    return _isInterface;
  }

  /** Whether the class exists (in source or compiled) for the project. */
  public boolean doesExist()
  {
    return _name != null && getJavaManager().getClass(_name) != null
      || getURL() != null && URLFileSystem.exists(getURL());
  }

  /** Whether the class has a source file the generator can change. */
  public boolean doesSourceExist()
  {
    return getURL() != null && URLFileSystem.exists(getURL());
  }

  /** Whether the existing class is abstract. */
  public boolean isAbstract()
  {
    SourceClass srcClass = doesSourceExist() ? getSourceClass() : null;
    return srcClass != null && Modifier.isAbstract(srcClass.getModifiers());
  }

  /** The folder the class goes in: the first of the project's source path unless a subclass names one. */
  protected URL getSourceDirectoryURL()
  {
    if (_sourceDirectoryURL == null && _project != null)
    {
      URLPath srcPath = PathsConfiguration.getInstance(_project).getProjectSourcePath();
      if (srcPath != null)
        _sourceDirectoryURL = srcPath.getFirstEntry();
    }
    return _sourceDirectoryURL;
  }

  /** The URL of the class's source file. */
  public URL getURL()
  {
    URL dir = getSourceDirectoryURL();
    return dir == null || _name == null ? null
      : URLFactory.newURL(dir, _name.replace('.', '/') + ".java");
  }

  /** The Java source node of the class (made when first asked; generate fills it). */
  public JavaSourceNode getNode()
  {
    if (_node == null && getURL() != null)
    {
      try
      {
        _node = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, getURL());
      }
      catch (Exception e)
      {
        return null;
      }
    }
    return _node;
  }

  /** Whether a class that exists already is kept as it is by generate (else it is written anew). */
  protected boolean preserveExistingClasses()
  {
    return true;
  }

  /** Whether interfaces the class takes on get their methods implemented. */
  protected boolean implementInterfaces()
  {
    return false;
  }

  //--------------------------------------------------------------------
  // checks
  //--------------------------------------------------------------------

  /** The name must be a qualified Java name; records whether the class exists already. */
  protected boolean validate()
  {
    exists = false;
    if (!isJavaName(_name))
      return isValid = false;
    URL url = getURL();
    exists = url != null && URLFileSystem.exists(url);
    return isValid = true;
  }

  /** The extended class must be a Java name the project knows; records whether it exists. */
  protected boolean validateExtended()
  {
    extendsClass = false;
    if (!ModelUtil.hasLength(_extendedName))
      return isExtendedValid = true;
    if (!isJavaName(_extendedName))
      return isExtendedValid = false;
    extendsClass = getJavaManager().getClass(_extendedName) != null;
    return isExtendedValid = extendsClass;
  }

  private static boolean isJavaName(String name)
  {
    if (!ModelUtil.hasLength(name))
      return false;
    String[] parts = name.split("\\.", -1);
    for (int i = 0; i < parts.length; i++)
    {
      if (parts[i].length() == 0 || !Character.isJavaIdentifierStart(parts[i].charAt(0)))
        return false;
      for (int j = 1; j < parts[i].length(); j++)
        if (!Character.isJavaIdentifierPart(parts[i].charAt(j)))
          return false;
    }
    return true;
  }

  /** Forgets the Java model read so far (the project's classes are read again). */
  public void resetJOTPackages()
  {
    _javaManager = null;
    _srcFile = null;
    _srcClass = null;
  }

  //--------------------------------------------------------------------
  // the Java model of the generated class
  //--------------------------------------------------------------------

  public JavaManager getJavaManager()
  {
    if (_javaManager == null)
      _javaManager = JavaManager.getJavaManager(_project);
    return _javaManager;
  }

  public SourceFile getSourceFile()
  {
    if (_srcFile == null && getURL() != null)
      _srcFile = getJavaManager().getSourceFile(getURL());
    return _srcFile;
  }

  public SourceClass getSourceClass()
  {
    if (_srcClass == null && getSourceFile() != null)
      _srcClass = _srcFile.getSourceClass(_name);
    return _srcClass;
  }

  public SourceFactory getFactory()
  {
    SourceFile srcFile = getSourceFile();
    return srcFile == null ? null : srcFile.getFactory();
  }

  //--------------------------------------------------------------------
  // generation
  //--------------------------------------------------------------------

  /**
   * Writes the class into its node (a class that exists is kept when preserveExistingClasses
   * says so): its declaration, then code(); the edits are committed to the node's text. The
   * caller saves the node. A class that cannot be written fails with an IllegalStateException.
   */
  public JavaSourceNode generate()
  {
    JavaSourceNode node = getNode();
    if (node == null)
      throw new IllegalStateException("No source folder for " + _name);
    URL url = getURL();
    exists = URLFileSystem.exists(url);
    if (exists && preserveExistingClasses())
      return node;
    URLFileSystem.mkdirs(URLFileSystem.getParent(url));
    // written through the node's buffer: a buffer read before (the class looked up while empty) sees it too
    oracle.javatools.buffer.TextBuffer buffer = node.acquireTextBuffer();
    try
    {
      buffer.remove(0, buffer.getLength());
      buffer.insert(0, declaration().toCharArray());
    }
    finally
    {
      node.releaseTextBuffer();
    }
    resetJOTPackages();
    if (getSourceClass() == null)
      throw new IllegalStateException("Cannot read the generated class " + _name);
    EngineUtils.openTransaction(_srcFile);
    boolean done = false;
    try
    {
      code();
      done = true;
    }
    catch (EngineException e)
    {
      throw new IllegalStateException(e.getMessage(), e);
    }
    finally
    {
      if (!done && _srcFile.getTransaction() != null && _srcFile.getTransaction().isOpen())
        _srcFile.getTransaction().abort();
    }
    if (_srcFile.getTransaction() != null && _srcFile.getTransaction().isOpen())
      getJavaManager().commitTransaction(_srcFile.getTransaction());
    return node;
  }

  /** The text the class starts from: its package, its declaration and what it extends. */
  private String declaration()
  {
    StringBuffer buf = new StringBuffer();
    if (getPackageName().length() > 0)
      buf.append("package ").append(getPackageName()).append(";\n\n");
    buf.append("public ").append(_isInterface ? "interface " : "class ").append(shortName);
    if (ModelUtil.hasLength(_extendedName))
      buf.append(" extends ").append(_extendedName);
    buf.append("\n{\n}\n");
    return buf.toString();
  }

  /**
   * The class's own code: header comments, a default constructor and a main method as set.
   * Subclasses add theirs after calling this.
   */
  protected void code()
    throws EngineException
  {
    addHeaderComments();
    if (_genDefaultConstructor && !_isInterface)
    {
      MethodInfo mi = new MethodInfo(null, shortName, Modifier.PUBLIC);
      getSourceClass().getSourceConstructors().add(
        mi.createSourceConstructor(getSourceFile(), getFactory().createBlock()));
    }
    if (_genMainMethod && !_isInterface)
    {
      MethodInfo mi = new MethodInfo("void", "main", Modifier.PUBLIC | Modifier.STATIC);
      mi.addParameter("String[]", "args");
      _mainMethod = mi.createSourceMethod(getSourceFile(), true);
      getSourceClass().getSourceMethods().add(_mainMethod);
    }
  }

  /** Comments at the head of the class; none unless a subclass writes them. */
  protected void addHeaderComments()
  {
  }

  /** Makes the class implement iface (its methods too when implementInterfaces says so). */
  protected void addInterface(String iface)
  {
    try
    {
      EngineUtils.addOrImplementInterface(getJavaManager(), getSourceClass(), iface, null,
                                          implementInterfaces());
    }
    catch (EngineException e)
    {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  //--------------------------------------------------------------------
  // helpers of the generators
  //--------------------------------------------------------------------

  /** A variable name for a value of the class with that short name: "OrderHome" gives "orderHome". */
  public static String generateId(String shortName)
  {
    return shortName == null ? null : Introspector.decapitalize(shortName);
  }

  /**
   * A call of method as source text, "name( a, b )": its parameters' names, or the given
   * arguments in their place; "name(  )" without parameters.
   */
  protected String buildMethodSpec(JavaMethod method, String[] args)
  {
    StringBuffer buf = new StringBuffer(method.getName()).append("( ");
    Object[] params = method.getParameters().toArray();
    int count = args != null ? args.length : params.length;
    for (int i = 0; i < count; i++)
    {
      if (i > 0)
        buf.append(", ");
      buf.append(args != null ? args[i] : ((JavaVariable) params[i]).getName());
    }
    return buf.append(" )").toString();
  }

  /**
   * Appends "try { } catch (Exception e) { e.printStackTrace(); }" to elems and gives the try
   * block for the statements it covers.
   */
  protected SourceBlock createTryCatchClause(SourceFile srcFile, SourceFactory factory, List elems)
  {
    SourceBlock tryBlock = factory.createBlock();
    SourceBlock catchBlock = factory.createBlock(
      new SourceElement[] { factory.createStatement("e.printStackTrace();") });
    SourceTryStatement tryStmt = factory.createTryCatchStatement(
      factory.createBlockStatement(tryBlock),
      factory.createLocalVariable(factory.createType("Exception"), "e"),
      factory.createBlockStatement(catchBlock));
    elems.add(tryStmt);
    return tryBlock;
  }
}
