/*
 * Presents one UDDI binding template as a folder node whose label is its access point and whose
 * children are its tModel instances. Access point value and type come from a binding resolved
 * through BindingTemplateRedirectSupport, while description, key and tModel instances are read
 * from the binding passed to the constructor. The child list is built on first request and cached,
 * and isOpen reports whether that cache exists. refresh clears both the cache and the label error
 * flag, so the next calls query the registry again.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.LazyLoadable;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.util.DefaultFolderSubject;
import oracle.uddi.client.UddiClientException;
import oracle.uddi.message.datatype.binding.AccessPoint;
import oracle.uddi.message.datatype.binding.BindingTemplate;
import oracle.uddi.message.datatype.binding.TModelInstanceDetails;
import oracle.uddi.message.datatype.binding.TModelInstanceInfo;
import oracle.uddi.message.util.SequentialAccessOnlyException;

import org.apache.soap.SOAPException;

public final class UDDIBindingTemplate extends DefaultFolderSubject
  implements LazyLoadable, Refreshable {

  /**
   * Called first in the constructor, so the label starts out in its normal state.
   */
  void initFields() {
    m_badName = false;
  }

  public static Icon ICON = UDDIArb.getIcon(UDDIArb.ENDPOINT_ICON);

  /**
   * getAccessPointType returns only these shared instances, so callers can compare the result by
   * identity; each label comes from a resource string.
   */
  public static final AccessPointType
    APT_FAX = new AccessPointType(UDDIArb.getString(UDDIArb.APT_FAX_NLS)),
    APT_FTP = new AccessPointType(UDDIArb.getString(UDDIArb.APT_FTP_NLS)),
    APT_HTTP = new AccessPointType(UDDIArb.getString(UDDIArb.APT_HTTP_NLS)),
    APT_HTTPS = new AccessPointType(UDDIArb.getString(UDDIArb.APT_HTTPS_NLS)),
    APT_MAILTO = new AccessPointType(UDDIArb.getString(UDDIArb.APT_MAILTO_NLS)),
    APT_OTHER = new AccessPointType(UDDIArb.getString(UDDIArb.APT_OTHER_NLS)),
    APT_PHONE = new AccessPointType(UDDIArb.getString(UDDIArb.APT_PHONE_NLS));

  /**
   * reg must be non-null, because its inquiry helper supplies the UDDI client that the redirect
   * support uses.
   */
  public UDDIBindingTemplate(BindingTemplate binding, UDDIRegistry reg) {
    initFields();
    m_uddiBinding = binding;
    m_registry = reg;
    m_redir =
      new BindingTemplateRedirectSupport(m_uddiBinding,
                                         reg.getInquiryHelper().getUddiClient());
  }

  /**
   * Every access point lookup goes through here rather than reading m_uddiBinding directly.
   */
  private BindingTemplate getResolvedBinding() throws SOAPException,
                                                      SequentialAccessOnlyException,
                                                      UddiClientException {
    return m_redir.getResolvedBinding();
  }

  public String getDescription() {
    return NLSUtil.getDescription(m_uddiBinding.getDescriptionList());
  }

  public String getKey() {
    return m_uddiBinding.getBindingKey();
  }

  /**
   * Each TModelInstanceInfo is first wrapped as a WSDL instance so that its tModel can be tested.
   * If that tModel is not a WSDL model, an UDDIOtherTModelInstance is added in its place. For
   * example, three infos with only the second being WSDL give [other, WSDL, other], in the
   * registry's order. If an exception is thrown, the cache stays null and the next call tries
   * again.
   */
  public List getTechnicalModelInstances() throws UDDIModelException {
    if (m_tmodelInstances == null)
      try {
        TModelInstanceDetails det = m_uddiBinding.getTModelInstanceDetails();
        List l = det.getUddiElementList();
        // Sized to the number of infos, since each one adds exactly one element.
        ArrayList tmi = new ArrayList(l.size());
        for (Iterator i = l.iterator(); i.hasNext(); ) {
          TModelInstanceInfo instInfo = (TModelInstanceInfo)i.next();
          UDDIWSDLTModelInstance uddiwsdl =
            new UDDIWSDLTModelInstance(instInfo,
                                       m_registry,
                                       this);
          if (!uddiwsdl.getTModel().isWSDLModel())
            tmi.add(new UDDIOtherTModelInstance(instInfo, m_registry));
          else
            tmi.add(uddiwsdl);
        }
        m_tmodelInstances = tmi;
      }
      catch (SequentialAccessOnlyException saoe) {
        throw new UDDIModelException(saoe);
      }
    return m_tmodelInstances;
  }

  /**
   * The three checked failures are wrapped in UDDIModelException, so callers handle a single
   * exception type.
   */
  public String getAccessPointValue() throws UDDIModelException {
    try {
      return getResolvedBinding().getAccessPoint().getContent();
    }
    catch (SOAPException soape) {
      throw new UDDIModelException(soape);
    }
    catch (UddiClientException udic) {
      throw new UDDIModelException(udic);
    }
    catch (SequentialAccessOnlyException saoe) {
      throw new UDDIModelException(saoe);
    }
  }

  /**
   * A type that matches none of the constants, including null, falls through to APT_OTHER.
   */
  public AccessPointType getAccessPointType() throws UDDIModelException {
    try {
      String type = getResolvedBinding().getAccessPoint().getUrlType();
      if (AccessPoint.URLTYPE_FAX.equals(type))
        return APT_FAX;
      if (AccessPoint.URLTYPE_FTP.equals(type))
        return APT_FTP;
      if (AccessPoint.URLTYPE_HTTP.equals(type))
        return APT_HTTP;
      if (AccessPoint.URLTYPE_HTTPS.equals(type))
        return APT_HTTPS;
      if (AccessPoint.URLTYPE_MAILTO.equals(type))
        return APT_MAILTO;
      if (AccessPoint.URLTYPE_OTHER.equals(type))
        return APT_OTHER;
      if (AccessPoint.URLTYPE_PHONE.equals(type))
        return APT_PHONE;
      return APT_OTHER;
    } catch (SOAPException soape) {
      throw new UDDIModelException(soape);
    } catch (UddiClientException udic) {
      throw new UDDIModelException(udic);
    } catch (SequentialAccessOnlyException saoe) {
      throw new UDDIModelException(saoe);
    }
  }

  public static final class AccessPointType {
    /** Use static instances for comparison */
    private AccessPointType(String description) {
      m_description = description;
    }

    public String getDescription() {
      return m_description;
    }

    public String toString() {
      return getDescription();
    }

    /**
     * No access point type has its own icon.
     */
    public Icon getIcon() {
      return null;
    }

    private final String m_description;
  }

  /**
   * The label is the access point content. After the first failure it stays the fixed text "Error"
   * until refresh.
   */
  public String getShortLabel() {
    if (m_badName)
      return "Error";
    try {
      return getAccessPointValue();
    }
    catch (UDDIModelException ume) {
      m_badName = true;
      MessageDialog.error(Ide.getMainWindow(),
                          ume.getMessage(),
                          UDDIArb.getString(UDDIArb.UDDI_ERROR),
                          null);
      // m_badName is now set, so this recursion returns "Error" at once and the dialog is shown
      // only once. refresh() resets the flag so the lookup is tried again.
      return getShortLabel();
    }
  }

  /**
   * On failure this shows an error, fires a closed message for this node and returns null, so
   * callers must allow for a null iterator. Unexpected runtime exceptions get the full exception
   * dialog instead.
   */
  public Iterator getChildren() {
    try {
      return getTechnicalModelInstances().iterator();
    } catch (UDDIModelException ume) {
      MessageDialog.error(Ide.getMainWindow(),
                          ume.getMessage(),
                          UDDIArb.getString(UDDIArb.UDDI_ERROR),
                          null);
      UpdateMessage.fireObjectClosed(this);
    }
    catch (RuntimeException re) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), re);
      UpdateMessage.fireObjectClosed(this);
    }
    return null;
  }

  /**
   * Clearing the cache also makes isOpen return false until the children are loaded again.
   */
  public void refresh() {
    m_tmodelInstances = null;
    m_badName = false;
    super.refresh();
  }

  public Icon getIcon() {
    return ICON;
  }

  /**
   * True only after getTechnicalModelInstances has built its list without error.
   */
  public boolean isOpen() {
    return m_tmodelInstances != null;
  }

  private final BindingTemplate m_uddiBinding;
  private final UDDIRegistry m_registry;
  private BindingTemplateRedirectSupport m_redir;
  private List m_tmodelInstances;
  private boolean m_badName;
}
