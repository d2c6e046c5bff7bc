/*
 * A WSIF port whose binding must be a WSIFBinding over a JavaPortType. It stores a class loader
 * name and a class path under the PO_WSIF_* keys in its HashStructure. The class name is taken
 * from the bound port type, and checks go through one shared WSIFJavaPortValidator.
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
 * generation mechanisms. Tied to JavaPortTypes.
 */

public class WSIFJavaPort extends WSIFPort
  {
    public static final String PO_WSIF_CLASSLOADER = "PO_WSIF_CLASSLOADER";
    public static final String PO_WSIF_CLASSPATH = "PO_WSIF_CLASSPATH";

    private static Validator s_validator;

    public WSIFJavaPort()
      {
      }

    public WSIFJavaPort(String name)
      {
        super(name);
      }

    public WSIFJavaPort(HashStructure storage)
      {
        super(storage);
      }

    public void setClassLoader(String classLoader)
      {
        m_storage.putString(PO_WSIF_CLASSLOADER, classLoader, true);
      }

    public String getClassLoader()
      {
        // Read without a default; WSIFJavaPortValidator accepts a null class loader.
        return m_storage.getString(PO_WSIF_CLASSLOADER);
      }

    public void setClassPath(String classPath)
      {
        m_storage.putString(PO_WSIF_CLASSPATH, classPath, true);
      }

    public String getClassPath()
      {
        return m_storage.getString(PO_WSIF_CLASSPATH);
      }

    public String getClassName()
      {
        // The cast holds because setBinding accepts only bindings whose port type is a
        // JavaPortType.
        return ((JavaPortType)getBinding().getPortType()).getClassName();
      }

    protected Validator getDefaultValidator()
      {
        if ( s_validator == null )
          {
            // Created on first request and shared by all instances, because the field is static.
            s_validator = new WSIFJavaPortValidator();
          }
        return s_validator;
      }


  public void setBinding(Binding binding)
    {
      // A null binding also enters this branch and then throws NullPointerException when the
      // message is built.
      if ( !(binding instanceof WSIFBinding ) )
        {
          throw new IllegalArgumentException(ModelArb.format(ModelArb.PORT_CANNOT_EXPOSE_THIS_BINDING, getClass().getName(), binding.getClass().getName()));
        }
      // The port type is checked so that the cast in getClassName can succeed.
      if ( !(binding.getPortType() instanceof JavaPortType) )
            throw new IllegalArgumentException(ModelArb.getString(ModelArb.PORT_WSIF_JAVA_MUST_EXPOSE_JAVA_PORT_TYPE));
      super.setBinding(binding);
    }

  }
