package oracle.aurora.namespace.filesystem;

import java.io.File;
import java.util.NoSuchElementException;

import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * The names of a directory's entries with the class each one is looked up as: a sub-directory as
 * a file system context, a file as a FileStream.
 */
public class FileNameClassEnumeration implements NamingEnumeration {

  protected FSContextImpl context;
  protected File directory;
  protected String[] names;
  protected int next = 0;

  public FileNameClassEnumeration(FSContextImpl context, File directory) throws NamingException {
    this.context = context;
    this.directory = directory;
    names = directory.list();
    if (names == null)
      names = new String[0];
  }

  public boolean hasMore() {
    return next < names.length;
  }

  public boolean hasMoreElements() {
    return hasMore();
  }

  public Object next() throws NamingException {
    if (!hasMore())
      throw new NoSuchElementException();
    String name = names[next++];
    File file = new File(directory, name);
    String className = file.isDirectory() ? context.getClassName() : FileStream.class.getName();
    return new NameClassPair(name, className);
  }

  public Object nextElement() {
    try {
      return next();
    } catch (NamingException e) {
      throw new NoSuchElementException(e.toString());
    }
  }

  public void close() {
    names = new String[0];
  }
}
