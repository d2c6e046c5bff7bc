package oracle.jdeveloper.vcs.generic;

/**
 * The interface implemented by objects that wish to be notified of VCSProfile
 * events. Events are either VCSProfile lifecycle events (initialization and
 * destruction) or consist of changes in the VCSProfile status.
 *
 * Explanation of the different VCSProfile lifecycle events below:
 *      initialization: This event occurs immediately prior to allowing the
 *      VCSProfile to serve any requests.
 *      activation: This event occurs prior to a VCSProfile being made "active"
 *      to the IDE. It is valid to prevent a VCSProfile once requested to be
 *      made active by vetoing the event.
 *      deactivation: This event occurs prior to a VCSProfile being deactivated
 *      or taken out of the "active" state. It is valid to prevent a VCSProfile
 *      once requested to be made deactivated by vetoing the event.
 *      destruction: This event occurs prior to the de-referencing of an
 *      VCSProfile. The VCSProfile object should release any resources it
 *      holds.
 *
 * @see VCSProfile
 * @see oracle.jdeveloper.vcs.spi.VCSCommand
 *
 */
public interface ProfileListener
{
    /**
      * This event occurs immediately prior to allowing the
      * VCSProfile to serve any requests.
      *
      * @param source the VCSProfile associated with this event
      *
      */
    public void profileInitialized( VCSProfile source );

    /**
      * This event occurs prior to a VCSProfile being made "active" to
      * the IDE. It is valid to prevent a VCSProfile once requested to be made
      * active by vetoing the event.
      *
      * @param source the VCSProfile associated with this event
      *
     * @return true to indicate that activation can take place, false to veto 
     * the activation attempt
      */
    public boolean canActivate( VCSProfile source );

    /**
      * This event occurs after a VCSProfile has been made "active" to
      * the IDE.
      * 
      * @param source the VCSProfile associated with this event
      */
     public void profileActivated( VCSProfile source );
     
    /**
      * This event occurs prior to a VCSProfile being deactivated
      * or taken out of the "active" state.
      * 
      * It is valid to prevent a VCSProfile once requested to be made deactivated
      * by vetoing the event.
      * 
      * @param source the VCSProfile associated with this event
      * @return true to indicate that deactivation can take place, false to veto
      *              the deactivation attempt
      */
    public boolean canDeactivate( VCSProfile source );

    /**
      * This event occurs after a VCSProfile has been deactivated or taken
      * out of the "active" state.
      * 
      * @param source the VCSProfile associated with this event
      */
    public void profileDeactivated( VCSProfile source );

    /**
      * This event occurs prior to the de-referencing of an VCSProfile. The
      * VCSProfile object should release any resources it holds.
      * 
      * @param source the VCSProfile associated with this event
      */
    public void profileDestroyed( VCSProfile source );
}
