/*
 * Carries one forum post as a mutable bean: an int id plus text fields for category, author,
 * title, body, timestamp, counts, flags and an image reference. Counts and flags are kept as
 * strings, so any numeric or yes/no reading is left to callers. The category id, user id,
 * sequence, hot flag and has-image flag have setters but no getters, so once set they can only be
 * seen through toString.
 */
package cn.lanrozo.model;

//Forum
public final class Forum
{
    /**
     * The only int field; it stays 0 until setForumId is called, so here an id of 0 cannot be told
     * apart from an unset one.
     */
    private int forumId;

    private String forumCategoryId;

    private String forumUserId;

    private String forumUserName;

    private String forumTitle;

    private String forumContent;

    private String forumDatetime;

    /**
     * Held as text rather than an int, so getForumCommentCount returns whatever string was stored,
     * including null.
     */
    private String forumCommentCount;

    private String forumSequence;

    private String forumIsHot;

    private String forumIsTop;

    /**
     * Has no getter, and nothing in this class links it to forumImg, so a post can hold an image
     * value while this flag says otherwise.
     */
    private String forumHasImg;

    private String forumImg;

    private String forumState;

    /**
     * Public with no accessor, and left out of toString. The popular and newest buttons set it so
     * that the next page load replaces the shown list.
     */
    public boolean reloading;

    public final int getForumId()
    {
        return forumId;
    }

    public final void setForumId(int i)
    {
        forumId = i;
    }

    public final void setForumCategoryId(String s)
    {
        forumCategoryId = s;
    }

    public final String getForumUserName()
    {
        return forumUserName;
    }

    public final void setForumUserId(String s)
    {
        forumUserId = s;
    }

    public final String getForumTitle()
    {
        return forumTitle;
    }

    public final void setForumUserName(String s)
    {
        forumUserName = s;
    }

    public final String getForumContent()
    {
        return forumContent;
    }

    public final void setForumTitle(String s)
    {
        forumTitle = s;
    }

    public final String getForumDatetime()
    {
        return forumDatetime;
    }

    public final void setForumContent(String s)
    {
        forumContent = s;
    }

    public final String getForumCommentCount()
    {
        return forumCommentCount;
    }

    public final void setForumDatetime(String s)
    {
        forumDatetime = s;
    }

    public final String getForumIsTop()
    {
        return forumIsTop;
    }

    public final void setForumCommentCount(String s)
    {
        forumCommentCount = s;
    }

    public final String getForumImg()
    {
        return forumImg;
    }

    public final void setForumSequence(String s)
    {
        forumSequence = s;
    }

    public final String getForumState()
    {
        return forumState;
    }

    public final void setForumIsHot(String s)
    {
        forumIsHot = s;
    }

    public final void setForumIsTop(String s)
    {
        forumIsTop = s;
    }

    public final void setForumHasImg(String s)
    {
        forumHasImg = s;
    }

    public final void setForumImg(String s)
    {
        forumImg = s;
    }

    public final void setForumState(String s)
    {
        forumState = s;
    }

    /**
     * Labels run in alphabetical order, which puts forumId between forumHasImg and forumImg. Unset
     * strings print as null and an unset id as 0.
     */
    public final String toString()
    {
        return (new StringBuilder("Forum [forumCategoryId=")).append(forumCategoryId).append(", forumCommentCount=")
                .append(forumCommentCount).append(", forumContent=").append(forumContent).append(", forumDatetime=")
                .append(forumDatetime).append(", forumHasImg=").append(forumHasImg).append(", forumId=")
                .append(forumId).append(", forumImg=").append(forumImg).append(", forumIsHot=").append(forumIsHot)
                .append(", forumIsTop=").append(forumIsTop).append(", forumSequence=").append(forumSequence)
                .append(", forumState=").append(forumState).append(", forumTitle=").append(forumTitle)
                .append(", forumUserId=").append(forumUserId).append(", forumUserName=").append(forumUserName)
                .append("]").toString();
    }
}
