package com.lorrelor.sidekick.models;

import java.util.ArrayList;

/**
 * One question of a PersonalityTest with its answer options (two or four).
 */
public class Question
{
    private String title;
    private ArrayList<String> options;

    public String getTitle()
    {
        return title;
    }

    public ArrayList<String> getOptions()
    {
        return options;
    }
}
