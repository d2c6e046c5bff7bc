package oracle.toplink.workbench.model.sample;

/** A class the tests map: an address with a city. */
public class Address {
	private int id;
	private String city;

	public Address() {
	}

	public int getId() { return this.id; }
	public void setId(int id) { this.id = id; }
	public String getCity() { return this.city; }
	public void setCity(String city) { this.city = city; }
}
