package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.ContentSelector;

/**
 * Base of the selectors of the CSS model. The specificity is worked out once; two selectors are
 * equal when they are of one class and its equalsImpl says so.
 */
abstract class AbstractSacSelector
  implements ContentSelector
{
  private int _mSpecificity = -1;

  /** The element the selector names (its metadata id), or null when it names none. */
  public abstract Object getElementId();

  /** The pseudo element the selector selects, or null. */
  public abstract CSSMetadata.PseudoElement getPseudoElement();

  abstract int calculateSpecificity();

  protected abstract int getHashCode();

  /** selector is of the class of this one. */
  protected abstract boolean equalsImpl(ContentSelector selector);

  public int getSpecificity()
  {
    if (_mSpecificity < 0)
      _mSpecificity = calculateSpecificity();
    return _mSpecificity;
  }

  public final boolean equals(Object o)
  {
    return o == this || (o != null && o.getClass() == getClass() && equalsImpl((ContentSelector)o));
  }

  public final int hashCode()
  {
    return getHashCode();
  }
}
