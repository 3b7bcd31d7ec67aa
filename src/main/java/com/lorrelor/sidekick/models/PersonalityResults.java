package com.lorrelor.sidekick.models;

/**
 * The title and description of one personality code in the raw analyze_results resource.
 */
public class PersonalityResults
{
    private String title;
    private String description;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
