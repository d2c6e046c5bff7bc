// Stand-in for the IDE host's vetoable subject: its observers hear of a change before it is made.
package oracle.ide.model;

import oracle.ide.exception.ChangeVetoException;

public class IdeVetoableSubject extends IdeSubject implements VetoableSubject
{
  public void notifyVetoObservers(Object source, UpdateMessage message) throws ChangeVetoException
  {
    notifyObservers(source, message);
  }
}
