package oracle.jdeveloper.faces.model.toolinfo;

/**
 * A faces-config element that carries tool information: descriptions, display names and icons
 * (the Description, DisplayName and Icon elements of this package).
 */
public interface ToolInfo
{
}
