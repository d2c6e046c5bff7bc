/*
 * Adjusts how the properties of the Attribute analyzer class are presented: the enabled property
 * is hidden, the threshold property gets a localized label, and its type is taken from the bean
 * itself. The Attribute class, the CoreBundle class and the threshold label are each resolved on
 * first use and cached in static fields, so every instance shares them. Each method returns null
 * for any property name it does not handle.
 */
package oracle.jdevimpl.audit.core;

import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.bean.BeanCustomizer;
import oracle.jdevimpl.audit.util.FormatBundle;

/**
 * Customizes the properties shown for attribute beans.
 */
public class AttributeCustomizer extends BeanCustomizer
{
    public java.lang.Class getType( )
    {
        java.lang.Class c = attributeClass;
        
        if( c == null )
        {
            c = attributeClass = classForName(
                "oracle.jdeveloper.audit.analyzer.Attribute" );
        }

        return( c );
    }

    public Boolean visible( Object bean, String itemName )
    {
        if( itemName.equals("enabled") )
        {
            return( Boolean.FALSE );
        }

        return( null );
    }

    public String label( Object bean, String itemName )
    {
        if( itemName.equals("threshold") )
        {
            // The bundle is read again only while the cached label is still null; once set, the
            // label is reused by every instance.
            if( thresholdLabel == null )
            {
                java.lang.Class c = coreBundleClass;

                if( c == null )
                {
                    c = coreBundleClass = classForName(
                        "oracle.jdevimpl.audit.core.CoreBundle" );
                }

                thresholdLabel = new FormatBundle(c)
                    .get( "attribute.threshold.label" );
            }

            return( thresholdLabel );
        }

        return( null );
    }

    public java.lang.Class type( Object bean, String propertyName )
    {
        if( propertyName.equals("threshold") )
        {
            // The cast assumes any bean asked about threshold is a Metric, and any other bean type
            // throws ClassCastException. The threshold's type therefore follows the type the
            // metric reports.
            Metric metric = (Metric)bean;
            return( metric.getType() );
        }

        return( null );
    }

    private static String thresholdLabel;
    private static java.lang.Class coreBundleClass;
    private static java.lang.Class attributeClass;

    private static java.lang.Class classForName( String className )
    {
        try
        {
            return( java.lang.Class.forName(className) );
        }
        catch( ClassNotFoundException ex )
        {
            // Converts the checked lookup failure into an Error, so getType and label need not
            // declare it.
            throw( new NoClassDefFoundError(ex.getMessage()) );
        }
    }
}
