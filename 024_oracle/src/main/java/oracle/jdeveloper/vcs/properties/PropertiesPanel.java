package oracle.jdeveloper.vcs.properties;

import java.awt.Component;

/**
 * One tab of the properties dialog of an element: it shows the element's properties of one kind,
 * and, where it is editable, commits the values the user changed.
 */
public abstract class PropertiesPanel
{
  /** The panel's component. */
  public abstract Component getComponent();

  /** Whether the user can change values here (the dialog then has a Cancel button). */
  public boolean isEditable()
  {
    return false;
  }

  /** Throws when the values can't be committed. */
  public void validateProperties() throws PropertiesVetoException
  {
  }

  /** Stops the panel's background work (values still being read) before the dialog closes. */
  public void stopWorkerThreads()
  {
  }

  /** Applies the values the user changed. */
  public void commitProperties() throws PropertiesVetoException
  {
  }
}
