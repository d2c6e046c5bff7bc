package oracle.jdeveloper.xml.oc4j.ds;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface XaRecoveryConfig extends BaseConnectionFactoryProperty
{
}
