/*
 * Keeps a set of scroll conditions for ScrollController implementations and reports whether all of
 * them currently hold. Subclasses still have to supply setVisible.
 */
package ru.pelraro.uikit.scroll;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractScrollController implements ScrollController {
    /**
     * A HashSet, so adding the same condition twice keeps one entry, and removing it once drops
     * it.
     */
    private Set<ScrollCondition> conditions = new HashSet<>();

    @Override
    public void addCondition(ScrollCondition condition) {
        this.conditions.add(condition);
    }

    @Override
    public void removeCondition(ScrollCondition condition) {
        this.conditions.remove(condition);
    }

    protected Set<ScrollCondition> getConditions() {
        return conditions;
    }

    @Override
    public boolean areConditionsMet() {
        // With no conditions registered, the loop never runs and the result is true.
        for (ScrollCondition action : getConditions()) {
            if (!action.isConditionMet()) {
                return false;
            }
        }

        return true;
    }
}
