// Stand-in for the web-service assembler's message format setting (style rpc, document-wrapped or document-bare; use literal or encoded).
package oracle.j2ee.ws.common.tools.api;

public class MessageFormat
{
  private String style;
  private String use;

  public void setStyle(String style)
  {
    this.style = style;
  }

  public String getStyle()
  {
    return style;
  }

  public void setUse(String use)
  {
    this.use = use;
  }

  public String getUse()
  {
    return use;
  }
}
