package oracle.jdevimpl.java.explorer;

import javax.swing.Icon;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdeveloper.icons.JavaIcons;

/**
 * Represents a class of a Java file in the explorer.
 */
public class ClassElement extends ModifierElement
{
  ClassElement(SourceClass sourceClass, JavaExplorerOptions options)
  {
    super(sourceClass, options);
  }

  /** The package of the file the class is declared in ("" for the default package). */
  public String getPackageName()
  {
    String pkg = symbol.getOwningSourceFile().getPackageName();
    return pkg == null ? "" : pkg;
  }

  protected String getDisplayText(SourceElement symbol)
  {
    return ((SourceClass) symbol).getName();
  }

  protected String getTooltipText(SourceElement symbol)
  {
    return ((SourceClass) symbol).getQualifiedName();
  }

  protected Icon getIcon(SourceElement symbol)
  {
    return JavaIcons.getIcon(JavaIcons.INTERFACE_ICON);
  }
}
