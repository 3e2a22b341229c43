/*
 * Category tree node with string fields and a nested list of child categories.
 */
package ru.pelraro.otvet.api;

import java.util.List;

public class OtvetCategory {

    public String id;

    public String name;

    public List<OtvetCategory> categories;

    public String urlname;

    public String parent;

    public String qstcost;

    public String premoder;

    public String position;

    public String rb_code;

    public String rb_sitezone;

    public String readonly;

    public String isFavorite;

    public String adult;

    public OtvetCategory(String name, String id) {
        this.id = id;
        this.name = name;
    }

    /**
     * Equality is by id alone: a category with a different name but the same id is equal, and null
     * or a non-category gives false.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof OtvetCategory) && ((OtvetCategory)o).id.equals(id);
    }
}
