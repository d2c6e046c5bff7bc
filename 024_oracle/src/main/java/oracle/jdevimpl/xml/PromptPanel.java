package oracle.jdevimpl.xml;

import oracle.ide.panels.Navigable;

/**
 * Panel that shows one prompt as a wrapped label, with filler below it.
 */
public class PromptPanel extends TwoColumnPanel
{
  private static Class stringClass;
  private static Class promptPanelClass;
   /**
   * Creates a PromptPanel with a message
   * associated with it.  The message is
   * displayed as a wrapped label.
   */
  public PromptPanel(String prompt)
  {
    // The fill added after the label takes up the spare space below it.
    addWrappedLabel(prompt);
    addFill();
  }

  private static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException except) {
      // A missing class is rethrown as an Error, so callers never see the checked exception.
      throw new java.lang.NoClassDefFoundError(except.getMessage());
    }
  }
  /**
   * Returns a singleton navigable containing
   * the provided prompt.
   */
  public static Navigable getNavigable(String label,
                                       String prompt)
  {
    // Passes null for the child navigables.
    return getNavigable(label, prompt, null);
  }

  /**
   * Returns a navigable grouping of
   * navigables containing the provided prompt
   * and children navigables.
   */
  public static Navigable getNavigable(String label,
                                       String prompt,
                                       Navigable[] childNavs)
  {
    // argTypes and args describe the PromptPanel(String) constructor. Keep them in step with it,
    // one type per argument.
    Class[] argTypes;
    Object[] args;
    // The Class is looked up on first use and cached in the static field.
    argTypes = new Class[]{(stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))};
    args = new Object[]{prompt};
    return new Navigable(label,
                         promptPanelClass!=null? promptPanelClass : (promptPanelClass=classForName("oracle.jdevimpl.xml.PromptPanel")),
                         argTypes, args, childNavs);
  }
}
