// Stands in for the embedded server's session shell: runs shell tools, "ls" and "java" over this JVM's in-memory session namespace.
package oracle.aurora.namespace;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;

/**
 * Each argument is one command line, e.g.
 * <pre>
 *   "bindurl /test/home http://www.site.example/" "ls /test" "rm /test/home"
 *   "java oracle.aurora.namespace.shell.BootBinDir" "ls /bin"
 * </pre>
 * A tool is named by its shell command or its class name; the shell calls its public
 * initialize() and invoke(String[]).
 */
public class SessionShell
{
  private static final Hashtable TOOLS = new Hashtable();
  static {
    TOOLS.put("rm", "oracle.aurora.namespace.shell.Rm");
    TOOLS.put("bindurl", "oracle.aurora.namespace.shell.BindURL");
    TOOLS.put("bindms", "oracle.aurora.namespace.shell.BindMailSession");
  }

  public static void main(String[] commands) throws Exception
  {
    int failed = 0;
    for (int i = 0; i < commands.length; i++) {
      String[] words = commands[i].trim().split("\\s+");
      System.out.println("$ " + commands[i]);
      try {
        run(words[0], Arrays.copyOfRange(words, 1, words.length));
      } catch (Exception e) {
        Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
        System.out.println(t.getMessage() != null ? t.getMessage() : t.toString());
        failed++;
      }
    }
    if (failed != 0)
      System.exit(1);
  }

  static void run(String command, String[] args) throws Exception
  {
    if (command.equals("ls")) {
      String dir = args.length == 0 ? "/" : args[0];
      NamingEnumeration e = SessionBasedContext.root().listBindings(dir);
      while (e.hasMore()) {
        Binding b = (Binding) e.next();
        System.out.println(b.getName() + "\t" + b.getClassName());
      }
      return;
    }
    if (command.equals("java")) {
      Class main = Class.forName(args[0]);
      main.getMethod("main", String[].class)
          .invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
      return;
    }
    String className = (String) TOOLS.get(command);
    Class toolClass = Class.forName(className != null ? className : command);
    Object tool = toolClass.getDeclaredConstructor().newInstance();
    toolClass.getMethod("initialize").invoke(tool);
    toolClass.getMethod("invoke", String[].class).invoke(tool, (Object) args);
  }
}
