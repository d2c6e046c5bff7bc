package oracle.jdevimpl.webservices.uddi.model;

import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.DefaultElement;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.uddi.message.datatype.business.Contact;

/**
 * A contact of a business in the UDDI browser: the person, what the contact is for, and the
 * telephone numbers and e-mail addresses.
 */
public final class UDDIBusinessContact extends DefaultElement
{
  public static final Icon ICON = UDDIArb.getIcon(UDDIArb.CONTACT_ICON);

  private final Contact m_contact;

  UDDIBusinessContact(Contact contact)
  {
    m_contact = contact;
  }

  public String getName()
  {
    return m_contact.getPersonNameString();
  }

  public String getUseType()
  {
    return m_contact.getUseType();
  }

  public String getDescription()
  {
    return NLSUtil.getDescription(m_contact.getDescriptionList());
  }

  public List getPhones()
  {
    return m_contact.getTexts("phone");
  }

  public List getEmails()
  {
    return m_contact.getTexts("email");
  }

  public String getShortLabel()
  {
    return getName();
  }

  public Icon getIcon()
  {
    return ICON;
  }
}
