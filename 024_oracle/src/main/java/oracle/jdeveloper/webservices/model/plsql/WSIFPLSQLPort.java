/*
 * A WSIF port that exposes a PL/SQL web service. It reads its wrapper class name and its data
 * source JNDI location from the PLSQLPortType reached through its binding, and setBinding accepts
 * only WSIF bindings whose port type is PL/SQL.
 */
package oracle.jdeveloper.webservices.model.plsql;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.Binding;
import oracle.jdeveloper.webservices.model.WSIFBinding;
import oracle.jdeveloper.webservices.model.WSIFPort;
import oracle.jdeveloper.webservices.model.res.ModelArb;

public class WSIFPLSQLPort extends WSIFPort {

  public WSIFPLSQLPort() {
    super();
  }

  public WSIFPLSQLPort(String name) {
    super(name);
  }

  public WSIFPLSQLPort(HashStructure hashStructure) {
    super(hashStructure);
  }

  /**
   * Relies on the binding's port type being a PLSQLPortType, which setBinding enforces.
   */
  public String getClassName() {
    return ((PLSQLPortType)getBinding().getPortType()).getJavaWrapper();
  }

  public String getDataSource() {
    return ((PLSQLPortType)getBinding().getPortType()).getJNDILocation();
  }

  public void setBinding(Binding binding) {
    if (!(binding instanceof WSIFBinding)) {
      throw new IllegalArgumentException(ModelArb.format(ModelArb.PORT_CANNOT_EXPOSE_THIS_BINDING,
                                                         getClass().getName(),
                                                         binding.getClass().getName()));
    }

    // This check runs after the binding-type check, so a binding that is wrong in both ways gets
    // the binding-type error.
    if (!(binding.getPortType() instanceof PLSQLPortType)) {
      throw new IllegalArgumentException(ModelArb.getString(ModelArb.PORT_WSIF_PLSQL_MUST_EXPOSE_PLSQL_PORT_TYPE));
    }
    super.setBinding(binding);
  }
}
