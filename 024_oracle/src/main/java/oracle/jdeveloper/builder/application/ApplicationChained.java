package oracle.jdeveloper.builder.application;

/**
 * A wizard the application builder runs from its own generator (the frame
 * builder): after a successful invoke it tells what it created.
 */
public interface ApplicationChained
{
  /**
   * The qualified name of the class the last invoke created, or null.
   */
  String getResult();
}
