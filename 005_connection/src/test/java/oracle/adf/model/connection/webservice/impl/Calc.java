package oracle.adf.model.connection.webservice.impl;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** The service endpoint interface of calc.wsdl. */
public interface Calc extends Remote {
    int add(int a, int b) throws RemoteException;
}
