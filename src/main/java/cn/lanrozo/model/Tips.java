/*
 * Represents one tip article with an id, title, category id and name, full content, summary and
 * two image strings, each reached through its getter and setter. Category id and name are stored
 * separately, and nothing keeps them in step. The public fields weiboTpl and reloading are read
 * and written directly, while isChecked is private and has no accessor.
 */
package cn.lanrozo.model;

//Tips
public final class Tips
{
    private int tipsId;
    private String tipsTitle;
    private int tipsCategoryId;
    private String tipsCategoryName;
    private String tipsContent;
    private String tipsImage;
    private String tipsImageThumb;
    private String tipsSummary;
    /**
     * Public with no accessor; its only use in this class is the weibo_tpl entry of toString.
     */
    public String weiboTpl;
    /**
     * No method writes it, so within this class it stays false and toString always shows
     * IsChecked=false.
     */
    private boolean isChecked;
    /**
     * Public and separate from the private isChecked; setting one never changes the other.
     * A category button sets it for the reload that re-enables paging.
     */
    public boolean reloading;

    public final int getTipsId()
    {
        return tipsId;
    }

    public final void setTipsId(int i)
    {
        tipsId = i;
    }

    public final void setTipsTitle(String s)
    {
        tipsTitle = s;
    }

    public final String getTipsTitle()
    {
        return tipsTitle;
    }

    public final void setTipsCategoryId(int i)
    {
        tipsCategoryId = i;
    }

    public final void setTipsContent(String s)
    {
        tipsContent = s;
    }

    public final String getTipsContent()
    {
        return tipsContent;
    }

    public final void setTipsImage(String s)
    {
        tipsImage = s;
    }

    public final String getTipsImage()
    {
        return tipsImage;
    }

    public final void setTipsImageThumb(String s)
    {
        tipsImageThumb = s;
    }

    public final String getTipsImageThumb()
    {
        return tipsImageThumb;
    }

    public final void setTipsCategoryName(String s)
    {
        tipsCategoryName = s;
    }

    public final String getTipsCategoryName()
    {
        return tipsCategoryName;
    }

    public final void setTipsSummary(String s)
    {
        tipsSummary = s;
    }

    public final int getTipsCategoryId()
    {
        return tipsCategoryId;
    }

    public final String getTipsSummary()
    {
        return tipsSummary;
    }

    /**
     * Prints reloading under the label istrue and weiboTpl as weibo_tpl, so log text does not
     * match the field names. A fresh Tips yields Tips [IsChecked=false, istrue=false,
     * tipsCategoryId=0, ...].
     */
    public final String toString()
    {
        return (new StringBuilder("Tips [IsChecked=")).append(isChecked).append(", istrue=").append(reloading)
                .append(", tipsCategoryId=").append(tipsCategoryId).append(", tipsCategoryName=")
                .append(tipsCategoryName).append(", tipsContent=").append(tipsContent).append(", tipsId=")
                .append(tipsId).append(", tipsImage=").append(tipsImage).append(", tipsImageThumb=")
                .append(tipsImageThumb).append(", tipsSummary=").append(tipsSummary).append(", tipsTitle=")
                .append(tipsTitle).append(", weibo_tpl=").append(weiboTpl).append("]").toString();
    }
}
