package ru.pelraro.otvet.api;

/**
 * A reduced category with only name and urlname, unlike OtvetCategory.
 */
public class QuestionCategory {

    public String name;

    public String urlname;

}
