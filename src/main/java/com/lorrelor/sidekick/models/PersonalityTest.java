package com.lorrelor.sidekick.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of the personality test, read by Gson from a raw analyze_*.json resource. The results
 * and their labels are indexed by the result index (0 or 1).
 */
public class PersonalityTest
{
    private int part;
    private String details;
    private ArrayList<Question> questions;
    private List<String> resultLabels;
    private List<String> results;

    public int getPart()
    {
        return part;
    }

    public String getDetails()
    {
        return details;
    }

    public ArrayList<Question> getQuestions()
    {
        return questions;
    }

    public List<String> getResultLabels()
    {
        return resultLabels;
    }

    public List<String> getResults()
    {
        return results;
    }
}
