/*
 * Mutable holder for one spreadsheet row: a config type plus eight text columns, filled by
 * TransformToXml and read by WriteXMLFile to build one XML element.
 */
package rallenex;

public class ValueHolder {
	/**
	 * All fields start null; the reader replaces them with cell text or "" only for rows whose
	 * first cell is non-empty.
	 */
	private String changeVersion;
	private String changType;
	private String serviceType;
	private String replcSrvc;
	private String rplcAttrib;
	private String changeDesc;
	private String actionRequired;
	/**
	 * Left null to mark a blank row or one with an empty first cell, which the writer skips;
	 * otherwise the mapped name from getheadValues.
	 */
	private String configType;
	private String serviceName;

	public String getActionRequired() {
		return actionRequired;
	}
	public void setActionRequired(String actionRequired) {
		this.actionRequired = actionRequired;
	}

	public String getChangeVersion() {
		return changeVersion;
	}

	public void setChangeVersion(String changeVersion) {
		this.changeVersion = changeVersion;
	}

	public String getChangType() {
		return changType;
	}

	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public void setChangType(String changType) {
		this.changType = changType;
	}

	public String getChangeDesc() {
		return changeDesc;
	}

	public void setChangeDesc(String changeDesc) {
		this.changeDesc = changeDesc;
	}

	public String getConfigType() {
		return configType;
	}

	public void setConfigType(String configType) {
		this.configType = configType;
	}

	public String getReplcSrvc() {
		return replcSrvc;
	}

	public void setReplcSrvc(String replcSrvc) {
		this.replcSrvc = replcSrvc;
	}

	public String getRplcAttrib() {
		return rplcAttrib;
	}

	public void setRplcAttrib(String rplcAttrib) {
		this.rplcAttrib = rplcAttrib;
	}

	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}



}
