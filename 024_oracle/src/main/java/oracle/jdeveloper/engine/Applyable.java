package oracle.jdeveloper.engine;

/**
 * An engine over a model whose pending changes are applied to the model or dropped.
 */
public interface Applyable
{
  void apply();

  void revert();
}
