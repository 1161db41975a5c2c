/*
 * A category with its sub-categories, both displayed through toString. Everything is built once in
 * the constructor from a MatchGroup.
 */
package com.landeza.assistant;

import java.util.ArrayList;
import java.util.List;

/**
 * 开播分类(赛事项目)及其子分类, toString()为显示名
 */
public class Category {

    public static class SubCategory {
        private final String name;

        public SubCategory(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final String name;
    /**
     * getSubCategories returns this list itself, so callers share and can change it.
     */
    private final List<SubCategory> subCategories = new ArrayList<SubCategory>();

    /**
     * MatchGroup的id字段保存的是项目名, matchDetails是子分类名
     */
    public Category(MatchGroup group) {
        name = group.getId();
        if (group.getMatchDetails() != null) {
            for (Object detail : group.getMatchDetails()) {
                // String.valueOf turns a null entry into the text "null" rather than failing.
                subCategories.add(new SubCategory(String.valueOf(detail)));
            }
        }
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    @Override
    public String toString() {
        return name;
    }
}
