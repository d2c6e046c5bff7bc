package oracle.adfm.meta;

/**
 * The typed view of the element bound by ScrollBindingTypeImpl.
 */
public interface ScrollBindingType
{
  public void setScrollCurrRow(boolean scrollCurrRow);
  public boolean isScrollCurrRow();
  public void setUseEstRC(boolean useEstRC);
  public boolean isUseEstRC();
  public void setDeferAssignValues(boolean deferAssignValues);
  public boolean isDeferAssignValues();
}
