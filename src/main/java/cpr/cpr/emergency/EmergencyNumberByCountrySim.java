package cpr.cpr.emergency;

/**
 * Emergency numbers keyed by the SIM country ISO code.
 */
public enum EmergencyNumberByCountrySim {	

	us("911"),

	fh("117"), 

	gb("112"),

	il("101"),
	
	sa("997"), 
	
	au("000"), 
	ca("911"),
	in("102"),
	my("999"), 
	id("118"), 
	za("10177"), 
	hk("999"), 
	ir("118"), 
	jp("118"), 
	kr("119"),
	th("999"),
	
	//europe
	at("112"),//austriya
	be("112"),//belgie
	dk("112"),//denmark
	fr("112"),//france
	de("112"),//germany
	it("112"),//italia
	nl("112"),//netherland
	ru("112"),//russia
	es("112"),//spanija
	se("112"),//sweden
	sh("112"),
	//end europe
	
	nz("111"), // new zeland
	
	mx("065"), // messico
	
	ar("107"),//argentina
	bo("911"),//bolivia
	br("911"),//brazil
	cl("132"),//chile
	co("119"),//colombia
	ie("112"),//ireland
	no("112"),//norwey
	pe("011"),//peru
	pr("911"),//Puerto
	uy("999"),  //Uruquay
	cn("119");
	
	private String emrgencyNumber;
	
	EmergencyNumberByCountrySim(String emrgencyNumber)
	{
		this.emrgencyNumber=emrgencyNumber;
	}
	
	public String getEmrgencyNumber()
	{
		return emrgencyNumber;
	}
}
