package oracle.jdevimpl.runner.oc4j;

import oracle.ide.model.Displayable;
import oracle.jdeveloper.runner.EmbeddedServerCallback;

/**
 * A way of running the target that an embedded-server extension offers: choice index of its
 * callback.
 */
final class ChoiceStarterCookie extends Oc4jStarterCookie
{
  private final EmbeddedServerCallback _callback;
  private final int _index;

  ChoiceStarterCookie(Oc4jAdmin oc4jAdmin, EmbeddedServerCallback callback, int index)
  {
    super(oc4jAdmin);
    _callback = callback;
    _index = index;
  }

  Displayable getDisplayable()
  {
    return _callback.getChoiceDisplayable(_index);
  }

  void cookieSelected()
  {
    _callback.choiceSelected(_index);
  }
}
