package cn.lanrozo.util;

/**
 * Process-wide static holder for the last location result. Values live only as long as the process
 * and are shared by every caller.
 */
public final class AppState {

	/**
	 * Latitude and longitude start as "", so readers see an empty string until a location is
	 * stored.
	 */
	public static String latitude = "";
	public static String longitude = "";
	public static String coordinateType = "lltude";
	private static int locationType;
	private static String street;
	private static String district;
	private static int errorCode;
	private static String province;
	/**
	 * cityName is public and is assigned through the field itself; getCityName returns null until
	 * then.
	 */
	public static String cityName;
	private static int status;
	private static String remark = "";

	public static String getCityName() {
		return cityName;
	}

	public static void setLocationType(int locationType) {
		AppState.locationType = locationType;
	}

	public static void setStreet(String street) {
		AppState.street = street;
	}

	public static String getStreet() {
		return street;
	}

	public static void setErrorCode(int errorCode) {
		AppState.errorCode = errorCode;
	}

	public static void setDistrict(String district) {
		AppState.district = district;
	}

	public static int getLocationType() {
		return locationType;
	}

	public static void setStatus(int status) {
		AppState.status = status;
	}

	public static void setProvince(String province) {
		AppState.province = province;
	}

	public static String getDistrict() {
		return district;
	}

	public static void setRemark(String remark) {
		AppState.remark = remark;
	}

	public static int getErrorCode() {
		return errorCode;
	}

	public static String getProvince() {
		return province;
	}

	public static int getStatus() {
		return status;
	}

	public static String getRemark() {
		return remark;
	}
}
