package oracle.jdeveloper.ejb;

import oracle.ide.util.Namespace;

public class EjbProperties
{
  /**
   * Keys under which the values are stored in a Namespace; renaming one means values stored under
   * the old key are no longer found.
   */
  final static String TRANS_MGT_TYPE = "TRANS_MGT_TYPE";
  final static String DISABLE_EJB_30 = "DISABLE_EJB_30";

  /**
   Retrieves the transaction management type for a bean in the given namespace.
   
   @param namespace the namespace of an element which gives context for the retrieved property.
   @return the transaction management type for the bean.
   */
  public static String getTransMgtType(Namespace namespace)
  {
    // The stored value must be a String or the cast fails; null when never set.
    return (String)namespace.get(TRANS_MGT_TYPE);
  }
  
  /*
   Sets the transaction management type for the Enterprise bean in the given namespace
   
   @param namespace the namespace of the element. the property is valid within this context.
   @param value the transaction management type
   */
  public static void setTransMgtType(Namespace namespace, String value)
  {
    namespace.put(TRANS_MGT_TYPE, value);
  }
  
  /***
    Retrieves the value of the DISABLE_EJB_30 property for a given namespace.  See
    setDisableEjb30() for a detailed description of the property.
  
    @param namespace The namespace of an element which gives context for the retrieved property.
    @return The value of the property.
   */
  public static boolean getDisableEjb30(Namespace namespace)
  {
      // Unset or non-Boolean values read as false instead of throwing.
      return Boolean.TRUE.equals(namespace.get(DISABLE_EJB_30));
  }
  
  /**
    Sets the value of the DISABLE_EJB_30 property.  When any wizard or dialog
    is launched which can create EJBs, this property will indicate to disable
    the radio button to select between creating an EJB 2.1 or an EJB 3.0 bean.
  
    @param disableEjb30 when true, disables the creation of an EJB 3.0 bean.
    @param namespace the namespace defines the context for this property.
   */
  public static void setDisableEjb30( boolean disableEjb30, Namespace namespace )
  {
      namespace.put(DISABLE_EJB_30, disableEjb30);
  }
}
