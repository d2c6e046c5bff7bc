package oracle.jdevimpl.deploy.ejb.dd;

/** A bean's environment entries: name, type, value and description. */
public class EnvEntryPanel extends oracle.jdevimpl.xml.j2ee.EnvEntryPanel
{
  public EnvEntryPanel()
  {
    super("f1_ejbddenventries_html");
  }
}
