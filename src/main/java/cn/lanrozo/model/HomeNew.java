/*
 * Bundles lists of images, tips and tip categories with a Version into one mutable object. The
 * lists are raw ArrayList with no element type, so callers must cast what they take out. Setters
 * keep the caller's list reference and getters hand back that same reference, so a change made
 * through either side alters this object's state.
 */
package cn.lanrozo.model;

import java.util.ArrayList;

public final class HomeNew
{
    private ArrayList homeImages;
    /**
     * Has no getter or setter, so it stays null and toString always prints homeRecommends=null.
     */
    private ArrayList homeRecommends;
    private ArrayList tips;
    private ArrayList tipsCategory;
    private Version version;

    public final ArrayList getHomeImages()
    {
        return homeImages;
    }

    public final void setVersion(Version version1)
    {
        version = version1;
    }

    public final void setHomeImages(ArrayList arraylist)
    {
        homeImages = arraylist;
    }

    public final ArrayList getTips()
    {
        return tips;
    }

    public final void setTips(ArrayList arraylist)
    {
        tips = arraylist;
    }

    public final ArrayList getTipsCategory()
    {
        return tipsCategory;
    }

    public final void setTipsCategory(ArrayList arraylist)
    {
        tipsCategory = arraylist;
    }

    public final Version getVersion()
    {
        return version;
    }

    public final String toString()
    {
        return (new StringBuilder("HomeNew [homeImages=")).append(homeImages).append(", homeRecommends=")
                .append(homeRecommends).append(", tips=").append(tips).append(", tipsCategory=").append(tipsCategory)
                .append(", version=").append(version).append("]").toString();
    }
}
