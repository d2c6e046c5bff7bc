package oracle.jdevimpl.webapp.jsp.wizards.panels;

import oracle.ide.panels.Traversable;
import oracle.ide.wizard.Step;

public class TraversableCachingStep extends Step
{
  /**
   * Constructs a new instance of this Step.
   * @param title The title of the Step.
   * @param traversableClass The Class of Traversable that this
   * Step will use during creation to obtain its Traversable.
   * @see Traversable
   */
  public TraversableCachingStep(final String   title, final Class traversableClass,
                       final String helpID)
  {
    super(title, traversableClass, helpID);
  }

  // Creates the Traversable once and returns the same instance afterwards.
  protected Traversable newTraversable()
  {
    // Returning the same instance keeps a panel's entered values when the step is shown again,
    // instead of starting from a fresh panel.
    if (m_CachedTraversable == null)
    {
      m_CachedTraversable = super.newTraversable();
    }
    return m_CachedTraversable;
  }

  private Traversable m_CachedTraversable;
}
