package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.List;

import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.extensions.soap.SOAPBody;
import javax.wsdl.extensions.soap.SOAPOperation;
import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * A <code>SOAPOperationBinding</code> extends an <code>OperationBinding</code>
 * by adding SOAP-specific information. That information includes:
 * <ul>
 * <li>SOAP action</li>
 * <li>style</li>
 * <li>input use</li>
 * <li>output use</li>
 * <li>document wrapped flag</li>
 * <li>request element (for document-literal wrapped)</li>
 * <li>request type (for document-literal wrapped)</li>
 * <li>request part (for document-literal wrapped)</li>
 * <li>response element (for document-literal wrapped)</li>
 * <li>response type (for document-literal wrapped)</li>
 * <li>response part (for document-literal wrapped)</li>
 * <li>SOAP headers</li>
 * </ul>
 */
public class SOAPOperationBinding extends OperationBinding
{
    /**
     * Storage key for the SOAP style of this binding.
     */
    public static final String BD_SOAP_STYLE = "BD_SOAP_STYLE";

    /**
     * Storage key for the SOAP input use of this binding.
     */
    public static final String BD_SOAP_INPUT_USE = "BD_SOAP_INPUT_USE";

    /**
     * Storage key for the SOAP output use of this binding.
     */
    public static final String BD_SOAP_OUTPUT_USE = "BD_SOAP_OUTPUT_USE";

    /**
     * Storage key for the document wrapped flag of this binding.
     */
    public static final String BD_DOCUMENT_WRAPPED = "BD_DOCUMENT_WRAPPED";
    
    /**
     * Storage key for the soap action property of this binding.
     */
    public static final String BD_SOAP_ACTION = "BD_SOAP_ACTION";

    /**
     * Storage key for the request element property of this binding.
     */
    public static final String BD_REQUEST_ELEMENT = "BD_REQUEST_ELEMENT";

    /**
     * Storage key for the request type property of this binding.
     */
    public static final String BD_REQUEST_TYPE = "BD_REQUEST_TYPE";

    /**
     * Storage key for the request part property of this binding.
     */
    public static final String BD_REQUEST_PART = "BD_REQUEST_PART";

    /**
     * Storage key for the response element property of this binding.
     */
    public static final String BD_RESPONSE_ELEMENT = "BD_RESPONSE_ELEMENT";

    /**
     * Storage key for the response type property of this binding.
     */
    public static final String BD_RESPONSE_TYPE = "BD_RESPONSE_TYPE";

    /**
     * Storage key for the response part property of this binding.
     */
    public static final String BD_RESPONSE_PART = "BD_RESPONSE_PART";

    /**
     * Storage key for the headers list property of this binding.
     */
    public static final String BD_HEADERS = "BD_HEADERS";

    private List m_headers;

    /**
     * Constructs a newly allocated <code>SOAPOperationBinding</code> that
     * belongs to a SOAP binding and that is applicable to the provided
     * operation.
     *
     * @param binding The binding in which this operation binding is defined.
     * @param operation Operation to which this binding applies. The
     *                  operation is immutable.
     */
    protected SOAPOperationBinding(SOAPBinding binding, Operation operation)
    {
        // New instances come from SOAPBinding.newOperationBinding.
        super(binding, operation);
    }

    /**
     * Constructs a newly allocated instance that contains the values
     * provided in the storage object.
     *
     * @param storage The initial property values for this object.
     */
    public SOAPOperationBinding(HashStructure storage)
    {
        super(storage);
    }

    /**
     * Sets the style (rpc or document) of SOAP messages that are
     * associated with the operation being bound.
     *
     * @param style Must be either SOAPBinding.STYLE_RPC or
     *              SOAPBinding.STYLE_DOCUMENT.
     *
     * @see #getStyle()
     * @see SOAPBinding#setDefaultStyle(int)
     * @see #isDocumentWrapped()
     */
    public void setStyle(int style)
    {
        // Unlike the SOAPBinding default setters, this always stores the value and notifies, even
        // when it equals the current one.
        m_storage.putInt(BD_SOAP_STYLE, style);
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Returns the style (rpc or document) of SOAP messages that are
     * associated with the operation being bound.
     *
     * @return Either SOAPBinding.STYLE_RPC or SOAPBinding.STYLE_DOCUMENT.
     *
     * @see #setStyle(int)
     * @see #isDocumentWrapped()
     */
    public int getStyle()
    {
        // Resolution order is a value stored on this operation binding (keyStatus 1), then the
        // owning SOAP binding's default, then document. None of the setters here remove the key,
        // so once a style is set the operation binding stops following the binding default.
        if (m_storage.keyStatus(BD_SOAP_STYLE) == 1)
        {
            return m_storage.getInt(BD_SOAP_STYLE);
        }
        else if (getBinding() != null)
        {
            return ((SOAPBinding)getBinding()).getDefaultStyle();
        }
        else
        {
            return SOAPBinding.STYLE_DOCUMENT;
        }
    }
    
    /**
     * Sets the encoding (encoded or literal) of SOAP input messages that are
     * associated with the operation being bound.
     *
     * @param inputUse Must be either SOAPBinding.USE_ENCODED or
     *                 SOAPBinding.USE_LITERAL.
     *
     * @see #getInputUse()
     * @see SOAPBinding#setDefaultInputUse(int)
     */
    public void setInputUse(int inputUse)
    {
        m_storage.putInt(BD_SOAP_INPUT_USE, inputUse);
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Returns the encoding (encoded or literal) of SOAP input messages that are
     * associated with the operation being bound.
     *
     * @return Either SOAPBinding.USE_ENCODED or SOAPBinding.USE_LITERAL.
     *
     * @see #setInputUse(int)
     */
    public int getInputUse()
    {
        // Same order as getStyle: stored value, then binding default, then literal.
        if (m_storage.keyStatus(BD_SOAP_INPUT_USE) == 1)
        {
            return m_storage.getInt(BD_SOAP_INPUT_USE);
        }
        else if (getBinding() != null)
        {
            return ((SOAPBinding)getBinding()).getDefaultInputUse();
        }
        else
        {
            return SOAPBinding.USE_LITERAL;
        }
    }

    /**
     * Sets the encoding (encoded or literal) of SOAP output messages that are
     * associated with the operation being bound.
     *
     * @param outputUse Must be either SOAPBinding.USE_ENCODED or
     *                  SOAPBinding.USE_LITERAL.
     *
     * @see #getOutputUse()
     * @see SOAPBinding#setDefaultOutputUse(int)
     */
    public void setOutputUse(int outputUse)
    {
        m_storage.putInt(BD_SOAP_OUTPUT_USE, outputUse);
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Returns the encoding (encoded or literal) of SOAP output messages that 
     * are associated with the operation being bound.
     *
     * @return Either SOAPBinding.USE_ENCODED or SOAPBinding.USE_LITERAL.
     *
     * @see #setOutputUse(int)
     */
    public int getOutputUse()
    {
        if (m_storage.keyStatus(BD_SOAP_OUTPUT_USE) == 1)
        {
            return m_storage.getInt(BD_SOAP_OUTPUT_USE);
        }
        else if (getBinding() != null)
        {
            return ((SOAPBinding)getBinding()).getDefaultOutputUse();
        }
        else
        {
            return SOAPBinding.USE_LITERAL;
        }
    }

    /**
     * Flag indicating whether the SOAP messages associated with this
     * operation binding should be wrapped.
     *
     * @param documentWrapped Flag indicating whether messages should be wrapped.
     *
     * @see #isDocumentWrapped()
     * @see #setStyle
     * @see SOAPBinding#setDefaultDocumentWrapped(boolean)
     */
    public void setDocumentWrapped(boolean documentWrapped)
    {
        m_storage.putBoolean(BD_DOCUMENT_WRAPPED, documentWrapped);
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Flag indicating whether the SOAP messages associated with this
     * operation binding should be wrapped.
     *
     * @see #setDocumentWrapped(boolean)
     * @see #getStyle()
     * @return Flag indicating whether messages should be wrapped.
     */
    public boolean isDocumentWrapped()
    {
        // Stored flag, then the binding's default, then true.
        if (m_storage.keyStatus(BD_DOCUMENT_WRAPPED) == 1)
        {
            return m_storage.getBoolean(BD_DOCUMENT_WRAPPED);
        }
        else if (getBinding() != null)
        {
            return ((SOAPBinding)getBinding()).isDefaultDocumentWrapped();
        }
        else
        {
            return true;
        }
    }

    /**
     * Sets the SOAP action that identifies a specific request URL
     * to invoke, analogous to a request URL in HTTP requests.
     *
     * @param soapAction Literal value of the SOAP action that identifies
     *                   the method for a request.
     *
     * @see #getSOAPAction()
     */
    public void setSOAPAction(String soapAction)
    {
        m_storage.putString(BD_SOAP_ACTION, soapAction);
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Returns the SOAP action that identifies the request URL
     * to invoke, analogous to a request URL in HTTP requests.
     *
     * @return Literal value of the SOAP action that identifies the method
     *         for a request.
     *
     * @see #setSOAPAction(String)
     */
    public String getSOAPAction()
    {
        // Empty string when no action was set.
        return m_storage.getString(BD_SOAP_ACTION, "");
    }

    /**
     * Sets the element-based name of a document-literal wrapped request.
     *
     * @param requestElement Request element.
     *
     * @see #getRequestElement()
     * @see #isDocumentLiteralWrapped()
     */
    public void setRequestElement(QName requestElement)
    {
        // The check uses the resolved style, uses and wrapped flag, inherited defaults included.
        // Style, uses and wrapping must therefore be settled before any request or response
        // element, type or part is set, or IllegalStateException is thrown.
        if (!isDocumentLiteralWrapped())
        {
            throw new IllegalStateException(ModelArb.format
                                            (98,
                                             getOperation().getName(),
                                             getBinding().getName().getLocalPart()));
        }
        m_storage.putString(BD_REQUEST_ELEMENT, requestElement.toString());
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Returns the element-based name of a document-literal wrapped request.
     *
     * @return Request element.
     *
     * @see #setRequestElement(QName)
     * @see #isDocumentLiteralWrapped()
     */
    public QName getRequestElement()
    {
        // A stored value survives a later change of style or use. It is hidden, and this returns
        // null, until the binding is document-literal wrapped again.
        if (isDocumentLiteralWrapped())
        {
            String requestElement =
              m_storage.getString(BD_REQUEST_ELEMENT);
            QName qn = null;
            if (requestElement == null)
            {
                // Without a stored value the name is derived from the operation: operation
                // "getQuote" gives local name "getQuoteElement" in namespace "USE_OWNER_TNS".
                // Stored and derived names both pass through WebService.resolveDefaultNamespace.
                qn = getDefaultRequestElement();
            }
            else
            {
                qn = QName.valueOf(requestElement);
            }
            return WebService.resolveDefaultNamespace(qn, this);
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the type of a document-literal wrapped request.
     *
     * @param requestType Request element type.
     *
     * @see #getRequestType()
     * @see #isDocumentLiteralWrapped()
     */
    public void setRequestType(QName requestType)
    {
        if (!isDocumentLiteralWrapped())
        {
            throw new IllegalStateException(ModelArb.format
                                            (98,
                                             getOperation().getName(),
                                             getBinding().getName().getLocalPart()));
        }
        m_storage.putString(BD_REQUEST_TYPE, requestType.toString());
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Returns the type of a document-literal wrapped request.
     *
     * @return Request element type.
     *
     * @see #setRequestType(QName)
     * @see #isDocumentLiteralWrapped()
     */
    public QName getRequestType()
    {
        if (isDocumentLiteralWrapped())
        {
            String requestType =
              m_storage.getString(BD_REQUEST_TYPE);
            QName qn = null;
            if (requestType == null)
            {
                qn = getDefaultRequestType();
            }
            else
            {
                qn = QName.valueOf(requestType);
            }
            return WebService.resolveDefaultNamespace(qn, this);
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the part name of a document-literal wrapped request.
     *
     * @param requestPart Request part.
     *
     * @see #getRequestPart()
     * @see #isDocumentLiteralWrapped()
     */
    public void setRequestPart(String requestPart)
    {
        if (!isDocumentLiteralWrapped())
        {
            throw new IllegalStateException(ModelArb.format
                                            (98,
                                             getOperation().getName(),
                                             getBinding().getName().getLocalPart()));
        }
        m_storage.putString(BD_REQUEST_PART, requestPart);
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Returns the part name of a document-literal wrapped request.
     *
     * @return Request part.
     *
     * @see #setRequestPart(String)
     * @see #isDocumentLiteralWrapped()
     */
    public String getRequestPart()
    {
        if (isDocumentLiteralWrapped())
        {
            String requestPart =
              m_storage.getString(BD_REQUEST_PART);
            if (requestPart == null)
            {
                // Part names are plain strings and are not namespace-resolved. The default is
                // "parameters", the part name SOAPBinding's constructor looks for when deciding
                // the wrapped default.
                return getDefaultRequestPart();
            }
            else
            {
                return requestPart;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the element-based name of a document-literal wrapped response.
     *
     * @param responseElement Response element.
     *
     * @see #getResponseElement()
     * @see #isDocumentLiteralWrapped()
     */
    public void setResponseElement(QName responseElement)
    {
        if (!isDocumentLiteralWrapped())
        {
            throw new IllegalStateException(ModelArb.format
                                            (98,
                                             getOperation().getName(),
                                             getBinding().getName().getLocalPart()));
        }
        m_storage.putString(BD_RESPONSE_ELEMENT, responseElement.toString());
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Returns the element-based name of a document-literal wrapped response.
     *
     * @return Response element.
     *
     * @see #setResponseElement(QName)
     * @see #isDocumentLiteralWrapped()
     */
    public QName getResponseElement()
    {
        if (isDocumentLiteralWrapped())
        {
            String responseElement =
              m_storage.getString(BD_RESPONSE_ELEMENT);
            QName qn = null;
            if (responseElement == null)
            {
                qn = getDefaultResponseElement();
            }
            else
            {
                qn = QName.valueOf(responseElement);
            }
            return WebService.resolveDefaultNamespace(qn, this);
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the type of a document-literal wrapped response.
     *
     * @param responseType Response element type.
     *
     * @see #getResponseType()
     * @see #isDocumentLiteralWrapped()
     */
    public void setResponseType(QName responseType)
    {
        if (!isDocumentLiteralWrapped())
        {
            throw new IllegalStateException(ModelArb.format
                                            (98,
                                             getOperation().getName(),
                                             getBinding().getName().getLocalPart()));
        }
        m_storage.putString(BD_RESPONSE_TYPE, responseType.toString());
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Returns the type of a document-literal wrapped response.
     *
     * @return Response element type.
     *
     * @see #setResponseType(QName)
     * @see #isDocumentLiteralWrapped()
     */
    public QName getResponseType()
    {
        if (isDocumentLiteralWrapped())
        {
            String responseType =
              m_storage.getString(BD_RESPONSE_TYPE);
            QName qn = null;
            if (responseType == null)
            {
                qn = getDefaultResponseType();
            }
            else
            {
                qn = QName.valueOf(responseType);
            }
            return WebService.resolveDefaultNamespace(qn, this);
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the part name of a document-literal wrapped response.
     *
     * @param responsePart Response part.
     *
     * @see #getResponsePart()
     * @see #isDocumentLiteralWrapped()
     */
    public void setResponsePart(String responsePart)
    {
        if (!isDocumentLiteralWrapped())
        {
            throw new IllegalStateException(ModelArb.format
                                            (98,
                                             getOperation().getName(),
                                             getBinding().getName().getLocalPart()));
        }
        m_storage.putString(BD_RESPONSE_PART, responsePart);
        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * Returns the part name of a document-literal wrapped response.
     *
     * @return Response part.
     *
     * @see #setResponsePart(String)
     * @see #isDocumentLiteralWrapped()
     */
    public String getResponsePart()
    {
        if (isDocumentLiteralWrapped())
        {
            String responsePart =
              m_storage.getString(BD_RESPONSE_PART);
            if (responsePart == null)
            {
                return getDefaultResponsePart();
            }
            else
            {
                return responsePart;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns a list of SOAP headers associated with the operation binding and
     * contained by the SOAP message.
     *
     * @return list of header blocks, each declared as a <code>SOAPHeader</code>.
     */
    public List getHeaders()
    {
        // The cache is built once from BD_HEADERS, wrapping each stored hash as a SOAPHeader owned
        // by this binding. After that the cache is authoritative, so BD_HEADERS must be changed
        // only through addHeader and removeHeader to keep both in step.
        if (m_headers == null)
        {
            m_headers = new ArrayList();
            ListStructure headerList = m_storage.getListStructure(BD_HEADERS);
            if (headerList != null)
            {
                for (int i = 0; i < headerList.size(); i++)
                {
                    HashStructure headerHash = (HashStructure)headerList.get(i);
                    SOAPHeader header = (SOAPHeader)CoreHashStructureModel.newModel(headerHash);
                    header.setOwner(this);
                    m_headers.add(header);
                }
            }
        }
        // A copy is returned so callers cannot change the cache directly.
        return new ArrayList(m_headers);
    }

    /**
     * Adds a SOAP header to the list of SOAP headers associated with
     * the operation binding and contained by the SOAP message.
     *
     * @param header Header to add to this list.
     */
    public void addHeader(SOAPHeader header)
    {
        // Populates the cache before the duplicate check.
        getHeaders();
        // Duplicates are judged by SOAPHeader.equals, that is by element type. A second header for
        // the same element throws IllegalStateException and nothing is stored.
        if (m_headers.contains(header))
        {
            throw new IllegalStateException(ModelArb.format
                                            (136,
                                             header.getElementType().toString()));
        }
        m_headers.add(header);
        ListStructure headerList =
          m_storage.getListStructure(BD_HEADERS);
        if (headerList == null)
        {
            headerList = ListStructure.newInstance();
            m_storage.putListStructure(BD_HEADERS, headerList);
        }
        // The header's own storage object is appended, so the stored list and the cached header
        // share it.
        headerList.add(header.m_storage);
    }

    /**
     * Removes a SOAP header from the list of SOAP headers associated with
     * the operation binding and contained by the SOAP message.
     *
     * @param header Header to remove to this list.
     */
    public void removeHeader(SOAPHeader header)
    {
        getHeaders();
        // Removal matches by element type. A successful removal means BD_HEADERS exists, since
        // every cached header was read from it or added to it.
        if (m_headers.remove(header))
        {
            ListStructure headerList =
              m_storage.getListStructure(BD_HEADERS);
            headerList.remove(header.m_storage);
        }
    }

    /**
     * Updates the model with information in a WSDL definition
     *
     * @param bdOpInWSDL  definition of a binding operation in a WSDL file
     */
    void updateFromWSDL(BindingOperation bdOpInWSDL)
    {
        // Only the first soap:operation element is read. Its style is always stored explicitly,
        // with anything but "rpc", including no style, becoming document, so the operation binding
        // no longer follows the binding's default style. An absent action leaves the current
        // action unchanged.
        List extEls = bdOpInWSDL.getExtensibilityElements();
        for (int i = 0; i < extEls.size(); i++)
        {
            Object extEl = extEls.get(i);
            if (!(extEl instanceof SOAPOperation)) 
            {
                continue;
            }
            SOAPOperation soapOp = (SOAPOperation)extEl;
            String action = soapOp.getSoapActionURI();
            if (action != null) 
            {
                setSOAPAction(action);
            }
            String style = soapOp.getStyle();
            if (style != null && style.equals("rpc")) 
            {
                setStyle(SOAPBinding.STYLE_RPC);
            }
            else 
            {
                setStyle(SOAPBinding.STYLE_DOCUMENT);
            }
            break;
        }
        // For input and output the first soap:body decides, and a missing use or anything but
        // "encoded" is stored as literal. Without a soap:body the use stays inherited.
        BindingInput bdIn = bdOpInWSDL.getBindingInput();
        if (bdIn != null) 
        {
            extEls = bdIn.getExtensibilityElements();
            for (int j = 0; j < extEls.size(); j++) 
            {
                Object extEl = extEls.get(j);
                if (extEl instanceof SOAPBody) 
                {
                    SOAPBody body = (SOAPBody)extEl;
                    String use = body.getUse();
                    if (use != null && use.equals("encoded")) 
                    {
                        setInputUse(SOAPBinding.USE_ENCODED);
                    }
                    else 
                    {
                        setInputUse(SOAPBinding.USE_LITERAL);
                    }
                    break;
                }
            }
        }
        BindingOutput bdOut = bdOpInWSDL.getBindingOutput();
        if (bdOut != null) 
        {
            extEls = bdOut.getExtensibilityElements();
            for (int j = 0; j < extEls.size(); j++) 
            {
                Object extEl = extEls.get(j);
                if (extEl instanceof SOAPBody) 
                {
                    SOAPBody body = (SOAPBody)extEl;
                    String use = body.getUse();
                    if (use != null && use.equals("encoded")) 
                    {
                        setOutputUse(SOAPBinding.USE_ENCODED);
                    }
                    else 
                    {
                        setOutputUse(SOAPBinding.USE_LITERAL);
                    }
                    break;
                }
            }
        }
    }

    private boolean isDocumentLiteralWrapped()
    {
        // All four values are the resolved ones, so inherited defaults count.
        return getStyle() == SOAPBinding.STYLE_DOCUMENT &&
          getInputUse() == SOAPBinding.USE_LITERAL &&
          getOutputUse() == SOAPBinding.USE_LITERAL &&
          isDocumentWrapped();
    }

    private QName getDefaultRequestElement()
    {
        return new QName("USE_OWNER_TNS",
                         getOperation().getName() + "Element");
    }

    private QName getDefaultRequestType()
    {
        // The default request type is the operation name itself, e.g. "getQuote".
        return new QName("USE_OWNER_TNS",
                         getOperation().getName());
    }

    private String getDefaultRequestPart()
    {
        return "parameters";
    }

    private QName getDefaultResponseElement()
    {
        return new QName("USE_OWNER_TNS",
                         getOperation().getName() + "ResponseElement");
    }

    private QName getDefaultResponseType()
    {
        // Response names follow the request pattern: "getQuote" gives "getQuoteResponseElement"
        // for the element and "getQuoteResponse" for the type.
        return new QName("USE_OWNER_TNS",
                         getOperation().getName() + "Response");
    }

    private String getDefaultResponsePart()
    {
        return "parameters";
    }
}
