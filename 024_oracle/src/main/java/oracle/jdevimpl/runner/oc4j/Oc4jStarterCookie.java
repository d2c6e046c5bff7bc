package oracle.jdevimpl.runner.oc4j;

import oracle.ide.model.Displayable;

/**
 * One way of running a target in the embedded server, as a starter factory offers it: the launch's
 * admin, and (when the way has its own label and icon) its displayable.
 */
class Oc4jStarterCookie
{
  private final Oc4jAdmin _oc4jAdmin;

  Oc4jStarterCookie(Oc4jAdmin oc4jAdmin)
  {
    _oc4jAdmin = oc4jAdmin;
  }

  Oc4jAdmin getOc4jAdmin()
  {
    return _oc4jAdmin;
  }

  /** The label and icon of this way; null for the factory's own. */
  Displayable getDisplayable()
  {
    return null;
  }

  /** Told that this way was chosen, before its starter is made. */
  void cookieSelected()
  {
  }
}
