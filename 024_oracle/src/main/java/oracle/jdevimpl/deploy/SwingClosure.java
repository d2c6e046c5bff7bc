// A step of a deployment that must run on the Swing event thread (it touches nodes and their editors); deploy runs it there, waits for it, and hands its failure back as a DeployException.
package oracle.jdevimpl.deploy;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import oracle.jdeveloper.deploy.DeployException;

public abstract class SwingClosure
{
  protected abstract void deployImpl(DeployShell dsh) throws Exception;

  public void deploy(final DeployShell dsh) throws DeployException
  {
    final Exception[] failure = new Exception[1];
    Runnable step = new Runnable()
    {
      public void run()
      {
        try
        {
          deployImpl(dsh);
        }
        catch (Exception e)
        {
          failure[0] = e;
        }
      }
    };
    try
    {
      if (SwingUtilities.isEventDispatchThread())
        step.run();
      else
        SwingUtilities.invokeAndWait(step);
    }
    catch (InterruptedException e)
    {
      throw new DeployException(e);
    }
    catch (InvocationTargetException e)
    {
      throw new DeployException(e.getCause());
    }
    if (failure[0] instanceof DeployException)
      throw (DeployException) failure[0];
    if (failure[0] != null)
      throw new DeployException(failure[0]);
  }
}
