// Stand-in for the IDE extension API's visitor of a translatable text element: hands on the element's text at its end.
package javax.ide.extension;

public abstract class I18NStringVisitor extends ElementVisitor
{
  public void end(ElementEndContext context)
  {
    string(context, context.getText());
  }

  protected abstract void string(ElementContext context, String translatedString);
}
