/*
 * Holds a table that pairs shell command names with "SYS:"-prefixed class names. addBinCommands
 * copies the pairs into a caller's Hashtable. main binds each command under /bin/ as a reference
 * with the published factory, rebinding entries that exist and granting PUBLIC recursively.
 */
package oracle.aurora.namespace.shell;

import java.util.Hashtable;

import javax.naming.NamingException;

public class BootBinDir  {
  /**
   * The leading and trailing slashes let a bare command name be appended directly, as in
   * "/bin/publish".
   */
  public static String BIN_DIR = "/bin/";

  /**
   * Each row is a command name followed by its class name, and both loops read the rows in the
   * order listed.
   */
  private static String[][] binCommands = {
    {"accesslog", "SYS:oracle.aurora.mts.http.admin.LogControl"},
    {"addendpoint", "SYS:oracle.aurora.mts.http.admin.AddEndPoint"},
    {"adderrorpage", "SYS:oracle.aurora.mts.http.admin.AddErrorPage"},
    {"addgroupentry", "SYS:oracle.aurora.mts.http.admin.AddGroupEntry"},
    {"bindds", "SYS:oracle.aurora.transaction.util.BindDataSource"},
    {"bindut", "SYS:oracle.aurora.transaction.util.BindUserTransaction"},
    {"createcontext", "SYS:oracle.aurora.mts.http.admin.CreateContext"},
    {"createservice", "SYS:oracle.aurora.mts.http.admin.CreateService"},
    {"createwebdomain", "SYS:oracle.aurora.mts.http.admin.CreateWebDomain"},
    {"createwebservice", "SYS:oracle.aurora.mts.http.admin.CreateWebService"},
    {"deploywar", "SYS:oracle.aurora.mts.http.deployment.DeployWar"},
    {"destroycontext", "SYS:oracle.aurora.mts.http.admin.DestroyContext"},
    {"destroyservice", "SYS:oracle.aurora.mts.http.admin.DestroyService"},
    {"destroywebdomain", "SYS:oracle.aurora.mts.http.admin.DestroyWebDomain"},
    {"exportwebdomain", "SYS:oracle.aurora.mts.http.admin.ExportDomain"},
    {"getgroup", "SYS:oracle.aurora.mts.http.admin.GetGroup"},
    {"getproperties", "SYS:oracle.aurora.mts.http.admin.GetProperties"},
    {"publish", "SYS:oracle.aurora.orb.admin.Publish"},
    {"publishservlet", "SYS:oracle.aurora.mts.http.admin.PublishServlet"},
    {"realm", "SYS:oracle.aurora.mts.http.security.RealmTool"},
    {"regep", "SYS:oracle.aurora.namespace.shell.RegEp"},
    {"removegroupentry", "SYS:oracle.aurora.mts.http.admin.RemoveGroupEntry"},
    {"republish", "SYS:oracle.aurora.orb.admin.Republish"},
    {"rmendpoint", "SYS:oracle.aurora.mts.http.admin.RemoveEndPoint"},
    {"rmerrorpage", "SYS:oracle.aurora.mts.http.admin.RemoveErrorPage"},
    {"setgroup", "SYS:oracle.aurora.mts.http.admin.SetGroup"},
    {"setproperties", "SYS:oracle.aurora.mts.http.admin.SetProperties"},
    {"unpublishservlet", "SYS:oracle.aurora.mts.http.admin.UnpublishServlet"},
    {"unregep", "SYS:oracle.aurora.namespace.shell.UnregEp"},
  };

  // adds each bin command name with its class name to tools
  public static void addBinCommands(Hashtable tools) {
    // Hashtable.put replaces any existing entry with the same command name.
    for (int i = 0; i < binCommands.length; i++) {
      tools.put(binCommands[i][0], binCommands[i][1]);
    }
  }

  protected void bindBinCommands() {
      // A failure on one command is printed and the loop moves on, so a single bad entry does not
      // stop the remaining bindings.
      for (int i = 0; i < binCommands.length; i++) {
	  try {
	      bindCommand(BIN_DIR + binCommands[i][0], binCommands[i][1]);
	  } catch (Exception te) {
	      te.printStackTrace(System.out);
	  }
      }
  }


  protected void bindCommand(String name, String className) throws NamingException {
      // The arguments follow the same order the Bind tools use: rebind true, no factory location,
      // no addresses, PUBLIC as the grant schema, and recursive grant on.
      BindReference bind = 
          new BindReference(ToolImpl.PARSER.parse(name),
                            true,
                            className,
                            ToolImpl.PUBLISHED_FACTORY,
                            null,
                            null,
			    false,
			    new String[] {"PUBLIC"}, 
			    true);
      // BootBinDir is not a ToolImpl, so it calls initialize instead of initializeFrom(this), and
      // it does so before invoke.
      bind.initialize();
      bind.invoke();
  }


  /**
   * Runs the bindings on a new instance, and any per-command exception is printed rather than
   * thrown.
   */
  public static void main(String[] args) throws Exception {
      (new BootBinDir() ).bindBinCommands();   
  }
 
}
