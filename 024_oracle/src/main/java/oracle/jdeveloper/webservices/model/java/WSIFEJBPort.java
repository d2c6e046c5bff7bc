/*
 * A WSIF port whose binding must be a WSIFBinding over an EJB21PortType. It stores the JNDI
 * provider URL, the initial context factory and the JNDI name in the port's HashStructure under
 * the PO_WSIF_* keys. The class name is not stored here; it comes from the bound port type. Checks
 * on the stored values are made by one shared WSIFEJBPortValidator.
 */
package oracle.jdeveloper.webservices.model.java;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.Binding;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.WSIFBinding;
import oracle.jdeveloper.webservices.model.WSIFPort;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * The class represents the bindings of a definitions to some stub
 * generation mechanisms. Tied to EJB_2.1 portTypes.
 */

public class WSIFEJBPort extends WSIFPort
  {
    public static final String PO_WSIF_JNDI_PROVIDER = "PO_WSIF_JNDI_PROVIDER";
    public static final String PO_WSIF_INITIAL_CTX_FAC =
      "PO_WSIF_INITIAL_CTX_FAC";
    public static final String PO_WSIF_JNDI_NAME = "PO_WSIF_JNDI_NAME";

    private static Validator s_validator;

    public WSIFEJBPort()
      {
      }

    public WSIFEJBPort(String name)
      {
        super(name);
      }

    public WSIFEJBPort(HashStructure storage)
      {
        super(storage);
      }

    public void setJNDIProviderURL(String jndiProviderURL)
      {
        m_storage.putString(PO_WSIF_JNDI_PROVIDER, jndiProviderURL, true);
      }

    public String getJNDIProviderURL()
      {
        // Read without a default; WSIFEJBPortValidator treats a null result as a missing provider
        // URL.
        return m_storage.getString(PO_WSIF_JNDI_PROVIDER);
      }

    public void setInitialContextFactory(String initialContextFactory)
      {
        m_storage.putString(PO_WSIF_INITIAL_CTX_FAC,
                                         initialContextFactory, true);
      }

    public String getInitialContextFactory()
      {
        return m_storage.getString(PO_WSIF_INITIAL_CTX_FAC);
      }

    public void setJNDIName(String jndiName)
      {
        m_storage.putString(PO_WSIF_JNDI_NAME, jndiName, true);
      }

    public String getJNDIName()
      {
        return m_storage.getString(PO_WSIF_JNDI_NAME);
      }

    public String getClassName()
      {
        // The cast holds because setBinding accepts only bindings whose port type is an
        // EJB21PortType.
        return ((EJB21PortType)getBinding().getPortType()).getClassName();
      }

    protected Validator getDefaultValidator()
      {
        // Created on first request and shared by all instances, because the field is static.
        if ( s_validator == null )
          {
            s_validator = new WSIFEJBPortValidator();
          }
        return s_validator;
      }

    public void setBinding(Binding binding)
    {
        // A binding that is not a WSIFBinding is rejected with a message naming both classes. A
        // null binding also enters this branch and then throws NullPointerException when the
        // message is built.
        if ( !(binding instanceof WSIFBinding ) )
        {
            throw new IllegalArgumentException(ModelArb.format(ModelArb.PORT_CANNOT_EXPOSE_THIS_BINDING,
                                                               getClass().getName(),
                                                               binding.getClass().getName()));
        }

        // The second check makes sure the cast in getClassName can succeed.
        if ( !(binding.getPortType() instanceof EJB21PortType) )
            throw new IllegalArgumentException(ModelArb.getString(ModelArb.PORT_WSIF_EJB_MUST_EXPOSE_EJB_PORT_TYPE));

        // The base class is reached only after both checks pass, so a rejected binding never
        // replaces the current one.
        super.setBinding(binding);
    }
  }
