/*
 * Base for engines whose apply and revert run the subclass hook only while isDirty reports true,
 * then clear the mark through markDirty(false).
 */
package oracle.jdeveloper.engine;

import oracle.ide.model.Dirtyable;

public abstract class BaseEngine implements Applyable, Dirtyable {
  public BaseEngine() {
  }

  public boolean isDirty() {
    return true;
  }

  public void markDirty(boolean dirty) {
    _dirty = dirty;
  }

  public void apply() {
    if (isDirty()) {
      doApply();
      markDirty(false);
    }
  }

  public void revert() {
    if (isDirty()) {
      doRevert();
      markDirty(false);
    }
  }

  protected abstract void doApply();

  protected abstract void doRevert();

  private transient boolean _dirty = false;
}
