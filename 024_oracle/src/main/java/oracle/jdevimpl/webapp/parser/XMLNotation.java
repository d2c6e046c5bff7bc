/*
 * Holds one notation: its name fixed at construction, its ids set afterwards, and flag bits that
 * accumulate.
 */
package oracle.jdevimpl.webapp.parser;

import oracle.jdeveloper.xml.dtd.grammar.Notation;

/**
 * A notation a DTD declares, with its ids and node flags (64: declared in an external subset).
 */
public class XMLNotation
  implements Notation
{
  private final String name;
  private String publicId;
  private String systemId;
  private int flags;

  public XMLNotation(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public String getPublicId()
  {
    return publicId;
  }

  public void setPublicId(String publicId)
  {
    this.publicId = publicId;
  }

  public String getSystemId()
  {
    return systemId;
  }

  public void setSystemId(String systemId)
  {
    this.systemId = systemId;
  }

  /**
   * Flags are only added, never cleared: each call ORs its bits in.
   */
  public void setNodeFlag(int flag)
  {
    flags |= flag;
  }

  /**
   * True only when every bit of flag is set, so a mask such as 64|1 needs both bits; a flag of 0
   * is always true.
   */
  public boolean isNodeFlag(int flag)
  {
    return (flags & flag) == flag;
  }
}
