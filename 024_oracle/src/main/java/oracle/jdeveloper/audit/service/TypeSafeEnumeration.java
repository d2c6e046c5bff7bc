package oracle.jdeveloper.audit.service;

/**
 * A class with a fixed set of instances, each named by its toString, which TypeSafeEnumerationFactory
 * finds again by name (through the class's static valueOf(String)).
 */
public interface TypeSafeEnumeration
{
}
