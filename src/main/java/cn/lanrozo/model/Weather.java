/*
 * Holds one weather reading for a city as ten string fields, with no parsing of numbers or times.
 * Only city, temp, sd, ws and wse can be read back; cityId, wd, time and isRadar can only be set
 * and appear only in toString.
 */
package cn.lanrozo.model;

public final class Weather
{
    private String city;

    private String cityId;

    private String isRadar;

    /**
     * Has neither getter nor setter, so it stays null and toString always prints radar=null,
     * whatever isRadar holds.
     */
    private String radar;

    private String sd;

    private String temp;

    private String time;

    private String wd;

    private String ws;

    private String wse;

    public final String getCity()
    {
        return city;
    }

    public final void setCity(String s)
    {
        city = s;
    }

    public final String getTemp()
    {
        return temp;
    }

    public final void setCityId(String s)
    {
        cityId = s;
    }

    public final String getWs()
    {
        return ws;
    }

    public final void setTemp(String s)
    {
        temp = s;
    }

    public final String getSd()
    {
        return sd;
    }

    public final void setWd(String s)
    {
        wd = s;
    }

    public final String getWse()
    {
        return wse;
    }

    public final void setWs(String s)
    {
        ws = s;
    }

    public final void setSd(String s)
    {
        sd = s;
    }

    public final void setWse(String s)
    {
        wse = s;
    }

    public final void setTime(String s)
    {
        time = s;
    }

    public final void setIsRadar(String s)
    {
        isRadar = s;
    }

    /**
     * Fields print in declaration order, and each unset one prints as null.
     */
    public final String toString()
    {
        return (new StringBuilder("Weather [city=")).append(city).append(", cityId=").append(cityId).append(", isRadar=")
                .append(isRadar).append(", radar=").append(radar).append(", sd=").append(sd).append(", temp=")
                .append(temp).append(", time=").append(time).append(", wd=").append(wd).append(", ws=").append(ws)
                .append(", wse=").append(wse).append("]").toString();
    }
}
