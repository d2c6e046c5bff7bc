// Stand-in for the IDE's product identity: which product of the family runs (this host is the full Java IDE, not the database-only one).
package oracle.ideri.util;

public final class Product
{
  private Product()
  {
  }

  /** Whether the running product is the database-only edition (setting ide.product.raptor). */
  public static boolean isRaptor()
  {
    return Boolean.getBoolean("ide.product.raptor");
  }

  /** Whether the running product is the full Java IDE: it is unless the database-only edition runs. */
  public static boolean isJDeveloper()
  {
    return !isRaptor();
  }

  /** The id of the running product (the extension directory name of its files). */
  public static String getProductID()
  {
    return "jdev";
  }
}
