/*
 * Finds the diagnostics packaged with the tool by opening the jar that holds this class and
 * walking its entries. It instantiates each class whose direct superclass is OidDiag. This works
 * only when the class is loaded from a jar; otherwise getJarURL throws.
 */
package oracle.ldap.oiddiag;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * This class retrieves the diagnostic options. 
 */
public class DiagOptions
{

  private static String OIDDIAG_CLASS_NAME = "oracle.ldap.oiddiag.OidDiag";
  private JarEntry entry;

/** 
 * Retrieves the URL of jar/class. 
 */
  private URL getJarURL () throws Exception {

    // find name of class
    String myClassName = getClass ().getName ().replace ('.', '/') + ".class";

    // get URL matching class name
    String jarURL =
      getClass ().getClassLoader ().getResource (myClassName).getFile ();

    // isolate the jar portion
    int end = jarURL.indexOf ('!');

    // A class inside a jar has a resource file part like
    // file:/dir/oiddiag.jar!/oracle/ldap/oiddiag/DiagOptions.class; the text before '!' is the jar
    // URL. A class loaded from a directory has no '!' and is rejected.
    if (end < 0) throw new DiagException ("The class is not loaded from oiddiag.jar!\n");

    // return the desired URL
    return new URL (jarURL.substring (0, end));
  }

/** 
 * List entries in jar. 
 */
  public List list () throws Exception
  {
    List list = new ArrayList ();
    DiagClassLoader loader = new DiagClassLoader ();
    Class diagSuperClass = loader.loadClass (OIDDIAG_CLASS_NAME);
    
    URL jarURL = getJarURL ();
    
    JarInputStream jarIn = new JarInputStream (jarURL.openStream ());
    
    try
    {
    while ((entry = jarIn.getNextJarEntry ()) != null)
    {
      int indexOfClass = entry.getName ().indexOf (".class");
      if (indexOfClass < 0)
        continue;
      
      String className = entry.getName ().substring (0, indexOfClass).
	replace ('/', '.');
      
      Class diagClass = loader.loadClass (className);
      
      // Only direct subclasses match, so a class extending another diagnostic is skipped, and each
      // match needs an accessible no-argument constructor. Every class entry is loaded, so one
      // that fails to load stops the listing.
      if (diagClass.getSuperclass () == diagSuperClass)
      {
        OidDiag diagObj = (OidDiag)diagClass.newInstance ();	  
        list.add (diagObj);
      }

    }
    }
    finally
    {
      jarIn.close ();
    }

	return list;
  }

}
