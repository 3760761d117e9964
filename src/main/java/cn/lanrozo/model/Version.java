/*
 * Holds a version string, a URL and an is-must flag, all as text with plain accessors and no
 * validation.
 */
package cn.lanrozo.model;

public final class Version
{
    private String version;

    private String url;

    /**
     * Kept as a string, so whoever reads getIsMust must decide which values count as true; it is
     * null when unset.
     */
    private String isMust;

    public final String getVersion()
    {
        return version;
    }

    public final void setVersion(String s)
    {
        version = s;
    }

    public final String getUrl()
    {
        return url;
    }

    public final void setUrl(String s)
    {
        url = s;
    }

    public final String getIsMust()
    {
        return isMust;
    }

    public final void setIsMust(String s)
    {
        isMust = s;
    }

    public final String toString()
    {
        return (new StringBuilder("Version [is_must=")).append(isMust).append(", url=").append(url).append(", version=")
                .append(version).append("]").toString();
    }
}
