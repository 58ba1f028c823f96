/*
 * Plain mutable holder for one unlock profile: operator, platform and country ids, a billing type
 * string and a list of Profile entries, each read and written through its own getter and setter.
 */
package com.solsatra.android.GAND.GloftASCR.Billing;

import java.util.ArrayList;

public class UnlockProfile {
	
	/**
	 * Ids start at -1 and the type and list at null until a setter assigns them.
	 */
	private int operator_id = -1;
	private int platform_id = -1;
	private String billing_type = null;	
	private ArrayList<Profile> profileList = null;
	private int country_id = -1;
	
	public int getCountry_id() {
		return country_id;
	}
	
	public void setCountry_id(int country_id) {
		this.country_id = country_id;
	}
	
	public int getOperator_id() {
		return operator_id;
	}
	
	public void setOperator_id(int operator_id) {
		this.operator_id = operator_id;
	}
	
	public int getPlatform_id() {
		return platform_id;
	}
	
	public void setPlatform_id(int platform_id) {
		this.platform_id = platform_id;
	}
	
	public String getBilling_type() {
		return billing_type;
	}
	
	public void setBilling_type(String billing_type) {
		this.billing_type = billing_type;
	}
	
	public ArrayList<Profile> getProfileList() {
		return profileList;
	}
	
	public void setProfileList(ArrayList<Profile> profileList) {
		this.profileList = profileList;
	}
}
