package oracle.jdevimpl.webapp.parser;

/**
 * The scanner of an external subset: it reads the readers of the scanner it was made from, from
 * the reader startInput on.
 */
public class XMLExternalReader
  extends XMLReader
{
  /**
   * The depth of the reader the external text starts at (0: all of it).
   */
  int startInput;

  XMLExternalReader(XMLReader internal)
  {
    super(internal.parser, internal.err, internal.resolver, false);
    this.internal = internal;
  }
}
