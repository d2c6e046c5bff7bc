package oracle.jdeveloper.xml.wl.ejb.cmp;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface AutomaticKeyGeneration
{
}
