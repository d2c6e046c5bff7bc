// Stands in for the business-components client's iterator binding (oracle.jbo.uicli.binding.JUIteratorBinding).
package oracle.jbo.uicli.binding;

/**
 * Binds a row iterator to the controls of one form; knows the form binding it belongs to.
 */
public class JUIteratorBinding
{
  private Object mFormBinding;

  public Object getFormBinding()
  {
    return mFormBinding;
  }

  public void setFormBinding(Object formBinding)
  {
    mFormBinding = formBinding;
  }
}
