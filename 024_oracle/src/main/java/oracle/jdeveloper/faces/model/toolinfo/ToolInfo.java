package oracle.jdeveloper.faces.model.toolinfo;

/**
 * A faces-config element that carries tool information: descriptions, display names and icons
 * (the Description, DisplayName and Icon elements of this package).
 */
public interface ToolInfo
{
  /** The description (in the default locale), or null. */
  Description getDescription();

  /** The icon (in the default locale), or null. */
  Icon getIcon();
}
