// Stand-in for the IDE's product identity: which product edition is running (the full Java IDE here).
package oracle.ideri.util;

public final class Product
{
  private Product()
  {
  }

  public static boolean isJDeveloper()
  {
    return true;
  }

  public static boolean isRaptor()
  {
    return false;
  }

  /** The id of the running product (the extension directory name of its files). */
  public static String getProductID()
  {
    return "jdev";
  }
}
