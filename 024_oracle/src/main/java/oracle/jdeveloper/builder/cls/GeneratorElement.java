package oracle.jdeveloper.builder.cls;

import javax.swing.JComponent;

/**
 * An entry of the builder's base-class list: the base class name and the
 * generator (if any) adding the code such a subclass needs.
 */
public class GeneratorElement
{
  private final String _className;
  private final AbstractGenerator _generator;

  public GeneratorElement(String className, AbstractGenerator generator)
  {
    _className = className;
    _generator = generator;
  }

  public String getClassName()
  {
    return _className;
  }

  public AbstractGenerator getGenerator()
  {
    return _generator;
  }

  /**
   * The generator's options for this base class, or null.
   */
  public JComponent getAttributes()
  {
    return (_generator != null) ? _generator.getAttributes(_className) : null;
  }

  public boolean equals(Object other)
  {
    return (other instanceof GeneratorElement) &&
           _className.equals(((GeneratorElement)other)._className);
  }

  public int hashCode()
  {
    return _className.hashCode();
  }

  public String toString()
  {
    return _className;
  }
}
