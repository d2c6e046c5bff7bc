package oracle.system.view.alap;

/**
 * Konstansok a bizonyítvány példányok minősítéséhez
 */
public class BizonyitvanyMinositesKonstansok
{
    /**
     * Plain string keys rather than an enum, so compare them with equals.
     */
    public static final String MINOSITES_OSZTALYZAT = "osztalyzat";
    public static final String MINOSITES_HIANYZAS = "hianyzas";
}
