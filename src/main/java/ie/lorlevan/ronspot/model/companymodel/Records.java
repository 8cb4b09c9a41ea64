/*
 * Wraps the reply's CompanyList array; getCompanyList returns null when that key is absent.
 */
package ie.lorlevan.ronspot.model.companymodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Records{

	@SerializedName("CompanyList")
	private List<CompanyListItem> companyList;

	public List<CompanyListItem> getCompanyList() {
		return companyList;
	}
}
