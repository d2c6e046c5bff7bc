package oracle.jdeveloper.compiler;

/**
 * A log page that drops what it is given.
 */
class NullLogPage extends OutputStreamLogPage
{
  NullLogPage()
  {
    super(java.io.OutputStream.nullOutputStream());
  }
}
