/*
 * Pairs an int tips category id with its name as a mutable bean; the id defaults to 0 and the name
 * to null until set.
 */
package cn.lanrozo.model;

//tips category
public final class TipsCategory
{
    private int tipsCategoryId;
    private String tipsCategoryName;

    public final int getTipsCategoryId()
    {
        return tipsCategoryId;
    }

    public final void setTipsCategoryId(int i)
    {
        tipsCategoryId = i;
    }

    public final void setTipsCategoryName(String s)
    {
        tipsCategoryName = s;
    }

    public final String getTipsCategoryName()
    {
        return tipsCategoryName;
    }

    /**
     * Prints the id before the name, so a fresh instance gives TipsCategory [tipsCategoryId=0,
     * tipsCategoryName=null].
     */
    public final String toString()
    {
        return (new StringBuilder("TipsCategory [tipsCategoryId=")).append(tipsCategoryId).append(", tipsCategoryName=")
                .append(tipsCategoryName).append("]").toString();
    }
}
