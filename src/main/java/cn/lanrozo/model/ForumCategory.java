/*
 * Pairs an int category id with its display name in a mutable bean; an unset id reads as 0 and an
 * unset name as null.
 */
package cn.lanrozo.model;

//forum category
public final class ForumCategory
{
    private int forumCategoryId;

    private String forumCategoryName;

    public final int getForumCategoryId()
    {
        return forumCategoryId;
    }

    public final void setForumCategoryId(int i)
    {
        forumCategoryId = i;
    }

    public final void setForumCategoryName(String s)
    {
        forumCategoryName = s;
    }

    public final String getForumCategoryName()
    {
        return forumCategoryName;
    }

    /**
     * Labels start with a capital F, unlike the field names, so any text matched against this
     * output must use that spelling.
     */
    public final String toString()
    {
        return (new StringBuilder("ForumCategory [ForumCategoryId=")).append(forumCategoryId)
                .append(", ForumCategoryName=").append(forumCategoryName).append("]").toString();
    }
}
