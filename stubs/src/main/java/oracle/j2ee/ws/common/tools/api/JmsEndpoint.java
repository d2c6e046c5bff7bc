// Stand-in for the web-service stack's JMS endpoint interfaces: a JMS port type publishes send (the message element goes to its destination), receive (the next message element of its destination), or both.
package oracle.j2ee.ws.common.tools.api;

public interface JmsEndpoint
{
  interface Send extends java.rmi.Remote
  {
    void send(org.w3c.dom.Element message) throws java.rmi.RemoteException;
  }

  interface Receive extends java.rmi.Remote
  {
    org.w3c.dom.Element receive() throws java.rmi.RemoteException;
  }

  interface SendReceive extends Send, Receive
  {
  }
}
