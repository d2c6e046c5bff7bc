package oracle.aurora.namespace.shell;

import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.NameParser;
import javax.naming.NamingException;

import oracle.aurora.namespace.SessionBasedContext;

/**
 * Base of the shell's tools. The shell makes a tool, initializes it on the session namespace and
 * calls invoke(argv): parseArgs reads the command line, invoke() does the work.
 */
public abstract class ToolImpl extends MessageTool {

  /**
   * Parser of the session namespace's names.
   */
  public static final NameParser PARSER = SessionBasedContext.PARSER;

  /**
   * Factory of the objects published in the namespace (commands, servlets, ...).
   */
  public static final String PUBLISHED_FACTORY = "oracle.aurora.namespace.PublishedObjectFactory";

  /**
   * The working directory names are resolved against.
   */
  protected WorkingDirectory wd;

  protected Hashtable environment = new Hashtable();

  /**
   * Works in the root of the session's namespace.
   */
  public void initialize() throws NamingException {
    wd = new WorkingDirectory(SessionBasedContext.root());
  }

  /**
   * Works where the calling tool works.
   */
  public void initializeFrom(ToolImpl tool) {
    wd = tool.wd;
    environment = tool.environment;
  }

  /**
   * Runs the tool on a command line.
   */
  public void invoke(String[] argv) throws NamingException {
    parseArgs(argv);
    invoke();
  }

  protected abstract void parseArgs(String[] argv) throws NamingException;

  public abstract void invoke() throws NamingException;

  /**
   * Splits "a,b,c" into its items.
   */
  protected String[] parseCommaDelimited(String list) {
    StringTokenizer st = new StringTokenizer(list, ",");
    String[] items = new String[st.countTokens()];
    for (int i = 0; i < items.length; i++)
      items[i] = st.nextToken().trim();
    return items;
  }
}
