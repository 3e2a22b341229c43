/*
 * Contract between scroll tracking and whatever shows or hides views: conditions gate the
 * decision, setVisible applies it.
 */
package ru.pelraro.uikit.scroll;

public interface ScrollController {
    boolean areConditionsMet();
    void addCondition(ScrollCondition condition);
    void removeCondition(ScrollCondition condition);
    /**
     * Показать или скрыть прокручиваемые вьюхи.
     */
    void setVisible(boolean visible);
}
