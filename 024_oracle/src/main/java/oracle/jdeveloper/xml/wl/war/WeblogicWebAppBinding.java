/*
 * Maps the typed interfaces of a weblogic.xml document onto XML elements for the XMLBinding
 * framework. Those interfaces are WeblogicWebApp and its nested JspDescriptor, JspParam,
 * ReferenceDescriptor, SessionDescriptor and SessionParam. getBindingInfo first picks the parent
 * interface, then uses the method name to decide whether the call reads, writes, creates or lists
 * a child element. elem2intImpl gives each known child element of a parent a position number,
 * using the same parent tests. Both methods resolve the interfaces by name and share the cached
 * Class objects held in static fields.
 */
package oracle.jdeveloper.xml.wl.war;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.wl.WlBinding;

final class WeblogicWebAppBinding extends XMLBinding
{
    /**
     * Created on the first getChainedBinding call and reused by that instance afterwards.
     */
    private WlBinding _chainedBinding;

    @Override
    protected Class getRootInterface()
    {
        return WeblogicWebApp.class;
    }

    @Override
    protected XMLBinding getChainedBinding()
    {
        if (_chainedBinding == null)
        {
            _chainedBinding = new WlBinding();
        }
        return _chainedBinding;
    }

    @Override
    protected XMLBindingInfo getBindingInfo(Class parentIntf, String method,
                                            Object[] params)
    {
        // JspDescriptor is resolved once and then read from the cache. Every later branch resolves
        // its own class in the same way.
        Class cls;
        if ((cls = cachedJspDescriptorClass) == null) {
            cls = classForName("oracle.jdeveloper.xml.wl.war.JspDescriptor");
            cachedJspDescriptorClass = cls;
        }
        if (parentIntf == cls) {
            // The == operator compares String references. Only a method name that is the same
            // instance as this interned literal matches; an equal string built at run time falls
            // through to the null result.
            if (method == "getJspParams") {
                if ((cls = cachedJspParamClass) == null) {
                    cls = classForName("oracle.jdeveloper.xml.wl.war.JspParam");
                    cachedJspParamClass = cls;
                }
                // getJspParams becomes a list of jsp-param children typed as JspParam.
                // createJspParam builds a single new jsp-param element.
                return listElems(_E_JSPPARAM, cls);
            }
            if (method == "createJspParam") {
                return createElem(_E_JSPPARAM);
            }
        } else if ((cls = cachedJspParamClass) == null ? ((cls = classForName("oracle.jdeveloper.xml.wl.war.JspParam")) == null ? null : (cachedJspParamClass = cls)) == parentIntf : cls == parentIntf) {
            // JspParam and SessionParam map the same param-name and param-value elements, so their
            // two branches are identical.
            if (method == "getParamName") {
                return getterElem(_E_PARAMNAME);
            }
            if (method == "setParamName") {
                return setterElem(_E_PARAMNAME);
            }
            if (method == "getParamValue") {
                return getterElem(_E_PARAMVALUE);
            }
            if (method == "setParamValue") {
                return setterElem(_E_PARAMVALUE);
            }
        } else if ((cls = cachedReferenceDescriptorClass) == null ? ((cls = classForName("oracle.jdeveloper.xml.wl.war.ReferenceDescriptor")) == null ? null : (cachedReferenceDescriptorClass = cls)) == parentIntf : cls == parentIntf) {
            // ReferenceDescriptor owns two independent lists: resource-description elements typed
            // as ResourceDescription and ejb-reference-description elements typed as
            // EjbReferenceDescription.
            if (method == "getResourceDescriptions") {
                if ((cls = cachedResourceDescriptionClass) == null) {
                    cls = classForName("oracle.jdeveloper.xml.wl.ResourceDescription");
                    cachedResourceDescriptionClass = cls;
                }
                return listElems(_E_RESOURCEDESCRIPTION, cls);
            }
            if (method == "createResourceDescription") {
                return createElem(_E_RESOURCEDESCRIPTION);
            }
            if (method == "getEjbReferenceDescriptions") {
                if ((cls = cachedEjbReferenceDescriptionClass) == null) {
                    cls = classForName("oracle.jdeveloper.xml.wl.EjbReferenceDescription");
                    cachedEjbReferenceDescriptionClass = cls;
                }
                return listElems(_E_EJBREFERENCEDESCRIPTION, cls);
            }
            if (method == "createEjbReferenceDescription") {
                return createElem(_E_EJBREFERENCEDESCRIPTION);
            }
        } else if ((cls = cachedSessionDescriptorClass) == null ? ((cls = classForName("oracle.jdeveloper.xml.wl.war.SessionDescriptor")) == null ? null : (cachedSessionDescriptorClass = cls)) == parentIntf : cls == parentIntf) {
            // SessionDescriptor holds one list, of session-param children typed as SessionParam.
            if (method == "getSessionParams") {
                if ((cls = cachedSessionParamClass) == null) {
                    cls = classForName("oracle.jdeveloper.xml.wl.war.SessionParam");
                    cachedSessionParamClass = cls;
                }
                return listElems(_E_SESSIONPARAM, cls);
            }
            if (method == "createSessionParam") {
                return createElem(_E_SESSIONPARAM);
            }
        } else if ((cls = cachedSessionParamClass) == null ? ((cls = classForName("oracle.jdeveloper.xml.wl.war.SessionParam")) == null ? null : (cachedSessionParamClass = cls)) == parentIntf : cls == parentIntf) {
            if (method == "getParamName") {
                return getterElem(_E_PARAMNAME);
            }
            if (method == "setParamName") {
                return setterElem(_E_PARAMNAME);
            }
            if (method == "getParamValue") {
                return getterElem(_E_PARAMVALUE);
            }
            if (method == "setParamValue") {
                return setterElem(_E_PARAMVALUE);
            }
        } else if ((cls = cachedWeblogicWebAppClass) == null ? ((cls = classForName("oracle.jdeveloper.xml.wl.war.WeblogicWebApp")) == null ? null : (cachedWeblogicWebAppClass = cls)) == parentIntf : cls == parentIntf) {
            if (method == "getDescription") {
                return getterElem(_E_DESCRIPTION);
            }
            if (method == "setDescription") {
                return setterElem(_E_DESCRIPTION);
            }
            if (method == "getWeblogicVersion") {
                return getterElem(_E_WEBLOGICVERSION);
            }
            if (method == "setWeblogicVersion") {
                return setterElem(_E_WEBLOGICVERSION);
            }
            if (method == "getSecurityRoleAssignments") {
                if ((cls = cachedSecurityRoleAssignmentClass) == null) {
                    cls = classForName("oracle.jdeveloper.xml.wl.SecurityRoleAssignment");
                    cachedSecurityRoleAssignmentClass = cls;
                }
                return listElems(_E_SECURITYROLEASSIGNMENT, cls);
            }
            if (method == "createSecurityRoleAssignment") {
                return createElem(_E_SECURITYROLEASSIGNMENT);
            }
            // reference-descriptor is the only child with a getOrCreate mapping.
            // getOrCreateReferenceDescriptor returns the existing element or makes one, whereas
            // createReferenceDescriptor always builds a new one.
            if (method == "getReferenceDescriptor") {
                return getterElem(_E_REFERENCEDESCRIPTOR);
            }
            if (method == "setReferenceDescriptor") {
                return setterElem(_E_REFERENCEDESCRIPTOR);
            }
            if (method == "createReferenceDescriptor") {
                return createElem(_E_REFERENCEDESCRIPTOR);
            }
            if (method == "getOrCreateReferenceDescriptor") {
                return getOrCreateElem(_E_REFERENCEDESCRIPTOR);
            }
            if (method == "getSessionDescriptor") {
                return getterElem(_E_SESSIONDESCRIPTOR);
            }
            if (method == "setSessionDescriptor") {
                return setterElem(_E_SESSIONDESCRIPTOR);
            }
            if (method == "createSessionDescriptor") {
                return createElem(_E_SESSIONDESCRIPTOR);
            }
            if (method == "getJspDescriptor") {
                return getterElem(_E_JSPDESCRIPTOR);
            }
            if (method == "setJspDescriptor") {
                return setterElem(_E_JSPDESCRIPTOR);
            }
            if (method == "createJspDescriptor") {
                return createElem(_E_JSPDESCRIPTOR);
            }
            // auth-filter uses a literal instead of a constant. String literals are interned, so
            // this is the same instance that the elem == "auth-filter" test in elem2intImpl
            // compares against.
            if (method == "getAuthFilter") {
                return getterElem("auth-filter");
            }
            if (method == "setAuthFilter") {
                return setterElem("auth-filter");
            }
        }
        // Any parent and method pair not listed returns null. Examples are getParamName asked on
        // JspDescriptor and any method on an unrecognised interface.
        return null;
    }

    /**
     * Gives each child element its position among the parent's mapped children, counting from 1 in
     * the order the getters above are listed. For WeblogicWebApp, description is 1,
     * weblogic-version is 2 and so on up to auth-filter at 7. A return of 0 means the element is
     * unknown for that parent.
     */
    @Override
    protected int elem2intImpl(Class parentIntf, String uri, String elem)
    {
        Class cls;
        if ((cls = cachedJspDescriptorClass) == null) {
            cls = classForName("oracle.jdeveloper.xml.wl.war.JspDescriptor");
            cachedJspDescriptorClass = cls;
        }
        if (parentIntf == cls) {
            // The elem argument is matched by reference against the interned constants. It must
            // therefore be the same String instance as the constant, not merely an equal string.
            if (elem == _E_JSPPARAM) {
                return 1;
            }
        } else if ((cls = cachedJspParamClass) == null ? ((cls = classForName("oracle.jdeveloper.xml.wl.war.JspParam")) == null ? null : (cachedJspParamClass = cls)) == parentIntf : cls == parentIntf) {
            if (elem == _E_PARAMNAME) {
                return 1;
            }
            if (elem == _E_PARAMVALUE) {
                return 2;
            }
        } else if ((cls = cachedReferenceDescriptorClass) == null ? ((cls = classForName("oracle.jdeveloper.xml.wl.war.ReferenceDescriptor")) == null ? null : (cachedReferenceDescriptorClass = cls)) == parentIntf : cls == parentIntf) {
            // resource-description is placed before ejb-reference-description, which matches the
            // order of the two list mappings in getBindingInfo.
            if (elem == _E_RESOURCEDESCRIPTION) {
                return 1;
            }
            if (elem == _E_EJBREFERENCEDESCRIPTION) {
                return 2;
            }
        } else if ((cls = cachedSessionDescriptorClass) == null ? ((cls = classForName("oracle.jdeveloper.xml.wl.war.SessionDescriptor")) == null ? null : (cachedSessionDescriptorClass = cls)) == parentIntf : cls == parentIntf) {
            if (elem == _E_SESSIONPARAM) {
                return 1;
            }
        } else if ((cls = cachedSessionParamClass) == null ? ((cls = classForName("oracle.jdeveloper.xml.wl.war.SessionParam")) == null ? null : (cachedSessionParamClass = cls)) == parentIntf : cls == parentIntf) {
            if (elem == _E_PARAMNAME) {
                return 1;
            }
            if (elem == _E_PARAMVALUE) {
                return 2;
            }
        } else if ((cls = cachedWeblogicWebAppClass) == null ? ((cls = classForName("oracle.jdeveloper.xml.wl.war.WeblogicWebApp")) == null ? null : (cachedWeblogicWebAppClass = cls)) == parentIntf : cls == parentIntf) {
            if (elem == _E_DESCRIPTION) {
                return 1;
            }
            if (elem == _E_WEBLOGICVERSION) {
                return 2;
            }
            if (elem == _E_SECURITYROLEASSIGNMENT) {
                return 3;
            }
            if (elem == _E_REFERENCEDESCRIPTOR) {
                return 4;
            }
            if (elem == _E_SESSIONDESCRIPTOR) {
                return 5;
            }
            if (elem == _E_JSPDESCRIPTOR) {
                return 6;
            }
            if (elem == "auth-filter") {
                return 7;
            }
        }
        return 0;
    }

    /**
     * These element names serve as both the binding targets and the identity keys in elem2intImpl.
     * A changed value must be the same literal in both places, or lookups stop matching.
     */
    private static final String
            _E_DESCRIPTION = "description",
            _E_JSPDESCRIPTOR = "jsp-descriptor",
            _E_JSPPARAM = "jsp-param",
            _E_PARAMNAME = "param-name",
            _E_PARAMVALUE = "param-value",
            _E_REFERENCEDESCRIPTOR = "reference-descriptor",
            _E_EJBREFERENCEDESCRIPTION = "ejb-reference-description",
            _E_RESOURCEDESCRIPTION = "resource-description",
            _E_SECURITYROLEASSIGNMENT = "security-role-assignment",
            _E_SESSIONDESCRIPTOR = "session-descriptor",
            _E_SESSIONPARAM = "session-param",
            _E_WEBLOGICVERSION = "weblogic-version";

    /**
     * These caches are null until the first call that reaches the matching parent test or list
     * mapping, in either method. After that they keep the resolved interface for the lifetime of
     * the class.
     */
    private static Class cachedJspDescriptorClass;
    private static Class cachedJspParamClass;
    private static Class cachedReferenceDescriptorClass;
    private static Class cachedSessionDescriptorClass;
    private static Class cachedSessionParamClass;
    private static Class cachedWeblogicWebAppClass;
    private static Class cachedResourceDescriptionClass;
    private static Class cachedEjbReferenceDescriptionClass;
    private static Class cachedSecurityRoleAssignmentClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError. As a result it either
     * returns a loaded class or throws, and never returns null.
     */
    static Class classForName(String s)
    {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
