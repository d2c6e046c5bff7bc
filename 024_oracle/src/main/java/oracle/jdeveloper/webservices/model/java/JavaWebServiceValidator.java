/*
 * Validates a Java web service model: it adds property checks for a reference WSDL, a mapping file
 * and dependent value types, and checks each operation binding by validating a service endpoint
 * interface (SEI) with the web-services tools assembler. For an operation binding, the first call
 * either generates a temporary SEI and compiles it in a copy of the target project, or uses the
 * port type's existing SEI. The assembler's SEI-level, method, exception and parameter reason
 * codes are turned into localized messages and stored per operation in a map held in the service's
 * validation maps, keyed by the binding. Later calls for any operation of the same binding read
 * that map and do not validate again. Dependent value types are checked separately through a
 * WsdlConfig built from the service and its first SOAP binding.
 */
package oracle.jdeveloper.webservices.model.java;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.WSDLException;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.GuidGen;
import oracle.j2ee.ws.common.tools.api.DependentTypeValidationException;
import oracle.j2ee.ws.common.tools.api.ExceptionInfo;
import oracle.j2ee.ws.common.tools.api.MessageFormat;
import oracle.j2ee.ws.common.tools.api.Method;
import oracle.j2ee.ws.common.tools.api.Parameter;
import oracle.j2ee.ws.common.tools.api.SeiInfo;
import oracle.j2ee.ws.common.tools.api.SeiValidationException;
import oracle.j2ee.ws.common.tools.api.ValidationException;
import oracle.j2ee.ws.common.tools.api.WsdlConfig;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JProjectLibraryList;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.Assembler;
import oracle.jdeveloper.webservices.model.Binding;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.OperationBinding;
import oracle.jdeveloper.webservices.model.SOAPBinding;
import oracle.jdeveloper.webservices.model.SOAPOperationBinding;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.WebServiceValidator;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.jdeveloper.webservices.util.TemporaryDirectory;
import oracle.jdeveloper.webservices.wsdl.CachedWSDLReader;

/**
 * The constructor passes the three property keys that getValidationErrors handles below to the
 * base validator.
 */
public class JavaWebServiceValidator extends WebServiceValidator {
    public JavaWebServiceValidator() {
        super(new String[] {
            "WS_REFERENCE_WSDL",
            "WS_MAPPING_FILE",
            "WS_DEPENDENT_VALUE_TYPES" });
    }


    /**
     * Starts from the list the base class returns and appends to that same list, so the base
     * result must be mutable. Each selected key is matched against the three keys handled here;
     * other keys match no branch and add nothing.
     */
    protected List getValidationErrors(CoreHashStructureModel model, String[] properties, boolean exclude,
                                       Map validators) {
        List errors = super.getValidationErrors(model, properties, exclude, validators);
        Iterator toValidate = getPropertiesToValidate(properties, exclude);
        JavaWebService jws = (JavaWebService)model;

        while (toValidate.hasNext()) {
            String prop = (String)toValidate.next();

            if (prop.equals("WS_REFERENCE_WSDL")) {
                // A null reference WSDL adds no error. When one is set, its existence is checked,
                // and then parsing through the cached reader is attempted; a WSDLException adds
                // its message.
                if (jws.getReferenceWSDL() != null) {
                    if (!URLFileSystem.exists(jws.getReferenceWSDL()))
                        errors.add(ModelArb.format(ModelArb.CMN_NO_FILE_AT_URL, jws.getReferenceWSDL().toExternalForm()));
                    try {
                        CachedWSDLReader.getReader().readWSDL(jws.getReferenceWSDL().toExternalForm());
                    } catch (WSDLException ex) {
                        errors.add(ModelArb.format(ModelArb.CMN_WSDL_ERROR, ex.getMessage()));
                    }
                }
                continue;
            }

            if (prop.equals("WS_MAPPING_FILE")) {
                URL mappingFile = jws.getMappingFile();
                // The default mapping file URL is not checked for existence, so only a user-chosen
                // mapping file can raise this error. The message shows just the file name, not the
                // whole URL.
                if (!jws.isDefaultMappingFileURL() && !URLFileSystem.exists(mappingFile))
                    errors.add(ModelArb.format(ModelArb.JAVAWS_MAPPING_FILE_DOESNT_EXIST, URLFileSystem.getFileName(mappingFile)));
                continue;
            }

            if (prop.equals("WS_DEPENDENT_VALUE_TYPES")) {
                // The dependent value types are copied into a String array, which is the form
                // getInvalidValueTypes and the assembler configuration take.
                String[] dvts = (String[])jws.getDependentValueTypes().toArray(new String[jws.getDependentValueTypes().size()]);
                TypeInfo[] invalid = getInvalidValueTypes(jws, dvts);
                // getInvalidValueTypes can leave null slots for parameters that yielded no reason,
                // so nulls are dropped before counting. For example, [A, null] leaves one entry
                // and gives the singular message.
                List reported = new ArrayList();
                for (int i = 0; i < invalid.length; i++) {
                    if (invalid[i] != null)
                        reported.add(invalid[i]);
                }
                invalid = (TypeInfo[])reported.toArray(new TypeInfo[reported.size()]);
                // One invalid type uses the singular message with its name. Two or more are joined
                // with a newline after each name (for example "a.B\nc.D\n") into the plural
                // message. Zero adds nothing.
                if (invalid.length == 1) {
                    errors.add(ModelArb.format(ModelArb.JAVAWS_INVALID_DEPENDENT_VALUE_TYPE, invalid[0].getTypeName()));
                } else if (invalid.length > 1) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < invalid.length; i++) {
                        sb.append(invalid[i].getTypeName());
                        sb.append('\n');
                    }
                    errors.add(ModelArb.format(ModelArb.JAVAWS_INVALID_DEPENDENT_VALUE_TYPES, sb.toString()));
                }
            }
        }
        return errors;
    }


    /**
     * Returns the error messages for one operation; an empty list means no error. Once a map
     * exists for the binding, even an empty one, results come only from it, so each binding is
     * validated once per map and its sibling operations reuse that run.
     */
    protected List validateOperationBinding(final OperationBinding opBinding) {
        final JavaWebService jws = (JavaWebService)opBinding.getOwningService();
        final JavaOperation op = (JavaOperation)opBinding.getOperation();
        Binding bd = opBinding.getBinding();
        JavaPortType pt = (JavaPortType)bd.getPortType();
        Project project = jws.getTargetProject();

        Map opMap = null;

        opMap = (Map)jws.getValidationMaps().get(bd);
        if (opMap != null) {
            List errors = (List)opMap.get(op.toString());
            if (errors != null)
                return errors;
            return Collections.EMPTY_LIST;
        }
        // The map is cached before validation starts, so every exit path below leaves a map for
        // this binding. Operations that never get an entry will report no errors on later calls.
        opMap = new HashMap();
        jws.getValidationMaps().put(bd, opMap);

        AnnotationProperties ap = (AnnotationProperties)jws.getPropertyGroup("ADD_ANNOTATIONS");
        // This is true only when all of these hold: the service is suitable for annotation, it is
        // not yet annotated, the default SOAP binding's default style is 1, and an ADD_ANNOTATIONS
        // property group exists with adding enabled. It is used only to suppress the
        // holder-not-supported parameter message (reason code 4).
        final boolean ignoreHolderErrors =
            AnnotationProcessor.serviceSuitableForAnnotation(jws) && 
            !AnnotationProcessor.isServiceAnnotated(jws) && 
            jws.getDefaultSOAPBinding().getDefaultStyle() == 1 && 
            ap != null && ap.getAddAnnotations();

        List allOps = null;
        JavaSourceNode seiNode = null;
        TemporaryDirectory tempDir = null;
        String seiName = null;
        try {
            BottomUpGenerator jg = new BottomUpGenerator(jws, false, new GeneratorUI(false, false, null), null);

            // There are three ways to get the SEI. If the owner has no operation with this name, a
            // temporary SEI is built from the class, or from this operation alone. If the port
            // type has no parsed SEI class, a temporary SEI is built from the class, or from all
            // of the owner's operations. Otherwise the existing SEI and the port type's operations
            // are used.
            if (op.getOwner().getOperation(op.getName()) == null) {
                // A GUID in the directory name gives each validation its own directory under
                // java.io.tmpdir.
                tempDir =
                    new TemporaryDirectory("webservices_temp" + GuidGen.toString(GuidGen.uuidCreate()),
                                           URLFileSystem.canonicalize(URLFactory.newDirURL(System.getProperty("java.io.tmpdir"))));
                JavaClass jc = ((JavaPortType)bd.getPortType()).getClassJOT();
                if (pt.getServiceInterface() != null)
                    seiName = pt.getServiceInterface();
                else if (pt.getAutoGeneratedServiceInterface() != null)
                    seiName = pt.getAutoGeneratedServiceInterface();
                else if (jc != null)
                    seiName = jc.getPackageName() + '.' + pt.getName().getLocalPart();
                else
                    seiName = "tmp.Temporary__For__Validation";
                if (jc != null) {
                    allOps = new ArrayList();
                    // allOps starts empty and is handed to the generator. Whatever it holds
                    // afterwards is the list the error handlers use to fill cache entries.
                    seiNode = jg.generateSEIFromClass(tempDir.getURL(), seiName, jc, (allOps));
                } else {
                    // Without a class, only this operation goes into the generated SEI, so it is
                    // the only one that can receive a cached entry.
                    allOps = Collections.singletonList(op);
                    seiNode = jg.generateSEI(tempDir.getURL(), seiName, (allOps));
                }
            } else if (pt.getServiceInterfaceJOT() == null) {
                tempDir =
                    new TemporaryDirectory("webservices_temp" + GuidGen.toString(GuidGen.uuidCreate()),
                                           URLFileSystem.canonicalize(URLFactory.newDirURL(System.getProperty("java.io.tmpdir"))));
                if (pt.getServiceInterface() != null)
                    seiName = pt.getServiceInterface();
                else if (pt.getAutoGeneratedServiceInterface() != null)
                    seiName = pt.getAutoGeneratedServiceInterface();
                else if (pt.getClassJOT() != null)
                    seiName = pt.getClassJOT().getPackageName() + "." + pt.getName().getLocalPart();
                else
                    seiName = "tmp.Temporary__For__Validation";
                if (pt.getClassJOT() != null) {
                    allOps = new ArrayList();
                    seiNode = jg.generateSEIFromClass(tempDir.getURL(), seiName, pt.getClassJOT(), (allOps));
                } else {
                    allOps = op.getOwner().getOperations();
                    seiNode = jg.generateSEI(tempDir.getURL(), seiName, (allOps));
                }
            } else {
                allOps = pt.getOperations();
                seiName = pt.getServiceInterface();
                JavaClass seiJot = pt.getServiceInterfaceJOT();
                // Only a source-backed SEI has a node to compile. A binary SEI leaves seiNode
                // null, so compilation is skipped and tempDir stays null.
                if (seiJot.isSourceElement()) {
                    seiNode = (JavaSourceNode)NodeFactory.find(seiJot.getURL());
                }
            }
            // Compilation must happen before validateSEI so that the assembler can find the SEI's
            // classes on the class path built next.
            if (seiNode != null) {
                compileSEI(jws, pt, seiNode, tempDir, jg);
            }

            final oracle.j2ee.ws.common.tools.api.WebServicesToolsApi assembler = Assembler.getAssembler();
            // When a temporary SEI was generated, its directory is listed ahead of the project's
            // class path entries.
            URLPath tempClassPath = new URLPath();
            if (tempDir != null)
                tempClassPath.add(tempDir.getURL());
            tempClassPath.add(PathsConfiguration.getInstance(project).getClassPath());

            MessageFormat messageFormat = new MessageFormat();
            // Only a SOAP binding sets the message format. Style 0 maps to rpc; any other style
            // maps to document-wrapped or document-bare according to isDefaultDocumentWrapped.
            // Input use 1 maps to literal, and any other value to encoded.
            if (bd instanceof SOAPBinding) {
                SOAPBinding soapBd = (SOAPBinding)bd;
                if (soapBd.getDefaultStyle() == 0)
                    messageFormat.setStyle("rpc");
                else
                    messageFormat.setStyle(soapBd.isDefaultDocumentWrapped() ? "document-wrapped" :
                                                                               "document-bare");
                messageFormat.setUse(soapBd.getDefaultInputUse() == 1 ? "literal" :
                                                                        "encoded");
            }

            final URL mappingFileURL = jws.getMappingFile();
            // The mapping file is passed only when its URL is non-null and the file exists;
            // otherwise null is passed.
            final File mappingFile = mappingFileURL != null && URLFileSystem.exists(mappingFileURL) ? 
                                     new File(URLFileSystem.getPlatformPathName(mappingFileURL)) : 
                                     null;
            assembler.validateSEI(seiName, tempClassPath.toString(), mappingFile, jws.getWSACustomTypeMappingsArray(),
                                  jws.getCustomTypeMappingSchemaURLs(), messageFormat, Boolean.TRUE);
        } catch (SeiValidationException vex) {
            // An SEI validation failure is spread into cache entries for every operation in
            // allOps, and this operation's entry is returned.
            return processSEIError(op, opMap, allOps, bd, vex, ignoreHolderErrors);
        } catch (ValidationException ex) {
            // These failures report nothing and leave the binding's cached map empty, so later
            // calls for any operation of this binding also report no errors.
            return Collections.EMPTY_LIST;
        } catch (IOException iex) {
            return Collections.EMPTY_LIST;
        } catch (GenerationException ex) {
            return Collections.EMPTY_LIST;
        } catch (WebServiceException ex) {
            // A WebServiceException, such as the SEI compilation failure raised by compileSEI, is
            // stored against every operation in allOps, so sibling operations report the same
            // message on later calls.
            for (int j = 0; j < allOps.size(); j++) {
                JavaOperation nextOp = (JavaOperation)allOps.get(j);
                opMap.put(nextOp.toString(), Collections.singletonList(ex.getMessage()));
            }
            return Collections.singletonList(ex.getMessage());
        } catch (Exception mex) {
            // Any other exception returns its message but caches nothing, so other operations of
            // this binding later read the empty map and report no errors.
            return Collections.singletonList(mex.getMessage());
        } finally {
            // This runs on every exit path: the temporary directory is removed whether validation
            // passed or failed, and Assembler.cleanup is always called.
            if (tempDir != null) // cleanup the temporary sources
                tempDir.remove();
            Assembler.cleanup();
        }

        return Collections.EMPTY_LIST; // no error
    }


    /*
     * Compile source code for the SEI
     * 
     * When a temporary directory is given, compilation is performed in a
     * temporary project, based on a copy of the target project.
     * 
     */
    private void compileSEI(JavaWebService jws, JavaPortType pt, JavaSourceNode seiNode, TemporaryDirectory tempDir,
                            BottomUpGenerator jg) throws WebServiceException {
        boolean res;
        if (tempDir != null) {
            jws.compileTargetProject(); //need this to add the target classpath to the classpath in the temp project

            // The directory is created here, just before the temporary project that uses it as
            // both source path and output directory.
            tempDir.create();
            Project tempPrj = createTemporaryProject(tempDir.getURL(), jws.getTargetProject());
            res = jg.doCompilation(seiNode, tempPrj);
        } else
            res = jg.doCompilation(seiNode, jws.getTargetProject());

        // The failure message names the explicit service interface, or the port type's class name
        // when there is none.
        if (!res)
            throw new WebServiceException(ModelArb.format(ModelArb.JAVAWS_SEI_COMPILATION_ERROR,
                                                          pt.getServiceInterface() != null ? pt.getServiceInterface() :
                                                                                             pt.getClassName()));
    }


    /**
     * Create temporary project for SEI compilation
     * 
     * @param tempDir temporary directory for source/classes corresponding to the SEI
     * @param targetProject the project the JWS belongs to
     * 
     * @return the temporary project
     */
    private Project createTemporaryProject(URL tempDir, Project targetProject) {
        // The new project starts as a copy of the target project's settings and is then changed so
        // that it compiles into the temporary directory.
        final Project tempPrj = new Project();
        targetProject.copyTo(tempPrj);

        final JProjectLibraryList libList = JProjectLibraries.getInstance(tempPrj).getProjectLibraryList();
        // A library named temporary_library points at the target project's output directory. This
        // makes the classes built by compileTargetProject visible when the SEI compiles.
        final JLibrary tempLib = libList.addLibrary("temporary_library");
        URLPath classPath = new URLPath(JavaProject.getInstance(targetProject).getOutputDirectory());
        tempLib.setClassPath(classPath);
        JProjectUtil.addLibraries(tempPrj, new Object[] { "temporary_library" });

        URLPath srcPath = new URLPath(tempDir);
        PathsConfiguration.getInstance(tempPrj).setProjectSourcePath(srcPath);

        // Source path and output directory are both the temporary directory, so the compiled SEI
        // classes end up in the directory that validateOperationBinding puts on the assembler's
        // class path.
        JProjectUtil.setOutputDirectory(tempPrj, tempDir);
        return tempPrj;
    }

    /**
     * First, any SEI-level message is stored for every operation. Then each invalid method from
     * the assembler overwrites the entries of operations with the same name. For example, with
     * operations foo and bar, an SEI code 4 and an invalid method foo, foo ends up with its method
     * reasons and bar with the SEI message. Overloads sharing a name all get the last matching
     * method's reasons.
     */
    private List processSEIError(JavaOperation op, Map opMap, List allOps, Binding binding, SeiValidationException vex,
                                 boolean ignoreHolderErrors) {
        SeiInfo errSei = vex.getSeiInfo();
        final String seiLevelError = getWSASeiReasons(errSei);
        if (seiLevelError != null) {
            for (int i = 0; i < allOps.size(); i++) {
                JavaOperation nextOp = (JavaOperation)allOps.get(i);
                opMap.put(nextOp.toString(), Collections.singletonList(seiLevelError));
            }
        }
        Method[] errMethods = errSei.getMethods();

        for (int i = 0; i < errMethods.length; i++) {
            for (int j = 0; j < allOps.size(); j++) {
                JavaOperation nextOp = (JavaOperation)allOps.get(j);
                if (nextOp.getName().equals(errMethods[i].getName()))
                    opMap.put(nextOp.toString(),
                              getWSAMethodReasons(errMethods[i], nextOp, binding.getBindingOf(nextOp),
                                                  ignoreHolderErrors));
            }
        }
        // getWSAMethodReasons can store null, so a null lookup result falls back to an empty list.
        List errors = null;
        if (opMap != null)
            errors = (List)opMap.get(op.toString());
        if (errors != null)
            return errors;
        return Collections.EMPTY_LIST;
    }

    /**
     * Only SEI reason codes 2, 3 and 4 map to messages. Any other code returns null, and then no
     * SEI-level entry is stored.
     */
    private String getWSASeiReasons(SeiInfo wsaSei) {
        switch (wsaSei.getInvalidReasonCode()) {
        case 2:
            return ModelArb.getString(ModelArb.JAVAWS_SEI_MUST_IMPLEMENT_REMOTE);
        case 3:
            return ModelArb.getString(ModelArb.JAVAWS_CONSTANTS_NOT_ALLOWED_ON_SEI);
        case 4:
            return ModelArb.getString(ModelArb.JAVAWS_SEI_MUST_BE_INTERFACE);
        }
        return null;
    }


    /**
     * Returns null rather than an empty list when no reason applies. Code 0 examines the
     * parameters; codes 1 and 2 give fixed messages with the operation's Java name; code 3
     * collects one message per invalid exception; code 4 checks the return type; any other code
     * uses the assembler's own text.
     */
    List getWSAMethodReasons(Method wsaMethod, JavaOperation operation, OperationBinding opBinding,
                             boolean ignoreHolderErrors) {
        List reasons = new ArrayList();
        int why = wsaMethod.getInvalidReasonCode();
        switch (why) {
        case 0:
            Parameter[] params = wsaMethod.getParameters();
            List ptParams = operation.getJavaParameters();
            // For each assembler parameter, the last Java parameter whose type string equals that
            // parameter's name is chosen, because later matches overwrite paramInError. Parameters
            // with no match add nothing.
            for (int i = 0; i < params.length; i++) {
                int paramInError = -1;
                for (int j = 0; j < ptParams.size(); j++) {
                    JavaParameter jp = (JavaParameter)ptParams.get(j);
                    String pType = jp.getType();
                    if (pType.equals(params[i].getName()))
                        paramInError = j;
                }
                if (paramInError >= 0) {
                    List paramReasons =
                        getWSAParameterReasons(params[i], (JavaParameter)ptParams.get(paramInError), opBinding,
                                               ignoreHolderErrors);
                    if (paramReasons != null)
                        reasons.addAll(paramReasons);
                }
            }
            break;
        case 1:
            reasons.add(ModelArb.format(ModelArb.JAVAOP_MULTIPLE_PARTS_IN_DOC_LITERAL, operation.getJavaName()));
            break;
        case 2:
            reasons.add(ModelArb.format(ModelArb.JAVAOP_SEI_METHOD_MUST_THROW_REMOTE_EXCEPTION, operation.getJavaName()));
            break;
        case 3:
            // Only exceptions the assembler flags as invalid contribute, one message each.
            ExceptionInfo[] excs = wsaMethod.getExceptions();
            for (int i = 0; i < excs.length; i++)
                if (!excs[i].isValid())
                    reasons.add(getWSAExceptionReasons(excs[i], operation));
            break;
        case 4:
            String rType = operation.getJavaReturnType();
            if (rType.equals(wsaMethod.getReturnType().getName()))
                reasons.add(ModelArb.format(ModelArb.JAVAOP_UNSERIALIZABLE_RETURN_TYPE, operation.getJavaName(),
                                            operation.getJavaReturnType()));
            break;
        default:
            reasons.add(wsaMethod.getInvalidReason());
        }
        if (reasons.isEmpty())
            return null;
        return reasons;

    }


    /**
     * Exception codes 1, 3, 10 and 100 map to localized messages. Any other code falls back to the
     * assembler's own text.
     */
    private String getWSAExceptionReasons(ExceptionInfo exc, JavaOperation operation) {
        switch (exc.getInvalidReasonCode()) {
        case 1:
            return ModelArb.format(ModelArb.JAVAOP_EXCEPTION_NEEDS_CUSTOM_SERIALIZER, operation.getJavaName(),
                                   exc.getName());
        case 3:
            return ModelArb.format(ModelArb.JAVAOP_NOT_IN_CLASS_PATH, exc.getName());
        case 10:
            return ModelArb.format(ModelArb.JAVAOP_SEI_METHOD_REFERENCES_BAD_TYPE, operation.getJavaName(),
                                   exc.getName());
        case 100:
            return ModelArb.format(ModelArb.JAVAOP_SEI_METHOD_MUST_NOT_THROW_RUNTIME_EXCEPTION, operation.getJavaName(),
                                   exc.getName());
        default:
            return exc.getInvalidReason();
        }
    }

    /**
     * Never returns null, but the list can be empty: code 7 adds nothing, and code 2 adds nothing
     * when there is no Java parameter. The type shown falls back to the assembler parameter's name
     * when javaParam is null, as on the dependent-type path.
     */
    private List getWSAParameterReasons(Parameter wsaParam, JavaParameter javaParam, OperationBinding opBinding,
                                        boolean ignoreHolderErrors) {
        List reasons = new ArrayList();
        final int why = wsaParam.getInvalidReasonCode();
        final String type = javaParam != null ? javaParam.getType() : wsaParam.getName();
        switch (why) {
        case 0:
            reasons.add(ModelArb.format(ModelArb.JAVAOP_TYPE_MUST_NOT_IMPLEMENT_REMOTE, type));
            break;
        case 1:
        // Codes 1, 5 and 10 share one outcome. With a Java parameter, the message names the
        // parameter and its type; without one, it names only the type.
        case 5:
        case 10:
            if (javaParam != null)
                reasons.add(ModelArb.format(ModelArb.JAVAOP_UNSERIALIZABLE_PARAMETER, javaParam.getName(),
                                            javaParam.getType()));
            else
                reasons.add(ModelArb.format(ModelArb.JAVAOP_UNSERIALIZABLE_TYPE, type));
            break;
        case 2:
            if (javaParam != null)
                reasons.add(ModelArb.format(ModelArb.JAVAOP_HOLDER_REQUIRED, javaParam.getName()));
            break;
        case 3:
            reasons.add(ModelArb.format(ModelArb.JAVAOP_NOT_IN_CLASS_PATH, type));
            break;
        case 4:
            // The message is added only when holder errors are not ignored, the binding is a SOAP
            // operation binding, and no header is found for the parameter in it. On the
            // dependent-type path opBinding is null, so the instanceof test fails before javaParam
            // is used.
            if (!ignoreHolderErrors && opBinding instanceof SOAPOperationBinding &&
                javaParam.findHeaderIn((SOAPOperationBinding)opBinding) == null)
                reasons.add(ModelArb.format(ModelArb.JAVAOP_HOLDER_NOT_SUPPORTED, type));
            break;
        case 6:
            reasons.add(ModelArb.format(ModelArb.JAVAOP_TYPE_MUST_IMPLEMENT_ONE_INTERFACE, type));
            break;
        case 7:
            // not reported as an error
            break;
        case 8:
            reasons.add(ModelArb.format(ModelArb.JAVAOP_DUPLICATE_TYPE_NAME, type));
            break;
        case 9:
            reasons.add(ModelArb.getString(ModelArb.JAVAOP_MULTIPLE_DIMENSION_ARRAY));
            break;
        default:
            reasons.add(wsaParam.getInvalidReason());
        }
        return reasons;

    }

    /**
     * On success this returns an empty array. On a dependent-type failure it returns an array
     * parallel to the exception's parameters, with null wherever no reason was produced. On any
     * other ValidationException, every requested type gets the same exception message.
     */
    public TypeInfo[] getInvalidValueTypes(JavaWebService service, String[] types) {
        // The File is always built from the mapping URL, but it is passed to the assembler only if
        // it exists.
        final File mappingFile =
            new File(URLFileSystem.getPlatformPathName(service.getMappingFile()));

        final MessageFormat messageFormat = new MessageFormat();

        SOAPBinding soapBinding = null;
        // Only the first SOAP binding in the list sets the message format; later bindings are
        // ignored, and with none the format is left unset.
        List bindings = service.getBindings();
        for (int i = 0; i < bindings.size(); i++) {
            Binding next = (Binding)bindings.get(i);
            if (next instanceof SOAPBinding) {
                soapBinding = (SOAPBinding)next;
                break;
            }
        }
        if (soapBinding != null) {
            if (soapBinding.getDefaultStyle() == 0)
                messageFormat.setStyle("rpc");
            else
                messageFormat.setStyle(soapBinding.isDefaultDocumentWrapped() ? "document-wrapped" :
                                                                                "document-bare");
            messageFormat.setUse(soapBinding.getDefaultInputUse() == 1 ? "literal" :
                                                                         "encoded");
        }

        // The WSDL configuration is filled from the service's own settings, with the requested
        // type names as its dependent value types.
        WsdlConfig wsdlCfg = new WsdlConfig();
        wsdlCfg.setCreateOneWayOperations(service.isCreateOnewayOperations());
        wsdlCfg.setDependentValueTypes(types);
        wsdlCfg.setMessageFormat(messageFormat);
        wsdlCfg.setQualifiedElement(service.getQualifiedSchemaElements());
        wsdlCfg.setServiceName(service.getURI().toString());
        wsdlCfg.setTargetNamespace(service.getTargetNamespace().toString());
        wsdlCfg.setTypeNamespace(service.getTypeNamespace().toString());
        wsdlCfg.setUserSpecifiedServiceName(true);

        final URLPath classpath = PathsConfiguration.getInstance(service.getTargetProject()).getClassPath();
        final oracle.j2ee.ws.common.tools.api.WebServicesToolsApi asm = Assembler.getAssembler();
        try {
            asm.validateDependentTypes(
                wsdlCfg,
                classpath.toString(),
                (mappingFile.exists() ? mappingFile : null),
                service.getWSACustomTypeMappingsArray(),
                service.getCustomTypeMappingSchemaURLs());
            return new TypeInfo[0];
        } catch (DependentTypeValidationException dex) {
            Parameter[] invalid = dex.getParameters();
            TypeInfo[] invalidTypes = new TypeInfo[invalid.length];
            for (int i = 0; i < invalid.length; i++) {
                // Each type is checked with no Java parameter and no binding, and only the first
                // reason is kept for it.
                List errors = getWSAParameterReasons(invalid[i], null, null, false);
                if (!errors.isEmpty())
                    invalidTypes[i] = new TypeInfo(invalid[i].getName(), (String)errors.get(0));
            }
            return invalidTypes;
        } catch (ValidationException vex) {
            TypeInfo[] invalidTypes = new TypeInfo[types.length];
            for (int i = 0; i < types.length; i++)
                invalidTypes[i] = new TypeInfo(types[i], vex.getLocalizedMessage());
            return invalidTypes;
        }
    }


    /**
     * This is an inner class, so each instance belongs to a validator instance, and its private
     * constructor means only this validator creates them. Equality uses the type name alone, so
     * two entries with the same name and different reasons are equal.
     */
    public class TypeInfo {
        private String m_typeName;
        private String m_invalidReason;

        private TypeInfo(String typeName, String invalidReason) {
            super();
            m_typeName = typeName;
            m_invalidReason = invalidReason;
        }

        public String getTypeName() {
            return m_typeName;
        }

        public String getInvalidReason() {
            return m_invalidReason;
        }

        public boolean equals(Object o) {
            if (!(o instanceof TypeInfo))
                return false;
            return m_typeName.equals(((TypeInfo)o).getTypeName());
        }

        public int hashCode() {
            // A null type name hashes to 0.
            if (m_typeName == null)
                return 0;
            return m_typeName.hashCode();
        }
    }

}
