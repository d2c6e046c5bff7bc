/*
 * Stores an integer property whose value can be replaced by a live Integer. Reads return that live
 * value once set, otherwise the default of -1, and null when no tree is given.
 */
package oracle.jdevimpl.cmtimpl;

final class DebugGraphicsOptionsState extends JbPropertyState {

  void initFields() {
    liveValue      = 0;
    liveValueSet   = false;
  }

  public DebugGraphicsOptionsState(JbSubcomponent jbc, JbProperty prop) {
    super(jbc,prop);
    initFields();
    haveDefault = true;
    defaultValue = new Integer(-1);
  }

  public void setLiveValue(Object tree, Object object) throws Exception {
    if (!haveDefault)
      getDefaultValue(tree);
    try {
      // A null or non-Integer argument fails here before the flag is set, so any earlier live
      // value stays and the caller gets an IllegalArgumentException.
      liveValue = ((Integer)object).intValue();
      liveValueSet = true;
    } catch (Exception e) {
      throw new IllegalArgumentException();
    }
  }

  public Object getPropertyValue(Object tree) throws Exception {
    if (tree == null)
      return null;
    if (liveValueSet)
      return new Integer(liveValue);
    else if (haveDefault)
      return defaultValue;
    else
      return super.getPropertyValue(tree);
  }

  int     liveValue;
  boolean liveValueSet;

}
