package oracle.jdeveloper.xml.oc4j.ds;

/**
 * A JCA Connection Factory property.
 */
public interface ConnectionFactoryProperty
  extends BaseConnectionFactoryProperty, Property
{}
