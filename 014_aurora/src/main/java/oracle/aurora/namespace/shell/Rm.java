package oracle.aurora.namespace.shell;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;

import oracle.aurora.namespace.SessionBasedContext;

//**********************************************************************
//
// CLASS Rm
//
// Remove entries.
//
//**********************************************************************
public class Rm extends ToolImpl {
    /**
     * Set by parseArgs: true only when the first argument is "-r".
     */
    public boolean recurse = false;

    public Name[] name;
    private String idlFileName = null;  // If there is a IDL file to be removed

    /**
     * Default Constructor
     */
    public Rm() {
    }

    /**
     * Constructor that takes a string, which can be parsed later
     * 
     * @parm string name to be parsed
     * 
     * @return nothing
     */
    public Rm(String theName) throws NamingException {
	name = new Name[1];
	// Parsed with SessionBasedContext.PARSER, whereas parseArgs uses wd.parse.
	name[0] = SessionBasedContext.PARSER.parse(theName);
    }

    /**
     * Constructor that takes a name, which can be parsed later
     * 
     * @parm Name name to be parsed
     * 
     * @return nothing
     */
    public Rm(Name theName) throws ToolsException {
	name = new Name[1];
	name[0] = theName;
    }

    /**
     * Constructor that takes multiple strings, which can be parsed later
     * 
     * @parm strings names to be parsed
     * 
     * @return nothing
     */
    public Rm(String[] theName) throws NamingException {
	name = new Name[theName.length];
	for (int i = 0; i < theName.length; i++) {
	    name[i] = SessionBasedContext.PARSER.parse(theName[i]);
	}
    }

    /**
     * Constructor that takes multiple names, which can be parsed later
     * 
     * @parm Names name to be parsed
     * 
     * @return nothing
     */
    public Rm(Name[] theName) throws ToolsException {
	// The caller's array is kept as given, not copied.
	name = theName;
    }

    /** 
      * Loads a class by name, turning a missing class into a
      * NoClassDefFoundError.
      */
    static Class classForName(String className) {
         // Turns the checked exception into an error, so callers need not declare it.
         try {                                                              
           return Class.forName(className);
         } catch (ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
         }                                                                  
    }

    /**
     * Set to String.class on first use inside removeIDL, then reused.
     */
    static Class stringClass;
    //
    // Perform the command.
    //
    public void invoke() throws NamingException {
        	
        try{
            if(idlFileName != null){
                // A failure here ends the command through fail0 before any name is removed.
                removeIDL(idlFileName);
            }
        }catch (NamingException e){
            fail0("CANNOT find idl file to remove");
        }
        
        // When an IDL file is given, the slots of name for "-idl" and its file
        // name are left empty, and the loop skips them.
        for (int i = 0; i < name.length; i++) {
	    if (name[i] == null) continue;
	    Context dir;
	    
	    try {
		dir = wd.lookupParent(name[i]);
		
		// lookupLink returns a link itself rather than its target, so the link is what gets
		// removed.
		Object o = dir.lookupLink(wd.last(name[i]));
		
		try {
                    // Only contexts pass this cast; other objects are unbound below.
                    Context currentContext = (Context) o;
		    
		    if (recurse) {
			// With -r, the entry is unbound by its first name component; its children are not
			// walked.
			rmrf(dir, wd.last(name[i]).get(0));
		    } else {
			// Without -r a context is never removed. The command fails at the first one, and later
			// names are left untouched.
			fail1("MUST_USE_RECURSE", wd.last(name[i]).toString());
                    }
		} catch (ClassCastException e) {
		    dir.unbind(wd.last(name[i]));
		}
	    }
	    catch (NoPermissionException e) {
		// NoPermissionException must be caught before NamingException, its superclass.
		fail2("NO_PERMISSION", name[i].toString(), e.getMessage());
	    }
	    catch (NamingException e) {
		fail2("CANNOT_REMOVE", name[i].toString(), e.getMessage());
	    }
	}
	return;
    }

    //
    // Pre-process the command line.
    //
    protected void parseArgs(String[] argv) throws NamingException 
    {
        // error always throws, so an empty command line stops here.
        if (argv.length == 0) 
  	    error(usage());
        
        // "-r" is recognised only as the first argument; elsewhere it is parsed as a name.
        if (argv.length >= 1 && !argv[0].equals("-r")) {
            recurse = false;
            
            name = new Name[argv.length];
            for (int i = 0; i < argv.length; i++){
                if (argv[i].equals("-idl")){                    
                    // Check the corner case
                    if (i+1 == argv.length){
                        fail0("MISSING_IDL_FILE_NAME");
                    }                        
                    // process -idl case
                    i++;
                    idlFileName = argv[i];
                }else{
                    name[i] = wd.parse(argv[i]);
                    // A name whose first component is "." is refused.
                    if (name[i].get(0).equals(".")) {
                        fail0("CANNOT_REMOVE_CURRENT_DIRECTORY");
                    }    
                }           
            }
        }else{
            recurse = true;
            // name is offset by one from argv here: name[i] holds argv[i + 1].
            name = new Name[argv.length - 1];
            for (int i = 0; i < argv.length - 1; i++){
                if (argv[i + 1].equals("-idl")){
                    // Check the corner case
                    if (i+2 == argv.length){
                        fail0("MISSING_IDL_FILE_NAME");
                    }
                    // process -idl case
                    i++;
                    idlFileName = argv[i + 1];
                    
                }else{
                    
                    name[i] = wd.parse(argv[i + 1]);
                    if (name[i].get(0).equals(".")){
                        fail0("CANNOT_REMOVE_CURRENT_DIRECTORY");
                    }
                }
            }        
        }
    }

  /**
   * Removes the definitions of the given IDL file from the interface
   * repository, with console output redirected while it runs.
   * @param fileName name of the file to be removed
   */
  private void removeIDL(final String fileName) throws NamingException{

      final PrintStream out = System.out;
      final PrintStream err = System.err;
      ByteArrayOutputStream output = new ByteArrayOutputStream(500);
      PrintStream redirected = new PrintStream(output);

      
      // Console output is redirected while the removal runs; the original streams are restored in
      // finally even if it throws.
      AccessController.doPrivileged(new RedirectIO(redirected, redirected));
      try {
          Boolean ret = (Boolean) AccessController.doPrivileged(new PrivilegedAction(){
              public Object run() {
                  Method ifr = null;
                  try{
                      // The class is loaded by name through reflection. Any failure, including a
                      // missing class, yields false instead of an exception.
                      Class theClass = Class.forName("oracle.aurora.server.ifr.IFR");
                      ifr = theClass.getDeclaredMethod("removeIFR",new Class[] { stringClass!=null ? 
                                                       stringClass : (stringClass = classForName("java.lang.String"))}); 
                      ifr.invoke(theClass, new Object[] {fileName}); 
                      return new Boolean("true");
                  }catch(Exception e){
                      return new Boolean("false");
                  }
              }
          }
                                                   );
          if (!ret.booleanValue())
              throw new NamingException("CANNOT find idl file to remove");
      }finally{
          AccessController.doPrivileged(new RedirectIO(out, err));
      }
  }

  class RedirectIO implements PrivilegedAction {
      private PrintStream out;
      private PrintStream err;

      public RedirectIO(PrintStream out, PrintStream err) {
          this.out = out;
          this.err = err;
      }

      public Object run() {
          System.setOut(out);
          System.setErr(err);
          return null;
      }
  }


    //
    // Unbinds every entry of the given context except "." and "..".
    //
    protected void rmrf(Context ctx) throws NamingException {
	// list("") enumerates the entries of ctx itself.
	NamingEnumeration list = ctx.list("");
	
        while(list.hasMore()) {
	
	    NameClassPair b = (NameClassPair) list.next();
	    
	    // "." and ".." are skipped so neither the context nor its parent is unbound. Every other
	    // entry is unbound by name without descending into it.
	    if (!b.getName().equals(".") && !b.getName().equals("..")) {
		rmrf(ctx, b.getName());
            }
	}
    }

    protected void rmrf(Context ctx, String lastOne) throws NamingException {
        ctx.unbind(lastOne);
    }
    
}
