package oracle.jdeveloper.palette;

/**
 * Told the new value each time an IncrementalField's value is stepped.
 */
public interface IncrementFieldListener
{
  public void valueChanged(Integer value);
}
