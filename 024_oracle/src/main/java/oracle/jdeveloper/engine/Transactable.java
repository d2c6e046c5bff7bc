package oracle.jdeveloper.engine;

/**
 * An engine whose pending changes to the model are applied together or dropped together.
 */
public interface Transactable extends Applyable
{
}
