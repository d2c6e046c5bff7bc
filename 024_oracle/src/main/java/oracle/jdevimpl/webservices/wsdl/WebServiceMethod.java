package oracle.jdevimpl.webservices.wsdl;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.soap.transport.http.OracleSOAPHTTPConnection;
import oracle.wsdl.internal.QName;

import org.apache.soap.Fault;
import org.apache.soap.SOAPException;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;

/**
 *  Class used to represent a method of a WSDL web service.
 */
public final class WebServiceMethod
{
    // constants for style and encoding
    public static final int RPC = 0;
    /**
     * Style values (RPC, DOCUMENT) and encoding values (ENCODED through LITERAL) share one int
     * range. m_style holds a style value and the two encoding fields hold encoding values.
     */
    public static final int DOCUMENT = 1;
    public static final int ENCODED = 2;
    public static final int LITERAL_BARE = 3;
    public static final int LITERAL_WRAPPED = 4;
    public static final int LITERAL = 5;

    /** WSDLModel that created this WebServiceMethod */
    private WSDLModel m_model;

    /** Name of the web service */
    private String m_serviceName;

    /** Endpoint of the web service */
    private String m_endpoint;

    /** Name of the method */
    private String m_methodName;

    /** Original java name of this function */
    private String m_originalMethodName;

    /** SOAP action */
    private String m_soapAction;

    /** Target object uri */
    private String m_targetObjectURI;

    /** Return type for the method */
    private List m_returnTypes;

    /** Parameter types */
    private List m_paramTypes;

    /** Parameter names */
    private List m_paramNames;

    /** Attached parameter names */
    private List m_attachedParams;

    /** QName for unknown types */
    private List m_unknownTypes;

    /** Documentation for this method */
    private String m_documentation;

    /** SOAP style of method (Document, RPC) */
    private int m_style;

    /** SOAP encoding of input message */
    private int m_inputEncoding;

    /** SOAP encoding of output message */
    private int m_outputEncoding;

    /** Indicates whether or not the method is wrapped */
    private boolean m_wrapped;

    /** Wrapped name of the method */
    private String m_wrappedName;

    /** Wrapped TNS of the method */
    private String m_wrappedTNS;

    /** QNames that need to have a Java representation generated */
    private List m_qNames;

    /** Indicates if the method has only an input message */
    private boolean m_inputOnly;

    /** Indicates if the method has only an output message */
    private boolean m_outputOnly;

    /** Indicates whether or not to qualify grandchildren elements */
    private boolean m_qualifyGrandchildren;

    /**
     *  Initializes the fields.
     */
    void initFields()
    {
        // Defaults are RPC style with ENCODED input and output, not wrapped, and neither
        // input-only nor output-only. The lists start empty and are never null, so the getters and
        // invoke need no null checks.
        m_returnTypes = new ArrayList( );
        m_paramTypes = new ArrayList( );
        m_paramNames = new ArrayList( );
        m_attachedParams = new ArrayList( );
        m_unknownTypes = new ArrayList( );
        m_style = RPC;
        m_inputEncoding = ENCODED;
        m_outputEncoding = ENCODED;
        m_wrapped = false;
        m_qNames = new ArrayList( );
        m_inputOnly = false;
        m_outputOnly = false;
        m_qualifyGrandchildren = false;
    }

    /**
     *  Constructs a default web service method.
     *
     *  @param model - WSDLModel that created this WebServiceMethod      
     */
    WebServiceMethod( WSDLModel model )
    {
        // Only the model is set here. Endpoint, names, SOAP action and target URI stay null until
        // their setters run, and invoke cannot build its URL from a null endpoint.
        initFields( );
        m_model = model;
    }

    /**
     *  Sets the name of the web service.
     *
     *  @param serviceName - web service name
     */
    public void setServiceName( String serviceName )
    {
        m_serviceName = serviceName;
    }

    /**
     *  Gets the name of the web service.
     *
     *  @return the web service name
     */
    public String getServiceName( )
    {
        return m_serviceName;
    }

    /**
     *  Sets the endpoint of the web service.
     *
     *  @param endpoint - endpoint
     */
    public void setEndpoint( String endpoint )
    {
        m_endpoint = endpoint;
    }

    /**
     *  Gets the endpoint of the web service.
     *
     *  @return the endpoint
     */
    public String getEndpoint( )
    {
        return m_endpoint;
    }

    /**
     *  Sets the name of the method.
     *
     *  @param methodName - method name
     */
    public void setMethodName( String methodName )
    {
        m_methodName = methodName;
    }

    /**
     *  Gets the name of the method.
     *
     *  @return the method name
     */
    public String getMethodName( )
    {
        return m_methodName;
    }

    /**
     *  Sets the original java name of this function.
     *
     *  @param originalMethodName - original method name in java
     */
    public void setOriginalMethodName( String originalMethodName )
    {
        m_originalMethodName = originalMethodName;
    }

    /**
     *  Gets the original java name of this function.
     *
     *  @return the original method name
     */
    public String getOriginalMethodName( )
    {
        return m_originalMethodName;
    }

    /**
     *  Gets the method signature.
     *
     *  @return the method signature
     */
    public String getMethodSignature( )
    {
        // Builds "name(type, type) : return". For example, method "add" with parameter types "int"
        // and "int" and one return type "int" gives "add(int, int) : int".
        StringBuffer sig = new StringBuffer( );
        sig.append( getMethodName( ) );
        sig.append( '(' );
        String[] paramTypes = getParameterTypes( );
        for( int i = 0; i < paramTypes.length; i++ )
        {
            if( i != 0 )
                sig.append( ", " );
            sig.append( paramTypes[i] );
        }
        sig.append( ") : " );
        // No return type prints "void", one prints that type, and two or more print
        // "java.util.List".
        if( m_returnTypes.size( ) == 0 )
            sig.append( "void" );
        else if( m_returnTypes.size( ) == 1 )
            sig.append( m_returnTypes.get( 0 ) );
        else
            sig.append( "java.util.List" );

        return sig.toString( );
    }

    /**
     *  Sets the SOAP action.
     *
     *  @param soapAction - SOAP action
     */
    public void setSOAPAction( String soapAction )
    {
        m_soapAction = soapAction;
    }

    /**
     *  Gets the SOAP action.
     *
     *  @return the SOAP action
     */
    public String getSOAPAction( )
    {
        return m_soapAction;
    }

    /**
     *  Sets the SOAP style of the method.
     *
     *  @param style - SOAP style (Document or RPC)
     */
    public void setStyle( int style )
    {
        m_style = style;
    }

    /**
     *  Gets the SOAP style of the method.
     *
     *  @return the SOAP style (Document or RPC)
     */
    public int getStyle( )
    {
        return m_style;
    }

    /**
     *  Answers if the method is RPC style.
     *
     *  @return true if the method is RPC style
     */
    public boolean isRPCStyle( )
    {
        // Only RPC counts. DOCUMENT or any other value gives false.
        if( m_style == RPC )
            return true;
        return false;
    }

    /**
     *  Sets the target object URI.
     *
     *  @param targetObjectURI - target object URI
     */
    public void setTargetObjectURI( String targetObjectURI )
    {
        m_targetObjectURI = targetObjectURI;
    }

    /**
     *  Gets the target object URI.
     *
     *  @return the target object URI
     */
    public String getTargetObjectURI( )
    {
        return m_targetObjectURI;
    }

    /**
     *  Sets the SOAP encoding of the input message.
     *
     *  @param inputEncoding - SOAP input encoding
     */
    public void setInputEncoding( int inputEncoding )
    {
        m_inputEncoding = inputEncoding;
    }

    /**
     *  Gets the SOAP encoding of the input message.
     *
     *  @return the SOAP input encoding
     */
    public int getInputEncoding( )
    {
        return m_inputEncoding;
    }

    /**
     *  Sets the SOAP encoding of the output message.
     *
     *  @param outputEncoding - SOAP output encoding
     */
    public void setOutputEncoding( int outputEncoding )
    {
        m_outputEncoding = outputEncoding;
    }

    /**
     *  Gets the SOAP encoding of the output message.
     *
     *  @return the SOAP output encoding
     */
    public int getOutputEncoding( )
    {
        return m_outputEncoding;
    }

    /**
     *  Sets the method documentation.
     *
     *  @param documentation - method documentation
     */
    public void setDocumentation( String documentation )
    {
        m_documentation = documentation;
    }

    /**
     *  Gets the description of this method.
     *
     *  @return the method description
     */
    public String getDocumentation( )
    {
        return m_documentation;
    }

    /**
     *  Clears the return types.
     */
    public void clearReturnTypes( )
    {
        m_returnTypes.clear( );
    }

    /**
     *  Adds a return type.
     *
     *  @param returnType - return type
     */
    public void addReturnType( String returnType )
    {
        m_returnTypes.add( returnType );
    }

    /**
     *  Gets the return types.
     *
     *  @return the return types
     */
    public String[] getReturnTypes( )
    {
        // toArray fills a new array, so changing the result does not change this method's return
        // types.
        return( String[] )m_returnTypes.toArray( new String[m_returnTypes.size( )] );
    }

    /**
     *  Adds a parameter type.
     *
     *  @param paramType - parameter type
     */
    public void addParameterType( String paramType )
    {
        // Parameter types and names are paired by index, so each addParameterType must match the
        // addParameterName at the same position.
        m_paramTypes.add( paramType );
    }

    /**
     *  Gets the parameter types.
     *
     *  @return the parameter types
     */
    public String[] getParameterTypes( )
    {
        return( String[] )m_paramTypes.toArray( new String[m_paramTypes.size( )] );
    }

    /**
     *  Adds a parameter name.
     *
     *  @param paramName - parameter name
     */
    public void addParameterName( String paramName )
    {
        m_paramNames.add( paramName );
    }

    /**
     *  Gets the parameter names.
     *
     *  @return the parameter names
     */
    public String[] getParameterNames( )
    {
        return( String[] )m_paramNames.toArray( new String[m_paramNames.size( )] );
    }

    /**
     *  Adds the given unknown type.
     *
     *  @param unknownType - unknown type
     */
    public void addUnknownType( QName unknownType )
    {
        // Duplicates are dropped using QName equality, and first-seen order is kept.
        if( !m_unknownTypes.contains( unknownType ) )
            m_unknownTypes.add( unknownType );
    }

    /**
     *  Gets the unknown types.
     *
     *  @return the unknown types
     */
    public QName[] getUnknownTypes( )
    {
        return( QName[] )m_unknownTypes.toArray( new QName[m_unknownTypes.size( )] );
    }

    /**
     *  Adds the given attached parameter.
     *
     *  @param attachedParameter - parameter to attach to the web service method
     */
    public void addAttachedParameter( String attachedParameter )
    {
        m_attachedParams.add( attachedParameter );
    }

    /**
     *  Gets the attached parameters.
     *
     *  @return the attached parameters
     */
    public String[] getAttachedParameters( )
    {
        return( String[] )m_attachedParams.toArray( new String[m_attachedParams.size( )] );
    }

    /**
     *  Clears the parameter types and names.
     */
    public void clearParameters( )
    {
        // Attached parameters and return types are left as they are.
        m_paramTypes.clear( );
        m_paramNames.clear( );
    }

    /**
     *  Sets the state of the wrapped property for this web service method.
     *
     *  @param wrapped - indicates whether the web service is wrapped
     */
    public void setWrapped( boolean wrapped )
    {
        m_wrapped = wrapped;
    }

    /**
     *  Used to check if this web service method is wrapped.
     *
     *  @return true if this web service method is wrapped
     */
    public boolean isWrapped( )
    {
        return m_wrapped;
    }

    /**
     *  Sets the wrapped name the web service method.
     *
     *  @param wrappedName - wrapped name
     */
    public void setWrappedName( String wrappedName )
    {
        m_wrappedName = wrappedName;
    }

    /**
     *  Gets the wrapped name of the web service method.
     *
     *  @return the wrapped name
     */
    public String getWrappedName( )
    {
        return m_wrappedName;
    }

    /**
     *  Sets the wrapped TNS of the web service method.
     *
     *  @param wrappedTNS - wrapped TNS
     */
    public void setWrappedTNS( String wrappedTNS )
    {
        m_wrappedTNS = wrappedTNS;
    }

    /**
     *  Gets the wrapped TNS of the web service method.
     *
     *  @return the wrapped TNS
     */
    public String getWrappedTNS( )
    {
        return m_wrappedTNS;
    }

    /**
     *  Sets the inputOnly property.
     *
     *  @param inputOnly - indicates whether or not the method is input only
     */
    public void setInputOnly( boolean inputOnly )
    {
        m_inputOnly = inputOnly;
    }

    /**
     *  Used to check if this method is input only.
     *
     *  @return true if this method is input only
     */
    public boolean isInputOnly( )
    {
        return m_inputOnly;
    }

    /**
     *  Sets the outputOnly property.
     *
     *  @param outputOnly - indicates whether or not the method is output only
     */
    public void setOutputOnly( boolean outputOnly )
    {
        m_outputOnly = outputOnly;
    }

    /**
     *  Used to check if this method is output only.
     *
     *  @return true if this method is output only
     */
    public boolean isOutputOnly( )
    {
        return m_outputOnly;
    }

    /**
     *  Sets the state of the qualifyGrandchildren property for this web service method.
     *
     *  @param qualifyGrandchildren - indicates whether grandchildren elements should be qualified
     */
    public void setQualifyGrandchildren( boolean qualifyGrandchildren )
    {
        m_qualifyGrandchildren = qualifyGrandchildren;
    }

    /**
     *  Used to check if grandchildren elements should be qualified.
     *
     *  @return true if grandchildren elements should be qualified
     */
    public boolean isQualifyGrandchildren( )
    {
        return m_qualifyGrandchildren;
    }

    /**
     *  Adds the given QName to the list of types to generate.
     *
     *  @param typeQName - qualified name for the type
     */
    public void addType( QName typeQName )
    {
        // A QName already queued is not added twice, so each type is requested from the model at
        // most once per generateTypes call.
        if( !m_qNames.contains( typeQName ) )
            m_qNames.add( typeQName );
    }

    /**
     *  Asks the model for the type corresponding to each value in the list of
     *  qnames, then clears the list of qnames.
     */
    public void generateTypes( )
    {
        // Each queued QName is passed to the model and the returned type is not used. Clearing
        // afterwards means a second call does nothing until more types are added.
        for( int i = 0; i < m_qNames.size( ); i++ )
            m_model.getType( ( QName )m_qNames.get( i ) );
        m_qNames.clear( );
    }

    /**
     *  Invokes this web service method.
     *
     *  @param paramValues - parameter values for this web service method
     *  @return the return value
     */
    public Object invoke( Object[] paramValues ) throws Exception
    {
        Object returnVal = null;

        OracleSOAPHTTPConnection httpConn = new OracleSOAPHTTPConnection( );
        // The endpoint is parsed before any call setup, so a null or malformed endpoint fails here
        // with MalformedURLException.
        URL endpointURL = new URL( m_endpoint );

        // Construct a Call object and setup the method call
        Call call = new Call( );
        call.setSOAPTransport( httpConn );
        call.setTargetObjectURI( m_targetObjectURI );
        call.setMethodName( m_methodName );
        call.setEncodingStyleURI( "http://schemas.xmlsoap.org/soap/encoding/" );

        // Figure out parameters
        Vector params = new Vector( );
        // paramValues may not be longer than the parameter name and type lists. Value i is sent
        // under name i with the class resolved from type i.
        for( int i = 0; i < paramValues.length; i++ )
        {
            params.addElement( new Parameter( ( String )m_paramNames.get( i ), getClassforType( ( String )m_paramTypes.get( i ) ),
                                              paramValues[i], null ) );
        }
        call.setParams( params );

        // Invoke the call
        Response response = call.invoke( endpointURL, m_soapAction );

        // Check response
        if( !response.generatedFault( ) )
        {
            Parameter result = response.getReturnValue( );
            if( result != null )
                returnVal = result.getValue( );
        }
        else
        {
            // A SOAP fault is turned into a thrown SOAPException carrying the fault code and
            // string, so callers only ever receive a normal return value.
            Fault fault = response.getFault( );
            throw new SOAPException( fault.getFaultCode( ), fault.getFaultString( ) );
        }

        return returnVal;
    }

    /**
     *  Gets a Class object for a type.
     *
     *  @param type java type (String, Integer, etc.)
     *  @return the java class for the given type
     */
    private static Class getClassforType( String type )
    {
        // Class.forName needs a fully qualified class name ("java.lang.String"); a primitive such
        // as "int" gives its primitive class; any other name gives null instead of throwing.
        Class clazz;

        try
        {
            clazz = Class.forName( type );
        }
        catch( ClassNotFoundException ex )
        {
            clazz = null;
            for( Class primitive : new Class[] { boolean.class, byte.class, short.class, int.class,
                                                 long.class, float.class, double.class, char.class } )
                if( primitive.getName( ).equals( type ) )
                    clazz = primitive;
        }

        return clazz;
    }
}
