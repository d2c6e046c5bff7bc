/*
 * Static helpers that read and edit an in-memory ejb-jar model. They locate the EjbJar for a
 * project or node; list, filter, create, clone, rename and remove beans; manage EJB references,
 * CMP and CMR fields, queries and relationships; and maintain the assembly descriptor's container
 * transactions, method permissions and exclude list. Finders mostly accept null and return null,
 * but the create methods expect real parents. Renames and removals walk each part of the model
 * that names a bean, and the node variants then commit. Descriptor edits rank existing method
 * elements by match level and rewrite only exact matches; otherwise they add a new element.
 */
package oracle.jdeveloper.xml.j2ee.ejb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.BaseEjbRef;
import oracle.jdeveloper.xml.j2ee.EjbLocalRef;
import oracle.jdeveloper.xml.j2ee.EjbRef;
import oracle.jdeveloper.xml.j2ee.J2eeUtil;

/**
 * Has only static methods and constants and keeps nothing between calls, so every result reflects
 * the model as it stands at the moment of the call; callers pass the model objects in each time.
 */
public class EjbJarHelper {
    /**
     * Match levels are ranked so a larger value is a more specific match; getMethodMatch and its
     * callers only compare them with < and >, so the gap between 2 and 5 has no meaning beyond
     * ordering. EMPI is the highest level and ends a search as soon as it is found.
     */
    private static final int EMPI = 6; //named EJB method, matching method parms, method-intf specified
    private static final int EMP = 5;  //named EJB method, matching method parms, no method-intf
    private static final int EAI = 2;  //all EJB methods ("*"), method-intf specified
    private static final int EA = 1;   //all EJB methods ("*"), no method-intf
    /**
     * Zero, so a check of level > NO_MATCH means some element (exact or wildcard) covers the
     * method, and == NO_MATCH means the trans or permission in a match object is still null.
     */
    private static final int NO_MATCH = 0;

    /**
     * Looks up the existing node only; the result is null both when the project has no ejb-jar
     * node and when loading the node's model fails.
     */
    public static EjbJar findEjbJar(Project project) {
        EjbJarNode ejbJarNode = EjbAppManager.findEjbJarNode(project);
        return findEjbJar(ejbJarNode);
    }

    /**
     * Same as findEjbJar(Project) except that EjbAppManager is asked for a node it may create, so
     * a project without a descriptor can still yield a model to edit.
     */
    public static EjbJar findOrCreateEjbJar(Project project) {
        EjbJarNode ejbJarNode = EjbAppManager.findOrCreateEjbJarNode(project);
        return findEjbJar(ejbJarNode);
    }

    /**
     * Handles null ejbJarNode
     */
    public static EjbJar findEjbJar(EjbJarNode ejbJarNode) {
        // An IOException while loading the model is printed and turned into null, so callers see
        // the same null for a failed load as for a missing node and must not assume a non-null
        // model.
        if (ejbJarNode != null) {
            try {
                return ejbJarNode.getEjbJar();
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Handles null ejbJar
     */
    public static EnterpriseBeans findEnterpriseBeans(EjbJar ejbJar) {
        // Does not create the enterprise-beans element; callers that intend to add beans use
        // findOrCreateEnterpriseBeans, which can still return null only when ejbJar is null.
        return ejbJar != null ? ejbJar.getEnterpriseBeans() : null;
    }

    public static EnterpriseBeans findOrCreateEnterpriseBeans(EjbJar ejbJar) {
        return ejbJar != null ? ejbJar.getOrCreateEnterpriseBeans() : null;
    }

    /**
     * Handles null ejbJar
     * NOTE: Since only a snapshot of the contained Ejbs is returned, if you intend
     * to add a decendant bean to an EnterpriseBeans, call
     * ejbJar.getOrCreateEnterpriseBeans().getEjbs() directly
     * and add the Ejb directly to the ElementList.
     */
    public static Ejb[] findEjbs(EjbJar ejbJar) {
        // Returns null, not an empty array, when ejbJar or its enterprise-beans element is
        // missing, so callers must check for null before reading the length.
        return findEjbs(findEnterpriseBeans(ejbJar));
    }

    // returns a snapshot of N ejb elements
    public static Ejb[] findEjbs(EnterpriseBeans enterpriseBeans) {
        // Copies the live ElementList into a new array in list order. Callers can filter or
        // iterate the array while the model list changes, but writing into the array does not
        // change the model, which is why the javadoc above asks adders to use the list directly.
        if (enterpriseBeans != null) {
            ElementList list = enterpriseBeans.getEjbs();
            // The array is sized from list.size() before iterating, so the iterator is expected to
            // yield exactly that many elements, each of them an Ejb.
            Ejb[] ejbs = new Ejb[list.size()];
            int i = 0;
            for (Iterator iter = list.iterator(); iter.hasNext(); )
                ejbs[i++] = (Ejb)iter.next();
            return ejbs;
        }
        return null;
    }

    /**
     * Handles null ejbJar
     * @see findEjbs(EjbJar)
     */
    public static Ejb[] findEjbs(EjbJar ejbJar, int ejbType, int interfaceType) {
        // Same null handling as findEjbs(EjbJar): a missing jar or enterprise-beans element gives
        // null rather than an empty array.
        return findEjbs(findEnterpriseBeans(ejbJar), ejbType, interfaceType);
    }

    // returns a subset of the references in findEjbs()
    public static Ejb[] findEjbs(EnterpriseBeans enterpriseBeans, int ejbType, int interfaceType) {
        // ejbType is a bit mask ANDed with each bean's type (1 session, 2 entity, 4 message
        // driven), so passing 3 keeps both sessions and entities. interfaceType bit 8 requires a
        // non-empty local interface name and bit 2 a non-empty remote one; setting both requires
        // both, and 0 applies no interface filter.
        if (enterpriseBeans != null) {
            Ejb[] ejbs = findEjbs(enterpriseBeans);
            if (ejbs != null) {
                // Example: interfaceType 10 sets both flags, so an entity with only a local
                // interface is dropped; interfaceType 8 keeps it.
                boolean isLocal = (interfaceType & 8) > 0;  // local interface flag
                boolean isRemote = (interfaceType & 2) > 0; // remote interface flag

                List list = new ArrayList(ejbs.length);
                // Walks the snapshot backwards, so a filtered result lists beans in reverse
                // descriptor order, while an unfiltered result below keeps the forward order of
                // the snapshot.
                for (int i = ejbs.length - 1; i >= 0; i--) {
                    if ((ejbs[i].getEjbType() & ejbType) > 0) {
                        // getLocal and getRemote return null for beans that are not RemotableEjb,
                        // so such beans are dropped whenever either interface flag is set.
                        if ((!isLocal || ModelUtil.hasLength(getLocal(ejbs[i]))) &&
                            (!isRemote || ModelUtil.hasLength(getRemote(ejbs[i]))))
                                list.add(ejbs[i]);
                    }
                }
                // When nothing was filtered out the snapshot itself is returned, avoiding a second
                // copy; its order is then the original descriptor order, not reversed.
                if (ejbs.length == list.size())
                    return ejbs;
                Ejb[] filteredEjbs = new Ejb[list.size()];
                list.toArray(filteredEjbs);
                return filteredEjbs;
            }
        }
        return null;
    }

    // null enterpriseBeans handled within findEjbs()
    public static String[] getEjbNames(EnterpriseBeans enterpriseBeans, int ejbType, int interfaceType) {
        // A null enterpriseBeans makes findEjbs return null, which getEjbNames(Ejb[]) turns into
        // an empty array.
        return getEjbNames(findEjbs(enterpriseBeans, ejbType, interfaceType));
    }

    // null enterpriseBeans handled within findEjbs()
    public static String[] getEjbNames(EnterpriseBeans enterpriseBeans) {
        return getEjbNames(findEjbs(enterpriseBeans));
    }

    // null ejbs handled
    public static String[] getEjbNames(Ejb[] ejbs) {
        // A null array yields an empty name array rather than null, unlike the findEjbs methods
        // that feed it.
        int len = ejbs != null ? ejbs.length : 0;
        String[] ejbNames = new String[len];
        for (int i = len - 1; i >= 0; i--) {
            // Each name keeps its bean's index, so the name array lines up with the input array,
            // including the reversed order of a filtered findEjbs result.
            ejbNames[i] = ejbs[i].getEjbName();
        }
        return ejbNames;
    }

    /**
     * Handles null ejbJar
     * @see findEjbs(EjbJar)
     */
    public static Ejb findEjbByBeanClass(EjbJar ejbJar, String beanClass) {
        // Linear search comparing the ejb-class exactly and case-sensitively; the first bean in
        // descriptor order wins. beanClass must not be null because equals is called on it.
        Ejb[] ejbs = findEjbs(ejbJar);
        if (ejbs != null) {
            for (int i = 0; i < ejbs.length; i++) {
                if (beanClass.equals(ejbs[i].getEjbClass())) {
                    return ejbs[i];
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Handles null ejbJar
     */
    public static Ejb findEjb(EjbJar ejbJar, String ejbName) {
        return findEjb(findEnterpriseBeans(ejbJar), ejbName);
    }

    /**
     * Handles null enterpriseBeans
     */
    public static Ejb findEjb(EnterpriseBeans enterpriseBeans, String ejbName) {
        // With create false the ejbType argument is never read, so -1 only fills the parameter;
        // the result is null when no bean has the name.
        return getEjb(enterpriseBeans, ejbName, -1, false);
    }

    /**
     * Handles null ejbJar
     */
    public static Ejb findOrCreateEjb(EjbJar ejbJar, String ejbName, int ejbType) {
        // When no bean has the name (compared ignoring case) a new one of ejbType is created and
        // appended; an ejbType other than 1, 2 or 4 makes createEjb return null and leaves the
        // model unchanged.
        return getEjb(ejbJar, ejbName, ejbType, true);
    }

    /**
     * Handles null enterpriseBeans
     */
    public static Ejb findOrCreateEjb(EnterpriseBeans enterpriseBeans, String ejbName, int ejbType) {
        return getEjb(enterpriseBeans, ejbName, ejbType, true);
    }

    /**
     * Handles null ejbJar
     */
    public static Ejb getEjb(EjbJar ejbJar, String ejbName, int ejbType, boolean create) {
        // Requires a non-empty ejbName. Unlike the EnterpriseBeans overload, this one always
        // creates the enterprise-beans element, even for a plain lookup with create false, so a
        // lookup can add an empty element to the model.
        if (ejbJar != null && ModelUtil.hasLength(ejbName)) {
            EnterpriseBeans enterpriseBeans = ejbJar.getOrCreateEnterpriseBeans();
            Ejb ejb = null;
            boolean found = false;
            Ejb[] ejbs = findEjbs(enterpriseBeans);
            if (ejbs != null) {
                Ejb tmp = null;
                // Scans from the end, so when two beans share a name that differs only in case,
                // the one later in the descriptor is returned.
                for (int i = ejbs.length-1; i >= 0 ; i--) {
                    tmp = ejbs[i];
                    // Need to guard against the possible case of
                    // duplicate ejbName definitions
                    if (ejbName.equalsIgnoreCase(tmp.getEjbName())) {
                        ejb = tmp;
                        break;
                    }
                }
            }
            // Reached only when no name matched; createEjb receives the jar and obtains the same
            // enterprise-beans element through getOrCreateEnterpriseBeans.
            if (ejb == null && create)
                ejb = createEjb(ejbJar, ejbName, ejbType);
            return ejb;
        }
        return null;
    }

    /**
     * Handles null enterpriseBeans
     */
    public static Ejb getEjb(EnterpriseBeans enterpriseBeans, String ejbName, int ejbType, boolean create) {
        // Same lookup as the EjbJar overload but never creates the enterprise-beans element; a
        // null enterpriseBeans or an empty name returns null even when create is true.
        if (enterpriseBeans != null && ModelUtil.hasLength(ejbName)) {
            Ejb ejb = null;
            boolean found = false;
            Ejb[] ejbs = findEjbs(enterpriseBeans);
            if (ejbs != null) {
                Ejb tmp = null;
                for (int i = ejbs.length-1; i >= 0 ; i--) {
                    tmp = ejbs[i];
                    // Need to guard against the possible case of
                    // duplicate ejbName definitions
                    if (ejbName.equalsIgnoreCase(tmp.getEjbName())) {
                        ejb = tmp;
                        break;
                    }
                }
            }
            if (ejb == null && create)
                ejb = createEjb(enterpriseBeans, ejbName, ejbType);
            return ejb;
        }
        return null;
    }

    /**
     * Does NOT handle null ejbJar !!
     */
    public static Ejb createEjb(EjbJar ejbJar, String ejbName, int ejbType) {
        return createEjb(ejbJar.getOrCreateEnterpriseBeans(), ejbName, ejbType);
    }

    /**
     * Does NOT handle null enterpriseBeans !!
     */
    public static Ejb createEjb(EnterpriseBeans enterpriseBeans, String ejbName, int ejbType) {
        // ejbType must be exactly 1, 2 or 4; combined masks such as 3 fall to the default branch
        // and return null before anything is added to the model.
        Ejb ejb;
        switch (ejbType) {
            case 1: // session
                ejb = enterpriseBeans.createSession();
                break;
            case 2: // entity
                ejb = enterpriseBeans.createEntity();
                break;
            case 4: // message driven
                ejb = enterpriseBeans.createMessageDriven();
                break;
            default:
                return null;
        }
        // The bean is appended to the live list before its name is set, so it is already part of
        // the model when setEjbName runs and is found by later lookups.
        enterpriseBeans.getEjbs().add(ejb);
        ejb.setEjbName(ejbName);
        return ejb;
    }

    /**
     * Does NOT handle null EnterpriseBeans !!
     */
    public static Ejb addEjbClone(EnterpriseBeans entBeans, Ejb srcEjb) {
        // Creates an empty bean of the same type and name in entBeans, then copies the source's
        // content onto it with EjbJarUtil.copyTo for that type. If srcEjb.type() is not 1, 2 or 4,
        // createEjb returns null, nothing is copied and null is returned. Cloning into the
        // EnterpriseBeans that already holds srcEjb leaves two beans with one name.
        Ejb ejb = createEjb(entBeans, srcEjb.getEjbName(), srcEjb.type());

        switch (srcEjb.type()) {
            case 1:
                EjbJarUtil.copyTo((Session)srcEjb, (Session)ejb);
                break;
            case 2:
                EjbJarUtil.copyTo((Entity)srcEjb, (Entity)ejb);
                break;
            case 4:
                EjbJarUtil.copyTo((MessageDriven)srcEjb, (MessageDriven)ejb);
                break;
            default:
                break;
        }
        return ejb;
    }

    /**
     * Handles null ejbJar
     */
    public static AssemblyDescriptor findAssemblyDescriptor(EjbJar ejbJar) {
        // Does not create the assembly-descriptor element; findOrCreateAssemblyDescriptor below
        // does.
        return ejbJar != null ? ejbJar.getAssemblyDescriptor() : null;
    }

    public static AssemblyDescriptor findOrCreateAssemblyDescriptor(EjbJar ejbJar) {
        return ejbJar != null ? ejbJar.getOrCreateAssemblyDescriptor() : null;
    }

    /**
     * Handles null ejbJar
     * @see findEjbs(EjbJar)
     */
    public static ElementList findContainerTransactions(EjbJar ejbJar) {
        // Read-only: no assembly descriptor is created, and null comes back if the jar or its
        // descriptor is missing.
        return findContainerTransactions(findAssemblyDescriptor(ejbJar));
    }

    /**
     * Handles null ad
     */
    public static ElementList findContainerTransactions(AssemblyDescriptor ad) {
        // Returns the live list, so removals or additions made through it change the model
        // directly.
        if (ad != null)
            return ad.getContainerTransactions();
        return null;
    }

    /**
     * Handles null ejbJar
     * @see findEjbs(EjbJar)
     */
    public static ElementList findMethodPermissions(EjbJar ejbJar) {
        return findMethodPermissions(findAssemblyDescriptor(ejbJar));
    }

    /**
     * Handles null ad
     */
    public static ElementList findMethodPermissions(AssemblyDescriptor ad) {
        if (ad != null)
            return ad.getMethodPermissions();
        return null;
    }

    /**
     * Handles null ejbJar
     * @see findEjbs(EjbJar)
     */
    public static ExcludeList findExcludeList(EjbJar ejbJar) {
        // Read-only; null when the jar, descriptor or exclude list is missing.
        return findExcludeList(findAssemblyDescriptor(ejbJar));
    }

    /**
     * Does NOT handle null ejbJar !!
     */
    public static ExcludeList findOrCreateExcludeList(EjbJar ejbJar) {
        // Creates the assembly descriptor and exclude list when missing, so the result is non-null
        // whenever the create calls succeed; ejbJar itself must not be null.
        return findOrCreateExcludeList(ejbJar.getOrCreateAssemblyDescriptor());
    }

    /**
     * Handles null ad
     */
    public static ExcludeList findExcludeList(AssemblyDescriptor ad) {
        return ad != null ? ad.getExcludeList() : null;
    }

    /**
     * Handles null ad
     */
    public static ExcludeList findOrCreateExcludeList(AssemblyDescriptor ad) {
        return ad != null ? ad.getOrCreateExcludeList() : null;
    }

    /**
     * Only RemotableEjb beans carry interface names; for any other bean these four accessors
     * return null, which findEjbs treats as no interface and renameInEjbs as a value not in the
     * class map.
     */
    public static String getLocal(Ejb ejb) {
        return ejb instanceof RemotableEjb ? ((RemotableEjb)ejb).getLocal() : null;
    }

    public static String getLocalHome(Ejb ejb) {
        return ejb instanceof RemotableEjb ? ((RemotableEjb)ejb).getLocalHome() : null;
    }

    public static String getRemote(Ejb ejb) {
        return ejb instanceof RemotableEjb ? ((RemotableEjb)ejb).getRemote() : null;
    }

    public static String getHome(Ejb ejb) {
        return ejb instanceof RemotableEjb ? ((RemotableEjb)ejb).getHome() : null;
    }

    /**
     * Only Session beans carry a service endpoint; any other bean, and null, gives null.
     */
    public static String getWebService(Ejb ejb) {
        return ejb instanceof Session ? ((Session)ejb).getServiceEndpoint() : null;
    }

    /**
     * Maps the single type codes used by createEjb to names; combined masks and any other value
     * give null.
     */
    public static String getEjbTypeAsString(int ejbType) {
        switch (ejbType) {
            case 1:
                return "Session";
            case 2:
                return "Entity";
            case 4:
                return "MessageDriven";
        }
        return null;
    }

    /**
     * Appends without checking names, so two references with one name can exist; findEjbRef and
     * the update and remove methods then act on the first one in list order.
     */
    public static EjbRef addEjbRef(Ejb ejb, EjbRef ejbRef) {
        ejb.getEjbRefs().add(ejbRef);
        return ejbRef;
    }

    // Handles null ejb or oldEjbRef
    public static EjbRef updateEjbRef(Ejb ejb, EjbRef oldEjbRef, EjbRef newEjbRef) {
        // Finds the existing reference by the old one's name (ignoring case) and copies
        // newEjbRef's values into it with J2eeUtil.copyTo, so the element keeps its place and
        // identity; newEjbRef itself is not added. Null comes back when no reference matches.
        if (oldEjbRef != null) {
            EjbRef ejbRef =
                findEjbRef(ejb, oldEjbRef.getEjbRefName(), false /* do not remove */);
            if (ejbRef != null) {
                J2eeUtil.copyTo(newEjbRef, ejbRef);
                return ejbRef;
            }
        }
        return null;
    }

    // Handles null ejb, ejbRef
    public static EjbRef removeEjbRef(Ejb ejb, EjbRef ejbRef) {
        // Removes the first reference whose name matches ignoring case and returns that model
        // element, which may be a different object from the ejbRef passed in.
        return ejbRef != null ? findEjbRef(ejb, ejbRef.getEjbRefName(), true) : null;
    }

    // Handles null ejb or ejbRefName
    public static EjbRef findEjbRef(Ejb ejb, String ejbRefName, boolean andRemove) {
        // Searches in list order and acts on the first name match only. Removal goes through the
        // iterator, so the list is changed without disturbing the loop, which returns at once
        // anyway.
        if (ejb != null && ejbRefName != null) {
            ElementList ejbRefs = ejb.getEjbRefs();
            for (Iterator iter = ejbRefs.iterator(); iter.hasNext(); ) {
                EjbRef ejbRef = (EjbRef)iter.next();
                if (ejbRefName.equalsIgnoreCase(ejbRef.getEjbRefName())) {
                    if (andRemove)
                        iter.remove();
                    return ejbRef;
                }
            }
        }
        return null;
    }

    /**
     * Appends without a duplicate-name check, like addEjbRef.
     */
    public static EjbLocalRef addEjbLocalRef(Ejb ejb, EjbLocalRef ejbLocalRef) {
        ejb.getEjbLocalRefs().add(ejbLocalRef);
        return ejbLocalRef;
    }

    /**
     * Same in-place update as updateEjbRef, for the ejb-local-ref list.
     */
    public static EjbLocalRef updateEjbLocalRef(Ejb ejb, EjbLocalRef oldEjbLocalRef, EjbLocalRef newEjbLocalRef) {
        if (oldEjbLocalRef != null) {
            EjbLocalRef ejbLocalRef =
                findEjbLocalRef(ejb, oldEjbLocalRef.getEjbRefName(), false /* do not remove */);
            if (ejbLocalRef != null) {
                J2eeUtil.copyTo(newEjbLocalRef, ejbLocalRef);
                return ejbLocalRef;
            }
        }
        return null;
    }

    public static EjbLocalRef removeEjbLocalRef(Ejb ejb, EjbLocalRef ejbLocalRef) {
        return ejbLocalRef != null ? findEjbLocalRef(ejb, ejbLocalRef.getEjbRefName(), true) : null;
    }

    /**
     * Same first-match, case-insensitive search as findEjbRef, over the local references.
     */
    public static EjbLocalRef findEjbLocalRef(Ejb ejb, String ejbLocalRefName, boolean andRemove) {
        if (ejb != null && ejbLocalRefName != null) {
            ElementList ejbLocalRefs = ejb.getEjbLocalRefs();
            for (Iterator iter = ejbLocalRefs.iterator(); iter.hasNext(); ) {
                EjbLocalRef ejbLocalRef = (EjbLocalRef)iter.next();
                if (ejbLocalRefName.equalsIgnoreCase(ejbLocalRef.getEjbRefName())) {
                    if (andRemove)
                        iter.remove();
                    return ejbLocalRef;
                }
            }
        }
        return null;
    }

    /**
     * Any value that is not an EjbRef, including null, takes the local-reference branch.
     */
    public static BaseEjbRef addBaseEjbRef(Ejb ejb, BaseEjbRef baseEjbRef) {
        if (baseEjbRef instanceof EjbRef)
            return addEjbRef(ejb, (EjbRef)baseEjbRef);
        else
            return addEjbLocalRef(ejb, (EjbLocalRef)baseEjbRef);
    }

    /**
     * When old and new are the same kind, the existing element is updated in place. Otherwise the
     * old one is removed from its list and the new one appended to the other list, so its position
     * changes. Example: turning a remote reference into a local one moves it from the ejb-ref list
     * to the ejb-local-ref list.
     */
    public static BaseEjbRef updateBaseEjbRef(Ejb ejb, BaseEjbRef oldBaseEjbRef, BaseEjbRef newBaseEjbRef) {
        if (oldBaseEjbRef instanceof EjbRef &&
            newBaseEjbRef instanceof EjbRef)
                return updateEjbRef(ejb, (EjbRef)oldBaseEjbRef, (EjbRef)newBaseEjbRef);
        else if (oldBaseEjbRef instanceof EjbLocalRef &&
                 newBaseEjbRef instanceof EjbLocalRef)
                return updateEjbLocalRef(ejb, (EjbLocalRef)oldBaseEjbRef, (EjbLocalRef)newBaseEjbRef);
        else {
            // different ref types
            removeBaseEjbRef(ejb, oldBaseEjbRef);
            return addBaseEjbRef(ejb, newBaseEjbRef);
        }
    }

    /**
     * Dispatches on the runtime kind; anything not an EjbRef is treated as an EjbLocalRef.
     */
    public static BaseEjbRef removeBaseEjbRef(Ejb ejb, BaseEjbRef baseEjbRef) {
        if (baseEjbRef instanceof EjbRef)
            return removeEjbRef(ejb, (EjbRef)baseEjbRef);
        else
            return removeEjbLocalRef(ejb, (EjbLocalRef)baseEjbRef);
    }

    /**
     * @note if EjbJar does not contain the Ejb that our ejbRef refers to
     * then findEjbByRef() will return null
     * Handles null/missing ejbJar or ejbRef
     */
    public static Ejb findEjbByRef(EjbJar ejbJar, BaseEjbRef baseEjbRef) {
        // A non-empty ejb-link names the bean directly. Otherwise the reference's kind picks the
        // interface flag (2 remote for EjbRef, 8 local otherwise), and its type string picks the
        // bean type: "Entity" is 2 and "Session" is 1. Any other type string returns null.
        if (ejbJar != null && baseEjbRef != null) {
            String ejbLink = baseEjbRef.getEjbLink();
            if (ModelUtil.hasLength(ejbLink))
                return findEjb(ejbJar, ejbLink);
            // else lookup Ejb via ref's home and type
            int interfaceType = baseEjbRef instanceof EjbRef ?
                                    2 /* remote */ : 8 /* local */;
            String ejbRefType = baseEjbRef.getEjbRefType();
            int ejbType;
            if ("Entity".equals(ejbRefType))
                ejbType = 2;
            else if ("Session".equals(ejbRefType))
                ejbType = 1;
            else
                return null;
            // Filters to beans of that type that define the chosen interface, so the loop below
            // only compares interface names.
            Ejb[] ejbs = findEjbs(ejbJar, ejbType, interfaceType);
            if (ejbs != null) {
                // comp and home come from the reference and have equals called on them, so a
                // reference used here must carry both the component and home interface names.
                String comp = interfaceType == 2 ?
                                  ((EjbRef)baseEjbRef).getRemote() :
                                      ((EjbLocalRef)baseEjbRef).getLocal();
                String home = interfaceType == 2 ?
                                  ((EjbRef)baseEjbRef).getHome() :
                                      ((EjbLocalRef)baseEjbRef).getLocalHome();
                for (int i = 0; i < ejbs.length; i++) {
                    // Both names must match exactly. The first hit in the filtered array wins;
                    // that array is in reverse descriptor order when filtering dropped beans.
                    if (interfaceType == 2) {
                        if (comp.equals(getRemote(ejbs[i])) &&
                            home.equals(getHome(ejbs[i])))
                            return ejbs[i];
                    }
                    else if (interfaceType == 8) {
                        if (comp.equals(getLocal(ejbs[i])) &&
                            home.equals(getLocalHome(ejbs[i])))
                                return ejbs[i];
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Handles null/missing EjbJar
     */
    public static Relationships findRelationships(EjbJar ejbJar) {
        return ejbJar != null ? ejbJar.getRelationships() : null;
    }

    /**
     * Handles null/missing EjbJar
     */
    public static Relationships findOrCreateRelationships(EjbJar ejbJar) {
        return ejbJar != null ? ejbJar.getOrCreateRelationships() : null;
    }

    /**
     * A stored non-empty relation name is returned as is. Otherwise a label is built from the
     * first two roles: "<Order.lineItems - LineItem>" for a role Order with cmr-field lineItems
     * and a role LineItem without a field. A role with no source contributes a localized text
     * instead. A null relation, or one with fewer than two roles, gets another localized text.
     */
    public static String deriveEjbRelationName(EjbRelation ejbRelation) {
        if (ejbRelation != null) {
            String name = ejbRelation.getEjbRelationName();
            if (ModelUtil.hasLength(name))
                return name;
            // else derive name from the two roles
            Iterator rolesIter = ejbRelation.getEjbRelationshipRoles().iterator();

            EjbRelationshipRole role1 =
                rolesIter.hasNext() ? (EjbRelationshipRole)rolesIter.next() : null;
            EjbRelationshipRole role2 =
                rolesIter.hasNext() ? (EjbRelationshipRole)rolesIter.next() : null;
            // Only relations with at least two roles get a derived label; roles after the second
            // are ignored.
            if (role2 != null) { // valid ejb-relation
                StringBuffer strBuf = new StringBuffer();
                strBuf.append('<');

                RelationshipRoleSource source = role1.getRelationshipRoleSource();
                if (source != null) {
                    strBuf.append(source.getEjbName());
                    CmrField cmrField = role1.getCmrField();
                    if (cmrField != null) {
                        strBuf.append('.');
                        strBuf.append(cmrField.getCmrFieldName());
                    }
                }
                else {
                    strBuf.append(EJBArb.getString(568));;
                }

                strBuf.append(" - ");

                source = role2.getRelationshipRoleSource();
                if (source != null) {
                    strBuf.append(source.getEjbName());
                    CmrField cmrField = role2.getCmrField();
                    if (cmrField != null) {
                        strBuf.append('.');
                        strBuf.append(cmrField.getCmrFieldName());
                    }
                }
                else {
                    strBuf.append(EJBArb.getString(568));;
                }
                strBuf.append('>');
                return strBuf.toString();
            }
        }
        return EJBArb.getString(567);
    }

    /**
     * Handles null ejbJar
     */
    public static EjbRelation findEjbRelationByName(EjbJar ejbJar, String relName) {
        // Compares names exactly and case-sensitively; relName must not be null, and relations
        // without a name are never returned.
        Relationships rels = findRelationships(ejbJar);
        if (rels != null) {
            for (Iterator iter = rels.getEjbRelations().iterator(); iter.hasNext(); ) {
                EjbRelation ejbRelation = (EjbRelation)iter.next();
                if (relName.equals(ejbRelation.getEjbRelationName()))
                    return ejbRelation;
            }
        }
        return null;
    }

    /**
     * Handles null ejbJar
     */
    public static EjbRelation[] findEjbRelations(EjbJar ejbJar, String ejbName) {
        // Keeps every relation whose role sources name ejbName exactly, using the set from
        // getEjbsInRelation. The result is an empty array, never null, when there are no
        // relationships or no matches.
        List list = new ArrayList();
        Relationships rels = findRelationships(ejbJar);
        if (rels != null) {
            for (Iterator iter = rels.getEjbRelations().iterator(); iter.hasNext(); ) {
                EjbRelation ejbRelation = (EjbRelation)iter.next();
                Set set = getEjbsInRelation(ejbRelation);
                if (set.contains(ejbName))
                    list.add(ejbRelation);
            }
        }
        EjbRelation[] ejbRelations = new EjbRelation[list.size()];
        list.toArray(ejbRelations);
        return ejbRelations;
    }

    /**
     * Handles null roles or associated ejbNames
     */
    public static Set getEjbsInRelation(EjbRelation ejbRelation) {
        // Role sources with a null or empty name are skipped. Duplicates collapse, so a relation
        // between a bean and itself yields a one-element set.
        Set set = new HashSet();
        for (Iterator iter = ejbRelation.getEjbRelationshipRoles().iterator(); iter.hasNext(); ) {
            EjbRelationshipRole role = (EjbRelationshipRole)iter.next();
            if (role != null) {
                RelationshipRoleSource roleSrc = role.getRelationshipRoleSource();
                if (roleSrc != null) {
                    String ejbName = roleSrc.getEjbName();
                    if (ModelUtil.hasLength(ejbName))
                        set.add(ejbName);
                }
            }
        }
        return set;
    }

    /**
     * Handles null ejbJar
     */
    public static EjbRelation findEjbRelation(EjbJar ejbJar, EjbRelation ejbRelation) {
        return findEjbRelation(ejbJar, ejbRelation, false);
    }

    /**
     * Handles null ejbJar
     */
    public static EjbRelation findEjbRelation(EjbJar ejbJar, EjbRelation ejbRelation, boolean andRemove) {
        // Relations are compared by their rendered form (bean and cmr-field names, ordered by bean
        // name), not by identity. A detached copy with the same content therefore matches the
        // model element. The first match is returned and, when asked, removed through the
        // iterator.
        Relationships rels = findRelationships(ejbJar);
        if (rels != null) {
            for (Iterator iter = rels.getEjbRelations().iterator(); iter.hasNext(); ) {
                EjbRelation rel = (EjbRelation)iter.next();
                // renderEjbRelation is called on the argument for every element; ejbRelation must
                // not be null. Any relation without two named role sources renders as the same
                // invalid marker, so two such relations compare equal.
                if (renderEjbRelation(rel).equals(renderEjbRelation(ejbRelation))) {
                    if (andRemove)
                        iter.remove();
                    return rel;
                }
            }
        }
        return null;
    }

    /**
     * Handles null ejbJar
     * @see findEjbRelation(EjbJar, EjbRelation, boolean)
     */
    public static void removeEjbRelation(EjbJar ejbJar, EjbRelation ejbRelation) {
        // Removes the first relation that renders the same as ejbRelation, which may be a
        // different object with equal content.
        findEjbRelation(ejbJar, ejbRelation, true);
    }

    /**
     * Handles null roles or associated ejbNames
     */
    public static boolean isRelationshipOutside(EjbRelation ejbRelation, Set ejbNames) {
        // True as soon as any named bean in the relation is missing from ejbNames; a relation with
        // no named beans gives false. Example: a relation between Order and Customer with ejbNames
        // {Order} gives true.
        for (Iterator iter = getEjbsInRelation(ejbRelation).iterator(); iter.hasNext(); ) {
            String ejbName = (String)iter.next();
            if (!ejbNames.contains(ejbName))
                return true;
        }
        return false;
    }

    /**
     * Always adds a new container-transaction covering every method ("*") of the bean with no
     * method-intf, without looking for an existing one, so calling it twice leaves two elements.
     * ejb must not be null, and the descriptor is created if missing.
     */
    public static void addContainerTransaction(EjbJar ejbJar, Ejb ejb, String transAttribute) {
        if (ejbJar == null)
            return;
        AssemblyDescriptor assemblyDescriptor = ejbJar.getOrCreateAssemblyDescriptor();

        ContainerTransaction containerTransaction = assemblyDescriptor.createContainerTransaction();
        Method method = containerTransaction.createMethod();
        method.setEjbName(ejb.getEjbName());
        method.setMethodName("*");
        containerTransaction.getMethods().add(method);
        containerTransaction.setTransAttribute(transAttribute);
        assemblyDescriptor.getContainerTransactions().add(containerTransaction);
    }

    /**
     * Joins rendered methods with ", "; a null or empty list gives an empty string. The buffer
     * size is only an initial capacity.
     */
    public static String renderMethods(ElementList methods) {
        StringBuffer strBuf = new StringBuffer(40);
        if (methods != null && methods.size() > 0) {
            Iterator iter = methods.iterator();
            Method method = (Method)iter.next();
            strBuf.append(renderMethod(method));
            while (iter.hasNext()) {
                method = (Method)iter.next();
                strBuf.append(", ");
                strBuf.append(renderMethod(method));
            }
        }
        return strBuf.toString();
    }

    /**
     * Handles null method
     */
    public static String renderMethod(Method method) {
        // Copies the param type strings into an array. A method without a method-params element
        // passes null, so no parentheses are printed for it.
        if (method != null) {
            MethodParams methodParams = method.getMethodParams();
            String[] params = null;
            if (methodParams != null) {
                ElementList paramList = methodParams.getMethodParams();
                params = new String[paramList.size()];
                int i = 0;
                for (Iterator iter = paramList.iterator(); iter.hasNext(); )
                    params[i++] = (String)iter.next();
            }
            return renderMethod(method.getEjbName(), method.getMethodIntf(),
                                method.getMethodName(), params);
        }
        return null;
    }

    public static String renderMethod(String ejbName, String methodIntf,
                                      String methodName, String[] methodParams) {
        // Produces "[ejb] intf.name(p1,p2)". Example: ejbName Order, methodIntf Home, name create
        // and params {String} give "[Order] Home.create(String)". A null intf omits the "intf."
        // part.
        StringBuffer strBuf = new StringBuffer(20);
        strBuf.append("[" + ejbName + "] ");
        if (methodIntf != null)
            strBuf.append(methodIntf + ".");
        strBuf.append(methodName);
        // An empty or null parameter array prints no parentheses, so a method with no parameters
        // and one whose params element is absent render alike.
        if (methodParams != null && methodParams.length > 0) {
            strBuf.append('(');
            strBuf.append(methodParams[0]);
            for (int i = 1; i < methodParams.length; i++) {
                strBuf.append(',');
                strBuf.append(methodParams[i]);
            }
            strBuf.append(')');
        }
        return strBuf.toString();
    }

    static public boolean isCmp(Entity entity) {
        // CMP means a persistence-type of exactly "Container"; a null entity gives false.
        return entity != null && "Container".equals(entity.getPersistenceType());
    }

    // Handles null entity, or name
    static private CmpField findCmpField(Entity entity, String name, boolean andRemove) {
        if (entity != null && name != null) {
            for (Iterator iter = entity.getCmpFields().iterator(); iter.hasNext(); ) {
                CmpField cmpField = (CmpField)iter.next();
                if (name.equalsIgnoreCase(cmpField.getFieldName())) {
                    if (andRemove)
                        iter.remove();
                    return cmpField;
                }
            }
        }
        return null;
    }

    // Handles null entity, or name
    public static boolean isCmpField(Entity entity, String name) {
        return findCmpField(entity, name, false) != null;
    }

    // Handles null entity
    public static void addCmpField(Entity entity, CmpField cmpField) {
        // A field whose name already exists, ignoring case, is not added again. cmpField must not
        // be null because its name is read first.
        if (entity != null && !isCmpField(entity, cmpField.getFieldName()))
            entity.getCmpFields().add(cmpField);
    }

    // Handles null entity || name
    public static void removeCmpField(Entity entity, String name) {
        findCmpField(entity, name, true);
    }

    // Handles null entity || oldName || newName
    public static void renameCmpField(Entity entity, String oldName, String newName) {
        // Renames the first field matching oldName ignoring case. newName is not checked against
        // existing fields, so the rename can leave two fields with one name.
        CmpField cmpField = findCmpField(entity, oldName, false);
        if (cmpField != null)
            cmpField.setFieldName(newName);
    }

    //    Handles null entity || oldCmpField
    public static void updateCmpField(Entity entity,
                                      CmpField oldCmpField,
                                      CmpField newCmpField) {
        // Copies newCmpField's contents onto the existing element found by the old field's name,
        // so the element keeps its position in the list. Nothing is added when no field matches.
        if (oldCmpField != null) {
            CmpField cmpField = findCmpField(entity, oldCmpField.getFieldName(), false);
            if (cmpField != null)
                newCmpField.copyTo(cmpField);
        }
    }

    /**
     * Renames every CMR field of this entity, in every relation, whose name equals oldName
     * ignoring case. An identical name returns early, but a change of case only, such as items to
     * Items, still runs because that check is case-sensitive.
     */
    public static void renameCmrField(EjbJar ejbJar, Entity entity, String oldName, String newName) {
        if (oldName.equals(newName))
            return;

        CmrField[] cmrFields = getCmrFields(ejbJar, entity);;
        for (int i = 0; i < cmrFields.length; i++) {
            if (oldName.equalsIgnoreCase(cmrFields[i].getCmrFieldName()))
                cmrFields[i].setCmrFieldName(newName);
        }
    }

    // Handles null ejbJar
    public static CmrField[] getCmrFields(EjbJar ejbJar, Entity entity) {
        // Collects the CMR fields of each role whose source names this entity, ignoring case. The
        // result is an empty array when there are no relationships; entity must not be null.
        List list = new ArrayList();
        Relationships rels = findRelationships(ejbJar);
        if (rels != null) {
            String ejbName = entity.getEjbName();
            if (ejbName != null) {
                for (Iterator iter1 = rels.getEjbRelations().iterator(); iter1.hasNext(); ) {
                    EjbRelation ejbRelation = (EjbRelation)iter1.next();
                    for (Iterator iter2 = ejbRelation.getEjbRelationshipRoles().iterator(); iter2.hasNext(); ) {
                        EjbRelationshipRole role = (EjbRelationshipRole)iter2.next();
                        if (role != null && ejbName != null) {
                            RelationshipRoleSource roleSrc = role.getRelationshipRoleSource();
                            if (roleSrc != null &&
                                    ejbName.equalsIgnoreCase(roleSrc.getEjbName())) {
                                CmrField cmrField = role.getCmrField();
                                if (cmrField != null)
                                    list.add(cmrField);
                            }
                        }
                    }
                }
            }
        }
        CmrField[] cmrFields = new CmrField[list.size()];
        list.toArray(cmrFields);
        return cmrFields;
    }

    /**
     * @return string representing class name of the other end of
     * the relationship referred to by cmrFieldName, where cmrFieldName
     * is a cmrField for this entity.
     * Handles null ejbJar or entityName
     */
    public static String getOtherEndCmrFieldType(EjbJar ejbJar, String entityName, String cmrFieldName) {
        // Searches the relations that name entityName. In the first relation, scanning from the
        // last, whose role for this entity holds cmrFieldName (case-sensitive), it returns the
        // local interface name of the bean at the other end. It returns null when no role matches
        // or that bean is missing. Both of the first two roles must have a role source, since
        // their names are read directly.
        EjbRelation[] ejbRelations = findEjbRelations(ejbJar, entityName);
        if (ejbRelations != null && cmrFieldName != null) {
            for (int i = ejbRelations.length - 1; i >= 0; i--) {
                Iterator rolesIter = ejbRelations[i].getEjbRelationshipRoles().iterator();

                EjbRelationshipRole role1 =
                    rolesIter.hasNext() ? (EjbRelationshipRole)rolesIter.next() : null;
                EjbRelationshipRole role2 =
                    rolesIter.hasNext() ? (EjbRelationshipRole)rolesIter.next() : null;
                if (role2 != null) { // valid ejb-relation
                    EjbRelationshipRole otherEndRole = null;
                    CmrField cmrField;
                    // role1 is tested first, so in a relation between a bean and itself with the
                    // same field name on both sides, the other end is taken to be role2.
                    if (entityName.equalsIgnoreCase(role1.getRelationshipRoleSource().getEjbName()) &&
                        (cmrField = role1.getCmrField()) != null &&
                        cmrFieldName.equals(cmrField.getCmrFieldName())) {
                            otherEndRole = role2;
                    }
                    else if (entityName.equalsIgnoreCase(role2.getRelationshipRoleSource().getEjbName()) &&
                             (cmrField = role2.getCmrField()) != null &&
                             cmrFieldName.equals(cmrField.getCmrFieldName())) {
                            otherEndRole = role1;
                    }
                    // Once a role matches, the method returns whether or not the other bean is
                    // found, so later relations are not tried.
                    if (otherEndRole != null) {
                        // entityName is reused to hold the other end's bean name; it is not read
                        // again for this entity after this point.
                        entityName = otherEndRole.getRelationshipRoleSource().getEjbName();
                        Ejb otherEndEntity = findEjb(ejbJar, entityName);
                        if (otherEndEntity != null)
                            return getLocal(otherEndEntity);
                        else
                            return null;
                    }
                }
            }
            return null;    // cmrFieldName not found
        }
        else
            return null;
    }

    /**
     * @return string representing name of the other end of
     * the relationship referred to by cmrFieldName, where cmrFieldName
     * is a cmrField for this entity.
     * Handles null ejbJar or entityName
     */
    public static String getOtherEndCmrFieldName(EjbJar ejbJar, String entityName, String cmrFieldName) {
        // Same search as getOtherEndCmrFieldType, but returns the other role's cmr-field name, or
        // null when the other side has no cmr-field.
        EjbRelation[] ejbRelations = findEjbRelations(ejbJar, entityName);
        if (ejbRelations != null && cmrFieldName != null) {
            for (int i = ejbRelations.length - 1; i >= 0; i--) {
                Iterator rolesIter = ejbRelations[i].getEjbRelationshipRoles().iterator();

                EjbRelationshipRole role1 =
                    rolesIter.hasNext() ? (EjbRelationshipRole)rolesIter.next() : null;
                EjbRelationshipRole role2 =
                    rolesIter.hasNext() ? (EjbRelationshipRole)rolesIter.next() : null;
                if (role2 != null) { // valid ejb-relation
                    EjbRelationshipRole otherEndRole = null;
                    CmrField cmrField;
                    if (entityName.equalsIgnoreCase(role1.getRelationshipRoleSource().getEjbName()) &&
                        (cmrField = role1.getCmrField()) != null &&
                        cmrFieldName.equals(cmrField.getCmrFieldName())) {
                            otherEndRole = role2;
                    }
                    else if (entityName.equalsIgnoreCase(role2.getRelationshipRoleSource().getEjbName()) &&
                             (cmrField = role2.getCmrField()) != null &&
                             cmrFieldName.equals(cmrField.getCmrFieldName())) {
                            otherEndRole = role1;
                    }
                    if (otherEndRole != null) {
                        // A role without a cmr-field makes the method return null at once, without
                        // looking at further relations.
                        CmrField otherEndCmrField = otherEndRole.getCmrField();
                        if (otherEndCmrField != null)
                            return otherEndCmrField.getCmrFieldName();
                        else
                            return null;
                    }
                }
            }
            return null;    // cmrFieldName not found
        }
        else
            return null;
    }

    /**
     * Any name starting with java.lang or java.math counts, such as java.lang.Integer or
     * java.math.BigDecimal; pkClass must not be null.
     */
    static public boolean isBasicPkClass(String pkClass) {
        // java.lang and java.math classes count as basic pk-classes
        return pkClass.startsWith("java.lang") || pkClass.startsWith("java.math");
    }

    // Handles null entity, name or params
    static public Query findQuery(Entity entity, String name, List params, boolean andRemove) {

        // Matches on the exact method name and on parameter types through sameParams. params holds
        // one single-element list per parameter, each wrapping the type string, as removeQuery
        // builds it and sameParams reads it. The first match is returned and, with andRemove,
        // removed.
        if (entity != null && name != null) {
            QueryMethod queryMethod;
            for (Iterator iter = entity.getQueries().iterator(); iter.hasNext(); ) {
                Query query = (Query)iter.next();
                queryMethod = query.getQueryMethod();
                if (queryMethod != null && name.equals(queryMethod.getMethodName()) &&
                    sameParams(queryMethod.getMethodParams(), params)) {
                        if (andRemove)
                            iter.remove();
                        return query;
                }
            }
        }
        return null;
    }

    /**
     * Appends without a duplicate check; a null entity is ignored.
     */
    static public void addQuery(Entity entity, Query query) {
        if (entity != null)
            entity.getQueries().add(query);
    }

    static public void removeQuery(Entity entity, MethodInfo methodInfo) {
        // methodInfo must not be null; its name and parameters are passed straight to findQuery.
        findQuery(entity, methodInfo.name, methodInfo.parameters, true);
    }

    /**
     * Handles null entity or query
     */
    static public void removeQuery(Entity entity, Query query) {
        if (entity != null && query != null) {
            // Rebuilds the nested parameter shape from the query's own parameters so findQuery can
            // compare them. The first query with the same name and types is removed, which may be
            // an equal query rather than this exact object.
            List params = new ArrayList(); // list of single-element lists holding the param type
            QueryMethod queryMethod = query.getQueryMethod();
            if (queryMethod != null) {
                MethodParams methodParams = queryMethod.getMethodParams();
                if (methodParams != null) {
                    for (Iterator iter = methodParams.getMethodParams().iterator(); iter.hasNext(); ) {
                        List param = new ArrayList();
                        param.add(iter.next());
                        params.add(param);
                    }
                }
                findQuery(entity, queryMethod.getMethodName(), params, true);
            }
        }
    }

    /**
     * A missing params element counts as zero parameters. Otherwise the counts must be equal, and
     * each pair of types is compared after EjbUtils.expandType, so types match in their expanded
     * form rather than as written.
     */
    static private boolean sameParams(MethodParams paramsOwner, List params) {
        int len1 = params != null ? params.size() : 0;
        // Both branches return when paramsOwner is null, so the dereference below only runs for a
        // non-null owner.
        if (paramsOwner == null) {
            if (len1 == 0)
                return true;
            else if (len1 > 0)
                return false;
        }
        ElementList methodParams = paramsOwner.getMethodParams();
        int len2 = methodParams.size();
        if (len1 == len2) {
            if (len1 == 0)
                return true;
            int i = 0;
            for (Iterator iter = methodParams.iterator(); iter.hasNext();) {
                String paramA = EjbUtils.expandType(null, (String)iter.next());
                // Each entry of params is a List whose first element is the type string; params is
                // read by position alongside the owner's iterator.
                String paramB = EjbUtils.expandType(null, (String)((List)params.get(i++)).get(0));
                if (!paramA.equals(paramB))
                    return false;
            }
            return true;
        }
        return false;
    }

    public static String renderEjbRelation(EjbRelation ejbRelation) {
        return renderEjbRelation(ejbRelation, false);
    }

    /**
     * Builds a canonical key for a two-role relation. The bean whose name sorts first by
     * String.compareTo is written first, so swapping the roles gives the same string. Example:
     * roles Order.lineItems and LineItem.order give "LineItem.order.Order.lineItems". With
     * allDetails each field name is followed by ":" and its type. Any other role count, or a
     * missing source or name, gives "<invalid ejb-relation>".
     */
    public static String renderEjbRelation(EjbRelation ejbRelation, boolean allDetails) {
        ElementList roles = ejbRelation.getEjbRelationshipRoles();
        if (roles.size() == 2) {
            // the two sides are ordered by ejb name
            EjbRelationshipRole[] role = new EjbRelationshipRole[] {
                (EjbRelationshipRole)roles.get(0), (EjbRelationshipRole)roles.get(1)
            };
            RelationshipRoleSource[] source = new RelationshipRoleSource[] {
                role[0].getRelationshipRoleSource(),
                role[1].getRelationshipRoleSource()
            };
            if (source[0] != null && source[1] != null) {
                String[] sourceEjb = new String[] {
                    source[0].getEjbName(), source[1].getEjbName()
                };
                if (sourceEjb[0] != null && sourceEjb[1] != null) {
                    CmrField[] cmrField = new CmrField[] {
                        role[0].getCmrField(), role[1].getCmrField()
                    };
                    // Equal names, as in a relation between a bean and itself, give a = 1, so the
                    // second role is written first.
                    int a = sourceEjb[0].compareTo(sourceEjb[1]) < 0 ? 0 : 1;
                    int b = a == 0 ? 1 : 0;
                    StringBuffer strBuf = new StringBuffer();
                    strBuf.append(sourceEjb[a]);
                    if (cmrField[a] != null) {
                        strBuf.append('.');
                        strBuf.append(cmrField[a].getCmrFieldName());
                        if (allDetails) {
                            strBuf.append(':');
                            strBuf.append(cmrField[a].getCmrFieldType());
                        }
                    }
                    strBuf.append('.');
                    strBuf.append(sourceEjb[b]);
                    if (cmrField[b] != null) {
                        strBuf.append('.');
                        strBuf.append(cmrField[b].getCmrFieldName());
                        if (allDetails) {
                            strBuf.append(':');
                            strBuf.append(cmrField[b].getCmrFieldType());
                        }
                    }
                    return strBuf.toString();
                }
            }
        }
        return "<invalid ejb-relation>";
    }

    /**
     * Renames with no class remapping and commits the node.
     */
    public static void renameEjb(EjbJarNode ejbJarNode, String oldEjbName,
                                 String newEjbName) {
        renameEjb(ejbJarNode, oldEjbName, newEjbName, (Map)null /* classMap */);
    }

    /**
     * Handles null classMap
     */
    public static void renameEjb(EjbJarNode ejbJarNode,
                                 String oldEjbName, String newEjbName, Map classMap) {
        renameEjb(ejbJarNode, oldEjbName, newEjbName, classMap, true);
    }

    /**
     * Handles null classMap or ejbJarNode
     * @param commit pass false if you will commit the EjbjarNode yourself
     */
    public static void renameEjb(EjbJarNode ejbJarNode,
                                 String oldEjbName, String newEjbName, Map classMap,
                                 boolean commit) {
        // Nothing is committed when the model cannot be loaded. Commit exceptions are swallowed,
        // so a failed save is silent; passing commit false lets a caller batch several edits and
        // commit once.
        EjbJar ejbJar = findEjbJar(ejbJarNode);
        if (ejbJar != null) {
            renameEjb(ejbJar, oldEjbName, newEjbName, classMap);
            if (commit) {
                try {
                    ejbJarNode.commit();
                }
                catch (Exception ex) {
                   // ignore
                }
            }
        }
    }

    // Handles null ejbJar
    public static void renameEjb(EjbJar ejbJar, String oldEjbName, String newEjbName) {
        renameEjb(ejbJar, oldEjbName, newEjbName, (Map)null /* classMap */);
    }

    /**
     * Handles null ejbJar or classMap
     */
    public static void renameEjb(EjbJar ejbJar, String oldEjbName, String newEjbName, Map classMap) {
        // Updates, in order: bean definitions together with their refs and queries, relationship
        // role sources, and the method elements of container transactions, the exclude list and
        // method permissions. Bean names are compared case-sensitively throughout. classMap maps
        // old class names to new ones and is applied to interfaces, classes and method parameter
        // types.
        if (ejbJar != null) {
            renameInEjbs(findEjbs(ejbJar), oldEjbName, newEjbName, classMap);

            renameEjbInRelationships(ejbJar.getRelationships(),
                                     oldEjbName, newEjbName, classMap);

            AssemblyDescriptor assemblyDescriptor = ejbJar.getAssemblyDescriptor();
            if (assemblyDescriptor != null) {
                // These callees iterate the lists directly, so the descriptor's
                // container-transaction and method-permission lists are relied on to be non-null
                // here.
                renameInContainerTransactions(assemblyDescriptor.getContainerTransactions(),
                                              oldEjbName, newEjbName, classMap);
                renameInExcludeList(assemblyDescriptor.getExcludeList(),
                                    oldEjbName, newEjbName, classMap);
                renameInMethodPermissions(assemblyDescriptor.getMethodPermissions(),
                                          oldEjbName, newEjbName, classMap);
            }
        }
    }

    // Handles null ejbs
    // @see renameEjb()
    public static void renameEjbInEjbs(Ejb[] ejbs, String oldEjbName, String newEjbName) {
        renameInEjbs(ejbs, oldEjbName, newEjbName, (Map)null /* classMap */);
    }

    /**
     * Handles null ejbs or classMap
     */
    public static void renameInEjbs(Ejb[] ejbs, String oldEjbName, String newEjbName, Map classMap) {
        // Every bean whose name equals oldEjbName is renamed. The loop runs over all beans because
        // the reference and query updates below apply to each bean.
        if (ejbs != null) {
            boolean renamedEjb = false;
            for (int i = ejbs.length - 1; i >= 0; i--) {
                // The display name and abstract schema name change only when they equal the old
                // ejb name exactly, so customized values are kept.
                if (!renamedEjb && oldEjbName.equals(ejbs[i].getEjbName())) {
                    ejbs[i].setEjbName(newEjbName);
                    if (oldEjbName.equals(ejbs[i].getDisplayName()))
                        ejbs[i].setDisplayName(newEjbName);
                    if (ejbs[i] instanceof Entity) {
                        Entity entity = (Entity)ejbs[i];
                        if (oldEjbName.equals(entity.getAbstractSchemaName())) {
                            entity.setAbstractSchemaName(newEjbName);
                        }
                    }
                    // classMap keys are old class names. Each of ejb-class, remote, home, local,
                    // local-home, and the entity's prim-key-class or the session's service
                    // endpoint is replaced when its current value is a key. Example: a map from
                    // a.OrderBean to a.PurchaseBean rewrites only the ejb-class.
                    if (classMap != null) {
                        if (classMap.containsKey(ejbs[i].getEjbClass()))
                            ejbs[i].setEjbClass((String)classMap.get(ejbs[i].getEjbClass()));
                        if (classMap.containsKey(getRemote(ejbs[i])))
                            ((RemotableEjb)ejbs[i]).setRemote((String)classMap.get(getRemote(ejbs[i])));
                        if (classMap.containsKey(getHome(ejbs[i])))
                            ((RemotableEjb)ejbs[i]).setHome((String)classMap.get(getHome(ejbs[i])));
                        if (classMap.containsKey(getLocal(ejbs[i])))
                            ((RemotableEjb)ejbs[i]).setLocal((String)classMap.get(getLocal(ejbs[i])));
                        if (classMap.containsKey(getLocalHome(ejbs[i])))
                            ((RemotableEjb)ejbs[i]).setLocalHome((String)classMap.get(getLocalHome(ejbs[i])));

                        if (ejbs[i] instanceof Entity) {
                            Entity entity = (Entity)ejbs[i];
                            if (classMap.containsKey(entity.getPrimKeyClass()))
                                entity.setPrimKeyClass((String)classMap.get(entity.getPrimKeyClass()));
                        }
                        else if (ejbs[i] instanceof Session) {
                            Session session = (Session)ejbs[i];
                            if (classMap.containsKey(session.getServiceEndpoint()))
                                session.setServiceEndpoint((String)classMap.get(session.getServiceEndpoint()));
                        }
                    }
                }
                // References and queries are updated in every bean, not only the renamed one,
                // because any bean can link to the renamed bean or use a remapped class.
                renameInEjbRefs(ejbs[i].getEjbRefs(),
                                oldEjbName, newEjbName, classMap);
                renameInEjbLocalRefs(ejbs[i].getEjbLocalRefs(),
                                     oldEjbName, newEjbName, classMap);

                if (ejbs[i] instanceof Entity) {
                    renameInQueries((Entity)ejbs[i], oldEjbName, classMap);
                }
            }
        }
    }

    // handle null ejbRefs
    // @see renameEjb(EjbJar)
    public static void renameEjbInEjbRefs(ElementList ejbRefs, String oldEjbName,
                                          String newEjbName) {
        renameInEjbRefs(ejbRefs, oldEjbName, newEjbName, (Map)null /* classMap */);
    }

    /**
     * Handles null ejbRefs or classMap
     */
    public static void renameInEjbRefs(ElementList ejbRefs, String oldEjbName,
                                       String newEjbName, Map classMap) {
        // Each element is cast to EjbRef. The ejb-link is renamed on an exact match, and classMap
        // rewrites the home and remote names when they are keys.
        if (ejbRefs != null) {
            for (Iterator iter = ejbRefs.iterator(); iter.hasNext(); ) {
                EjbRef ejbRef = (EjbRef)iter.next();
                if (oldEjbName.equals(ejbRef.getEjbLink()))
                    ejbRef.setEjbLink(newEjbName);
                if (classMap != null) {
                    if (classMap.containsKey(ejbRef.getHome()))
                        ejbRef.setHome((String)classMap.get(ejbRef.getHome()));
                    if (classMap.containsKey(ejbRef.getRemote()))
                        ejbRef.setRemote((String)classMap.get(ejbRef.getRemote()));
                }
            }
        }
    }

    // Handles null ejbLocalRefs
    public static void renameEjbInEjbLocalRefs(ElementList ejbLocalRefs,
                                               String oldEjbName, String newEjbName) {
        renameInEjbLocalRefs(ejbLocalRefs, oldEjbName, newEjbName, (Map)null /* classMap */);
    }

    /**
     * Handles null ejbLocalRefs or classMap
     */
    public static void renameInEjbLocalRefs(ElementList ejbLocalRefs,
                                            String oldEjbName, String newEjbName, Map classMap) {
        // Same as renameInEjbRefs, for the local references' ejb-link, local-home and local names.
        if (ejbLocalRefs != null) {
            for (Iterator iter = ejbLocalRefs.iterator(); iter.hasNext(); ) {
                EjbLocalRef ejbLocalRef = (EjbLocalRef)iter.next();
                if (oldEjbName.equals(ejbLocalRef.getEjbLink()))
                    ejbLocalRef.setEjbLink(newEjbName);
                if (classMap != null) {
                    if (classMap.containsKey(ejbLocalRef.getLocalHome()))
                        ejbLocalRef.setLocalHome((String)classMap.get(ejbLocalRef.getLocalHome()));
                    if (classMap.containsKey(ejbLocalRef.getLocal()))
                        ejbLocalRef.setLocal((String)classMap.get(ejbLocalRef.getLocal()));
                }
            }
        }
    }

    // Handles null relationships or oldEjbName
    public static void renameInRelationships(Relationships relationships, String oldEjbName,
                                             String newEjbName) {
        renameEjbInRelationships(relationships, oldEjbName, newEjbName, (Map)null /* classMap */);
    }

    /**
     * Handles null relationships, oldEjbName or classMap
     */
    public static void renameEjbInRelationships(Relationships relationships, String oldEjbName,
                                                String newEjbName, Map classMap) {
        // Rewrites each role source that names oldEjbName exactly. Relation names and cmr-fields
        // keep their text, so a label stored by deriveEjbRelationName still shows the old name.
        if (relationships != null && oldEjbName != null) {
            for (Iterator iter1 = relationships.getEjbRelations().iterator();
                 iter1.hasNext(); ) {
                EjbRelation ejbRelation = (EjbRelation)iter1.next();
                ElementList ejbRelationshipRoles = ejbRelation.getEjbRelationshipRoles();
                for (Iterator iter2 = ejbRelationshipRoles.iterator(); iter2.hasNext(); ) {
                    EjbRelationshipRole role = (EjbRelationshipRole)iter2.next();
                    RelationshipRoleSource roleSrc = role.getRelationshipRoleSource();
                    if (roleSrc != null) {
                        if (oldEjbName.equals(roleSrc.getEjbName()))
                            roleSrc.setEjbName(newEjbName);
                    }
                }
            }
        }
    }

    public static void renameEjbInContainerTransactions(ElementList containerTransactions,
                                                        String oldEjbName, String newEjbName) {
        renameInContainerTransactions(containerTransactions, oldEjbName, newEjbName, (Map)null /* classMap */);
    }

    /**
     * Handles null classMap
     */
    public static void renameInContainerTransactions(ElementList containerTransactions,
                                                     String oldEjbName, String newEjbName, Map classMap) {
        // containerTransactions must not be null; each transaction's method list is updated in
        // place.
        for (Iterator iter = containerTransactions.iterator(); iter.hasNext(); ) {
            ContainerTransaction containerTransaction = (ContainerTransaction)iter.next();
            renameInMethods(containerTransaction.getMethods(),
                            oldEjbName, newEjbName, classMap);
        }
    }

    // Handles null excludeList
    public static void renameEjbInExcludeList(ExcludeList excludeList,
                                              String oldEjbName, String newEjbName) {
        renameInExcludeList(excludeList, oldEjbName, newEjbName, (Map)null /* classMap */);
    }

    /**
     * Handles null excludeList or classMap
     */
    public static void renameInExcludeList(ExcludeList excludeList,
                                           String oldEjbName, String newEjbName, Map classMap) {
        // A missing exclude list is skipped, unlike the transaction and permission lists above.
        if (excludeList != null)
            renameInMethods(excludeList.getMethods(), oldEjbName, newEjbName, classMap);
    }

    public static void renameEjbInMethodPermissions(ElementList methodPermissions,
                                                    String oldEjbName, String newEjbName) {
        renameInMethodPermissions(methodPermissions, oldEjbName, newEjbName, (Map)null /* classMap */);
    }

    /**
     * Handles null classMap
     */
    public static void renameInMethodPermissions(ElementList methodPermissions,
                                                 String oldEjbName, String newEjbName, Map classMap) {
        // methodPermissions must not be null; each permission's methods are updated in place.
        for (Iterator iter = methodPermissions.iterator(); iter.hasNext(); ) {
            MethodPermission methodPermission = (MethodPermission)iter.next();
            renameInMethods(methodPermission.getMethods(),
                            oldEjbName, newEjbName, classMap);
        }
    }

    // Handles null classMap
    public static void renameInMethods(ElementList methods, String oldEjbName,
                                       String newEjbName, Map classMap) {
        // methods must not be null; each element is handed to renameInMethod.
        for (Iterator iter = methods.iterator(); iter.hasNext(); ) {
            Method method = (Method)iter.next();
            renameInMethod(method, oldEjbName, newEjbName, classMap);
        }
    }

    // Handles null method or classMap
    public static void renameInMethod(Method method, String oldEjbName,
                                      String newEjbName, Map classMap) {
        // The ejb-name is renamed on an exact match; parameter types are rewritten only when a
        // classMap is given, whichever bean the method names.
        if (method != null) {
            if (oldEjbName.equals(method.getEjbName()))
                    method.setEjbName(newEjbName);
            if (classMap != null) {
                MethodParams methodParams = method.getMethodParams();
                if (methodParams != null)
                    renameInMethodParams(methodParams, classMap);
            }
        }
    }

    /**
     * Remaps each query method's parameter types. A findAll query whose EJB QL is exactly "select
     * object(o) from OldName o" is rewritten to use entity.getEjbName(). That call already returns
     * the new name because renameInEjbs renames the bean before calling this. Hand-written queries
     * in any other form are left alone.
     */
    public static void renameInQueries(Entity entity, String oldEjbName, Map classMap) {
        for (Iterator iter = entity.getQueries().iterator(); iter.hasNext(); ) {
            Query query = (Query)iter.next();
            QueryMethod queryMethod = query.getQueryMethod();
            if (queryMethod != null && classMap != null) {
                MethodParams methodParams = queryMethod.getMethodParams();
                if (methodParams != null)
                    renameInMethodParams(methodParams, classMap);
            }
            String ejbQl = query.getEjbQl();
            // The comparison is exact, including case and spacing, so only text in that precise
            // form is rewritten.
            if (ModelUtil.hasLength(ejbQl) && queryMethod != null &&
                    "findAll".equals(queryMethod.getMethodName()) &&
                    ("select object(o) from " + oldEjbName + " o").equals(ejbQl))
                query.setEjbQl("select object(o) from " + entity.getEjbName() + " o");
        }
    }

    // Handles null methodParams || classMap
    public static void renameInMethodParams(MethodParams paramsOwner, Map classMap) {
        // Replaces types in place by index, keeping their order; values that are not keys in the
        // map are left untouched.
        if (paramsOwner != null && classMap != null) {
            ElementList methodParams = paramsOwner.getMethodParams();
            for (int i = 0; i < methodParams.size(); i++) {
                String methodParam = (String)methodParams.get(i);
                if (classMap.containsKey(methodParam))
                    methodParams.set(i, classMap.get(methodParam));
            }
        }
    }

    // Handles null ejbName
    public static void removeEjb(EjbJarNode ejbJarNode, String ejbName) {
        // Removes the bean and then commits the node; a commit failure is printed rather than
        // thrown.
        EjbJar ejbJar = findEjbJar(ejbJarNode);
        if (ejbJar != null) {
            removeEjb(ejbJar, ejbName);
            try {
                ejbJarNode.commit();
            }
            catch (Exception ex) {
               ex.printStackTrace();
            }
        }
    }

    // Handles null ejbJar || ejbName
    public static void removeEjb(EjbJar ejbJar, String ejbName) {
        // Removes the bean definition, every relation involving it, and its methods in container
        // transactions. Method permissions and the exclude list keep their entries that name the
        // bean.
        if (ejbJar != null) {
            removeEjbFromEjbs(findEnterpriseBeans(ejbJar), ejbName);
            removeEjbFromRelationships(ejbJar.getRelationships(), ejbName);
            AssemblyDescriptor assemblyDescriptor = ejbJar.getAssemblyDescriptor();
            if (assemblyDescriptor != null) {
                removeEjbFromContainerTransactions(assemblyDescriptor, ejbName);
            }
        }
    }

    // Handles null ejbs or ejbName
    public static void removeEjbFromEjbs(EnterpriseBeans enterpriseBeans, String ejbName) {
        // Only the first bean with exactly this name is removed.
        if (enterpriseBeans != null && ejbName != null) {
            ElementList ejbs = enterpriseBeans.getEjbs();
            for (Iterator iter = ejbs.iterator(); iter. hasNext(); ) {
                Ejb ejb = (Ejb)iter.next();
                if (ejbName.equals(ejb.getEjbName())) {
                    iter.remove();
                    break;
                }
            }
        }
    }

    // Handle null ejbRelations or ejbName
    public static void removeEjbFromRelationships(Relationships relationships, String ejbName) {
        // A relation is removed as a whole once any of its roles names the bean. The inner break
        // stops reading roles of a relation that has already been removed.
        if (relationships != null && ejbName != null) {
            for (Iterator iter1 = relationships.getEjbRelations().iterator();
                 iter1.hasNext(); ) {
                EjbRelation ejbRelation = (EjbRelation)iter1.next();
                ElementList ejbRelationshipRoles = ejbRelation.getEjbRelationshipRoles();
                for (Iterator iter2 = ejbRelationshipRoles.iterator(); iter2.hasNext(); ) {
                    EjbRelationshipRole role = (EjbRelationshipRole)iter2.next();
                    RelationshipRoleSource relationshipRoleSource = role.getRelationshipRoleSource();
                    if (relationshipRoleSource != null) {
                        if (ejbName.equals(relationshipRoleSource.getEjbName())) {
                            iter1.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    public static void removeEjbFromContainerTransactions(AssemblyDescriptor assemblyDescriptor,
                                                          String ejbName) {
        // Removes each method element naming the bean, then drops any container-transaction left
        // with no methods. Example: a transaction listing Order.* and Customer.* keeps only
        // Customer.* after Order is removed, while one listing only Order.* disappears.
        if (assemblyDescriptor != null && ejbName != null) {
            ElementList containerTransactions = assemblyDescriptor.getContainerTransactions();
            for (Iterator iter1 = containerTransactions.iterator();
                 iter1.hasNext(); ) {
                ContainerTransaction ct = (ContainerTransaction)iter1.next();
                ElementList methods = ct.getMethods();
                for (Iterator iter2 = methods.iterator(); iter2.hasNext(); ) {
                    Method method = (Method)iter2.next();
                    if (method != null) {
                        if (ejbName.equals(method.getEjbName()))
                            iter2.remove();
                    }
                }
                // Checked for every transaction, so one that already had no methods is removed
                // too.
                if (methods.size() == 0)
                    iter1.remove();
            }
        }
    }

    ////////////////////
    // CONTAINER TRANSACTION
    ////////////////////

    private static class MethodMatch {
        /**
         * Holds NO_MATCH with a null method when nothing in the list covers the lookup.
         */
        int     level;     // match level
        Method  method;    // the method that fulfills the matching criteria

        MethodMatch (int level, Method method) {
            this.level = level;
            this.method = method;
        }
    }

    /**
     * Handles null methods, methodIntf or MethodInfo.methodName
     */
    private static MethodMatch getMethodMatch(ElementList methods,
                                              String ejbName, String methodIntf,
                                              MethodInfo mi) {
        // Works on a copy so the caller's MethodInfo keeps its name; the name is normalized with
        // beanToHomeMethodName before it is compared with descriptor method names.
        mi = new EjbMethodInfo(mi);
        mi.name = EjbUtils.beanToHomeMethodName(mi.name);
        int matchLevel = NO_MATCH;
        Method matchMethod = null;

        if (methods != null) {
            for (Iterator iter = methods.iterator(); iter.hasNext(); ) {
                Method method = (Method)iter.next();
                // ejbName must not be null; method elements for other beans are skipped.
                if (ejbName.equals(method.getEjbName())) {
                    String methIntf = method.getMethodIntf();
                    boolean methodIntfSpecified;
                    if (methIntf == null || methIntf.length() == 0)
                        methodIntfSpecified = false;
                    else {
                        // An element with a different method-intf cannot match at all, not even as
                        // a wildcard. An element with no method-intf matches any interface but
                        // ranks below one that names it.
                        if (!methIntf.equals(methodIntf))
                            continue; // assume only 1 methodIntf entry per method element
                        methodIntfSpecified = true;
                    }
                    // Example for create(String) on Home: "[Bean] Home.create(String)" gives EMPI
                    // and stops; "[Bean] create(String)" gives EMP; "[Bean] Home.*" gives EAI;
                    // "[Bean] *" gives EA. A level found earlier is never replaced by a lower one.
                    if (mi.name != null && mi.name.equals(method.getMethodName())) {
                        if (sameParams(method.getMethodParams(), mi.parameters)) {
                            if (methodIntfSpecified) {
                                matchLevel = EMPI;
                                matchMethod = method;
                                break; // highest possible match so break immediately
                            }
                            else if (matchLevel < EMP) {
                                matchLevel = EMP;
                                matchMethod = method;
                            }
                        }
                    }
                    else if (matchLevel < EAI && "*".equals(method.getMethodName())) {
                        // Wildcards are only considered while nothing at EAI or above has been
                        // found, and a "*" with an interface replaces a bare "*".
                        if (methodIntfSpecified) {
                            matchLevel = EAI;
                            matchMethod = method;
                        }
                        else if (matchLevel < EA) {
                            matchLevel = EA;
                            matchMethod = method;
                        }
                    }
                }
            }
        }
        return new MethodMatch(matchLevel, matchMethod);
    }

    /**
     * Sets the name and the expanded parameter types of mi on method
     */
    public static Method createMethod(Method method, MethodInfo mi) {
        // Expects a freshly created method. The params element is created if missing and the types
        // are appended, so a method that already lists parameters would gain extra ones.
        mi = new EjbMethodInfo(mi);
        mi.name = EjbUtils.beanToHomeMethodName(mi.name);
        method.setMethodName(mi.name);
        MethodParams paramsOwner = method.getOrCreateMethodParams();
        ElementList methodParams = paramsOwner.getMethodParams();
        List params = mi.parameters;
        int len = params == null ? 0 : params.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                // Types are stored in expanded form, matching how sameParams compares them, so the
                // new element is found as an exact match afterwards.
                methodParams.add(EjbUtils.expandType(null,
                                                     (String)((List)params.get(i)).get(0)));
            }
        }

        return method;
    }

    /**
     * trans is null whenever level is NO_MATCH.
     */
    private static class ContainerTransactionMatch {
        int                   level;   // match level
        Method                method;  // Method in ContainerTransaction
        ContainerTransaction  trans;   // matching ContainerTransaction

        ContainerTransactionMatch (int level, Method method,
                                   ContainerTransaction trans) {
            this.level = level;
            this.method = method;
            this.trans = trans;
        }
    }

    /**
     * Handles null container-transactions, methodIntf, MethodInfo.methodName
     */
    private static ContainerTransactionMatch getContainerTransactionMatch(ElementList contTrans,
                                                                          String ejbName,
                                                                          String methodIntf,
                                                                          MethodInfo mi) {
        // Picks the container-transaction holding the best method match. On equal levels the
        // earlier transaction wins, because only a strictly higher level replaces it.
        mi = new EjbMethodInfo(mi);
        mi.name = EjbUtils.beanToHomeMethodName(mi.name);
        int matchLevel = NO_MATCH;
        Method matchMethod = null;
        ContainerTransaction matchTrans = null;

        if (contTrans != null) {
            for (Iterator iter = contTrans.iterator(); iter.hasNext(); ) {
                ContainerTransaction ct = (ContainerTransaction)iter.next();
                MethodMatch methodMatch = getMethodMatch(ct.getMethods(), ejbName, methodIntf, mi);
                // The chosen trans is the element holding the best method; other transactions
                // covering the same method at a lower level are ignored.
                if (methodMatch.level > matchLevel) {
                    matchLevel = methodMatch.level;
                    matchMethod = methodMatch.method;
                    matchTrans  = ct;
                }
            }
        }
        return new ContainerTransactionMatch(matchLevel, matchMethod, matchTrans);
    }

    public static String getTransAttribute(ElementList contTrans,
                                           String ejbName, String methodIntf, MethodInfo mi) {
        // The returned attribute applies to the method even when the match is only a wildcard;
        // null means no transaction covers it.
        mi = new EjbMethodInfo(mi);
        mi.name = EjbUtils.beanToHomeMethodName(mi.name);
        ContainerTransactionMatch transMatch = getContainerTransactionMatch(contTrans, ejbName, methodIntf, mi);
        return transMatch.level == NO_MATCH ? null : transMatch.trans.getTransAttribute();
    }

    // Handles null ejbJar or methodIntf
    public static boolean addOrUpdateContainerTransaction(EjbJar ejbJar,
                                                          String ejbName, String methodIntf,
                                                          MethodInfo mi, String transAttr) {
        // Passes a null old MethodInfo, meaning no signature change.
        return addOrUpdateContainerTransaction(ejbJar, ejbName, methodIntf, null, mi, transAttr);
    }

    // Handles null ejbJar or methodIntf
    public static boolean addOrUpdateContainerTransaction(EjbJar ejbJar,
                                                          String ejbName, String methodIntf,
                                                          MethodInfo oldMi, MethodInfo newMi,
                                                          String transAttr) {

        // Copies both infos so the caller's objects keep their names, then normalizes the names
        // the same way getMethodMatch does.
        oldMi = new EjbMethodInfo(oldMi);
        oldMi.name = EjbUtils.beanToHomeMethodName(oldMi.name);
        newMi = new EjbMethodInfo(newMi);
        newMi.name = EjbUtils.beanToHomeMethodName(newMi.name);

        if (ejbJar == null)
            return false;
        AssemblyDescriptor ad = ejbJar.getOrCreateAssemblyDescriptor();
        ElementList containerTransactions = ad.getContainerTransactions();
        if (oldMi != null) { // is a change in MethodInfo specified
            // The signature without the bean name (name plus parameters) is the key. If it
            // changed, an exact EMPI element for the old signature is dropped, and weaker matches
            // are left as they are.
            String oldMethodSpec = // the modulo ejbName, the param types form our key for each Method
               EjbUtils.renderMethod(-1, null,
                                     oldMi.name,
                                     oldMi.parameters, null);
            String newMethodSpec =
                EjbUtils.renderMethod(-1, null,
                                      newMi.name,
                                      newMi.parameters, null);
            // if the method in MethodInfo is changed then remove the
            // previous method if it existed (only valid EMPI match counts otherwise
            // keep duplicates)
            if (!oldMethodSpec.equals(newMethodSpec)) {
                // The whole container-transaction holding the old method is removed, including any
                // other methods it lists.
                ContainerTransactionMatch transMatch = getContainerTransactionMatch(containerTransactions, ejbName, methodIntf, oldMi);
                if (transMatch != null && transMatch.level == EMPI) {
                    // remove or modify ContainerTransaction
                    removeContainerTransaction(ad, transMatch.trans);
                }
            }
        }

        // Found after any removal above, so it reflects the current list.
        ContainerTransactionMatch transMatch = getContainerTransactionMatch(containerTransactions, ejbName, methodIntf, newMi);

        // special case for removing transaction
        if (transAttr == null && transMatch.level != EMPI) {
            // A null attribute without an exact match removes the best covering transaction and
            // returns true. When nothing matched, trans is null, no element equals it, and nothing
            // is removed.
            removeContainerTransaction(ad, transMatch.trans);
            return true;
        }

        // here transAttr may only be null on an EMPI match
        if (transMatch.level > NO_MATCH) {
            // transaction found - either modify or add new one
            if (transMatch.trans.getTransAttribute().equals(transAttr))
                return false;
            else if (transMatch.level == EMPI) {
                //remove exact match
                ElementList methods = transMatch.trans.getMethods();
                // An identical attribute already returned false above. For an exact match that is
                // its transaction's only method, the attribute is changed in place, or the
                // transaction removed when the attribute is null. Otherwise the method is
                // detached, and unless the attribute is null it gets its own transaction below. A
                // wildcard match is left alone, and a more specific transaction is added.
                for (Iterator iter = methods.iterator(); iter.hasNext(); ) {
                    Method method = (Method)iter.next();
                    if (method.equals(transMatch.method)) {
                        if (methods.size() == 1) { // only method in this transaction element
                            if (transAttr != null) {
                                transMatch.trans.setTransAttribute(transAttr);
                                return true;
                            }
                            else {
                                removeContainerTransaction(ad, transMatch.trans);
                                return true;
                            }
                        }
                        // Removal goes through the iterator, and the loop ends at once by return
                        // or break, so the list stays consistent.
                        iter.remove();
                        if (transAttr == null)
                            return true;
                        break;
                    }
                }
            }
        }
        // The new element holds one method with the full signature, interface and bean name, so
        // later lookups find it as EMPI. Example: moving create(String) on Home from Required to
        // Never, when it shares a transaction, gives it its own Never transaction.
        ContainerTransaction newTrans = ad.createContainerTransaction();
        newTrans.setTransAttribute(transAttr);
        Method method = createMethod(newTrans.createMethod(), newMi);
        method.setMethodIntf(methodIntf);
        method.setEjbName(ejbName);
        newTrans.getMethods().add(method);
        ad.getContainerTransactions().add(newTrans);
        return true;
    }

    /**
     * Handles null ad or trans
     */
    private static void removeContainerTransaction(AssemblyDescriptor ad, ContainerTransaction trans) {
        // Compares with equals, and only the first equal element is removed.
        if (ad != null) {
            for (Iterator iter = ad.getContainerTransactions().iterator();
                 iter.hasNext(); ) {
                ContainerTransaction ct = (ContainerTransaction)iter.next();
                if (ct.equals(trans)) {
                    iter.remove();
                    return;
                }
            }
        }
    }

    ////////////////
    // METHOD PERMISSION
    ////////////////

    private static class MethodPermissionMatch {
        /**
         * permission is null whenever level is NO_MATCH.
         */
        int              level;       // match level
        Method           method;      // Method in MethodPermission
        MethodPermission permission;  // matching MethodPermission

        MethodPermissionMatch (int level, Method method, MethodPermission permission) {
            this.level = level;
            this.method = method;
            this.permission = permission;
        }
    }

    /**
     * Handles null method-permissions, methodIntf, Methodinfo.methodName
     */
    private static MethodPermissionMatch getMethodPermissionMatch(ElementList methPerms,
                                                                  String ejbName,
                                                                  String methodIntf,
                                                                  MethodInfo mi) {
        // Same selection as getContainerTransactionMatch: the best level wins, and the earliest
        // permission wins a tie.
        mi = new EjbMethodInfo(mi);
        mi.name = EjbUtils.beanToHomeMethodName(mi.name);
        int matchLevel = NO_MATCH;
        Method matchMethod = null;
        MethodPermission matchPermission = null;

        if (methPerms != null) {
            for (Iterator iter = methPerms.iterator(); iter.hasNext(); ) {
                MethodPermission mp = (MethodPermission)iter.next();
                MethodMatch methodMatch = getMethodMatch(mp.getMethods(), ejbName, methodIntf, mi);
                // Only a strictly higher level replaces the current pick.
                if (methodMatch.level > matchLevel) {
                    matchLevel = methodMatch.level;
                    matchMethod = methodMatch.method;
                    matchPermission  = mp;
                }
            }
        }
        return new MethodPermissionMatch(matchLevel, matchMethod, matchPermission);
    }

    /**
     * Returns the live role-name list of the best matching permission, so editing it changes the
     * model; null means no permission covers the method.
     */
    public static ElementList getMethodPermissionRoles(ElementList methPerms,
                                                       String ejbName,
                                                       String methodIntf,
                                                       MethodInfo mi) {
        MethodPermissionMatch permMatch = getMethodPermissionMatch(methPerms, ejbName, methodIntf, mi);
        return permMatch.level == NO_MATCH ? null : permMatch.permission.getRoleNames();
    }

    // Handles null ejbJar or methodIntf
    public static boolean addMethodPermission(EjbJar ejbJar,
                                              String ejbName,
                                              String methodIntf, MethodInfo mi,
                                              ElementList securityRolesList) {
        // Passes a null old MethodInfo, meaning no signature change.
        return updateMethodPermission(ejbJar, ejbName, methodIntf, (MethodInfo)null, mi, securityRolesList);
    }

    // Handles null ejbJar or methodIntf
    public static boolean updateMethodPermission(EjbJar ejbJar,
                                                 String ejbName, String methodIntf,
                                                 MethodInfo oldMi, MethodInfo newMi,
                                                 ElementList securityRolesList) {

        // Copies and normalizes both infos, as addOrUpdateContainerTransaction does.
        oldMi = new EjbMethodInfo(oldMi);
        oldMi.name = EjbUtils.beanToHomeMethodName(oldMi.name);
        newMi = new EjbMethodInfo(newMi);
        newMi.name = EjbUtils.beanToHomeMethodName(newMi.name);

        if (ejbJar == null)
            return false;
        AssemblyDescriptor ad = ejbJar.getOrCreateAssemblyDescriptor();
        ElementList methodPermissions = ad.getMethodPermissions();
        if (oldMi != null) { // is a change in MethodInfo specified
            String oldMethodSpec = // the modulo ejbName, the param types form our key for each Method
               EjbUtils.renderMethod(-1, null,
                                     oldMi.name,
                                     oldMi.parameters, null);
            String newMethodSpec =
                EjbUtils.renderMethod(-1, null,
                                      newMi.name,
                                      newMi.parameters, null);
            // if the method in MethodInfo is changed then remove the
            // previous method if it existed (only valid EMPI match counts otherwise
            // keep duplicates)
            if (!oldMethodSpec.equals(newMethodSpec)) {
                MethodPermissionMatch permissionMatch = getMethodPermissionMatch(methodPermissions, ejbName, methodIntf, oldMi);
                if (permissionMatch != null && permissionMatch.level == EMPI) {
                    // remove or modify MethodPermission
                    removeMethodPermission(ad, permissionMatch.permission);
                }
            }
        }
        // A null or empty role list without an exact match leaves the model unchanged and returns
        // false. With container transactions, a null attribute instead removes the covering
        // element.
        MethodPermissionMatch permissionMatch = getMethodPermissionMatch(methodPermissions, ejbName, methodIntf, newMi);

        // no roles and no exact match: nothing to change
        if ((securityRolesList == null || securityRolesList.size() == 0) &&
            permissionMatch.level != EMPI)
            return false;

        // here securityRolesList may only be null or empty on an EMPI match
        if (permissionMatch.level > NO_MATCH) {
            // permission found - either modify or add new one
            if (permissionMatch.permission.getRoleNames().equals(securityRolesList))
                return false;
            else if (permissionMatch.level == EMPI) {
                //remove exact match
                ElementList methods = permissionMatch.permission.getMethods();
                // A role list equal to the best match's list means no change. For an exact match
                // that is its permission's only method, the roles are replaced in place, or the
                // permission removed when the list is null. Otherwise the method is detached and,
                // unless the list is null, added again below in a permission of its own.
                for (Iterator iter = methods.iterator(); iter.hasNext(); ) {
                    Method method = (Method)iter.next();
                    if (method.equals(permissionMatch.method)) {
                        if (methods.size() == 1) { // only method in this permission element
                            if (securityRolesList != null) {
                                setRoleNames(permissionMatch.permission, securityRolesList);
                                return true;
                            }
                            else {
                                removeMethodPermission(ad, permissionMatch.permission);
                                return true;
                            }
                        }
                        iter.remove();
                        if (securityRolesList == null)
                            return true;
                        break;
                    }
                }
            }
        }
        // setRoleNames reads securityRolesList, so reaching here with a null list is only possible
        // on the paths that returned earlier.
        MethodPermission newMethodPermission = ad.createMethodPermission();
        setRoleNames(newMethodPermission, securityRolesList);
        Method method = createMethod(newMethodPermission.createMethod(), newMi);
        method.setMethodIntf(methodIntf);
        method.setEjbName(ejbName);
        newMethodPermission.getMethods().add(method);
        ad.getMethodPermissions().add(newMethodPermission);
        return true;
    }

    /**
     * Handles null ad or methodPermission
     */
    private static void removeMethodPermission(AssemblyDescriptor ad, MethodPermission permission) {
        // Compares with equals, and only the first equal permission is removed.
        if (ad != null) {
            for (Iterator iter = ad.getMethodPermissions().iterator();
                 iter.hasNext(); ) {
                MethodPermission ct = (MethodPermission)iter.next();
                if (ct.equals(permission)) {
                    iter.remove();
                    return;
                }
            }
        }
    }

    // Replaces the role names of methodPerm with roleNames
    private static void setRoleNames(MethodPermission methodPerm, ElementList roleNames) {
        // Clears and refills the existing list so the element object stays the same; roleNames
        // must not be null and must hold strings.
        ElementList el = methodPerm.getRoleNames();
        el.clear();
        for (Iterator iter = roleNames.iterator(); iter.hasNext(); )
            el.add((String)iter.next());
    }

    /////////////////////
    // EXCLUDE LIST
    /////////////////////

    /**
     * Handles null excludeList, methodIntf or MethodInfo.methodName
     */
    public static boolean getExcludeSetting(ExcludeList excludeList,
                                            String ejbName, String methodIntf, MethodInfo mi) {

        // Any match, even a wildcard "*", counts as excluded.
        if (excludeList == null)
            return false;

        MethodMatch methodMatch = getMethodMatch(excludeList.getMethods(), ejbName, methodIntf, mi);
        return methodMatch.level > NO_MATCH;
    }

    // Handles null ejbJar or methodIntf
    public static boolean addOrUpdateExcludeList(EjbJar ejbJar,
                                                 String ejbName, String methodIntf,
                                                 MethodInfo mi, boolean exclude) {
        // Passes a null old MethodInfo, so no signature change is handled.
        return addOrUpdateExcludeList(ejbJar, ejbName, methodIntf, null, mi, exclude);
    }

    // Handles null ejbJar, methodIntf or oldMi
    public static boolean addOrUpdateExcludeList(EjbJar ejbJar,
                                                 String ejbName, String methodIntf,
                                                 MethodInfo oldMi, MethodInfo newMi,
                                                 boolean exclude) {
        // Reads the descriptor and exclude list without creating them; they are created only when
        // a new method must be added at the end.
        if (ejbJar == null)
            return false;
        AssemblyDescriptor ad = ejbJar.getAssemblyDescriptor();
        ExcludeList excludeList = ad != null ? ad.getExcludeList() : null;
        ElementList methods = excludeList != null ? excludeList.getMethods() : null;
        // The signatures are compared as given, while getMethodMatch normalizes names itself;
        // newMi must be non-null whenever oldMi is.
        if (oldMi != null) { // is a change in MethodInfo specified
            String oldMethodSpec = // the modulo ejbName, the param types form our key for each Method
               EjbUtils.renderMethod(-1, null,
                                     oldMi.name,
                                     oldMi.parameters, null);
            String newMethodSpec =
                EjbUtils.renderMethod(-1, null,
                                      newMi.name,
                                      newMi.parameters, null);
            // if the method in MethodInfo is changed then remove the
            // previous method if it existed (only valid EMPI match counts otherwise
            // keep duplicates)
            if (!oldMethodSpec.equals(newMethodSpec)) {
                MethodMatch methodMatch = getMethodMatch(methods, ejbName, methodIntf, oldMi);
                if (methodMatch != null && methodMatch.level == EMPI) {
                    removeMethodFromExcludeList(excludeList, methodMatch.method);
                }
            }
        }

        // With no match and exclude false there is nothing to remove. Any match with exclude true
        // is already excluded, even by a wildcard. A match with exclude false removes only an
        // exact EMPI element; a wildcard exclusion cannot be narrowed, so it returns false.
        MethodMatch methodMatch = getMethodMatch(methods, ejbName, methodIntf, newMi);
        if (methodMatch.level == NO_MATCH) {
            if (!exclude)
                return false;
        }
        else {
            // here methodMatch.level > 0
            if (exclude)
                return false;
            else if (methodMatch.level == EMPI) {
                // remove last method
                if (excludeList.getMethods().size() == 1) {
                    // A single-element list is cleared, which leaves an empty exclude-list element
                    // in the descriptor.
                    ad.getExcludeList().getMethods().clear();
                    return true;
                }
                for (Iterator iter = methods.iterator(); iter.hasNext(); ) {
                    Method method = (Method)iter.next();
                    if (methodMatch.method.equals(method)) {
                        iter.remove();
                        break;
                    }
                }
                return true;
            }
            return false;
        }

        // Reached only with no match and exclude true. The descriptor and exclude list are created
        // as needed, and an exact method element is appended.
        ad = ejbJar.getOrCreateAssemblyDescriptor();
        excludeList = ad.getOrCreateExcludeList();
        Method method = createMethod(excludeList.createMethod(), newMi);
        method.setMethodIntf(methodIntf);
        method.setEjbName(ejbName);
        excludeList.getMethods().add(method);
        return true;
    }

    /**
     * Handles null excludeList or method
     */
    private static void removeMethodFromExcludeList(ExcludeList excludeList, Method method) {
        // Removes the first element equal to method, if any.
        if (excludeList != null && method != null) {
            for (Iterator iter = excludeList.getMethods().iterator();
                 iter.hasNext(); ) {
                Method meth = (Method)iter.next();
                if (meth.equals(method)) {
                    iter.remove();
                    return;
                }
            }
        }
    }

    /**
     * Handles null ct
     */
    public static String renderContainerTransaction(ContainerTransaction ct) {
        // Produces "attribute: methods", for example "Required: [Order] *"; a null attribute is
        // appended as the text "null" by StringBuffer.
        if (ct == null) {
            return "<null container-transaction>";
        }
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(ct.getTransAttribute());
        strBuf.append(": ");
        strBuf.append(renderMethods(ct.getMethods()));
        return strBuf.toString();
    }
}
