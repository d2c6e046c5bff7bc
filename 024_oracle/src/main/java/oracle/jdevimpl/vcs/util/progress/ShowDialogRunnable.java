package oracle.jdevimpl.vcs.util.progress;

import java.awt.Component;

/**
  *  Runnable which shows the given progress dialog for a parent
  *  component, title and target.
  */
final class ShowDialogRunnable implements Runnable
{
  /**
   * All four arguments are captured at construction, so the call can be run later, for example on
   * another thread.
   */
  public void run()
  {
    owner.showDialog(parent, title, target);
  }

  public ShowDialogRunnable(AbstractProgressDialog dialog, Component component, String s, Object obj)
  {
    target = obj;
    title = s;
    parent = component;
    owner = dialog;
  }

  private final Component parent;

  private final String title;

  private final Object target;

  final AbstractProgressDialog owner;
}
