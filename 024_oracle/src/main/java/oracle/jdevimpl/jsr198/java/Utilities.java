package oracle.jdevimpl.jsr198.java;

/**
 * Base of the bridge's declarations.
 */
abstract class Utilities
{
}
