package oracle.jdevimpl.webapp.parser;

/**
 * A name a declaration uses before it may be declared (a notation an entity names), to be looked
 * up when the DTD is read; the checks are chained, newest first.
 */
class NameCheck
{
  final NameCheck next;
  final String name;
  /**
   * What the name must be declared as (12: a notation).
   */
  final int type;
  final String systemId;
  final int line;
  final int column;

  NameCheck(NameCheck next, String name, XMLReader reader, int type)
  {
    this.next = next;
    this.name = name;
    this.type = type;
    systemId = reader.getSystemId();
    line = reader.getLineNumber();
    column = reader.getColumnNumber();
  }
}
