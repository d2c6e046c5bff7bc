// Stand-in for the IDE host's default name generator: base name + counter + extension ("Project1", "Project2.jpr", ...).
package oracle.ide.net;

public class DefaultNameGenerator implements NameGenerator
{
  private final String base;
  private final String extension;
  private int counter;

  public DefaultNameGenerator(String base, String extension, int start)
  {
    this.base = base;
    this.extension = extension == null ? "" : extension;
    this.counter = start;
  }

  /** A negative start tries the plain name (base + extension) first, then counts from 1. */
  public String nextName()
  {
    if (counter < 0)
    {
      counter = 1;
      return base + extension;
    }
    return base + (counter++) + extension;
  }

  /** Names base + extension, then base1 + extension, base2 + extension ... */
  public DefaultNameGenerator(String base, String extension)
  {
    this(base, extension, 1);
  }
}
