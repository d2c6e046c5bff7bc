package oracle.jdevimpl.webservices.wizard.jaxrpc;

import oracle.ide.wizard.Step;

/**
 * A wizard page an add-in adds to one of the web service wizards: the page's step and the name of
 * its state in the wizard.
 */
public class RegisterableStep
{
  private final String m_id;
  private final Step m_step;

  public RegisterableStep(String id, Step step)
  {
    m_id = id;
    m_step = step;
  }

  public String getId()
  {
    return m_id;
  }

  public Step getStep()
  {
    return m_step;
  }
}
