package oracle.jdevimpl.webapp.metadata;

import java.util.Map;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataException;
import oracle.bali.xml.metadata.MetadataFunction;
import oracle.jdevimpl.webapp.util.WebAppUtils;

/**
 * Determine the version of a Web application.
 */
public class GetWebAppVersionFunction
    implements MetadataFunction
{
    /**
     * Callback for evaluating a custom function.
     * @param implicitObjects Map of implicit objects. Implementations
     *                        may use the "context" implicit object to 
     *                        obtain runtime data.
     * @param args    Array of arguments. The types of the objects in this array will be as specified 
     *                by getArgumentTypes().
     * @return return The computed value of this function.
     * @exception MetadataException Metadata exception
     */
    public Object evaluate(Map implicitObjects, Object[] args) 
          throws MetadataException
    {
        // The "context" implicit object must be a JDevXmlContext. A missing entry gives a
        // NullPointerException and another type gives a ClassCastException.
        JDevXmlContext context = (JDevXmlContext)implicitObjects.get("context");
        // The int version is boxed to match the Integer type reported by getReturnType().
        return new Integer(WebAppUtils.getWebAppVersion(context.getProject()));
    }

        
    /**
     * Reports the types used for arguments in evaluate() method. XML compiler uses
     * this information to select the appropriate function from a set of overloaded
     * versions.
     * @return return The types for each argument.
     */
   public Class[] getArgumentTypes()
   {
       // The function takes no arguments, so args is expected to be empty.
       return ZERO_ARGS;
   }

    /**
     * Type returned by the evaluate() method.
     * @return return Type returned by the evaluate() method.
     */
   public Class getReturnType()
   {
       return java.lang.Integer.class;
   }

   public boolean isMacro()
   {
       return false;
   }
   
   /**
    * One shared empty array is returned from every getArgumentTypes() call.
    */
   private static final Class[] ZERO_ARGS
    = new Class[]
    {
    };    
}
