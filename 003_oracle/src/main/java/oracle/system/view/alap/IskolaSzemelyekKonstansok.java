/*
 * Holds the shared string constants DIAK_TIPUS and DOLGOZO_TIPUS.
 */
package oracle.system.view.alap;

public class IskolaSzemelyekKonstansok
  {
    public static final String DIAK_TIPUS    = "diak";
    public static final String DOLGOZO_TIPUS = "dolgozo";
  }
