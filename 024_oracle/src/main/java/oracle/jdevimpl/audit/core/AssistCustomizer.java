/*
 * Controls how the properties of the Assist analyzer class are presented. getType looks that class
 * up by name on first use and caches it in a static field. visible returns FALSE for three named
 * properties and null for any other name.
 */
package oracle.jdevimpl.audit.core;

import oracle.jdeveloper.audit.bean.BeanCustomizer;

/**
 * Hides internal properties of assist beans.
 */
public class AssistCustomizer extends BeanCustomizer
{
    public java.lang.Class getType( )
    {
        java.lang.Class c = assistClass;
        
        if( c == null )
        {
            c = assistClass = classForName(
                "oracle.jdeveloper.audit.analyzer.Assist" );
        }

        return( c );
    }

    public Boolean visible( Object bean, String itemName )
    {
        if( itemName.equals("priority") )
        {
            return( Boolean.FALSE );
        }
        else if( itemName.equals("styleCategory") )
        {
            return( Boolean.FALSE );
        }
        else if( itemName.equals("defaultTransformName") )
        {
            return( Boolean.FALSE );
        }

        return( null );
    }

    private static java.lang.Class assistClass;

    private static java.lang.Class classForName( String className )
    {
        try
        {
            return( java.lang.Class.forName(className) );
        }
        catch( ClassNotFoundException ex )
        {
            // A missing class becomes a NoClassDefFoundError carrying the lookup's message, so
            // getType never has to declare the checked ClassNotFoundException.
            throw( new NoClassDefFoundError(ex.getMessage()) );
        }
    }
}
