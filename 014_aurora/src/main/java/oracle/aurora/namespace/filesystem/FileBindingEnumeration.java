/*
 * Builds each Binding on the name and class chosen by the parent's next: a sub-directory's object
 * is a new context from FSContextImpl.createContext, a file's is a FileStream.
 */
package oracle.aurora.namespace.filesystem;

import java.io.File;

import javax.naming.Binding;
import javax.naming.NameClassPair;
import javax.naming.NamingException;

/**
 * A directory's entries with the object each one is looked up as.
 */
public class FileBindingEnumeration extends FileNameClassEnumeration {

  public FileBindingEnumeration(FSContextImpl context, File directory) throws NamingException {
    super(context, directory);
  }

  public Object next() throws NamingException {
    NameClassPair pair = (NameClassPair)super.next();
    File file = new File(directory, pair.getName());
    // The same name is resolved against the directory again to pick which object to build.
    Object object = file.isDirectory() ? context.createContext(file) : new FileStream(file);
    return new Binding(pair.getName(), pair.getClassName(), object);
  }
}
