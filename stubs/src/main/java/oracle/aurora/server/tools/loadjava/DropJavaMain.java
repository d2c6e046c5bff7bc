// Stand-in for the database-embedded JVM's dropjava tool (oracle.aurora.server.tools.loadjava): the databases here hold no Java classes, so there is none to drop.
package oracle.aurora.server.tools.loadjava;

public class DropJavaMain
{
  /** Arguments: -t -u user/password@url -schema schema className. */
  public static void main(String[] args) throws Exception
  {
    String name = args.length > 0 ? args[args.length - 1] : "";
    throw new Exception("No Java class " + name + " in this database: it runs no embedded JVM");
  }
}
