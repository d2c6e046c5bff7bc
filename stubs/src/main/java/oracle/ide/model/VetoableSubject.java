// Stand-in for the IDE host's vetoable subject: a subject whose observers are told of a change before it is made (and may refuse it).
package oracle.ide.model;

import oracle.ide.exception.ChangeVetoException;

public interface VetoableSubject extends Subject
{
  /** Tells the observers of the coming change; one refuses it by throwing ChangeVetoException. */
  void notifyVetoObservers(Object source, UpdateMessage message) throws ChangeVetoException;
}
