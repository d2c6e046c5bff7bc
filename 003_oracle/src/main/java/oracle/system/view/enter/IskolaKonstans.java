/*
 * Holds one school identifier, kept as a string constant.
 */
package oracle.system.view.enter;

public class IskolaKonstans
{
  public static final String ISKOLA_AZONOSITO = "100000";
}
