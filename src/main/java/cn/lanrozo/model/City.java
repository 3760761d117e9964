/*
 * Holds one city's seven text attributes as a plain mutable bean. Each field is written and read
 * through its own setter and getter with no checks, so null or empty strings pass through
 * unchanged. Nothing ties the fields to each other, so callers must keep the province fields and
 * the weather id consistent themselves.
 */
package cn.lanrozo.model;

public final class City
{
    private String cityId;
    private String cityName;
    private String cityNamePy;
    private String cityNamePyShort;
    private String cityNameProvince;
    private String cityNameWeatherId;
    private String cityNameProvinceName;

    public final String getCityId()
    {
        return cityId;
    }

    public final void setCityId(String s)
    {
        cityId = s;
    }

    public final String getCityName()
    {
        return cityName;
    }

    public final void setCityName(String s)
    {
        cityName = s;
    }

    public final String getCityNamePy()
    {
        return cityNamePy;
    }

    public final void setCityNamePy(String s)
    {
        cityNamePy = s;
    }

    public final String getCityNamePyShort()
    {
        return cityNamePyShort;
    }

    public final void setCityNamePyShort(String s)
    {
        cityNamePyShort = s;
    }

    public final String getCityNameProvince()
    {
        return cityNameProvince;
    }

    public final void setCityNameProvince(String s)
    {
        cityNameProvince = s;
    }

    public final String getCityNameWeatherId()
    {
        return cityNameWeatherId;
    }

    public final void setCityNameWeatherId(String s)
    {
        cityNameWeatherId = s;
    }

    public final String getCityNameProvinceName()
    {
        return cityNameProvinceName;
    }

    public final void setCityNameProvinceName(String s)
    {
        cityNameProvinceName = s;
    }

    /**
     * Puts cityId first and the other fields in alphabetical order of their labels, not in
     * declaration order. A field never set prints as the text null, so a city with only cityName
     * set yields City [cityId=null, cityName=..., cityNameProvince=null, ...].
     */
    public final String toString()
    {
        return (new StringBuilder("City [cityId=")).append(cityId).append(", cityName=").append(cityName)
                .append(", cityNameProvince=").append(cityNameProvince).append(", cityNameProvinceName=")
                .append(cityNameProvinceName).append(", cityNamePy=").append(cityNamePy).append(", cityNamePyShort=")
                .append(cityNamePyShort).append(", cityNameWeatherId=").append(cityNameWeatherId).append("]")
                .toString();
    }
}
