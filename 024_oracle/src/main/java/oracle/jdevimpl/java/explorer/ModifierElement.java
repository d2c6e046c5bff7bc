package oracle.jdevimpl.java.explorer;

import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * A structure item for a declaration with modifiers (a class, method or field), shown as the structure
 * pane's options say.
 */
public class ModifierElement extends JavaCodeElement
{
  private final JavaExplorerOptions options;

  protected ModifierElement(SourceElement symbol, JavaExplorerOptions options)
  {
    super(symbol);
    this.options = options;
  }

  protected JavaExplorerOptions getOptions()
  {
    return options;
  }
}
