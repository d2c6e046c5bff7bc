package oracle.jdeveloper.xml.oc4j.ds;

import oracle.javatools.xml.bind.ChoiceType;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface BaseConnectionFactoryProperty extends ChoiceType
{
}
