/*
 * Models one parameter of a Java web service operation, keeping its type, name, WSDL name, mode
 * and target namespace in a HashStructure, while the owning JavaOperation is held only as a field.
 * A parameter can be built from existing storage, from a parsed JavaVariable, or from a type and a
 * name. When no WSDL name or target namespace is stored, the getters derive one from the owning
 * operation's web service. Equality and hashing rest on name and type, and findHeaderIn relies on
 * that to match headers back to this parameter, while findParameter matches a method's parameters
 * by name alone.
 */
package oracle.jdeveloper.webservices.model.java;

import java.net.URI;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.OwnedByWebService;
import oracle.jdeveloper.webservices.model.SOAPOperationBinding;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.WebService;

public class JavaParameter extends CoreHashStructureModel implements OwnedByWebService
{
    public static final String WSDL_NAME = "PA_WSDL_NAME";
    public static final String MODE      = "PA_MODE";
    
    private static final String TYPE     = "TYPE";
    private static final String NAME     = "NAME";
    private static final String TARGET_NAMESPACE = "TARGET_NAMESPACE";
    
    /**
     * Values stored under MODE; getMode reports MODE_IN when nothing has been stored.
     */
    public static final int MODE_IN    = 0;
    public static final int MODE_OUT   = 1;
    public static final int MODE_INOUT = 2;
    
    /**
     * Shared by every JavaParameter and created on the first call to getDefaultValidator.
     */
    private static Validator s_validator;
    private JavaOperation m_owner;
    
    /**
     * Wraps storage that already holds the values, so no property is set here.
     */
    public JavaParameter(JavaOperation owner, HashStructure storage)
    {
        super(storage);
        m_owner = owner;
    }
    
    public JavaParameter(JavaOperation owner, JavaVariable jv, int paramIdx)
    {
        m_owner = owner;
        // The type falls back in order: the resolved qualified name, then the declared source type
        // name, then the literal "UnknownType".
        if (jv.getResolvedType() != null)
        {
            setType(jv.getResolvedType().getQualifiedName());
        }
        else
        {
            if (jv.isSourceElement())
            {
                setType(((SourceVariable)jv.getSourceElement()).getSourceType().getName());
            }
            else
            {
                setType("UnknownType");
            }
        }
        String pName;
        // A source element gives the name as written in the source text; otherwise the variable's
        // own name is used.
        if (jv.isSourceElement())
        {
            pName = ((SourceVariable)jv.getSourceElement()).getNameElement().getText();
        }
        else
        {
            pName = jv.getName();
        }
        // An unnamed parameter gets a positional name, so index 2 becomes "p2".
        if (!ModelUtil.hasLength(pName))
        {
            pName = "p" + String.valueOf(paramIdx);
        }
        setName(pName);
    }
    
    public JavaParameter(JavaOperation owner, String type, String name)
    {
        m_owner = owner;
        setType(type);
        setName(name);
    }
    
    public void setType(String type)
    {
        m_storage.putString(TYPE, type);
    }
    
    public String getType()
    {
        return m_storage.getString(TYPE);
    }
    
    public void setName(String name)
    {
        m_storage.putString(NAME, name);
    }
    
    public String getName()
    {
        return m_storage.getString(NAME);
    }
    
    HashStructure getStorage()
    {
        return m_storage;
    }
    
    public void setWSDLName(QName wsdlName)
    {
        m_storage.putString(WSDL_NAME,wsdlName.toString());
    }

    /**
     * @return The QName for the parameter for use in a WSDL file
     */
    public QName getWSDLName()
    {
        QName dflt = null;
        // A stored WSDL name wins; otherwise the parameter name is placed in the owning service's
        // target namespace, or in no namespace when there is no owning service.
        if (m_storage.containsKey(WSDL_NAME))
        {
            dflt = QName.valueOf(m_storage.getString(WSDL_NAME));
        }
        else
        {
            if (getOwningService() != null)
            {
            	dflt = new QName(getOwningService().getTargetNamespace().toString(), getName());
            }
            else
            {
            	dflt = new QName(getName());
            }
        }
        return dflt;
    }
    
    public void setMode(int mode)
    {
        m_storage.putInt(MODE,mode);
    }
    
    public int getMode()
    {
        return m_storage.getInt(MODE,MODE_IN);
    }
    
    public void setTargetNamespace(java.net.URI targetNamespace)
    {
        // Storing the marker rather than the URI ties the parameter to the service namespace, so
        // getTargetNamespace returns whatever the service holds when it is called.
        if (getOwner().getOwningService() != null && targetNamespace.equals(getOwner().getOwningService().getTargetNamespace()))
        {
            m_storage.putString(TARGET_NAMESPACE, "USE_OWNER_TNS");
        }
        else 
        {
            m_storage.putString(TARGET_NAMESPACE, targetNamespace.toString());
        }
    }
    
    /**
     * This will return the target namespace if is not explicitly assigned to the parameter
     * by inspecting the owning JavaOperation for the target namespace of the owning service.
     * If there is no owning service, it will return null. 
     */
    public URI getTargetNamespace()
    {
        String tns = m_storage.getString(TARGET_NAMESPACE);
        // An absent value and the marker both resolve through the owner at call time; any other
        // string is parsed as a URI.
        if (tns == null || tns.equals("USE_OWNER_TNS"))
        {
            if (getOwner().getOwningService() != null)
            {
                return getOwner().getOwningService().getTargetNamespace();
            }
            else
            {
                return null;
            }
        }
        else
        {
            return URI.create(tns);
        }
    }
    
    public WebService getOwningService()
    {
        return getOwner().getOwningService();
    }
    
    public void objectChanged(int changeID)
    {
    }
    
    protected Validator getDefaultValidator()
    { 
        if ( s_validator == null ) s_validator = new JavaParameterValidator();
            
        return s_validator; 
    }
    
    public boolean equals(Object obj)
    {
        if ( !(obj instanceof JavaParameter) ) return false;
        // Identity is the name, a space and the type, for example "count int"; hashCode builds the
        // same string, so equal parameters hash alike.
        String myId = getName() + " " + getType();
        JavaParameter other = (JavaParameter)obj;
        String otherId = other.getName() + " " + other.getType();
        return myId.equals(otherId);
    }
    
    public int hashCode()
    {
        String myId = getName() + " " + getType();
        return myId.hashCode();
    }
    
    JavaOperation getOwner()
    {
        return m_owner;
    }

    public JavaVariable findParameter(JavaMethod method)
    {
        // Matches by name only and returns the first such parameter, or null when none matches.
        Iterator params = method.getParameters().iterator();
        JavaVariable param;
        while (params.hasNext())
        {
            param = (JavaVariable)params.next();
            if (param.getName().equals(getName()))
            {
                return param;
            }
        }
        return null;
    }

    public ParameterHeader findHeaderIn(SOAPOperationBinding opBd)
    {
        List headers = opBd.getHeaders();
        for (int i=0; i<headers.size(); i++)
        {
            Object next = headers.get(i);
            // Other header kinds are skipped, and the match uses equals, so any header whose
            // parameter has the same name and type counts.
            if (next instanceof ParameterHeader)
            {
                if (((ParameterHeader)next).getParameter().equals(this))
                {
                    return (ParameterHeader)next;
                }
            }
        }
        return null;
    }


}
