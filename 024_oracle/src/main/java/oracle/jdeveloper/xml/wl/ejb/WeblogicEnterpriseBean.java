/*
 * Accessors of one bean entry of WeblogicEjbJar: its ejb name and JNDI names, a descriptor slot
 * for each bean kind (entity, stateless, stateful, message-driven) and its reference descriptor.
 */
package oracle.jdeveloper.xml.wl.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface WeblogicEnterpriseBean
{
  public String getEjbName();
  public void setEjbName(String value);
  public EntityDescriptor getEntityDescriptor();
  public void setEntityDescriptor(EntityDescriptor value);
  public EntityDescriptor createEntityDescriptor();
  public StatelessSessionDescriptor getStatelessSessionDescriptor();
  public void setStatelessSessionDescriptor(StatelessSessionDescriptor value);
  public StatefulSessionDescriptor getStatefulSessionDescriptor();
  public void setStatefulSessionDescriptor(StatefulSessionDescriptor value);
  public MessageDrivenDescriptor getMessageDrivenDescriptor();
  public void setMessageDrivenDescriptor(MessageDrivenDescriptor value);
  public ReferenceDescriptor getReferenceDescriptor();
  public void setReferenceDescriptor(ReferenceDescriptor value);
  public ReferenceDescriptor getOrCreateReferenceDescriptor();
  public String getJndiName();
  public void setJndiName(String value);
  /**
   * The local JNDI name has only a setter here, so it can be written but not read through this
   * interface.
   */
  public void setLocalJndiName(String value);
}
