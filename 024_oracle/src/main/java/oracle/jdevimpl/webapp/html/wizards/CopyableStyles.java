/*
 * Holds a chosen array of style sheet names that copyTo transfers to a given instance, or to a new
 * one when the target is null.
 */
package oracle.jdevimpl.webapp.html.wizards;

import oracle.javatools.util.Copyable;

/**
 *  Contains the style sheets choice
 */
public class CopyableStyles implements Copyable
{
  public CopyableStyles()
  {
    super();
  }

  public Object copyTo(Object target)
  {
    CopyableStyles _target = (target != null)
                   ? (CopyableStyles)target
                   : new CopyableStyles();

      copyToImpl(_target);

      return _target;
  }

  protected final void copyToImpl(CopyableStyles target)
  {
      if (target.equals(this))
      {
        return; // self assignment
      }

      // Copies the array reference, so source and target share one array and element changes show
      // in both.
      target.sheets = this.sheets;
  }

  public void setSheets(
    String[] _sheets)
  {
    this.sheets = _sheets;
  }

  public String[] getSheets()
  {
    return sheets;
  }

  private String[] sheets;
}
