// Stand-in for the IDE's XML library: data binding by JSF EL expressions (#{...}).
package oracle.bali.xml.gui.base.binding;

public class JSFELDatabindingHandler
  extends ELDatabindingHandler
{
  public char getExpressionChar()
  {
    return '#';
  }
}
