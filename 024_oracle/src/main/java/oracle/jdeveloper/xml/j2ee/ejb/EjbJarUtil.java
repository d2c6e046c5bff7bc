/*
 * Static helpers over an EJB deployment-descriptor object model: lookups of beans by name and
 * kind, small element factories, boolean views of marker elements, and deep copies from one
 * descriptor element into another. Lookups walk the bean list of EnterpriseBeans and match on
 * name, optionally filtered by the integer code from type(). The copyTo family sets scalar
 * properties through setters and replaces single nested children with freshly created ones.
 * Repeating child lists go to the inherited J2eeUtil.copyTo, together with a reflected list
 * getter, element factory and per-element copy method. Those reflective lookups share a set of
 * lazily filled static Class fields populated through loadClass.
 */
package oracle.jdeveloper.xml.j2ee.ejb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.BaseEjbRef;
import oracle.jdeveloper.xml.j2ee.EjbLocalRef;
import oracle.jdeveloper.xml.j2ee.EjbRef;
import oracle.jdeveloper.xml.j2ee.EnvEntry;
import oracle.jdeveloper.xml.j2ee.J2eeUtil;
import oracle.jdeveloper.xml.j2ee.MessageDestination;
import oracle.jdeveloper.xml.j2ee.ResourceEnvRef;
import oracle.jdeveloper.xml.j2ee.ResourceRef;

/**
 * Final with a private constructor, so it is used only through static members. Extending J2eeUtil
 * is what lets the unqualified initXxx, findXxx and addXxx calls that take element lists resolve
 * to inherited static overloads.
 */
public final class EjbJarUtil extends J2eeUtil
{
  /**
   * Class cache for the reflective copy code. Each field stays null until an expression first
   * needs that class, then holds the result of loadClass for later calls. The writes are plain
   * static assignments with no locking. classEjbJarUtil refers to this class itself, so copy
   * methods declared below are also reached by reflection.
   */
  private static Class classEntity = null;
  private static Class classEjbRelation = null;
  private static Class classCmpField = null;
  private static Class classQuery = null;
  private static Class classDescriptionGroup = null;
  private static Class classIcon = null;
  private static Class classJ2eeUtil = null;
  private static Class classEjbJarUtil = null;
  private static Class classEnvEntry = null;
  private static Class classEjbRef = null;
  private static Class classEjbLocalRef = null;
  private static Class classResourceRef = null;
  private static Class classResourceEnvRef = null;
  private static Class classJndiEnvironmentRefsGroup = null;
  private static Class classSecurityRoleRef = null;
  private static Class classMessageDestinationRef = null;
  private static Class classEjbRelationshipRole = null;

  /**
   * Asks the descriptor's factory for a new container-transaction element and sets only its trans
   * attribute from vTrans. Every other property stays as the factory produced it.
   */
  static ContainerTransaction createContainerTransaction(
                                       AssemblyDescriptor ad, String vTrans)
  {
    ContainerTransaction vCT = ad.createContainerTransaction();

    vCT.setTransAttribute(vTrans);

    return vCT;
  }

  /**
   * Same pattern as createContainerTransaction: a factory-made message-destination element with
   * only its name set from vMsgDestName.
   */
  static MessageDestination createMessageDestination(
                                   AssemblyDescriptor ad, String vMsgDestName)
  {
    MessageDestination vDE = ad.createMessageDestination();

    vDE.setMessageDestinationName(vMsgDestName);

    return vDE;
  }

  /**
   * Linear scan in list order that returns the first bean whose name matches vEjbName through
   * ModelUtil.areEqual, so with duplicate names the earliest wins. A jar with no enterprise-beans
   * element yields null rather than an exception, the same as no match.
   */
  static Ejb findEjb(EjbJar ejbJar, String vEjbName)
  {
    EnterpriseBeans vEB = ejbJar.getEnterpriseBeans();

    if (vEB != null)
    {
      ElementList vEl = vEB.getEjbs();

      for (Iterator iter = vEl.iterator(); iter.hasNext();)
      {
        Ejb vE = (Ejb)iter.next();

        if (ModelUtil.areEqual(vEjbName, vE.getEjbName()))
        {
          return vE;
        }
      }
    }

    return null;
  }

  /**
   * Same scan as findEjb, but any bean whose type() is not 1 is skipped before names are compared.
   * A name that matches only an entity or message-driven bean therefore gives null. The cast
   * assumes that code 1 is carried only by Session instances.
   */
  static Session findSession(EjbJar ejbJar, String vSessionName)
  {
    EnterpriseBeans vEB = ejbJar.getEnterpriseBeans();

    if (vEB != null)
    {
      ElementList vEl = vEB.getEjbs();

      for (Iterator iter = vEl.iterator(); iter.hasNext();)
      {
        Ejb vE = (Ejb)iter.next();

        // type 1 is a session bean
        if (vE.type() == 1)
        {
          if (ModelUtil.areEqual(vSessionName, vE.getEjbName()))
          {
            return (Session) vE;
          }
        }
      }
    }

    return null;
  }

  /**
   * Mirror of findSession for code 2: only beans reporting type 2 are compared by name and cast to
   * Entity, and a jar without an enterprise-beans element gives null.
   */
  static Entity findEntity(EjbJar ejbJar, String vEntityName)
  {
    EnterpriseBeans vEB = ejbJar.getEnterpriseBeans();

    if (vEB != null)
    {
      ElementList vEl = vEB.getEjbs();

      for (Iterator iter = vEl.iterator(); iter.hasNext();)
      {
        Ejb vE = (Ejb)iter.next();

        // type 2 is an entity bean
        if (vE.type() == 2)
        {
          if (ModelUtil.areEqual(vEntityName, vE.getEjbName()))
          {
            return (Entity) vE;
          }
        }
      }
    }

    return null;
  }

  /**
   * Resolves a reference to its target bean. A null ref gives null. Without an ejb-link, the
   * search is delegated to EjbJarHelper.findEjbByRef. With a link, the ref type chooses the scan:
   * "Entity" searches entities named by the link, "Session" searches sessions, and any other ref
   * type, including null, falls through to vE, which is still null. Example: link "Cart" with type
   * "Session" returns the session bean named Cart, or null if only an entity has that name.
   */
  static Ejb findEjbByRef(EjbJar ejbJar, BaseEjbRef ejbRef)
  {
    Ejb vE = null;

    if (ejbRef != null)
    {
      String vEjbLink = ejbRef.getEjbLink();

      if (vEjbLink == null)
      {
        return EjbJarHelper.findEjbByRef(ejbJar, ejbRef);
      }
      else
      {
        String vEjbRefType = ejbRef.getEjbRefType();

        if ("Entity".equals(vEjbRefType))
        {
          return findEntity(ejbJar, vEjbLink);
        }
        else if ("Session".equals(vEjbRefType))
        {
          return findSession(ejbJar, vEjbLink);
        }
      }
    }

    return vE;
  }

  /**
   * Returns the raw integer code; getEjbTypeAsString maps the codes used in this class to names.
   */
  static int getEjbType(Ejb ejb)
  {
    return ejb.type();
  }

  /**
   * Maps the type code to descriptor strings: 2 gives "Entity", 1 gives "Session", 4 gives
   * "MessageDriven", and any other code gives null. The first two are the same strings
   * findEjbByRef tests, so a bean with type() 1 yields "Session", which findEjbByRef would route
   * to findSession.
   */
  static String getEjbTypeAsString(Ejb ejb)
  {
    final int vI = ejb.type();

    if (vI == 2)
    {
      return "Entity";
    }
    else if (vI == 1)
    {
      return "Session";
    }
    else if (vI == 4)
    {
      return "MessageDriven";
    }

    return null;
  }

  /**
   * Overload that takes the beans element directly. Unlike the EjbJar version it has no null
   * guard, so a null eBeans throws NullPointerException. First match in list order wins.
   */
  static Ejb findEjb(EnterpriseBeans eBeans, String ejbName)
  {
    ElementList ejbs = eBeans.getEjbs();

    for (Iterator i = ejbs.iterator(); i.hasNext();)
    {
      Ejb eb = (Ejb) i.next();

      if (ModelUtil.areEqual(ejbName, eb.getEjbName()))
      {
        return eb;
      }
    }

    return null;
  }

  /**
   * Builds a new list on every call, holding each bean whose code is 2 or 1 in list order. Code 4
   * and any other codes are left out, and an empty bean list gives an empty result. eBeans must
   * not be null.
   */
  static List getRemotableEjbs(EnterpriseBeans eBeans)
  {
    List rejbs = new ArrayList();

    ElementList ejbs = eBeans.getEjbs();
    for (Iterator i = ejbs.iterator(); i.hasNext();)
    {
      Ejb eb = (Ejb) i.next();
      // entity (2) and session (1) beans are remotable
      if (eb.type() == 2 || eb.type() == 1)
      {
        rejbs.add(eb);
      }
    }

    return rejbs;
  }

  /**
   * Creates a fresh env-entry through the bean's factory and fills name, type and value with the
   * inherited initEnvEntry.
   */
  static EnvEntry createEnvEntry(
                Ejb ejb, String envEntryName, String envEntryType,
                String envEntryValue)
  {
    return initEnvEntry(
             ejb.createEnvEntry(), envEntryName, envEntryType, envEntryValue);
  }

  /**
   * Hands the bean's env-entry list to the inherited list-taking findEnvEntry; the result is
   * whatever that overload returns for the name.
   */
  static EnvEntry findEnvEntry(
                Ejb ejb, String envEntryName)
  {
    return findEnvEntry(
      ejb.getEnvEntries(), envEntryName);
  }

  /**
   * Hands the bean's env-entry list to the inherited list-taking addEnvEntry, passing the name,
   * type and value unchanged.
   */
  static EnvEntry addEnvEntry(
                Ejb ejb, String envEntryName, String envEntryType,
                String envEntryValue)
  {
    return addEnvEntry(
      ejb.getEnvEntries(), envEntryName, envEntryType, envEntryValue);
  }

  /**
   * Same create pattern for EJB references: the bean supplies the factory and initEjbRef sets
   * name, type, home, remote and link exactly as passed.
   */
  static EjbRef createEjbRef(
                Ejb ejb, String ejbRefName, String ejbRefType,
                String home, String remote, String ejbLink)
  {
    return initEjbRef(
             ejb.createEjbRef(), ejbRefName, ejbRefType, home, remote, ejbLink);
  }

  /**
   * Searches the bean's ejb-ref list by name through the inherited list overload.
   */
  static EjbRef findEjbRef(
                Ejb ejb, String ejbRefName)
  {
    return findEjbRef(ejb.getEjbRefs(), ejbRefName);
  }

  /**
   * Adds to the bean's ejb-ref list through the inherited list overload, with all five values
   * passed through.
   */
  static EjbRef addEjbRef(
                Ejb ejb, String ejbRefName, String ejbRefType,
                String home, String remote, String ejbLink)
  {
    return addEjbRef(
      ejb.getEjbRefs(), ejbRefName, ejbRefType, home, remote, ejbLink);
  }

  /**
   * Local-reference counterpart of createEjbRef, with localHome and local in place of home and
   * remote.
   */
  static EjbLocalRef createEjbLocalRef(
                Ejb ejb, String ejbRefName, String ejbRefType,
                String localHome, String local, String ejbLink)
  {
    return initEjbLocalRef(
             ejb.createEjbLocalRef(), ejbRefName, ejbRefType, localHome, local,
             ejbLink);
  }

  /**
   * Searches the bean's ejb-local-ref list by name through the inherited list overload.
   */
  static EjbLocalRef findEjbLocalRef(
                Ejb ejb, String ejbLocalRefName)
  {
    return findEjbLocalRef(ejb.getEjbLocalRefs(), ejbLocalRefName);
  }

  /**
   * Adds to the bean's ejb-local-ref list through the inherited list overload.
   */
  static EjbLocalRef addEjbLocalRef(
                Ejb ejb, String ejbLocalRefName, String ejbRefType,
                String localHome, String local, String ejbLink)
  {
    return addEjbLocalRef(
      ejb.getEjbLocalRefs(), ejbLocalRefName, ejbRefType, localHome, local,
      ejbLink);
  }

  /**
   * Resource reference built by the bean's factory and filled by initResourceRef with name, type
   * and auth.
   */
  static ResourceRef createResourceRef(
                Ejb ejb, String resRefName, String resType, String resAuth)
  {
    return initResourceRef(
             ejb.createResourceRef(), resRefName, resType, resAuth);
  }

  /**
   * Searches the bean's resource-ref list by name through the inherited list overload.
   */
  static ResourceRef findResourceRef(
                Ejb ejb, String resRefName)
  {
    return findResourceRef(
      ejb.getResourceRefs(), resRefName);
  }

  /**
   * Adds to the bean's resource-ref list through the inherited list overload.
   */
  static ResourceRef addResourceRef(
                Ejb ejb, String resRefName, String resType, String resAuth)
  {
    return addResourceRef(
      ejb.getResourceRefs(), resRefName, resType, resAuth);
  }

  /**
   * Resource-environment reference built by the bean's factory and filled with name and type by
   * initResourceEnvRef.
   */
  static ResourceEnvRef createResourceEnvRef(
                Ejb ejb, String resourceEnvRefName, String resourceEnvRefType)
  {
    return initResourceEnvRef(
             ejb.createResourceEnvRef(), resourceEnvRefName, resourceEnvRefType);
  }

  /**
   * Searches the bean's resource-env-ref list by name through the inherited list overload.
   */
  static ResourceEnvRef findResourceEnvRef(
                Ejb ejb, String resourceEnvRefName)
  {
    return findResourceEnvRef(
             ejb.getResourceEnvRefs(), resourceEnvRefName);
  }

  /**
   * Adds to the bean's resource-env-ref list through the inherited list overload.
   */
  static ResourceEnvRef addResourceEnvRef(
                Ejb ejb, String resourceEnvRefName, String resourceEnvRefType)
  {
    return addResourceEnvRef(
             ejb.getResourceEnvRefs(), resourceEnvRefName, resourceEnvRefType);
  }

  /**
   * The setting is encoded by presence: any non-null use-caller-identity element means true, and
   * its absence means false.
   */
  static boolean isUseCallerIdentity(SecurityIdentity securityIdentity)
  {
    return securityIdentity.getUseCallerIdentity() != null;
  }

  /**
   * Writes only when the requested value differs from the current one. Going true attaches a newly
   * created element, and going false removes it by setting null. When the value is already true,
   * the existing element object is kept rather than replaced.
   */
  static void setUseCallerIdentityAsBoolean(
                                  SecurityIdentity securityIdentity,
                                  boolean value)
  {
    boolean oldValue = isUseCallerIdentity(securityIdentity);

    if (value != oldValue)
    {
      securityIdentity.setUseCallerIdentity(
        value? securityIdentity.createUseCallerIdentity() : null);
    }
  }

  /**
   * Cascade delete is likewise a presence flag on the relationship role.
   */
  static boolean isCascadeDelete(
                          EjbRelationshipRole ejbRelationshipRole)
  {
    return ejbRelationshipRole.getCascadeDelete() != null;
  }

  /**
   * Second entry point for the same change; markCascadeDelete does the work.
   */
  static void setCascadeDeleteAsBoolean(
                       EjbRelationshipRole ejbRelationshipRole,
                       boolean cascadeDelete)
  {
    markCascadeDelete(ejbRelationshipRole, cascadeDelete);
  }


  /**
   * Same change-only rule as setUseCallerIdentityAsBoolean: true creates and attaches a
   * cascade-delete element, false sets it to null, and an equal value leaves the role untouched.
   */
  static void markCascadeDelete(
                       EjbRelationshipRole ejbRelationshipRole,
                       boolean cascadeDelete)
  {
    boolean oldVal = isCascadeDelete(ejbRelationshipRole);

    if (cascadeDelete != oldVal)
    {
      ejbRelationshipRole.setCascadeDelete(
        cascadeDelete? ejbRelationshipRole.createCascadeDelete() : null);
    }
  }

  /**
   * Unchecked is a presence flag on the method permission.
   */
  static boolean isUnchecked(MethodPermission methodPermission)
  {
    return methodPermission.getUnchecked() != null;
  }

  /**
   * Same change-only rule again: an unchecked element is created only on a false-to-true change
   * and removed only on true-to-false.
   */
  static void markUnchecked(
                       MethodPermission methodPermission, boolean unchecked)
  {
    boolean oldVal = isUnchecked(methodPermission);

    if (unchecked != oldVal)
    {
      methodPermission.setUnchecked(
        unchecked? methodPermission.createUnchecked() : null);
    }
  }

  /**
   * Copies the properties shared by every bean kind, then hands each repeating list to
   * J2eeUtil.copyTo. Nothing happens when source.equals(target). Scalars are set first, so if a
   * later reflective step throws, the name, class, icons and description are already updated while
   * the remaining lists in the same try block are skipped. The exception is printed, not rethrown,
   * and target is still returned.
   */
  private static Ejb copyToEjb(Ejb source, Ejb target)
  {
    if (!source.equals(target))
    {
      target.setDescription(source.getDescription());
      target.setDisplayName(source.getDisplayName());
      target.setSmallIcon(source.getSmallIcon());
      target.setLargeIcon(source.getLargeIcon());
      target.setEjbName(source.getEjbName());
      target.setEjbClass(source.getEjbClass());

      try
      {
        // Icon list: the getter and factory come from DescriptionGroup, and each element is copied
        // by J2eeUtil.copyTo(Icon, Icon). Each conditional loads a class into its cache field
        // while it is null and reuses it afterwards, but getDeclaredMethod still runs on every
        // call.
        J2eeUtil.copyTo(
          source,
          target,
          classDescriptionGroup == null
          ? (classDescriptionGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.DescriptionGroup")).
            getDeclaredMethod(
              "getIcons", (Class[]) null)
          : classDescriptionGroup.getDeclaredMethod(
              "getIcons", (Class[]) null),
          classDescriptionGroup == null
          ? (classDescriptionGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.DescriptionGroup")).
            getDeclaredMethod(
              "createIcon", (Class[]) null)
          : classDescriptionGroup.getDeclaredMethod(
              "createIcon", (Class[]) null),
          classJ2eeUtil == null
          ? (classJ2eeUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.J2eeUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classIcon == null
                ?(classIcon =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.Icon"))
                : classIcon,

                classIcon == null
                ?(classIcon =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.Icon"))
                : classIcon
              })
          : classJ2eeUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classIcon == null
              ?(classIcon =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.Icon"))
              : classIcon,

              classIcon == null
              ?(classIcon =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.Icon"))
              : classIcon
            }));

        // Env entries: the list methods come from JndiEnvironmentRefsGroup, while the element copy
        // is copyTo(EnvEntry, EnvEntry) declared in this class. Renaming that method or changing
        // its parameters breaks this lookup at run time, not at compile time.
        J2eeUtil.copyTo(
          source,
          target,
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "getEnvEntries", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "getEnvEntries", (Class[]) null),
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "createEnvEntry", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "createEnvEntry", (Class[]) null),
          classEjbJarUtil == null
          ? (classEjbJarUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classEnvEntry == null
                ?(classEnvEntry =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.EnvEntry"))
                : classEnvEntry,

                classEnvEntry == null
                ?(classEnvEntry =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.EnvEntry"))
                : classEnvEntry
              })
          : classEjbJarUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classEnvEntry == null
              ?(classEnvEntry =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.EnvEntry"))
              : classEnvEntry,

              classEnvEntry == null
              ?(classEnvEntry =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.EnvEntry"))
              : classEnvEntry
            }));

        // EJB references, copied element by element with J2eeUtil.copyTo(EjbRef, EjbRef).
        J2eeUtil.copyTo(
          source,
          target,
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "getEjbRefs", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "getEjbRefs", (Class[]) null),
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "createEjbRef", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "createEjbRef", (Class[]) null),
          classJ2eeUtil == null
          ? (classJ2eeUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.J2eeUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classEjbRef == null
                ?(classEjbRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.EjbRef"))
                : classEjbRef,

                classEjbRef == null
                ?(classEjbRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.EjbRef"))
                : classEjbRef
              })
          : classJ2eeUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classEjbRef == null
              ?(classEjbRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.EjbRef"))
              : classEjbRef,

              classEjbRef == null
              ?(classEjbRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.EjbRef"))
              : classEjbRef
            }));

        // Local EJB references, copied with J2eeUtil.copyTo(EjbLocalRef, EjbLocalRef).
        J2eeUtil.copyTo(
          source,
          target,
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "getEjbLocalRefs", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "getEjbLocalRefs", (Class[]) null),
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "createEjbLocalRef", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "createEjbLocalRef", (Class[]) null),
          classJ2eeUtil == null
          ? (classJ2eeUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.J2eeUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classEjbLocalRef == null
                ?(classEjbLocalRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.EjbLocalRef"))
                : classEjbLocalRef,

                classEjbLocalRef == null
                ?(classEjbLocalRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.EjbLocalRef"))
                : classEjbLocalRef
              })
          : classJ2eeUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classEjbLocalRef == null
              ?(classEjbLocalRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.EjbLocalRef"))
              : classEjbLocalRef,

              classEjbLocalRef == null
              ?(classEjbLocalRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.EjbLocalRef"))
              : classEjbLocalRef
            }));

        // Resource references, copied with J2eeUtil.copyTo(ResourceRef, ResourceRef).
        J2eeUtil.copyTo(
          source,
          target,
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "getResourceRefs", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "getResourceRefs", (Class[]) null),
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "createResourceRef", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "createResourceRef", (Class[]) null),
          classJ2eeUtil == null
          ? (classJ2eeUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.J2eeUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classResourceRef == null
                ?(classResourceRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.ResourceRef"))
                : classResourceRef,

                classResourceRef == null
                ?(classResourceRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.ResourceRef"))
                : classResourceRef
              })
          : classJ2eeUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classResourceRef == null
              ?(classResourceRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.ResourceRef"))
              : classResourceRef,

              classResourceRef == null
              ?(classResourceRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.ResourceRef"))
              : classResourceRef
            }));

        // Resource-environment references, copied with J2eeUtil.copyTo(ResourceEnvRef,
        // ResourceEnvRef).
        J2eeUtil.copyTo(
          source,
          target,
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "getResourceEnvRefs", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "getResourceEnvRefs", (Class[]) null),
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "createResourceEnvRef", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "createResourceEnvRef", (Class[]) null),
          classJ2eeUtil == null
          ? (classJ2eeUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.J2eeUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classResourceEnvRef == null
                ?(classResourceEnvRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.ResourceEnvRef"))
                : classResourceEnvRef,

                classResourceEnvRef == null
                ?(classResourceEnvRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.ResourceEnvRef"))
                : classResourceEnvRef
              })
          : classJ2eeUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classResourceEnvRef == null
              ?(classResourceEnvRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.ResourceEnvRef"))
              : classResourceEnvRef,

              classResourceEnvRef == null
              ?(classResourceEnvRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.ResourceEnvRef"))
              : classResourceEnvRef
            }));

        // Message-destination references come last, so any earlier failure in this block means
        // they are not copied.
        J2eeUtil.copyTo(
          source,
          target,
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "getMessageDestinationRefs", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "getMessageDestinationRefs", (Class[]) null),
          classJndiEnvironmentRefsGroup == null
          ? (classJndiEnvironmentRefsGroup =
              loadClass("oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup")).
            getDeclaredMethod(
              "createMessageDestinationRef", (Class[]) null)
          : classJndiEnvironmentRefsGroup.getDeclaredMethod(
              "createMessageDestinationRef", (Class[]) null),
          classJ2eeUtil == null
          ? (classJ2eeUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.J2eeUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classMessageDestinationRef == null
                ?(classMessageDestinationRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.MessageDestinationRef"))
                : classMessageDestinationRef,

                classMessageDestinationRef == null
                ?(classMessageDestinationRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.MessageDestinationRef"))
                : classMessageDestinationRef
              })
          : classJ2eeUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classMessageDestinationRef == null
              ?(classMessageDestinationRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.MessageDestinationRef"))
              : classMessageDestinationRef,

              classMessageDestinationRef == null
              ?(classMessageDestinationRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.MessageDestinationRef"))
              : classMessageDestinationRef
            }));
      }
      catch (Exception err)
      {
        // Catches checked reflection failures such as NoSuchMethodException and anything thrown
        // from the copies. A NoClassDefFoundError from loadClass is an Error, not an Exception, so
        // it escapes this handler.
        err.printStackTrace();
      }
    }

    return target;
  }

  /**
   * Copies the four interface names. An equal source and target leave it a no-op. Entity and
   * Session copies call it, but MessageDriven does not.
   */
  private static RemotableEjb copyToRemotableEjb(RemotableEjb source, RemotableEjb target)
  {
    if (!source.equals(target))
    {
      target.setHome(source.getHome());
      target.setRemote(source.getRemote());
      target.setLocalHome(source.getLocalHome());
      target.setLocal(source.getLocal());
    }

    return target;
  }

  /**
   * Full entity copy: shared bean properties, interface names and entity scalars, then the
   * cmp-field, query and security-role-ref lists. copyToEjb has its own try block, so a failure
   * there does not stop the entity-specific steps that follow.
   */
  public static Entity copyTo(Entity source, Entity target)
  {
    if (!source.equals(target))
    {
      copyToEjb(source, target);
      copyToRemotableEjb(source, target);

      target.setPersistenceType(source.getPersistenceType());
      target.setPrimKeyClass(source.getPrimKeyClass());
      target.setReentrant(source.getReentrant());
      target.setCmpVersion(source.getCmpVersion());
      target.setAbstractSchemaName(source.getAbstractSchemaName());
      target.setPrimkeyField(source.getPrimkeyField());

      try
      {

        // CMP fields use Entity's getter and factory, and copyTo(CmpField, CmpField) in this class
        // copies each element's description and field name.
        J2eeUtil.copyTo(
          source,
          target,
          classEntity == null
          ? (classEntity =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.Entity")).
            getDeclaredMethod(
              "getCmpFields", (Class[]) null)
          : classEntity.getDeclaredMethod(
              "getCmpFields", (Class[]) null),
          classEntity == null
          ? (classEntity =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.Entity")).
            getDeclaredMethod(
              "createCmpField", (Class[]) null)
          : classEntity.getDeclaredMethod(
              "createCmpField", (Class[]) null),
          classEjbJarUtil == null
          ? (classEjbJarUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classCmpField == null
                ?(classCmpField =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.ejb.CmpField"))
                : classCmpField,

                classCmpField == null
                ?(classCmpField =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.ejb.CmpField"))
                : classCmpField
              })
          : classEjbJarUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classCmpField == null
              ?(classCmpField =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.ejb.CmpField"))
              : classCmpField,

              classCmpField == null
              ?(classCmpField =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.ejb.CmpField"))
              : classCmpField
            }));

        // Queries go through copyTo(Query, Query) below, which rebuilds the query method and its
        // parameters for every element.
        J2eeUtil.copyTo(
          source,
          target,
          classEntity == null
          ? (classEntity =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.Entity")).
            getDeclaredMethod(
              "getQueries", (Class[]) null)
          : classEntity.getDeclaredMethod(
              "getQueries", (Class[]) null),
          classEntity == null
          ? (classEntity =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.Entity")).
            getDeclaredMethod(
              "createQuery", (Class[]) null)
          : classEntity.getDeclaredMethod(
              "createQuery", (Class[]) null),
          classEjbJarUtil == null
          ? (classEjbJarUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classQuery == null
                ?(classQuery =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.ejb.Query"))
                : classQuery,

                classQuery == null
                ?(classQuery =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.ejb.Query"))
                : classQuery
              })
          : classEjbJarUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classQuery == null
              ?(classQuery =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.ejb.Query"))
              : classQuery,

              classQuery == null
              ?(classQuery =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.ejb.Query"))
              : classQuery
            }));

        // Security role refs are listed and created through Entity but copied by
        // J2eeUtil.copyTo(SecurityRoleRef, SecurityRoleRef). A failure in either earlier list in
        // this try skips this one.
        J2eeUtil.copyTo(
          source,
          target,
          classEntity == null
          ? (classEntity =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.Entity")).
            getDeclaredMethod(
              "getSecurityRoleRefs", (Class[]) null)
          : classEntity.getDeclaredMethod(
              "getSecurityRoleRefs", (Class[]) null),
          classEntity == null
          ? (classEntity =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.Entity")).
            getDeclaredMethod(
              "createSecurityRoleRef", (Class[]) null)
          : classEntity.getDeclaredMethod(
              "createSecurityRoleRef", (Class[]) null),
          classJ2eeUtil == null
          ? (classJ2eeUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.J2eeUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classSecurityRoleRef == null
                ?(classSecurityRoleRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.SecurityRoleRef"))
                : classSecurityRoleRef,

                classSecurityRoleRef == null
                ?(classSecurityRoleRef =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.SecurityRoleRef"))
                : classSecurityRoleRef
              })
          : classJ2eeUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classSecurityRoleRef == null
              ?(classSecurityRoleRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.SecurityRoleRef"))
              : classSecurityRoleRef,

              classSecurityRoleRef == null
              ?(classSecurityRoleRef =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.SecurityRoleRef"))
              : classSecurityRoleRef
            }));
      }
      catch (Exception err)
      {
        // As in copyToEjb, the trace is printed and the partly updated target is returned.
        err.printStackTrace();
      }
    }

    return target;
  }

  /**
   * Session copy: shared bean properties and interface names, then session and transaction type.
   * It adds no list copies beyond those done in copyToEjb.
   */
  public static Session copyTo(Session source, Session target)
  {
    if (!source.equals(target))
    {
      copyToEjb(source, target);
      copyToRemotableEjb(source, target);

      target.setSessionType(source.getSessionType());
      target.setTransactionType(source.getTransactionType());
    }

    return target;
  }

  /**
   * Message-driven beans skip copyToRemotableEjb, so their interface fields are never touched
   * here. Only transaction type, message selector and acknowledge mode are added to the shared
   * bean copy.
   */
  public static MessageDriven copyTo(MessageDriven source, MessageDriven target)
  {
    if (!source.equals(target))
    {
      copyToEjb(source, target);

      target.setTransactionType(source.getTransactionType());
      target.setMessageSelector(source.getMessageSelector());
      target.setAcknowledgeMode(source.getAcknowledgeMode());
    }

    return target;
  }

  /**
   * Copies description and relation name, then the relationship-role list, with each role going
   * through copyTo(EjbRelationshipRole, EjbRelationshipRole) below by reflection. On a reflection
   * failure the trace is printed and the target is returned with only the scalars updated.
   */
  public static EjbRelation copyTo(EjbRelation source, EjbRelation target)
  {
    if (!source.equals(target))
    {
      target.setDescription(source.getDescription());
      target.setEjbRelationName(source.getEjbRelationName());

      try
      {
        J2eeUtil.copyTo(
          source,
          target,
          classEjbRelation == null
          ? (classEjbRelation =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbRelation")).
            getDeclaredMethod(
              "getEjbRelationshipRoles", (Class[]) null)
          : classEjbRelation.getDeclaredMethod(
              "getEjbRelationshipRoles", (Class[]) null),
          classEjbRelation == null
          ? (classEjbRelation =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbRelation")).
            getDeclaredMethod(
              "createEjbRelationshipRole", (Class[]) null)
          : classEjbRelation.getDeclaredMethod(
              "createEjbRelationshipRole", (Class[]) null),
          classEjbJarUtil == null
          ? (classEjbJarUtil =
              loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarUtil")).
            getDeclaredMethod(
              "copyTo",
              new Class[]
              {
                classEjbRelationshipRole == null
                ?(classEjbRelationshipRole =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole"))
                : classEjbRelationshipRole,

                classEjbRelationshipRole == null
                ?(classEjbRelationshipRole =
                  loadClass(
                    "oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole"))
                : classEjbRelationshipRole
              })
          : classEjbJarUtil.getDeclaredMethod(
            "copyTo",
            new Class[]
            {
              classEjbRelationshipRole == null
              ?(classEjbRelationshipRole =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole"))
              : classEjbRelationshipRole,

              classEjbRelationshipRole == null
              ?(classEjbRelationshipRole =
                loadClass(
                  "oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole"))
              : classEjbRelationshipRole
            }));
      }
      catch (Exception err)
      {
        err.printStackTrace();
      }
    }

    return target;
  }

  /**
   * Role copy: scalars first, then cascade delete as a presence test on the source, then the two
   * single children. Each present child is rebuilt: a new element is created on the target,
   * attached, and filled by the matching copyTo, so an old child on the target is replaced rather
   * than edited. An absent child on the source clears the target's.
   */
  public static EjbRelationshipRole copyTo(EjbRelationshipRole source, EjbRelationshipRole target)
  {
    if (!source.equals(target))
    {
      target.setDescription(source.getDescription());
      target.setEjbRelationshipRoleName(source.getEjbRelationshipRoleName());
      target.setMultiplicity(source.getMultiplicity());
      // True only when the source carries a cascade-delete element, matching the presence encoding
      // used by isCascadeDelete.
      target.markCascadeDelete(source.getCascadeDelete() != null);

      RelationshipRoleSource rrs2 = source.getRelationshipRoleSource();

      if (rrs2 != null)
      {
        RelationshipRoleSource t2 = target.createRelationshipRoleSource();
        target.setRelationshipRoleSource(t2);

        copyTo(rrs2, t2);
      }
      else
      {
        target.setRelationshipRoleSource(null);
      }

      CmrField cf2 = source.getCmrField();

      if (cf2 != null)
      {
        CmrField t2 = target.createCmrField();
        target.setCmrField(t2);

        copyTo(cf2, t2);
      }
      else
      {
        target.setCmrField(null);
      }

    }

    return target;
  }

  /**
   * Copies description and bean name; equal source and target are left alone.
   */
  public static RelationshipRoleSource copyTo(RelationshipRoleSource source, RelationshipRoleSource target)
  {
    if (!source.equals(target))
    {
      target.setDescription(source.getDescription());
      target.setEjbName(source.getEjbName());
    }

    return target;
  }

  /**
   * Copies description, field name and field type of the CMR field.
   */
  public static CmrField copyTo(CmrField source, CmrField target)
  {
    if (!source.equals(target))
    {
      target.setDescription(source.getDescription());
      target.setCmrFieldName(source.getCmrFieldName());
      target.setCmrFieldType(source.getCmrFieldType());
    }

    return target;
  }

  /**
   * Copies description and field name; this is the element copy reached by reflection from the
   * Entity copy.
   */
  public static CmpField copyTo(CmpField source, CmpField target)
  {
    if (!source.equals(target))
    {
      target.setDescription(source.getDescription());
      target.setFieldName(source.getFieldName());
    }

    return target;
  }

  /**
   * Copies description, query method, result type mapping and EJB QL. The query method follows the
   * same rebuild-or-clear rule as the role children, so a source without one leaves the target
   * without one.
   */
  public static Query copyTo(Query source, Query target)
  {
    if (!source.equals(target))
    {
      target.setDescription(source.getDescription());

      QueryMethod srcQueryMethod = source.getQueryMethod();

      if (srcQueryMethod != null)
      {
        QueryMethod targetQueryMethod = target.createQueryMethod();

        target.setQueryMethod(targetQueryMethod);

        copyTo(srcQueryMethod, targetQueryMethod);
      }
      else
      {
        target.setQueryMethod(null);
      }

      target.setResultTypeMapping(source.getResultTypeMapping());
      target.setEjbQl(source.getEjbQl());
    }

    return target;
  }

  /**
   * Copies the method name and rebuilds the parameter element. A null parameter element on the
   * source clears the target's, which differs from an empty one, which is copied as an empty list.
   */
  public static QueryMethod copyTo(QueryMethod source, QueryMethod target)
  {
    if (!source.equals(target))
    {
      target.setMethodName(source.getMethodName());

      MethodParams srcParams = source.getMethodParams();

      if (srcParams != null)
      {
        MethodParams targetParams = target.createMethodParams();

        target.setMethodParams(targetParams);

        copyTo(srcParams, targetParams);
      }
      else
      {
        target.setMethodParams(null);
      }
    }

    return target;
  }

  /**
   * Replaces the target's parameter strings with the source's. The target list is cleared first,
   * then each source entry is appended in order, so order and duplicates are preserved and an
   * empty source empties the target. Example: source ["int", "java.lang.String"] over target
   * ["long"] leaves the target holding exactly those two entries. Entries are cast to String, so a
   * non-string element throws ClassCastException.
   */
  public static MethodParams copyTo(MethodParams source, MethodParams target)
  {
    if (!source.equals(target))
    {
      ElementList sList = source.getMethodParams();
      ElementList tList = target.getMethodParams();

      tList.clear();

      for (Iterator iter = sList.iterator(); iter.hasNext(); )
      {
        String s = (String) iter.next();

        tList.add(s);
      }
    }

    return target;
  }

  /**
   * Copies the four env-entry fields. copyToEjb finds this method by reflection for env entries,
   * so its name and parameter types must stay as they are.
   */
  public static EnvEntry copyTo(EnvEntry source, EnvEntry target)
  {
    if (!source.equals(target))
    {
      target.setDescription(source.getDescription());
      target.setEnvEntryName(source.getEnvEntryName());
      target.setEnvEntryType(source.getEnvEntryType());
      target.setEnvEntryValue(source.getEnvEntryValue());
    }

    return target;
  }

  /**
   * Method element copy: description, bean name, method interface and name, then the parameters
   * with the same rebuild-or-clear rule as QueryMethod.
   */
  public static Method copyTo(Method source, Method target)
  {
    if (!source.equals(target))
    {
      target.setDescription(source.getDescription());
      target.setEjbName(source.getEjbName());
      target.setMethodIntf(source.getMethodIntf());
      target.setMethodName(source.getMethodName());

      MethodParams srcParams = source.getMethodParams();

      if (srcParams != null)
      {
        MethodParams targetParams = target.createMethodParams();

        target.setMethodParams(targetParams);

        copyTo(srcParams, targetParams);
      }
      else
      {
        target.setMethodParams(null);
      }
    }

    return target;
  }

  /**
   * Disallow instantiation because there are only static methods here.
   */
  private EjbJarUtil()
  {
  }

  /**
   * Resolves a class by name with Class.forName, using this class's defining loader, and never
   * returns null. A ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so a
   * missing class cannot be caught by the copy methods' catch (Exception) handlers and propagates
   * to whoever called copyTo.
   */
  static private Class loadClass(
                         final String className)
  {
    Class vC = null;

    try
    {
      vC = Class.forName(className);
    }
    catch (ClassNotFoundException vE)
    {
      throw new NoClassDefFoundError(vE.getMessage());
    }

    return vC;
  }
}
