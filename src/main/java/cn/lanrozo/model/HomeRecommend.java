/*
 * Describes one recommended item: an int id, a title, an int type, content and a thumbnail image
 * string, each with a plain getter and setter and no validation. Unset ints read as 0 and unset
 * strings as null. Nothing here interprets the type value, so the callers that set and read it
 * decide what each number means.
 */
package cn.lanrozo.model;

//home recommend
public final class HomeRecommend
{
    private int homeRecommendId;
    private String homeRecommendTitle;
    private int homeRecommendType;
    private String homeRecommendContent;
    private String homeRecommendThumbImage;

    public final int getHomeRecommendId()
    {
        return homeRecommendId;
    }

    public final void setHomeRecommendId(int i)
    {
        homeRecommendId = i;
    }

    public final void setHomeRecommendTitle(String s)
    {
        homeRecommendTitle = s;
    }

    public final int getHomeRecommendType()
    {
        return homeRecommendType;
    }

    public final void setHomeRecommendType(int i)
    {
        homeRecommendType = i;
    }

    public final void setHomeRecommendContent(String s)
    {
        homeRecommendContent = s;
    }

    public final String getHomeRecommendTitle()
    {
        return homeRecommendTitle;
    }

    public final void setHomeRecommendThumbImage(String s)
    {
        homeRecommendThumbImage = s;
    }

    public final String getHomeRecommendContent()
    {
        return homeRecommendContent;
    }

    public final String getHomeRecommendThumbImage()
    {
        return homeRecommendThumbImage;
    }

    /**
     * Uses short labels (content, id, thumb_image, title, type) in alphabetical order instead of
     * the field names.
     */
    public final String toString()
    {
        return (new StringBuilder("HomeRecommend [content=")).append(homeRecommendContent).append(", id=")
                .append(homeRecommendId).append(", thumb_image=").append(homeRecommendThumbImage).append(", title=")
                .append(homeRecommendTitle).append(", type=").append(homeRecommendType).append("]").toString();
    }
}
