// Stand-in for the embedded application server's remote administration interface, found in a server's JNDI tree under java:comp/ServerAdministrator: the applications the server runs.
package com.evermind.server.administration;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;

public interface ApplicationServerAdministrator extends Remote
{
  /** The name of the application that holds what no other application owns; null when none. */
  String getDefaultApplicationName() throws RemoteException;

  /** The names of the other applications deployed on the server. */
  Collection getApplicationNames() throws RemoteException;
}
