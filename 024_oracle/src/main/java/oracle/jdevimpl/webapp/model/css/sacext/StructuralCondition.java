package oracle.jdevimpl.webapp.model.css.sacext;

import org.w3c.css.sac.PositionalCondition;

/**
 * A positional condition counted from the start or the end of the parent's children, repeating
 * every getRepeat children (as CSS structural pseudo classes do).
 */
public interface StructuralCondition
  extends PositionalCondition
{
  public int getRepeat();

  public boolean fromStart();
}
