package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the implementor element.
 */
public interface Implementor
{
}
