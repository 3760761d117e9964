/*
 * Holds an image URL plus an int id that can never be anything but 0. The id starts at 0 and
 * resetHomeImageId only writes 0 again, so toString always reports homeImageId=0.
 */
package cn.lanrozo.model;

public final class HomeImage
{
    private int homeImageId;

    private String homeImageUrl;

    public final String getHomeImageUrl()
    {
        return homeImageUrl;
    }

    public final void setHomeImageUrl(String s)
    {
        homeImageUrl = s;
    }

    public final void resetHomeImageId()
    {
        homeImageId = 0;
    }

    public final String toString()
    {
        return (new StringBuilder("HomeImage [homeImageId=")).append(homeImageId).append(", homeImageUrl=")
                .append(homeImageUrl).append("]").toString();
    }
}
