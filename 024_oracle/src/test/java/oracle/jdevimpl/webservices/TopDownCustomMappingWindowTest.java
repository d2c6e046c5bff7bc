/*
 * Opens a project that holds a WSDL with three nested complex types and two empty classes of its
 * own. It runs the top-down wizard and, on the Custom Mappings page, maps two of the types to
 * those classes. It then waits for the mapping file and the deployment profile and checks the
 * mapping entries. It also checks the generated interface and bean, that no classes were generated
 * for the mapped types, and that everything compiles together. The wizard is disposed in a finally
 * block, so a failing step does not leave it open for later tests.
 */
package oracle.jdevimpl.webservices;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New's top-down web service wizard on a WSDL with complex types, two of them mapped to classes of one's own on
 * its Custom Mappings page: Finish writes the types' java-xml-type-mappings into the service's JAX-RPC mapping file,
 * and the interface and its implementation use those classes where the WSDL has the types.
 */
@ExtendWith(UserProject.class)
class TopDownCustomMappingWindowTest
{
  @TempDir
  File dir;

  /**
   * Manifest holds a Pallet, which holds a Cargo; ship takes a Cargo and a Manifest and returns a
   * Pallet. Because of this, mapping Cargo and Pallet leaves only Manifest to be generated, and
   * its field then uses the mapped class.
   */
  private static final String WSDL =
    "<definitions name='Depot' targetNamespace='urn:depot' xmlns='http://schemas.xmlsoap.org/wsdl/'"
    + " xmlns:tns='urn:depot' xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
    + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'>"
    + "<types><xsd:schema targetNamespace='urn:depot'><xsd:complexType name='Cargo'><xsd:sequence>"
    + "<xsd:element name='weight' type='xsd:int'/></xsd:sequence></xsd:complexType>"
    + "<xsd:complexType name='Pallet'><xsd:sequence><xsd:element name='cargo' type='tns:Cargo'/></xsd:sequence></xsd:complexType>"
    + "<xsd:complexType name='Manifest'><xsd:sequence><xsd:element name='pallet' type='tns:Pallet'/></xsd:sequence>"
    + "</xsd:complexType></xsd:schema></types>"
    + "<message name='shipRequest'><part name='cargo' type='tns:Cargo'/><part name='manifest' type='tns:Manifest'/></message>"
    + "<message name='shipResponse'><part name='result' type='tns:Pallet'/></message>"
    + "<portType name='Depot'><operation name='ship'><input message='tns:shipRequest'/>"
    + "<output message='tns:shipResponse'/></operation></portType>"
    + "<binding name='DepotSoapHttp' type='tns:Depot'><soap:binding style='rpc' transport='http://schemas.xmlsoap.org/soap/http'/>"
    + "<operation name='ship'><soap:operation soapAction='urn:depot/ship'/>"
    + "<input><soap:body use='literal' namespace='urn:depot'/></input>"
    + "<output><soap:body use='literal' namespace='urn:depot'/></output>"
    + "</operation></binding>"
    + "<service name='DepotService'><port name='DepotSoapHttpPort' binding='tns:DepotSoapHttp'>"
    + "<soap:address location='http://localhost:8888/depot/Depot'/></port></service></definitions>";

  @Test
  void customMappingsReachTheMappingFileAndTheJava() throws Exception
  {
    // Crate and Skid exist as empty classes in package depot so that the mapped names resolve and
    // the final compile finds them.
    UserProject project = UserProject.open(dir, "Lading", "Depot.wsdl", WSDL, "src/depot/Crate.java",
                                           "package depot;\npublic class Crate {}\n", "src/depot/Skid.java", "package depot;\npublic class Skid {}\n");
    menu("File", "New", GalleryArb.getString(GalleryArb.TD_WEB_SERVICE_ITEM_NAME));
    Window wizard = windowShowing("Next >");
    try
    {
      press(wizard, "Next >");
      String wsdlLabel = WebServicesArb.getString(WebServicesArb.WSDL_FILE_LOCATION).replace("&", "");
      // The field is clicked before typing so that keystrokes go to it rather than to whatever
      // holds focus.
      clickOn(field(wizard, wsdlLabel));
      type(field(wizard, wsdlLabel), project.file("Depot.wsdl").getPath());
      press(wizard, "Next >");
      // The second Next moves from the default mapping page to the Custom Mappings page.
      press(wizard, "Next >");
      // the Custom Mappings page: the WSDL's complex type to a class of one's own
      press(wizard, "Add");
      // Column 0 takes the schema type as {namespace}local name, and column 1 takes the Java
      // class.
      editCell(wizard, 0, 0, "{urn:depot}Cargo");
      editCell(wizard, 0, 1, "depot.Crate");
      // Each Add appends a row, so the second mapping goes into row 1.
      press(wizard, "Add");
      editCell(wizard, 1, 0, "{urn:depot}Pallet");
      editCell(wizard, 1, 1, "depot.Skid");
      press(wizard, "Finish");
      closed(wizard);
    }
    finally
    {
      // Disposing on the event thread after closed() has passed does no harm, and it still closes
      // the wizard if an earlier step threw.
      onEdt(() -> { wizard.dispose(); return null; });
    }
    File mappingFile = project.file("public_html/WEB-INF/DepotService-java-wsdl-mapping.xml");
    // Both files are waited for because either one may still be missing when the other appears.
    waitFor(() -> project.file("WebServices.deploy").isFile() && mappingFile.isFile(), "the service's mapping file and profile written");
    String mapping = Files.readString(mappingFile.toPath());
    // Only the Cargo-to-Crate entry is checked in detail, with the namespace bound to the typeNS
    // prefix.
    assertTrue(mapping.contains("<java-type>depot.Crate</java-type>")
               && mapping.contains("<root-type-qname xmlns:typeNS=\"urn:depot\">typeNS:Cargo</root-type-qname>"), mapping);
    assertTrue(mapping.contains("<service-endpoint-interface-mapping>"), mapping);
    // the interface and its implementation take and return the mapped classes; only the type not mapped is generated
    String sei = project.read("src/lading/Depot.java");
    // Crate replaces the Cargo parameter and Skid replaces the Pallet result, while Manifest stays
    // a generated class in package lading.
    assertTrue(sei.contains("depot.Skid ship(depot.Crate cargo, lading.Manifest manifest)"), sei);
    assertTrue(project.read("src/lading/Manifest.java").contains("depot.Skid pallet"), project.read("src/lading/Manifest.java"));
    assertFalse(project.file("src/lading/Cargo.java").exists() || project.file("src/lading/Pallet.java").exists());
    // Compiling the five files together confirms that the generated interface, bean and
    // implementation agree with the two mapped classes.
    project.compile("src/depot/Crate.java", "src/depot/Skid.java", "src/lading/Depot.java", "src/lading/Manifest.java", "src/lading/DepotImpl.java");
  }
}
