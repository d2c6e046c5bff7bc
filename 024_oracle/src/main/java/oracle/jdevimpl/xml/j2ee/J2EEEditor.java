/*
 * Keeps the parts of a J2EE deployment descriptor that several editor panels share in a Namespace
 * context, each under its own string key. Every find method looks up a key and casts the result,
 * so a null result passes through as null and an object of another type throws ClassCastException.
 * Every set method writes with findAndReplace under the same key its find method reads, so panels
 * sharing one context see each other's values. A J2EE 1.4 flag is kept the same way, and two
 * helpers build localized file filters for archives and icons.
 */
package oracle.jdevimpl.xml.j2ee;

import oracle.ide.net.DefaultURLFilter;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.DescriptionGroup;
import oracle.jdevimpl.deploy.res.EjbArb;

public final class J2EEEditor {

  /**
   * Keys ending in -ref, -entry, -role or -destination are singular and package-visible; panels
   * return them as the key for one list item, as MessageDestinationRefPanel does with
   * MESSAGE_DESTINATION_REF_KEY. The private plural keys hold the whole ElementList in the
   * context.
   */
  static final String DESCRIPTION_GROUP_KEY = "j2ee-descriptionGroup";
  static final String EJB_LOCAL_REF_KEY = "j2ee-ejb-local-ref";
  private static final String EJB_LOCAL_REFS_KEY = "j2ee-ejb-local-refs";
  static final String EJB_REF_KEY = "j2ee-ejb-ref";
  private static final String EJB_REFS_KEY = "j2ee-ejb-refs";
  static final String ENV_ENTRY_KEY = "j2ee-env-entry";
  private static final String ENV_ENTRIES_KEY = "j2ee-env-entries";
  static final String MESSAGE_DESTINATION_REF_KEY = "j2ee-message-destination-ref";
  private static final String MESSAGE_DESTINATION_REFS_KEY =
      "j2ee-message-destination-refs";
  static final String MESSAGE_DESTINATION_KEY = "j2ee-message-destination";
  private static final String MESSAGE_DESTINATIONS_KEY =
      "j2ee-message-destinations";

  static final String RESOURCE_ENV_REF_KEY = "j2ee-resource-env-ref";
  private static final String RESOURCE_ENV_REFS_KEY = "j2ee-resource-env-refs";
  static final String RESOURCE_REF_KEY = "j2ee-resource-ref";
  private static final String RESOURCE_REFS_KEY = "j2ee-resource-refs";
  static final String SECURITY_ROLE_KEY = "j2ee-security-role";
  private static final String SECURITY_ROLES_KEY = "j2ee-security-roles";
  static final String SECURITY_ROLE_REF_KEY = "j2ee-security-role-ref";
  private static final String SECURITY_ROLE_REFS_KEY =
      "j2ee-security-role-refs";

  static final String SERVICE_REF_KEY = "j2ee-service-ref";
  /**
   * Service references are stored under this group key rather than under a plural refs key;
   * findServiceRefs and setServiceRefs both use it, so changing it moves where both read and
   * write.
   */
  private static final String SERVICE_REF_GROUP_KEY =
      "j2ee-service-ref-group";
  public static DescriptionGroup findDescriptionGroup(Namespace context) {
    return (DescriptionGroup)context.find(DESCRIPTION_GROUP_KEY);
  }

  /**
   * Replaces whatever is held under the key, so the next findDescriptionGroup on this context
   * returns descGroup.
   */
  public static void setDescriptionGroup(DescriptionGroup descGroup,
                                         Namespace context) {
    context.findAndReplace(DESCRIPTION_GROUP_KEY, descGroup);
  }

  public static ElementList findEjbLocalRefs(Namespace context) {
    return (ElementList)context.find(EJB_LOCAL_REFS_KEY);
  }

  public static void setEjbLocalRefs(ElementList ejbLocalRefs,
                                     Namespace context) {
    context.findAndReplace(EJB_LOCAL_REFS_KEY, ejbLocalRefs);
  }

  /**
   * Example: setEjbRefs(list, ctx) followed by findEjbRefs(ctx) returns list, but
   * findEjbLocalRefs(ctx) does not, because local refs use a separate key.
   */
  public static ElementList findEjbRefs(Namespace context) {
    return (ElementList)context.find(EJB_REFS_KEY);
  }

  public static void setEjbRefs(ElementList ejbRefs, Namespace context) {
    context.findAndReplace(EJB_REFS_KEY, ejbRefs);
  }

  public static ElementList findEnvEntries(Namespace context) {
    return (ElementList)context.find(ENV_ENTRIES_KEY);
  }

  public static void setEnvEntries(ElementList envEntries,
                                   Namespace context) {
    context.findAndReplace(ENV_ENTRIES_KEY, envEntries);
  }

  public static ElementList findMessageDestinations(Namespace context) {
    return (ElementList)context.find(MESSAGE_DESTINATIONS_KEY);
  }

  public static void setMessageDestinations(ElementList messageDestinations,
                                            Namespace context) {
    context.findAndReplace(MESSAGE_DESTINATIONS_KEY, messageDestinations);
  }

  public static ElementList findMessageDestinationRefs(Namespace context) {
    return (ElementList)context.find(MESSAGE_DESTINATION_REFS_KEY);
  }

  public static void setMessageDestinationRefs(ElementList messageDestinationRefs,
                                               Namespace context) {
    context.findAndReplace(MESSAGE_DESTINATION_REFS_KEY,
                           messageDestinationRefs);
  }

  public static ElementList findResourceEnvRefs(Namespace context) {
    return (ElementList)context.find(RESOURCE_ENV_REFS_KEY);
  }

  public static void setResourceEnvRefs(ElementList resourceEnvRefs,
                                        Namespace context) {
    context.findAndReplace(RESOURCE_ENV_REFS_KEY, resourceEnvRefs);
  }

  public static ElementList findResourceRefs(Namespace context) {
    return (ElementList)context.find(RESOURCE_REFS_KEY);
  }

  public static void setResourceRefs(ElementList resourceRefs,
                                     Namespace context) {
    context.findAndReplace(RESOURCE_REFS_KEY, resourceRefs);
  }

  public static ElementList findSecurityRoles(Namespace context) {
    return (ElementList)context.find(SECURITY_ROLES_KEY);
  }

  public static void setSecurityRoles(ElementList securityRoles,
                                      Namespace context) {
    context.findAndReplace(SECURITY_ROLES_KEY, securityRoles);
  }

  public static ElementList findSecurityRoleRefs(Namespace context) {
    return (ElementList)context.find(SECURITY_ROLE_REFS_KEY);
  }

  public static void setSecurityRoleRefs(ElementList securityRoleRefs,
                                         Namespace context) {
    context.findAndReplace(SECURITY_ROLE_REFS_KEY, securityRoleRefs);
  }
    public static ElementList findServiceRefs(Namespace context) {
    return (ElementList )context.find(SERVICE_REF_GROUP_KEY);
  }
  public static void setServiceRefs(ElementList serviceRefs,
                                          Namespace context) {
    context.findAndReplace(SERVICE_REF_GROUP_KEY, serviceRefs);
  }

  /**
   * Builds a new filter on each call that accepts .jar and .zip names under the localized archive
   * filter label.
   */
  public static DefaultURLFilter getArchiveURLFilter() {
    return new DefaultURLFilter(EjbArb.getString(EjbArb.ARCHIVE_FILTER_NAME), new String[]{
                                ".jar",
                                ".zip",});
  }

  /**
   * The accepted extensions come from GraphicsUtils, so the icon filter follows whatever image
   * types it lists.
   */
  public static DefaultURLFilter getIconURLFilter() {
    return new DefaultURLFilter(EjbArb.getString(EjbArb.ICON_FILTER_NAME), GraphicsUtils.getImageExtensions());
  }

  /**
   * Only presence matters: the value under this key is Boolean.TRUE or null, and it is never read
   * beyond a null check.
   */
  private static final String IS_J2EE_14 = "j2ee-is14";

  public static boolean isJ2EE14(Namespace context) {
    return context.find(IS_J2EE_14) != null;
  }

  public static void setJ2EE14(Namespace context, boolean isJ2EE14) {
    // False is stored as null rather than Boolean.FALSE because isJ2EE14 checks only for null;
    // storing Boolean.FALSE would make isJ2EE14 return true.
    context.findAndReplace(IS_J2EE_14, isJ2EE14 ? Boolean.TRUE : null);
  }
}
