/*
 * Wraps a single outlet name, set in the constructor and changeable afterwards.
 */
package Helpers;

public class OutletVo {

	

	String Outlet_Name;

	public OutletVo( String OutletName) {
		
		this.Outlet_Name = OutletName;
	}

	public String getOutlet_Name() {
		return Outlet_Name;
	}

	public void setOutlet_Name(String outlet_Name) {
		Outlet_Name = outlet_Name;
	}

}
