/*
 * Presents a directory of the local file system as a naming context. Names resolve to files under
 * backingDirectory: subdirectories come back as new contexts that share this context's environment
 * table, and plain files come back as FileStream wrappers. Each operation resolves the name
 * through resolve, which rejects any '..' component, then runs check methods that turn file states
 * and SecurityException into specific NamingException types before acting. Binding arbitrary
 * objects is refused, while create, destroy, rename and unbind map to mkdir, RemDir, renameTo and
 * delete. getReference records the absolute directory path and a factory name so the context can
 * be rebuilt.
 */
package oracle.aurora.namespace.filesystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

/**
 * This Context subclass maintains state for a directory of files.
 * A directory File object is stored as a member.
 * Many of the methods in this interface parse their string parameters
 * into Names using the shared parser.
 *
 * All constructors take the File object representing the backing directory.
 */
public class FSContextImpl implements FSContext, Referenceable {
  /**
   * Address type of the StringRefAddr that getReference fills with the directory's absolute path,
   * written with '/' separators.
   */
  public static final String URL_ADDR_TYPE = "FSContextURL";

  protected File backingDirectory;
  protected Hashtable environment;

  /**
   * Filled lazily by getClassName and getFactoryName and kept for every later call.
   */
  static Class implClass = null;
  static Class factoryClass = null;

  private static final boolean debug = false;

  public FSContextImpl(File backingDirectory) throws NamingException
  {
    this(null, backingDirectory);
  }

  public FSContextImpl(String filename) throws NamingException
  {
    this(null, new File(filename));
  }

  public FSContextImpl(Hashtable environment, File backingDirectory)
    throws NamingException
  {
    this.environment = environment;
    // A new File is built from the string form of the argument, while the environment table is
    // kept by reference, so subcontexts made by createContext share it.
    this.backingDirectory = new File(backingDirectory.toString());
  }

  public FSContextImpl(Hashtable environment, String filename)
    throws NamingException
  {
    this(environment, new File(filename));
  }

  public Object addToEnvironment(String propertyName, Object propertyValue)
    throws NamingException
  {
    // The table is created on the first add, with capacity 11 and load factor 0.75;
    // removeFromEnvironment treats a missing table as empty and returns null.
    if (environment == null)
      environment = new Hashtable(11, 0.75f);
    return environment.put(propertyName, propertyValue);
  }

  public void bind(String name, Object object) throws NamingException
  {
    bind(parser.parse(name), object);
  }

  public void bind(Name name, Object object) throws NamingException
  {
    // Every bind fails, including the String overload, because only files and directories can live
    // in this context.
    throw new OperationNotSupportedException("can't bind arbitrary objects in an FSContext");
  }

  protected void checkCanRead(File file) throws NamingException
  {
    try {
      // Both an unreadable file and a SecurityException become NoPermissionException carrying only
      // the file's simple name.
      if (!file.canRead())
        throw new NoPermissionException(file.getName());
    }
    catch(SecurityException se) {
      throw new NoPermissionException(file.getName());
    }
  }

  protected void checkCanWrite(File file) throws NamingException
  {
    try {
      // An existing file or directory must itself be writable; for a new name, the parent
      // directory must be writable because that is where the entry would be created.
      if (file.isDirectory() || file.exists()) {
        if (!file.canWrite())
          throw new NoPermissionException(file.getName());
      }
      else {
        File dir = new File(file.getParent());
        if (!dir.canWrite())
          throw new NoPermissionException(dir.getName());
      }
    }
    catch(SecurityException se) {
      throw new NoPermissionException(file.getName());
    }
  }

  protected void checkContextEmpty(File file) throws NamingException
  {
    try {
      // Any entry at all in the directory listing makes the context count as non-empty.
      String[]  list=file.list();
      if (Array.getLength(list) != 0)
        throw new ContextNotEmptyException(file.getName());
    }
    catch(SecurityException se) {
      throw new NoPermissionException(file.getName());
    }
  }

  protected void checkDoesntExist(File file) throws NamingException
  {
    try {
      if (file.exists())
        throw new NameAlreadyBoundException(file.getName());
    }
    catch(SecurityException se) {
      throw new NoPermissionException(file.getName());
    }
  }

  protected void checkExists(File file) throws NamingException
  {
    try {
      if (!file.exists())
        throw new NameNotFoundException(file.getName());
    }
    catch(SecurityException se) {
      throw new NoPermissionException(file.getName());
    }
  }

  protected void checkIsDirectory(File file) throws NamingException
  {
    // Existence is checked first, so a missing name gives NameNotFoundException and only an
    // existing non-directory gives NotContextException.
    checkExists(file);
    try {
      if (!file.isDirectory())
        throw new NotContextException(file.getName());
    }
    catch(SecurityException se) {
      throw new NoPermissionException(file.getName());
    }
  }

  protected void checkNameNotEmpty(Name name) throws NamingException
  {
    // Destroy and rename call this, so an empty name, which would resolve to the backing directory
    // itself, is refused.
    if (name == null || name.isEmpty())
      throw new InvalidNameException("Name must be non-empty");
  }

  static Class loadClass(String classname)
  {
    try {
      return Class.forName(classname);
    }
    catch (ClassNotFoundException e) {
      // A missing class becomes NoClassDefFoundError, an Error, so getClassName and getFactoryName
      // declare no checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public void close() throws NamingException
  {
    // Only references are dropped; no file or directory is touched.
    backingDirectory = null;
    environment = null;
  }

  public String composeName(String name, String prefix) throws NamingException
  {
    Name result = composeName(new CompositeName(name),
                              new CompositeName(prefix));
    return result.toString();
  }

  public Name composeName(Name name, Name prefix) throws NamingException
  {
    // The prefix is cloned before the name is appended, so neither argument changes: prefix "a/b"
    // with name "c" gives "a/b/c".
    Name result = (Name)(prefix.clone());
    result.addAll(name);
    return result;
  }

  protected Context createContext(File file) throws NamingException
  {
    return new FSContextImpl(environment, file);
  }

  public Context createSubcontext(String context) throws NamingException
  {
    return createSubcontext(parser.parse(context));
  }

  public Context createSubcontext(Name context) throws NamingException
  {
    boolean success = false;
    // An existing name gives NameAlreadyBoundException, and the parent directory must be writable
    // for mkdir to run.
    File    file = resolve(context);

    checkDoesntExist(file);
    checkCanWrite(new File(file.getParent()));

    try {
      success = file.mkdir();
    } 
    catch(Exception e) {
      // generateNamingException always throws, so an exception from mkdir leaves the method here.
      generateNamingException(e, context.toString());
    }
    // mkdir returning false without an exception, for example because the parent directory does
    // not exist, ends in a plain NamingException.
    if (!success && !success) {
      throw new NamingException(context+": couldn't create subcontext for an unkown reason");
    }

    return createContext(file);
  }

  public void destroySubcontext(String context) throws NamingException
  {
    destroySubcontext(parser.parse(context));
  }

  public void destroySubcontext(Name context) throws NamingException
  {
    // The name must be non-empty and resolve to an existing directory that is writable; removal is
    // then handed to RemDir, and any failure is converted by generateNamingException.
    checkNameNotEmpty(context);
    File file = resolve(context);
    checkIsDirectory(file);
    checkCanWrite(file);

    try {
      new RemDir(file).remove();
    }
    catch(Exception e) {
      generateNamingException(e, context.toString());
    }
  }

  protected static void generateNamingException(Exception e) throws NamingException
  {
    generateNamingException(e, null);
  }

  protected static void generateNamingException(Exception e, String name) throws NamingException
  {
    NamingException namingException = null;
    // NamingException is rethrown unchanged; SecurityException maps to NoPermissionException,
    // FileNotFoundException to NameNotFoundException and anything else to a plain NamingException,
    // each with the original set as root cause. The name may be null when called through the
    // one-argument overload.
    if (e instanceof NamingException) {
      namingException = (NamingException)e;
    }
    else {
      if (e instanceof SecurityException) {
        namingException = new NoPermissionException(name);
      }
      else if (e instanceof FileNotFoundException) {
        namingException = new NameNotFoundException(name);
      }
      else {
        namingException = new NamingException(name);
      }
      namingException.setRootCause(e);
    }
    throw namingException;
  }

  public File getBackingDirectory()
  {
    return backingDirectory;
  }

  protected String getClassName()
  {
    if (implClass == null)
      implClass = loadClass("oracle.aurora.namespace.filesystem.FSContextImpl");
    return implClass.getName();
  }

  public Hashtable getEnvironment() throws NamingException
  {
    return environment;
  }

  protected String getFactoryName()
  {
    if (factoryClass == null)
      factoryClass = loadClass("oracle.aurora.namespace.filesystem.FSContextFactory");
    return factoryClass.getName();
  }

  protected File getFile(String name)
  {
    return new File(backingDirectory, name);
  }

  protected File getFile(Name name)
  {
    // Unlike getFile(String), this overload turns '/' into the platform separator before building
    // the path.
    return new File(backingDirectory, name.toString().replace('/',File.separatorChar));
  }

  private File resolve(Name name) throws NamingException
  {
    // The path is split on both '/' and the platform separator; "a/../b" yields the token "..",
    // which throws InvalidNameException, while "." passes. An empty name resolves to the backing
    // directory itself.
    String path = name.toString().replace('/', File.separatorChar);
    StringTokenizer st = new StringTokenizer(path, "/" + File.separatorChar);
    while (st.hasMoreTokens()) {
      if (st.nextToken().equals(".."))
        throw new InvalidNameException(name.toString());
    }
    return getFile(name);
  }

  public String getNameInNamespace() throws NamingException
  {
    throw new OperationNotSupportedException("Cannot retreive full name");
  }

  public NameParser getNameParser(String name) throws NamingException
  {
    return parser;
  }

  public NameParser getNameParser(Name name) throws NamingException
  {
    return parser;
  }

  public Reference getReference()
  {
    StringRefAddr addr = new StringRefAddr(URL_ADDR_TYPE,
                                           backingDirectory.getAbsolutePath().replace('\\', '/'));
    return new Reference(getClassName(), addr, getFactoryName(), null);
  }

  public NamingEnumeration list() throws NamingException
  {
    // The no-argument list enumerates the backing directory without the directory and read checks
    // that list(Name) runs.
    return new FileNameClassEnumeration(this,backingDirectory);
  }

  public NamingEnumeration list(String context) throws NamingException
  {
    return list(parser.parse(context));
  }

  public NamingEnumeration list(Name context) throws NamingException
  {
    File directory = resolve(context);

    checkIsDirectory(directory);
    checkCanRead(directory);
    return new FileNameClassEnumeration(this, directory);
  }

  public NamingEnumeration listBindings(String context) throws NamingException
  {
    return listBindings(parser.parse(context));
  }

  public NamingEnumeration listBindings(Name context) throws NamingException
  {
    File directory = resolve(context);

    checkIsDirectory(directory);
    checkCanRead(directory);
    return new FileBindingEnumeration(this, directory);
  }

  public Object lookup(String name) throws NamingException
  {
    return lookup(parser.parse(name));
  }

  public Object lookup(Name name) throws NamingException
  {
    File file = resolve(name);

    // A directory becomes a new context; a SecurityException from isDirectory is mapped by
    // generateNamingException.
    try {
      if (file.isDirectory()) {
        return createContext(file);
      }
    }
    catch(Exception e) {
      generateNamingException(e, name.toString());
    }

    // A non-directory must exist; the returned FileStream only holds the File and opens nothing.
    checkExists(file);

    return new FileStream(file);
  }

  public Object lookupLink(String name) throws NamingException
  {
    return lookupLink(parser.parse(name));
  }

  public Object lookupLink(Name name) throws NamingException
  {
    // Links get no special handling; the file is looked up as usual.
    return lookup(name);
  }

  public void rebind(String name, Object nameObjectPair) throws NamingException
  {
    rebind(parser.parse(name), nameObjectPair);
  }

  public void rebind(Name name, Object nameObjectPair) throws NamingException
  {
    throw new OperationNotSupportedException("can't bind arbitrary objects in an FSContext");
  }

  public Object removeFromEnvironment(String propertyName) throws NamingException
  {
    if (environment == null)
      return null;
    else
      return environment.remove(propertyName);
  }

  public void rename(String oldName, String newName) throws NamingException
  {
    rename(parser.parse(oldName), parser.parse(newName));
  }

  public void rename(Name oldName, Name newName) throws NamingException 
  {
    boolean success = false;

    // Both names must be non-empty and the old file must exist; whether the destination already
    // exists is not checked before renameTo.
    checkNameNotEmpty(oldName);
    checkNameNotEmpty(newName);
    File oldFile = resolve(oldName);
    checkExists(oldFile);

    try {
      // resolve(newName) runs inside the try, so an InvalidNameException for a '..' in the new
      // name is rethrown unchanged through generateNamingException.
      success = oldFile.renameTo(resolve(newName));
    }
    catch(Exception e) {
      generateNamingException(e);
    }
    // renameTo can return false without an exception, which ends in a plain NamingException.
    if (!success) {
      throw new NamingException(oldName+": couldn't rename the subcontext for an unkown reason");
    }
  }

  public File translate(String name) throws NamingException
  {
    return translate(parser.parse(name));
  }

  public File translate(Name name) throws NamingException
  {
    // The file a name maps to is returned after the same '..' check, without checking that it
    // exists.
    return resolve(name);
  }

  public void unbind(String name) throws NamingException
  {
    unbind(parser.parse(name));
  }

  public void unbind(Name name) throws NamingException
  {
    // A directory goes through destroySubcontext with its checks, and a plain file is removed with
    // delete, where false gives a plain NamingException. An empty name resolves to the backing
    // directory, which destroySubcontext then rejects with InvalidNameException.
    File file = resolve(name);
    checkExists(file);
    try {
      if (file.isDirectory())
        destroySubcontext(name);
      else if (!file.delete())
        throw new NamingException(name+": couldn't unbind for an unknown reason");
    }
    catch(SecurityException se) {
      throw new NoPermissionException(file.getName());
    }
  }
}
