/*
 * Maps calls on the Jazn element interface to XML binding actions. The property list and property
 * creation bind to child "property" elements, while the provider, location, default-realm,
 * persistence and config accessors bind to attributes of the same names. The interface classes are
 * loaded by name on first use and cached in static fields that all three lookup methods share.
 */
package oracle.jdeveloper.xml.oc4j.jazn;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

final class JaznBinding extends XMLBinding
{        
      /**
       * Loads the root interface on the first call and returns the cached class on later calls.
       */
      protected Class getRootInterface() 
    {
       if( jaznClass == null )
        jaznClass = loadClass( "oracle.jdeveloper.xml.oc4j.ear.Jazn" );
                          
      return jaznClass;
    }

    /**
     * Returns null for any interface other than Jazn and for any method name not matched below, so
     * such calls get no binding.
     */
    protected XMLBindingInfo getBindingInfo(
      Class parentIntf, String methodName, Object[] methodArgs)
    {
       if( jaznClass == null )
        jaznClass = loadClass( "oracle.jdeveloper.xml.oc4j.ear.Jazn" );
                  
      if( parentIntf == jaznClass )
      {                 
       if( methodName == "getProperties" )
          { 
    // The Property class is loaded only when the property list is first requested.
    if( propertyClass == null )
        propertyClass = loadClass( "oracle.jdeveloper.xml.oc4j.ear.Property" );
                
              return listElems( "property", propertyClass );
          }
          
       if( methodName == "createProperty" )
          { 
            return createElem( "property" );
          }
          
       if( methodName == "getProvider" )
          { 
            return getterAttr( "provider" );
          }
          
       if( methodName == "setProvider" )
          { 
            return setterAttr( "provider" );
          }
          
       if( methodName == "getLocation" )
          { 
            return getterAttr( "location" );
          }
          
       if( methodName == "setLocation" )
          { 
            return setterAttr( "location" );
          }
          
       if( methodName == "getDefaultRealm" )
          { 
            return getterAttr( "default-realm" );
          }
          
       if( methodName == "setDefaultRealm" )
          { 
            return setterAttr( "default-realm" );
          }
          
       if( methodName == "getPersistence" )
          { 
            return getterAttr( "persistence" );
          }
          
       if( methodName == "setPersistence" )
          { 
            return setterAttr( "persistence" );
          }
          
       if( methodName == "getConfig" )
          { 
            return getterAttr( "config" );
          }
          
       if( methodName == "setConfig" )
          { 
            return setterAttr( "config" );
          }
          
      }

      return null;
    }

    /**
     * Numbers child elements per parent: "property" under Jazn gives 1, and every other element or
     * parent gives 0.
     */
    protected int elem2intImpl(
      Class parentIntf, String nsURI, String elemName)
    {
       if( jaznClass == null )
        jaznClass = loadClass( "oracle.jdeveloper.xml.oc4j.ear.Jazn" );
                          
            if( parentIntf == jaznClass && elemName == "property" )
                return 1;
            
                    return 0;
    }


    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so a missing interface surfaces
     * as an unchecked Error.
     */
    static Class loadClass( String name )
    {
      try
      {
        return Class.forName( name );
      }
      catch( ClassNotFoundException e )
      {
        throw new NoClassDefFoundError( e.getMessage() );
      }
    }



    /**
     * Both fields start null and are filled by loadClass when first needed.
     */
    private static Class jaznClass; //oracle.jdeveloper.xml.oc4j.ear.Jazn
    private static Class propertyClass; //oracle.jdeveloper.xml.oc4j.ear.Property

}
