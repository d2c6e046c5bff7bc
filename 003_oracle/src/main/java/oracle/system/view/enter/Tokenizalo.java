/*
 * Runs a query through Query with parameter 1 and reduces its result to one string. The
 * constructor stores the rows and calls feldolgozas at once, so getEredmeny is ready as soon as
 * construction ends. That value is set only when the result is exactly one non-null row holding
 * exactly one non-null column. In every other case it stays null.
 */
package oracle.system.view.enter;

import java.util.Vector;

public class Tokenizalo
{
  private Vector rows;
  private Vector eredmeny;
  private String feldolgozandoString;
  
  public Tokenizalo(String query)
  {
    Query qu = new Query(query, 1);
    this.rows = qu.getRows();
    this.eredmeny = new Vector();
    feldolgozas();
  }
  
  // Expects exactly one row with exactly one column; that value becomes the result.
  private void feldolgozas()
  {
    if (this.rows == null)
    {
      System.out.println("Nem adott vissza sorokat!");
      // The marker goes into eredmeny, not feldolgozandoString, so getEredmeny still returns null
      // here.
      this.eredmeny.add("#ures");
      return;
    }
    String[] tomb;
    if ((this.rows.size() == 1) && (this.rows.get(0) != null))
    {
      // Each row must be a String[]. Any other element type throws ClassCastException at this
      // cast.
      tomb = (String[])this.rows.get(0);
      if ((tomb.length == 1) && (tomb[0] != null))
      {
        this.feldolgozandoString = tomb[0];
      }
      else
      {
        System.out.println("Általános hiba! Ures!");
        return;
      }
    }
    else
    {
      // Example: two rows, zero rows, or one null row all land here and leave the result null.
      System.out.println("Általános hiba! Több értéket ad vissza vagy semmit!");
      return;
    }
  }
  
  public String getEredmeny()
  {
    return this.feldolgozandoString;
  }
}
